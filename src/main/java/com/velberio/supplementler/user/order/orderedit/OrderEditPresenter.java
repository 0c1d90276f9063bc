/*
 * Drives the order-editing screens by pairing each screen with one callback interface and relaying
 * server calls to it. Each constructor stores the callback it receives (the address constructor
 * stores two), and every request method follows the same steps: show loading on its callback,
 * enqueue a call on a service from the inherited mBootstrapService, and on success pass the
 * response or its data back to that same callback. Callback fields that no constructor argument
 * filled stay null, so a method can only be called on a presenter built with its matching
 * callback. Update calls that carry a list send a HashMap body holding "OrderId" plus the list
 * under its own key.
 */
package com.velberio.supplementler.user.order.orderedit;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.netmera.CancelOrderModel;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ValidationAddressDto;
import com.velberio.supplementler.network.coreapi.orderedit.ApiOrderUpdateGiftModel;
import com.velberio.supplementler.network.coreapi.orderedit.CartGift;
import com.velberio.supplementler.network.coreapi.orderedit.OrderAddress;
import com.velberio.supplementler.network.coreapi.orderedit.OrderCancelItem;
import com.velberio.supplementler.network.coreapi.orderedit.OrderEditMenu;
import com.velberio.supplementler.network.coreapi.orderedit.OrderEditMenuList;
import com.velberio.supplementler.network.coreapi.orderedit.OrderItemModel;
import com.velberio.supplementler.network.coreapi.orderedit.PaymentBranch;
import com.velberio.supplementler.network.coreapi.orderedit.ProductGift;

import java.util.HashMap;
import java.util.List;

public class OrderEditPresenter extends BasePresenter {
    /**
     * Only the field or fields matching the constructor that was used are assigned; every other
     * callback field stays null for the life of the presenter.
     */
    OrderCancelListCallback mOrderCancelListCallback;
    OrderEditMenuCallback mOrderEditMenuCallback;
    OrderChangeProductGiftCallback mOrderChangeProductGiftCallback;
    OrderChangeCartGiftCallback mOrderChangeCartGiftCallback;
    OrderChangeProductQuantityCallback mOrderChangeProductQuantityCallback;
    OrderChangePaymentTypeCallback mOrderChangePaymentTypeCallback;
    OrderChangeAddressCallback mOrderChangeAddressCallback;
    OrderChangeResendAddressCallBack mResendAddressCallback;


    /**
     * Each constructor also hands its callback to BasePresenter, which is the same object the
     * request methods later give to ApiCallback.
     */
    public OrderEditPresenter(OrderEditMenuCallback callback) {
        super(callback);
        this.mOrderEditMenuCallback = callback;
    }

    public OrderEditPresenter(OrderCancelListCallback callback) {
        super(callback);
        this.mOrderCancelListCallback = callback;
    }

    public OrderEditPresenter(OrderChangeProductGiftCallback callback) {
        super(callback);
        this.mOrderChangeProductGiftCallback = callback;
    }

    public OrderEditPresenter(OrderChangeCartGiftCallback callback) {
        super(callback);
        this.mOrderChangeCartGiftCallback = callback;
    }

    public OrderEditPresenter(OrderChangeProductQuantityCallback callback) {
        super(callback);
        this.mOrderChangeProductQuantityCallback = callback;
    }

    public OrderEditPresenter(OrderChangePaymentTypeCallback callback) {
        super(callback);
        this.mOrderChangePaymentTypeCallback = callback;
    }

    /**
     * Only the address callback goes to BasePresenter; the resend callback is stored here alone
     * and is used only by resendAddressCode.
     */
    public OrderEditPresenter(OrderChangeAddressCallback callback, OrderChangeResendAddressCallBack resendCallback) {
        super(callback);
        this.mOrderChangeAddressCallback = callback;
        this.mResendAddressCallback = resendCallback;
    }

    void getOrderEditMenuList(int orderId) {
        mOrderEditMenuCallback.onShowLoading();
        // mBootstrapService is not declared in this class, so it comes from BasePresenter; the
        // callback passed to ApiCallback is the same one that receives the success result.
        mBootstrapService.getOrderEditService().getOrderEditMenuList(orderId).enqueue(new ApiCallback<BaseResponse<OrderEditMenu>>(mOrderEditMenuCallback) {
            @Override
            public void onSuccess(BaseResponse<OrderEditMenu> response) {
                // Only the menu list inside the response data is forwarded, not the whole
                // OrderEditMenu.
                mOrderEditMenuCallback.onGetOrderEditMenuList(response.getData().getMenuList());
            }
        });
    }

