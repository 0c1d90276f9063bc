/*
 * Last fit test step, which lists the problem items from menu entry 4 as toggle buttons. When the
 * products button is pressed, it gathers every chosen specification id into one comma separated
 * string and swaps in KTProductListFragment with that string. The ids are taken in this order:
 * each menu's selected specification, each selected problem item, then three pages of menu entry 3
 * picked by indices stored on the activity.
 */
package com.velberio.supplementler.fittest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.FitTestMenu;
import com.velberio.supplementler.network.coreapi.FitTestProblemList;

import java.util.List;

public class KTFinalStepFragment extends KTBaseFragment implements View.OnClickListener {

    List<FitTestProblemList> problemList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's menu list must already hold at least five entries by this point.
        List<FitTestMenu> fitTestMenuList = ((FitTestActivity)mActivity).getFitTestMenuList();
        // sorun sayfası menü listesinin 4 numaralı indexinde
        problemList = fitTestMenuList.get(4).getProblemList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.kt_final_step_layout, container, false);

        Button btn_get_products = view.findViewById(R.id.btn_get_products);
        btn_get_products.setOnClickListener(this);

        RecyclerView recyclerViewComplain = view.findViewById(R.id.list_sorunlar);
        ComplainListAdapter adapter = new ComplainListAdapter(mActivity, problemList);
        // One column on phones and three on tablets.
        int column = 1;
        if (isTablet())
            column = 3;
        recyclerViewComplain.setLayoutManager(new GridLayoutManager(mActivity,column));
        recyclerViewComplain.setHasFixedSize(true);
        recyclerViewComplain.setAdapter(adapter);

        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so txt_caption and img_arrow_right are already
        // bound; the right arrow is hidden because no step follows.
        txt_caption.setText("SORUNLARINIZ");
        img_arrow_right.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_get_products){
            List<FitTestMenu> fitTestMenuList = ((FitTestActivity)mActivity).getFitTestMenuList();
            // Example: menu selections 12, null and 0 followed by a selected problem item 7 give
            // "12,7,", because null and 0 entries are skipped.
            String filterList ="";
            for (int i=0;i<fitTestMenuList.size();i++){
                if (fitTestMenuList.get(i).getSelectedSpeficiationId() == null)
                    continue;
                if (!fitTestMenuList.get(i).getSelectedSpeficiationId().equals(0)){
                    filterList = filterList + fitTestMenuList.get(i).getSelectedSpeficiationId() + ",";
                }
            }

            for (int i = 0; i<problemList.size(); i++){
                if (problemList.get(i).isSelected() && !problemList.get(i).getSpecId().equals(0)){
                    filterList = filterList + problemList.get(i).getSpecId() + ",";
                }
            }

            FitTestMenu selectedMenu = ((FitTestActivity)mActivity).getFitTestMenuList().get(3);
            // Each stored index picks a page of menu entry 3, so the three index setters on the
            // activity must have been called with valid positions before this click.
            int meyveSpecId = selectedMenu.getPages().get(((FitTestActivity)mActivity).getMeyveSpecId()).getSpeficiationId();
            int ickiSpecId = selectedMenu.getPages().get(((FitTestActivity)mActivity).getIckiSpecId()).getSpeficiationId();
            int sigaraSpecId = selectedMenu.getPages().get(((FitTestActivity)mActivity).getSigaraSpecId()).getSpeficiationId();
            // Only positive ids are added. Example: "12,7," with 5, 9 and 3 becomes "12,7,5,9,3",
            // while a non-positive last id leaves "12,7,5,9,".
            if (meyveSpecId > 0)
                filterList = filterList + meyveSpecId + ",";
            if (ickiSpecId > 0)
                filterList = filterList + ickiSpecId + ",";
            if (sigaraSpecId > 0)
                filterList = filterList + sigaraSpecId;

            // newInstance stores the string both in a field and in the fragment arguments.
            replaceFragment(KTProductListFragment.newInstance(filterList), R.id.content_main, false, null);
        }
    }
}
