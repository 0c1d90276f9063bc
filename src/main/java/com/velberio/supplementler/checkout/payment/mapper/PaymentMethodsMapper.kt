/*
 * Builds the checkout's PaymentMethodsUiModel from the server's method list. Methods are picked by
 * system name into four sections: credit card, money transfer, and two pay-at-the-door sections. A
 * section is null when no method has that name. The private mappers turn null server fields into
 * empty strings or false.
 */
package com.velberio.supplementler.checkout.payment.mapper

import com.velberio.supplementler.checkout.payment.model.PayAtTheDoorSectionUiModel
import com.velberio.supplementler.checkout.payment.model.PaymentCreditCartSectionUiModel
import com.velberio.supplementler.checkout.payment.model.PaymentMethodsUiModel
import com.velberio.supplementler.checkout.payment.model.PaymentTransferSectionUiModel
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod

object PaymentMethodsMapper {
    fun mapToUiModel(paymentList: ArrayList<PaymentMethod>): PaymentMethodsUiModel {
        // The argument order decides which section each method fills. getOrNull(0) takes only the
        // first match, so a later duplicate name is ignored, and an empty result gives a null
        // section. Both delivery methods go through the same mapper and model type.
        return PaymentMethodsUiModel(
            mapToCreditCartSection(paymentList.filter { it.paymentMethodSystemName == "Payments.Inveon" }.getOrNull(0)),
            mapToPaymentTransferSection(paymentList.filter { it.paymentMethodSystemName == "Payments.MoneyTransfer" }.getOrNull(0)),
            mapToPayAtTheDoorSection(paymentList.filter { it.paymentMethodSystemName == "Payments.CreditCardOnDelivery" }.getOrNull(0)),
            mapToPayAtTheDoorSection(paymentList.filter { it.paymentMethodSystemName == "Payments.CashOnDelivery" }.getOrNull(0))
        )
    }

    private fun mapToPaymentTransferSection (paymentMethod: PaymentMethod?): PaymentTransferSectionUiModel?{
        // isEnabled and isSelected use == true, so a null value reads as false.
        // hasSubscriptionItem falls back to false when orderTotals is null. The same rules apply
        // in the other two mappers.
        return if (paymentMethod != null) {
            PaymentTransferSectionUiModel(
                methodName = paymentMethod.name ?: "",
                description = paymentMethod.description ?: "",
                paymentMethodSystemName = paymentMethod.paymentMethodSystemName ?: "",
                banks = paymentMethod.paymentBanks,
                isEnabled = paymentMethod.isEnabled == true,
                isSelected = paymentMethod.isSelected == true,
                hasSubscriptionItem = paymentMethod.orderTotals?.isHasSubscriptionItem ?: false
            )
        }else{
            null
        }
    }

    private fun mapToCreditCartSection (paymentMethod: PaymentMethod?): PaymentCreditCartSectionUiModel?{
        return if (paymentMethod != null) {
            PaymentCreditCartSectionUiModel(
                methodName = paymentMethod.name ?: "",
                description = paymentMethod.description ?: "",
                paymentMethodSystemName = paymentMethod.paymentMethodSystemName ?: "",
                isEnabled = paymentMethod.isEnabled == true,
                isSelected = paymentMethod.isSelected == true,
                hasSubscriptionItem = paymentMethod.orderTotals?.isHasSubscriptionItem ?: false
            )
        }else{
            null
        }
    }

    private fun mapToPayAtTheDoorSection (paymentMethod: PaymentMethod?): PayAtTheDoorSectionUiModel?{
        return if (paymentMethod != null) {
            // The title is a fixed text rather than the server's name, so both delivery sections
            // show the same heading. Their descriptions and system names still come from the
            // server.
            PayAtTheDoorSectionUiModel(
                methodName = "Kapıda Ödeme (Nakit/Kredi Kartı)",
                description = paymentMethod.description ?: "",
                paymentMethodSystemName = paymentMethod.paymentMethodSystemName ?: "",
                isEnabled = paymentMethod.isEnabled == true,
                isSelected = paymentMethod.isSelected == true,
                hasSubscriptionItem = paymentMethod.orderTotals?.isHasSubscriptionItem ?: false
            )
        }else{
            null
        }
    }
}
