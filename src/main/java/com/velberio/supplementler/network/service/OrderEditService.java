/*
 * Declares Retrofit calls that edit an existing order, each keyed by orderId. The getters return
 * the order's gifts, edit menu, cancel options, address and payment branches, and the updaters
 * send changes back. Every updater replies with a raw BaseResponse, which declares no payload
 * type, so the edited data does not come back typed.
 */
package com.velberio.supplementler.network.service;

import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.orderedit.CartGift;
import com.velberio.supplementler.network.coreapi.orderedit.OrderAddress;
import com.velberio.supplementler.network.coreapi.orderedit.OrderCancelItem;
import com.velberio.supplementler.network.coreapi.orderedit.OrderEditMenu;
import com.velberio.supplementler.network.coreapi.orderedit.PaymentBranch;
import com.velberio.supplementler.network.coreapi.orderedit.ProductGift;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderEditService {

    @GET("PendingEdit/GetCartGift")
    Call<BaseResponse<CartGift>> getOrderCartGift(
            @Query("orderId") int orderId
    );

    @GET("PendingEdit/GetPendingEditList")
    Call<BaseResponse<OrderEditMenu>> getOrderEditMenuList(
            @Query("orderId") int orderId
    );

    @GET("PendingEdit/GetProductGifts")
    Call<BaseResponse<ProductGift>> getOrderProductGift(
            @Query("orderId") int orderId
    );


    @GET("PendingEdit/GetOrderCancel")
    Call<BaseResponse<List<OrderCancelItem>>> getOrderCancel(
            @Query("orderId") int orderId
    );

    @GET("PendingEdit/GetOrderAddress")
    Call<BaseResponse<OrderAddress>> getOrderAddress(
            @Query("orderId") int orderId
    );

    /**
     * This POST carries its three values in the URL query instead of a body. cancelText is a
     * String, so null drops it, while both ids are always sent.
     */
    @POST("PendingEdit/UpdateOrderCancel")
    Call<BaseResponse> updateOrderCancel(
            @Query("orderId") int orderId,
            @Query("cancelReasonId") int cancelReasonId,
            @Query("cancelText") String cancelText
    );


    /**
     * Gift changes travel as a serialized map body, so the field names are whatever keys the
     * caller puts in the map.
     */
    @POST("PendingEdit/UpdateProductGift")
    Call<BaseResponse> updateProductGift(
            @Body HashMap<Object,Object> updateProductgiftData
    );
    @POST("PendingEdit/UpdateCartGift")
    Call<BaseResponse> updateCartGift(
            @Body HashMap<Object,Object> cartgiftData
    );

    @POST("PendingEdit/UpdateOrderAddress")
    Call<BaseResponse> updateOrderAddress(
            @Query("orderId") int orderId,
            @Query("billingAddressId") int billingAddressId,
            @Query("shippingAddressId") int shippingAddressId
    );

    @GET("PendingEdit/GetPaymentBranches")
    Call<BaseResponse<List<PaymentBranch>>> getPaymentBranches(
    );

    /**
     * This GET performs an update. paymentName and branchName are Strings, and a null one is left
     * out of the URL.
     */
    @GET("PendingEdit/UpdateOrderPaymentName")
    Call<BaseResponse> updateOrderPaymentName(
            @Query("orderId") int orderId,
            @Query("paymentName") String paymentName,
            @Query("branchName") String branchName
    );

    /**
     * The method name differs from the UpdateOrderItem path it posts to. The new quantities travel
     * in the map body.
     */
    @POST("PendingEdit/UpdateOrderItem")
    Call<BaseResponse> updateProductsQuantity(
            @Body HashMap<Object,Object> UpdateData
    );
}
