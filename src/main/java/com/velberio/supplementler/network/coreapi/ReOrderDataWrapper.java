/*
 * Carries the outcome of a reorder request as read from the core API. Fields are filled by
 * deserialization or unparceling and are exposed only through getters, and toString prints every
 * field for logging.
 */
package com.velberio.supplementler.network.coreapi;

import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ReOrderDataWrapper {

    boolean IsReorderSucceed;

    public String ReturnUrl;

    String ScreenName;

    /**
     * This field has the same name as the imported PaymentMethod class. In expressions inside this
     * class the name means this String, while in type positions, such as the list below, it still
     * means the class.
     */
    String PaymentMethod;

    private List<String> Errors;
    private List<PaymentMethod> PaymentMethods;

    public List<PaymentMethod> getPaymentMethods() {
        return PaymentMethods;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public String getScreenName() {
        return ScreenName;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public List<String> getErrors() {
        return Errors;
    }

    @Override
    public String toString() {
        return "ReOrderDataWrapper{" +
                "IsReorderSucceed=" + IsReorderSucceed +
                ", ReturnUrl='" + ReturnUrl + '\'' +
                ", ScreenName='" + ScreenName + '\'' +
                ", PaymentMethod='" + PaymentMethod + '\'' +
                ", Errors=" + Errors +
                ", PaymentMethods=" + PaymentMethods +
                '}';
    }
}
