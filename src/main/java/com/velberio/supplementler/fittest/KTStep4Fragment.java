/*
 * Fourth step of the fit test, made of three pairs of mutually exclusive buttons whose choices are
 * recorded on the hosting FitTestActivity as spec ids 0/1, 2/3 and 4/5. Every click updates that
 * pair's selection and the activity value. The final step opens only once each of the three pairs
 * has a selected button. When the view is rebuilt, the values already on the activity restore the
 * selections, and the right arrow is wired only if all three are set.
 */
package com.velberio.supplementler.fittest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.FitTestMenu;

public class KTStep4Fragment extends KTBaseFragment implements  View.OnClickListener{
    FitTestMenu fitTestMenu;
    boolean hasCompletedStep = true;
    Button btn_meyve_az, btn_meyve_cok, btn_icki_az, btn_icki_cok, btn_sigara_az, btn_sigara_cok;
    FitTestActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity and the menu entry at index 3 are read in onCreate, before any view exists.
        // This relies on mActivity already being a FitTestActivity whose menu list holds at least
        // four entries.
        activity = (FitTestActivity)mActivity;
        fitTestMenu = activity.getFitTestMenuList().get(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kt_step4_layout, container, false);

        btn_meyve_az = rootView.findViewById(R.id.btn_meyve_az);
        btn_meyve_cok = rootView.findViewById(R.id.btn_meyve_cok);
        btn_icki_az = rootView.findViewById(R.id.btn_icki_az);
        btn_icki_cok = rootView.findViewById(R.id.btn_icki_cok);
        btn_sigara_az = rootView.findViewById(R.id.btn_sigara_az);
        btn_sigara_cok = rootView.findViewById(R.id.btn_sigara_cok);

        btn_meyve_az.setOnClickListener(this);
        btn_meyve_cok.setOnClickListener(this);
        btn_icki_az.setOnClickListener(this);
        btn_icki_cok.setOnClickListener(this);
        btn_sigara_az.setOnClickListener(this);
        btn_sigara_cok.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txt_caption.setText("YEME / İÇME");
        // The flag is reset on every view creation, then cleared by any of the three activity
        // values still at -1. Because of that, the arrow is wired only when all three pairs have a
        // stored choice.
        hasCompletedStep = true;

        if(activity.getMeyveSpecId() != -1){
            // Only 0 selects btn_meyve_az. Any other value except -1 selects btn_meyve_cok.
            if(activity.getMeyveSpecId() == 0)
                btn_meyve_az.setSelected(true);
            else
                btn_meyve_cok.setSelected(true);
        }else
            hasCompletedStep = false;

        if(activity.getIckiSpecId() != -1){
            // 2 is the value stored for btn_icki_az. Any other set value shows btn_icki_cok.
            if(activity.getIckiSpecId() == 2)
                btn_icki_az.setSelected(true);
            else
                btn_icki_cok.setSelected(true);
        }else
            hasCompletedStep = false;

        if(activity.getSigaraSpecId() != -1){
            // 4 is the value stored for btn_sigara_az. Any other set value shows btn_sigara_cok.
            if(activity.getSigaraSpecId() == 4)
                btn_sigara_az.setSelected(true);
            else
                btn_sigara_cok.setSelected(true);
        }else
            hasCompletedStep = false;

        if(hasCompletedStep){
            img_arrow_right.setImageResource(R.drawable.arrow_right_white);
            img_arrow_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KTFinalStepFragment ktFinalStepFragment = new KTFinalStepFragment();
                    replaceFragment(ktFinalStepFragment, R.id.content_main, true, null);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_meyve_az:
                // The other button of the pair is cleared first to keep the pair exclusive.
                // gotoNextStep reads these selected states, so they must be set before it is
                // called. The same order holds in every case below.
                btn_meyve_cok.setSelected(false);
                btn_meyve_az.setSelected(true);
                activity.setMeyveSpecId(0);
                gotoNextStep(0);
                break;
            case R.id.btn_meyve_cok:
                btn_meyve_az.setSelected(false);
                btn_meyve_cok.setSelected(true);
                activity.setMeyveSpecId(1);
                gotoNextStep(1);
                break;
            case R.id.btn_icki_az:
                btn_icki_cok.setSelected(false);
                btn_icki_az.setSelected(true);
                activity.setIckiSpecId(2);
                gotoNextStep(2);
                break;
            case R.id.btn_icki_cok:
                btn_icki_az.setSelected(false);
                btn_icki_cok.setSelected(true);
                activity.setIckiSpecId(3);
                gotoNextStep(3);
                break;
            case R.id.btn_sigara_az:
                btn_sigara_cok.setSelected(false);
                btn_sigara_az.setSelected(true);
                activity.setSigaraSpecId(4);
                gotoNextStep(4);
                break;
            case R.id.btn_sigara_cok:
                btn_sigara_az.setSelected(false);
                btn_sigara_cok.setSelected(true);
                activity.setSigaraSpecId(5);
                gotoNextStep(5);
                break;
        }
    }

    private void gotoNextStep(int index){
       // Completion is judged from the buttons' selected states, not the activity values, so a
       // pair restored in onViewCreated counts too. Example: with the meyve and icki pairs already
       // chosen, clicking btn_sigara_cok completes all three pairs and pushes the final step.
       // Earlier clicks only record their choice.
       if((btn_meyve_az.isSelected() || btn_meyve_cok.isSelected()) && (btn_icki_az.isSelected() || btn_icki_cok.isSelected()) && (btn_sigara_az.isSelected() || btn_sigara_cok.isSelected())){
            KTFinalStepFragment ktFinalStepFragment = new KTFinalStepFragment();
            replaceFragment(ktFinalStepFragment, R.id.content_main, true, null);
        }
    }
}
