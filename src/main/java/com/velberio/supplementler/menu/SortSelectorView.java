/*
 * A list view that shows sort options, marks the selected one and, on a tap, reports the choice to
 * a listener and then hides itself. Callers call setup with the options and the selected index,
 * and setListener with the listener. The click handler reads mListener on each tap, so these two
 * calls can come in either order. Without a listener, taps do nothing at all: no row is marked and
 * the view stays visible.
 */
package com.velberio.supplementler.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;

import java.util.List;

public class SortSelectorView extends ListView {
    private List<GenericKeyValue> mOrderingList;
    private SortSelectorDialogFragment.SortSelectorDialogListener mListener;
    private int mSelectionId;
    private SortSelectorArrayAdapter adapter;

    public SortSelectorView(Context context) {
        super(context);
        init();
    }

    public SortSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SortSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SortSelectorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
    }

    /**
     * selectedId is used as a row position for both the adapter mark and setSelection, so it must
     * index into orderingList. A null list only sets the background and installs no adapter.
     */
    public void setup(List<GenericKeyValue> orderingList, int selectedId) {
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sorting_layout_bg));
        this.mOrderingList = orderingList;
        if (this.mOrderingList != null) {
            mSelectionId = selectedId;

            // populate the list
            adapter = new SortSelectorArrayAdapter(getContext(), mOrderingList);
            adapter.toggleItemChecked(mSelectionId);
            this.setAdapter(adapter);
            this.setSelection(mSelectionId);
            this.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mListener != null) {
                        // The choice is reported by position with an empty key string, so the
                        // receiver must map the position back to mOrderingList itself.
                        mListener.onSortSelected("", position);
                        // The mark is toggled only after the listener has been told, and the view
                        // is then hidden.
                        adapter.toggleItemChecked(position);

                        // hide once an ordering is selected
                        SortSelectorView.this.setVisibility(GONE);
                    }
                }
            });
        }
    }

    public void setListener(SortSelectorDialogFragment.SortSelectorDialogListener listener) {
        mListener = listener;
    }
}
