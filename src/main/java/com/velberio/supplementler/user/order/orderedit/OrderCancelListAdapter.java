/*
 * Shows a list of cancel reasons as single-choice rows, drawing the selected row in the bright
 * color and bold, and every other row in the greyish color and regular weight. Colors and
 * typefaces are resolved once in the constructor and reused on every bind. A row tap does not
 * change the selection here; it passes the row position to the listener, which must call
 * notiftySelectedItem to store the index and redraw the list.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.network.coreapi.orderedit.OrderCancelItem;

import java.util.List;

public class OrderCancelListAdapter extends RecyclerView.Adapter<OrderCancelListAdapter.OrderCancelListVH> {

    Activity mActivity;
    List<OrderCancelItem> mList;
    OrderCancelClickListener mOrderEditClickListener;
    int bright_color;
    int greyish_color;
    /**
     * -1 means no row is selected, and every row is drawn unhighlighted; any index outside the
     * list has the same effect.
     */
    int selectedItem = -1;
    Typeface typefaceBold;
    Typeface typefaceReg;


    public OrderCancelListAdapter(Activity mActivity, List<OrderCancelItem> mList, OrderCancelClickListener listener) {
        this.mActivity = mActivity;
        this.mList = mList;
        mOrderEditClickListener = listener;
        bright_color = mActivity.getResources().getColor(R.color.bright_app_color);
        greyish_color = mActivity.getResources().getColor(R.color.greyish_color);
        typefaceBold =  FontExtensionsKt.fontFromStringResId(this.mActivity,R.string.font_bold);
        typefaceReg =  FontExtensionsKt.fontFromStringResId(this.mActivity,R.string.font_regular);
    }

    @NonNull
    @Override
    public OrderCancelListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_edit_menu_list_item_layout, parent, false);
        return new OrderCancelListVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderCancelListVH holder, final int position) {
        OrderCancelItem item = mList.get(position);
        // Both branches set color and typeface because a recycled holder keeps the styling of the
        // row it last showed.
        if (selectedItem == position){
            holder.txt.setTextColor(bright_color);
            holder.txt.setTypeface(typefaceBold);
        }else {
            holder.txt.setTextColor(greyish_color);
            holder.txt.setTypeface(typefaceReg);
        }
        holder.txt.setText(item.getText());
        // The listener gets the position this holder was bound with, which the caller uses as an
        // index into its own copy of the list.
        holder.layout_order_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderEditClickListener.onClickOrderCancel(position);
            }
        });

    }

    public void notiftySelectedItem(int position){
        selectedItem = position;
        // Rebinds every row, so the old selection loses its styling and the new one gains it in
        // one pass; for example, going from 2 to 5 restyles both rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list reference, so the list must not be null.
        return mList.size();
    }

    public class OrderCancelListVH extends RecyclerView.ViewHolder {
        TextView txt;
        FrameLayout layout_order_menu;
        public OrderCancelListVH(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt_order_edit_title);
            layout_order_menu = itemView.findViewById(R.id.layout_order_menu);
        }
    }

    public interface OrderCancelClickListener{
        void onClickOrderCancel(int position);
    }
}
