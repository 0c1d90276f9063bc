/*
 * Second step of the fit test, asking for a gender choice. The choice is recorded on the hosting
 * FitTestActivity, and the matching page's specification id is stored in the menu entry at index 1
 * before KTStep3Fragment is pushed. When the activity already reports a gender type other than -1,
 * the matching button is shown selected and the right arrow becomes a way forward without choosing
 * again.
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

public class KTStep2Fragment extends KTBaseFragment implements View.OnClickListener {
    FitTestMenu fitTestMenu;
    Button btn_woman, btn_man;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kt_step2_layout, container, false);
        // Index 1 of the activity's shared menu list belongs to this step, so the list stored by
        // KTStep1Fragment must hold at least two entries.
        fitTestMenu = ((FitTestActivity)mActivity).getFitTestMenuList().get(1);

        btn_woman = rootView.findViewById(R.id.btn_woman);
        btn_woman.setOnClickListener(this);

        btn_man = rootView.findViewById(R.id.btn_man);
        btn_man.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txt_caption.setText("CİNSİYET");
        // -1 means no gender type is recorded yet. In that case the arrow's image and listener are
        // left unchanged here.
        if(((FitTestActivity)mActivity).getGenderType() != -1){
            img_arrow_right.setImageResource(R.drawable.arrow_right_white);
            img_arrow_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KTStep3Fragment ktStep3Fragment = new KTStep3Fragment();
                    replaceFragment(ktStep3Fragment, R.id.content_main, true, null);
                }
            });
            // Type 0 maps to the man button and 1 to the woman button, the same as the page
            // indexes that onClick passes to gotoNextStep.
            if(((FitTestActivity)mActivity).getGenderType() == 0)
                btn_man.setSelected(true);
            else if(((FitTestActivity)mActivity).getGenderType() == 1)
                btn_woman.setSelected(true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_man:
                ((FitTestActivity)mActivity).setMan(true);
                gotoNextStep(0);
                break;
            case R.id.btn_woman:
                ((FitTestActivity)mActivity).setMan(false);
                gotoNextStep(1);
                break;
        }
    }

    /**
     * index picks the page whose specification id becomes this menu's selected id, 0 for man and 1
     * for woman. The menu therefore needs at least two pages in that order. A new choice
     * overwrites any earlier selected id before step three is pushed.
     */
    private void gotoNextStep(int index){
        this.fitTestMenu.setSelectedSpeficiationId(this.fitTestMenu.getPages().get(index).getSpeficiationId());
        KTStep3Fragment ktStep3Fragment = new KTStep3Fragment();
        replaceFragment(ktStep3Fragment, R.id.content_main, true, null);
    }
}
