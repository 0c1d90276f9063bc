/*
 * Binds a list of orders to rows that show the order number, date, order status, shipping status
 * and a running item label, each row with a reorder button and a detail button. Button taps are
 * not handled here: each one forwards the row position to the OrderListAdapterCallback supplied by
 * the owner, which looks up the order from that position itself. The adapter reads from the list
 * it was given, so changes to that list show only after the adapter is notified.
 */
package com.velberio.supplementler.user.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.vitaminler.R;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private Activity activity;
    private OrderListAdapterCallback callback;
    private ArrayList<ApiOrder> orders;
    public OrderListAdapter(Activity activity, ArrayList<ApiOrder> orders, OrderListAdapterCallback callback){
        this.activity = activity;
        this.orders = orders;
        this.callback = callback;
    }

    /**
     * Positions passed to either method are the adapter positions captured when the row was bound.
     */
    public interface OrderListAdapterCallback{
        void onReorderClick(int position);

        void onOrderDetailClick(int position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(OrderListAdapter.ViewHolder holder, int position) {
        final ApiOrder order = orders.get(position);

        holder.reorderButton.setTag(position);
        // A new listener is set on each bind and replaces the one from the row's previous
        // position, so a recycled row never reports another row's order.
        holder.reorderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReorderClick(position);
            }
        });

        holder.orderDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onOrderDetailClick(position);
            }
        });


        holder.orderNoText.setText(String.valueOf(order.getId()));
        holder.orderDateText.setText(order.getCreatedOnText());
        holder.orderStatusText.setText(order.getOrderStatus());
        holder.cargoStatusText.setText(order.getShippingStatus());
        // Integer addition happens before string concatenation, so position 2 gives a label that
        // starts with 3 and is followed by the fixed suffix.
        holder.itemText.setText(position + 1 + ".Sipari\u015f");



    }

    @Override
    public OrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderlist_item, parent, false);
        return new ViewHolder(view);
    }



    /**
     * Looks up every row view once when the holder is created, so binding only sets text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderNoText;
        TextView orderDateText;
        TextView orderStatusText;
        TextView cargoStatusText;
        Button reorderButton;
        Button orderDetailButton;
        TextView itemText;

        public ViewHolder(View itemView) {
            super(itemView);
            orderNoText = itemView.findViewById(R.id.txt_order_no);
            orderDateText = itemView.findViewById(R.id.txt_order_date);
            orderStatusText = itemView.findViewById(R.id.txt_order_status);
            cargoStatusText = itemView.findViewById(R.id.txt_cargo_status);
            reorderButton = itemView.findViewById(R.id.btn_reorder);
            orderDetailButton = itemView.findViewById(R.id.btn_order_detail);
            itemText = itemView.findViewById(R.id.txt_order_item);

        }
    }
}
