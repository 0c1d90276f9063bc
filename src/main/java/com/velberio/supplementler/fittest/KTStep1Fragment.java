/*
 * Shows the first screen of the fit test. While the view is built it starts a fit-test menu
 * request through CollectionPresenter, and it keeps the start button disabled until the callback
 * delivers a list. That list is handed to the hosting FitTestActivity so later steps can read it.
 * Tapping start swaps in KTStep2Fragment, and tapping the close area finishes the activity.
 */
package com.velberio.supplementler.fittest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.network.coreapi.FitTestMenu;
import com.velberio.supplementler.user.CollectionPresenter;

import java.util.List;

public class KTStep1Fragment extends BaseFragment implements View.OnClickListener, CollectionPresenter.FitTestMenuCallback {
    CollectionPresenter collectionPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kt_step1_layout, container, false);
        // The presenter gets this fragment as its FitTestMenuCallback, so the result of the
        // request started on the next line arrives in onGetFitTestMenu.
        collectionPresenter = new CollectionPresenter(this);
        collectionPresenter.getFitTestMenu();
        LinearLayout li = rootView.findViewById(R.id.layout_close);
        li.setOnClickListener(this);

        Button btn = rootView.findViewById(R.id.btn_start_fittest);
        btn.setOnClickListener(this);
        // The button stays disabled until onGetFitTestMenu enables it, so step two cannot open
        // before the menu list is stored on the activity.
        btn.setEnabled(false);

        return  rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_close:
                mActivity.finish();
                break;
            case R.id.btn_start_fittest:
                KTStep2Fragment step2Fragment = new KTStep2Fragment();
                replaceFragment(step2Fragment, R.id.content_main,true,null);
                break;
        }
    }

    @Override
    public void onGetFitTestMenu(List<FitTestMenu> list) {
        ((FitTestActivity)mActivity).setFitTestMenu(list);
        // getView() can be null if the callback arrives after the view is gone, but the list is
        // still stored first. The button is enabled only for a list with at least two entries,
        // because KTStep2Fragment reads index 1.
        View root = getView();
        if (root != null && list != null && list.size() > 1) {
            root.findViewById(R.id.btn_start_fittest).setEnabled(true);
        }
    }
}