    /**
     * Shares mOrderCancelListCallback with updateOrderCancel, so one cancel screen both loads the
     * choices and submits the cancellation.
     */
    void getOrderCancelList(int orderId) {
        mOrderCancelListCallback.onShowLoading();
        mBootstrapService.getOrderEditService().getOrderCancel(orderId).enqueue(new ApiCallback<BaseResponse<List<OrderCancelItem>>>(mOrderCancelListCallback) {
            @Override
            public void onSuccess(BaseResponse<List<OrderCancelItem>> response) {
                mOrderCancelListCallback.onGetOrderCancelList(response.getData());
            }
        });
    }

    /**
     * The server receives only orderId, orderStatusId and cancelReason; cancelOrderModel is never
     * sent and is used only after a successful response.
     */
    void updateOrderCancel(int orderId, int orderStatusId, String cancelReason, CancelOrderModel cancelOrderModel) {
        mOrderCancelListCallback.onShowLoading();
        mBootstrapService.getOrderEditService().updateOrderCancel(orderId, orderStatusId, cancelReason).enqueue(new ApiCallback<BaseResponse>(mOrderCancelListCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mOrderCancelListCallback.onUpdatedOrder(response);
                // Runs after the screen has been told of the update, and only on success, so a
                // failed cancellation never reaches VisilabsWrapper.
                VisilabsWrapper.cancelOrder(cancelOrderModel);
            }
        });
    }

    void getOrderProductGift(int orderId) {
        mOrderChangeProductGiftCallback.onShowLoading();
        mBootstrapService.getOrderEditService().getOrderProductGift(orderId).enqueue(new ApiCallback<BaseResponse<ProductGift>>(mOrderChangeProductGiftCallback) {
            @Override
            public void onSuccess(BaseResponse<ProductGift> response) {
                mOrderChangeProductGiftCallback.onGetOrderProductGift(response.getData());
            }
        });
    }


    /**
     * Builds the request body by hand; for orderId 42 and two gift models it becomes {"OrderId":
     * 42, "Gifts": [model1, model2]}.
     */
    void updateProductGift(int orderId, List<ApiOrderUpdateGiftModel> gifts) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("OrderId",orderId);
        hashMap.put("Gifts",gifts);

        mOrderChangeProductGiftCallback.onShowLoading();
        mBootstrapService.getOrderEditService().updateProductGift(hashMap).enqueue(new ApiCallback<BaseResponse>(mOrderChangeProductGiftCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mOrderChangeProductGiftCallback.onUpdateOrder(response);
            }
        });
    }


    /**
     * Same pattern as getOrderProductGift, but for gifts tied to the whole cart rather than to
     * single products.
     */
    void getOrderCartGift(int orderId) {
        mOrderChangeCartGiftCallback.onShowLoading();
        mBootstrapService.getOrderEditService().getOrderCartGift(orderId).enqueue(new ApiCallback<BaseResponse<CartGift>>(mOrderChangeCartGiftCallback) {
            @Override
            public void onSuccess(BaseResponse<CartGift> response) {
                mOrderChangeCartGiftCallback.onGetOrderCartGift(response.getData());
            }
        });
    }


    /**
     * Same body shape as updateProductGift, but the result goes to onUpdatedOrder of the cart-gift
     * callback instead of onUpdateOrder.
     */
    void updateCartGift(int orderId, List<ApiOrderUpdateGiftModel> gifts) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("OrderId",orderId);
        hashMap.put("Gifts",gifts);

        mOrderChangeCartGiftCallback.onShowLoading();
        mBootstrapService.getOrderEditService().updateCartGift(hashMap).enqueue(new ApiCallback<BaseResponse>(mOrderChangeCartGiftCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mOrderChangeCartGiftCallback.onUpdatedOrder(response);
            }
        });
    }


    /**
     * Takes the id as a String and uses the checkout service rather than the order-edit service;
     * the data is a list of ApiOrder, not a single order.
     */
    void getOrderById(String orderId){
        mOrderChangeProductQuantityCallback.onShowLoading();
        mBootstrapService.getCheckoutService().getOrderById(orderId).enqueue(new ApiCallback<BaseResponse<List<ApiOrder>>>(mOrderChangeProductQuantityCallback) {
            @Override
            public void onSuccess(BaseResponse<List<ApiOrder>> response) {
                mOrderChangeProductQuantityCallback.onGetOrderById(response.getData());
            }
        });
    }

    /**
     * The list goes under "Items", not "Gifts".
     */
    void updateProductQuantity(int orderId, List<OrderItemModel> items) {
        // Keys are "OrderId" and "Items"; for orderId 42 with one item the body is {"OrderId": 42,
        // "Items": [item]}.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("OrderId",orderId);
        hashMap.put("Items",items);

        mOrderChangeProductQuantityCallback.onShowLoading();
        mBootstrapService.getOrderEditService().updateProductsQuantity(hashMap).enqueue(new ApiCallback<BaseResponse>(mOrderChangeProductQuantityCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mOrderChangeProductQuantityCallback.onUpdateOrder(response);
            }
        });
    }

    /**
     * Takes no order id, so the branch list it loads is not tied to any one order.
     */
    void  getPaymentBranches() {
        mOrderChangePaymentTypeCallback.onShowLoading();
        mBootstrapService.getOrderEditService().getPaymentBranches().enqueue(new ApiCallback<BaseResponse<List<PaymentBranch>>>(mOrderChangePaymentTypeCallback) {
            @Override
            public void onSuccess(BaseResponse<List<PaymentBranch>> response) {
                // The payment branches are handed over through onGetBankList.
                mOrderChangePaymentTypeCallback.onGetBankList(response.getData());
            }
        });
    }

    /**
     * Payment type and branch are sent as name strings, not as ids.
     */
    void updatePaymentType(int orderId, String paymentName, String branchName) {
        mOrderChangePaymentTypeCallback.onShowLoading();
        mBootstrapService.getOrderEditService().updateOrderPaymentName(orderId,paymentName,branchName).enqueue(new ApiCallback<BaseResponse>(mOrderChangePaymentTypeCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mOrderChangePaymentTypeCallback.onUpdateOrder(response);
            }
        });
    }

    void getOrderAddress(int orderId) {
        mOrderChangeAddressCallback.onShowLoading();
        mBootstrapService.getOrderEditService().getOrderAddress(orderId).enqueue(new ApiCallback<BaseResponse<OrderAddress>>(mOrderChangeAddressCallback) {
            @Override
            public void onSuccess(BaseResponse<OrderAddress> response) {
                mOrderChangeAddressCallback.onGetOrderAddress(response.getData());
            }
        });
    }

    /**
     * Both address ids are sent in one call, so the billing and shipping addresses are replaced
     * together.
     */
    void updateAddress(int orderId, int billingAddressId, int shippingAddressId) {
        mOrderChangeAddressCallback.onShowLoading();
        mBootstrapService.getOrderEditService().updateOrderAddress(orderId, billingAddressId, shippingAddressId).enqueue(new ApiCallback<BaseResponse>(mOrderChangeAddressCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                mOrderChangeAddressCallback.onUpdateOrder(response);
            }
        });
    }


    /**
     * Public, unlike the other request methods, and uses the mobile-user service; it needs the
     * two-argument constructor because mResendAddressCallback is null otherwise.
     */
    public  void  resendAddressCode(ValidationAddressDto dto){
        mResendAddressCallback.onShowLoading();
        mBootstrapService.getMobileUserService().resendValidateAddressCode(dto).enqueue(new ApiCallback<BaseResponse>(mResendAddressCallback) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Passes back the address id from the request dto, not anything read from the
                // response, so the screen knows which address the code was resent for.
                mResendAddressCallback.onResend(dto.getAddressId());
            }
        });
    }

    interface OrderEditMenuCallback extends BaseCallback {
        void onGetOrderEditMenuList(List<OrderEditMenuList> menuModelList);
    }

    /**
     * Serves both the loading of cancel options and the result of updateOrderCancel.
     */
    interface OrderCancelListCallback extends BaseCallback {
        void onGetOrderCancelList(List<OrderCancelItem> cancelableOrderModels);

        void onUpdatedOrder(BaseResponse response);
    }

    interface OrderChangeProductGiftCallback extends BaseCallback {
        void onGetOrderProductGift(ProductGift data);

        void onUpdateOrder(BaseResponse response);
    }

    /**
     * Its update method is onUpdatedOrder, whereas the product-gift, quantity, payment and address
     * callbacks use onUpdateOrder.
     */
    interface OrderChangeCartGiftCallback extends BaseCallback {
        void onGetOrderCartGift(CartGift data);

        void onUpdatedOrder(BaseResponse response);
    }

    interface OrderChangeProductQuantityCallback extends BaseCallback {
        void onGetOrderById(List<ApiOrder> order);

        void onUpdateOrder(BaseResponse response);


    }

    interface OrderChangePaymentTypeCallback extends BaseCallback {
        void onGetBankList(List<PaymentBranch> branches);

        void onUpdateOrder(BaseResponse response);
    }

    interface OrderChangeAddressCallback extends BaseCallback {
        void onGetOrderAddress(OrderAddress orderAddress);

        void onUpdateOrder(BaseResponse response);
    }

    /**
     * The only public callback interface here, matching the public resendAddressCode.
     */
    public interface OrderChangeResendAddressCallBack extends BaseCallback{
         void onResend( Integer id);
    }
}
