/*
 * Lists payment branches by name and reports a tap on a row to the listener as that row's
 * position. The listener gets only the index, so it must look the branch up in the same list it
 * passed in.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.orderedit.PaymentBranch;

import java.util.List;

public class PaymentBranchListAdapter extends RecyclerView.Adapter<PaymentBranchListAdapter.PaymentBranchVC> {

    Activity mActivity;
    List<PaymentBranch> mList;
    SelectBankListener mSelectBankListener;

    public PaymentBranchListAdapter(Activity activity, List<PaymentBranch> list, SelectBankListener selectBankListener) {
        mActivity = activity;
        mList = list;
        mSelectBankListener = selectBankListener;
    }

    @Override
    public PaymentBranchVC onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_item, parent, false);
        return new PaymentBranchVC(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentBranchVC holder, final int position) {

        PaymentBranch branch = mList.get(position);

        holder.txt_bank_name.setText(branch.getBranchName());
        holder.layout_bank_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectBankListener.onBankSelected(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Implemented by the screen that owns the list; it receives the adapter position of the tapped
     * branch.
     */
    public interface SelectBankListener{
        void onBankSelected(int position);
    }

    public class PaymentBranchVC extends RecyclerView.ViewHolder {

        TextView txt_bank_name;
        LinearLayout layout_bank_item;

        public PaymentBranchVC(@NonNull View itemView) {
            super(itemView);

            txt_bank_name = itemView.findViewById(R.id.txt_bank_name);
            layout_bank_item = itemView.findViewById(R.id.layout_bank_item);

        }
    }
}
