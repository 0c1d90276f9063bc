package com.velberio.supplementler.netmera

import java.io.Serializable

class CancelOrderModel : Serializable {

    var grandTotal: Double = 0.0
    var subTotal: Double = 0.0

    var itemCount: Int = 0
    var paymentMethod: String? = ""
        get() = field ?: ""


    companion object {
        const val CANCEL_ORDER_KEY = "CANCEL_ORDER_KEY"

        @JvmStatic
        fun getSubTotalAsDouble(subTotal: String?): Double {
            // A comma is read as the decimal separator, so "149,90" gives 149.9. Null or
            // unparseable text gives 0.0.
            val value = subTotal?.replace(",", ".")?.toDoubleOrNull()
            if (value != null)
                return value
            return 0.00
        }
    }
}
