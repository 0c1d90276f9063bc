/*
 * Screen for changing the quantities of an order's items. It asks the presenter for the order,
 * builds the editable rows from it, and sends the edited quantities back when the update button is
 * pressed. orderItemModelList is shared with the adapter, which changes quantities in place, so
 * the update sends whatever the user last set. The presenter reports back through the two callback
 * methods.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiOrderItem;
import com.velberio.supplementler.network.coreapi.orderedit.OrderItemModel;

import java.util.ArrayList;
import java.util.List;

public class OrderEditProductQuantitiyFragment extends OrderEditBaseFragment implements OrderEditPresenter.OrderChangeProductQuantityCallback, View.OnClickListener {

    OrderEditPresenter orderEditPresenter;
    RecyclerView list_product_quantity;
    Button btn_order_update;

    List<OrderItemModel> orderItemModelList = new ArrayList<>();

    public OrderEditProductQuantitiyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here with this fragment as its callback, before onCreateView
        // uses it to request the order.
        orderEditPresenter = new OrderEditPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.orderedit_prod_quantitiy_layout, container, false);

        setToolbarTitle(view, "SİPARİŞİ GÜNCELLE", true, "SİPARİŞ ÖZETİ");

        list_product_quantity = view.findViewById(R.id.list_product_quantity);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);

        list_product_quantity.setLayoutManager(linearLayoutManager);

        btn_order_update = view.findViewById(R.id.btn_order_update);
        btn_order_update.setOnClickListener(this);

        // The list has no adapter until onGetOrderById delivers the order.
        orderEditPresenter.getOrderById(orderId+"");

        TextView txt_orderedit_title = view.findViewById(R.id.txt_orderedit_title);
        txt_orderedit_title.setText(getString(R.string.order_change_product_quantity_title));

        return view;
    }

    @Override
    public void onClick(View view) {

        // Sends the shared model list as it stands, with any quantity changes made in the adapter;
        // before the order loads, the list is empty.
        orderEditPresenter.updateProductQuantity(orderId, orderItemModelList);

    }

    @Override
    public void onGetOrderById(List<ApiOrder> orders) {

        // Only the first returned order is used; a null or empty result leaves the list as it was.
        if(orders!=null && orders.size()>0){

            List<ApiOrderItem> orderItemList = new ArrayList<>();
            // Cleared so that a repeated load does not append duplicates to the list the update
            // sends.
            orderItemModelList.clear();

            for(int i=0; i<orders.get(0).getOrderItems().size();i++) {

                ApiOrderItem orderItem = orders.get(0).getOrderItems().get(i);
                // Keeps only lines with a positive tax-inclusive price whose product is a
                // combination child item. The order item and its model are added in the same step,
                // so both lists share indices.
                if(orderItem.getPriceInclTax()>0 && orderItem.getProduct().isCombinationChildItem()) {
                    orderItemList.add(orderItem);

                    OrderItemModel orderItemModel = new OrderItemModel(orderItem.getId(), orderItem.getQuantity());
                    orderItemModelList.add(orderItemModel);
                }
            }

            OrderEditProductQuantitiyAdapter adapter = new OrderEditProductQuantitiyAdapter(mActivity, orderItemList, orderItemModelList);
            list_product_quantity.setAdapter(adapter);
        }
    }

    @Override
    public void onUpdateOrder(BaseResponse baseResponse) {
        // Handling of the update response is delegated to orderUpdate.
        orderUpdate(baseResponse);
    }
}
