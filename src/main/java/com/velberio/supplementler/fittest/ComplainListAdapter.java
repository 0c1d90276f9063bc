/*
 * RecyclerView adapter that shows each FitTestProblemList entry as a toggle button labelled with
 * its spec name. The button's selected state mirrors the item's isSelected flag. A tap flips that
 * flag directly on the item inside the list passed in, so the owner of that list can read the
 * chosen items from the same objects afterwards.
 */
package com.velberio.supplementler.fittest;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.FitTestProblemList;

import java.util.List;

public class ComplainListAdapter extends RecyclerView.Adapter<ComplainListAdapter.ComplainListViewHolder> {

    Activity mActivity;
    /**
     * The caller's list is held by reference, so flags set here are visible to whoever passed it
     * in.
     */
    List<FitTestProblemList> mProblemList;
    public ComplainListAdapter(Activity activity, List<FitTestProblemList> problemList){
        this.mActivity = activity;
        this.mProblemList = problemList;
    }


    public class ComplainListViewHolder extends RecyclerView.ViewHolder{
        Button btn_complain;
        public ComplainListViewHolder(View v){
            super(v);
            btn_complain = v.findViewById(R.id.btn_complain);
        }
    }

    @Override
    public ComplainListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.complain_list_item_layout, parent, false);
        ComplainListViewHolder vh = new ComplainListViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ComplainListViewHolder holder, int position) {
        FitTestProblemList problemList = mProblemList.get(position);
        // Both branches set the state because views are recycled, and a holder reused from a
        // selected row would otherwise keep its selected look.
        if (problemList.isSelected()){
            holder.btn_complain.setSelected(true);
        }else{
            holder.btn_complain.setSelected(false);
        }
        holder.btn_complain.setText(problemList.getSpecName());
        // A new listener is attached on every bind and captures this row's item, so a recycled
        // button toggles the item it currently shows.
        holder.btn_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemList.setSelected(!problemList.isSelected());
                // notifyDataSetChanged rebinds every row, which redraws the toggled button from
                // the updated flag.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProblemList.size();
    }
}
