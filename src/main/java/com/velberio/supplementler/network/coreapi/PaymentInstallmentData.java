/*
 * Pairs the list of installment options with the 3-D Secure check details. Both are read-only
 * here, since the class has no setters.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;
import java.util.List;

public class PaymentInstallmentData implements Serializable {

    protected List<PaymentInstallment> PaymentInstallment;
    protected PaymentCheck3DsInfo Check3DsInfo;

    public List<PaymentInstallment> getPaymentInstallment() {
        return PaymentInstallment;
    }

    public PaymentCheck3DsInfo getPaymentCheck3DsInfo() {
        return Check3DsInfo;
    }
}
