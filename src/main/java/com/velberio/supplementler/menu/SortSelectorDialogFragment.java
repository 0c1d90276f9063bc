/*
 * Shows sort options in a bottom sheet built in setupDialog, checks the option at mSelectionId,
 * and on a tap reports the position to SortSelectorDialogListener and dismisses. Options, listener
 * and initial selection are stored by newInstance as plain fields, not arguments, and
 * setRetainInstance keeps this instance across configuration changes so those fields survive. A
 * BottomSheetCallback dismisses the fragment when the sheet is dragged hidden.
 */
package com.velberio.supplementler.menu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class SortSelectorDialogFragment extends BottomSheetDialogFragment {

    private ListView listView;
    private SortSelectorDialogListener mListener;
    private SortSelectorArrayAdapter adapter;
    /**
     * Position in mOrderingList of the option checked when the sheet opens.
     */
    private int mSelectionId;

    private List<GenericKeyValue> mOrderingList;

    /**
     * Dismissing on STATE_HIDDEN ends the fragment when the user drags the sheet away, instead of
     * leaving an invisible dialog.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    /**
     * The fields are set directly, so a fragment built by the system through the no-argument
     * constructor has a null list and listener.
     */
    public static SortSelectorDialogFragment newInstance(SortSelectorDialogListener listener, List<GenericKeyValue> orderingList, int selectionId) {

        SortSelectorDialogFragment fragment = new SortSelectorDialogFragment();
        fragment.mOrderingList = orderingList;
        fragment.mListener = listener;
        fragment.mSelectionId = selectionId;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

    }

    @Override
    public View getView() {
        final View view = super.getView();
        // This relies on setupDialog having already assigned listView, and it re-applies the check
        // on every getView call.
        listView.setItemChecked(mSelectionId, true);
        return view;
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {

        super.setupDialog(dialog, style);
        // Inflated without a parent, then set as the dialog content so that its parent becomes the
        // bottom sheet container read below.
        final View contentView = View.inflate(getContext(), R.layout.list_layout, null);
        dialog.setContentView(contentView);
        listView = dialog.findViewById(R.id.list);

        adapter = new SortSelectorArrayAdapter(getActivity(), mOrderingList);
        // The bean check state is set before the adapter is attached, so the first bind already
        // colors the selected row.
        adapter.toggleItemChecked(mSelectionId);
        listView.setAdapter(adapter);
        listView.setSelection(mSelectionId);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap neither updates the check state nor dismisses the
                // sheet.
                if (mListener != null) {
                    // The id argument is always an empty string, so the position is the only data
                    // the listener receives.
                    mListener.onSortSelected("", position);
                    adapter.toggleItemChecked(position);
                    dismiss();
                }
            }
        });


        // The content's parent is the bottom sheet view, and its CoordinatorLayout params hold the
        // BottomSheetBehavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so getDialog is available here to apply the window
        // animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    public interface SortSelectorDialogListener {
        void onSortSelected(String id, int position);
    }
}
