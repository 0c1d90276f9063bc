/*
 * Lets the user pick one cancel reason, add a note and submit the order cancellation. The
 * presenter is created in onCreate, and the list is requested in onCreateView using the orderId
 * that the base class reads from arguments. onGetOrderCancelList stores the list and builds the
 * adapter. Row taps come back through onClickOrderCancel, which records the index and has the
 * adapter highlight it. The update button sends the chosen item's id, the note text and the
 * CancelOrderModel from arguments. The presenter answers through onUpdatedOrder, which shows the
 * shared result dialog.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.EditTextBackEvent;
import com.velberio.supplementler.netmera.CancelOrderModel;
import com.velberio.supplementler.network.coreapi.orderedit.OrderCancelItem;

import java.util.List;

public class OrderCancelListFragment extends OrderEditBaseFragment implements OrderEditPresenter.OrderCancelListCallback, OrderCancelListAdapter.OrderCancelClickListener {

    RecyclerView list_order_menu;
    OrderCancelListAdapter adapter;
    OrderEditPresenter orderEditPresenter;
    /**
     * Index into mList of the chosen reason; it stays -1 until a row is tapped, and while it is -1
     * the update button does nothing.
     */
    int selectedItem = -1;
    List<OrderCancelItem> mList;
    CancelOrderModel cancelOrderModel;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderEditPresenter = new OrderEditPresenter(this);
        if(getArguments()!=null){
            // Stays null when there are no arguments or the key is absent; it is passed to
            // updateOrderCancel as it is.
            cancelOrderModel = (CancelOrderModel) getArguments().getSerializable("CANCEL_ORDER_KEY");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.order_cancel_fragment_layout, container, false);
        setToolbarTitle(v, "SİPARİŞİ GÜNCELLE", true, "SİPARİŞ ÖZETİ");

        list_order_menu = v.findViewById(R.id.list_order_menu);
        list_order_menu.setNestedScrollingEnabled(false);
        // A one-column grid lays the rows out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 1);
        list_order_menu.setLayoutManager(manager);
        orderEditPresenter.getOrderCancelList(orderId);
        EditTextBackEvent edt_order_cancel_note = v.findViewById(R.id.edt_order_cancel_note);

        Button btn_order_update = v.findViewById(R.id.btn_order_update);
        btn_order_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selection can only come from a row of the loaded adapter, so passing this
                // check also means mList has been filled.
                if (selectedItem != -1){
                    orderEditPresenter.updateOrderCancel(orderId, mList.get(selectedItem).getId(), edt_order_cancel_note.getText().toString(), cancelOrderModel);
                }

            }
        });

        TextView txt_orderedit_title = v.findViewById(R.id.txt_orderedit_title);
        txt_orderedit_title.setText(getString(R.string.order_cancel_title));


        return v;
    }

    @Override
    public void onGetOrderCancelList(List<OrderCancelItem> listCancels) {
        mList = listCancels;
        // Each result builds a new adapter, and a new adapter starts with no highlighted row.
        adapter = new OrderCancelListAdapter(mActivity, listCancels, this);
        list_order_menu.setAdapter(adapter);
    }

    @Override
    public void onUpdatedOrder(BaseResponse baseResponse) {
        orderUpdate(baseResponse);
    }

    @Override
    public void onClickOrderCancel(int position) {
        // The index is kept in two places: the fragment's copy drives submission and the adapter's
        // copy drives styling.
        selectedItem = position;
        adapter.notiftySelectedItem(position);
    }
}
