/*
 * Third step of the fit test, offering five age-range buttons. The chosen page's specification id
 * is stored in the menu entry at index 2, and then KTStep4Fragment is pushed. The layout variant
 * comes from the inherited isMan flag. On view creation the already selected specification id, if
 * there is one, is looked up among the pages to preselect the matching button and enable the right
 * arrow.
 */
package com.velberio.supplementler.fittest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.FitTestMenu;
import com.velberio.supplementler.network.coreapi.FitTestPage;

import java.util.List;

public class KTStep3Fragment extends KTBaseFragment implements  View.OnClickListener{
    FitTestMenu fitTestMenu;
    Button btn_bebek, btn_cocuk, btn_genc, btn_orta_yasli, btn_yasli;
    boolean hasSelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // isMan is inherited from KTBaseFragment. Both layouts must contain all five button ids,
        // since each is looked up and given a listener without a null check.
        if(isMan)
             rootView = inflater.inflate(R.layout.kt_step3_man_layout, container, false);
        else
            rootView = inflater.inflate(R.layout.kt_step3_woman_layout, container, false);

        // Index 2 of the shared menu list belongs to this step, so the list must hold at least
        // three entries.
        fitTestMenu = ((FitTestActivity)mActivity).getFitTestMenuList().get(2);
        btn_bebek = rootView.findViewById(R.id.btn_bebek);
        btn_cocuk = rootView.findViewById(R.id.btn_cocuk);
        btn_genc = rootView.findViewById(R.id.btn_genc);
        btn_orta_yasli = rootView.findViewById(R.id.btn_orta_yasli);
        btn_yasli = rootView.findViewById(R.id.btn_yasli);
        btn_bebek.setOnClickListener(this);
        btn_cocuk.setOnClickListener(this);
        btn_genc.setOnClickListener(this);
        btn_orta_yasli.setOnClickListener(this);
        btn_yasli.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txt_caption.setText("YAŞ ARALIĞI");
        List<FitTestPage> fitTestPages = fitTestMenu.getPages();
        int positionId = -1;
        // The loop does not stop at a match, so if two pages share the selected id the later one
        // wins. With no selected id or no match, positionId stays -1. Example: a selected id equal
        // to page 3's id gives positionId 3, and btn_orta_yasli is shown selected.
        for(int i=0; i< fitTestPages.size(); i++){
            if(this.fitTestMenu.getSelectedSpeficiationId() != null && this.fitTestMenu.getSelectedSpeficiationId().equals(fitTestPages.get(i).getSpeficiationId()))
                positionId = i;
        }

        // Only positions 0 to 4 have buttons. A match at a higher position selects no button but
        // still enables the arrow.
        if(positionId != -1){
            if(positionId == 0)
                btn_bebek.setSelected(true);
            else if(positionId == 1)
                btn_cocuk.setSelected(true);
            else if(positionId == 2)
                btn_genc.setSelected(true);
            else if(positionId == 3)
                btn_orta_yasli.setSelected(true);
            else if(positionId == 4)
                btn_yasli.setSelected(true);
            img_arrow_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KTStep4Fragment ktStep4Fragment = new KTStep4Fragment();
                    replaceFragment(ktStep4Fragment, R.id.content_main, true, null);
                }
            });
            img_arrow_right.setImageResource(R.drawable.arrow_right_white);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_bebek:
                gotoNextStep(0);
                break;
            case R.id.btn_cocuk:
                gotoNextStep(1);
                break;
            case R.id.btn_genc:
                gotoNextStep(2);
                break;
            case R.id.btn_orta_yasli:
                gotoNextStep(3);
                break;
            case R.id.btn_yasli:
                gotoNextStep(4);
                break;
        }
    }

    /**
     * Buttons btn_bebek through btn_yasli map to pages 0 to 4, so the last button needs at least
     * five pages. The choice overwrites any earlier selected id before step four is pushed.
     */
    private void gotoNextStep(int index){
        this.fitTestMenu.setSelectedSpeficiationId(this.fitTestMenu.getPages().get(index).getSpeficiationId());
        KTStep4Fragment ktStep4Fragment = new KTStep4Fragment();
        replaceFragment(ktStep4Fragment, R.id.content_main, true, null);
    }
}
