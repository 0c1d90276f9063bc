/*
 * Turns a PaymentInstallmentData response into an InstallmentsTypeUIModel. Each installment
 * becomes an InstallmentsUIModel, in the same order. The 3DS check info is copied into a
 * Payment3DsInfoUIModel next to the list.
 */
package com.velberio.supplementler.checkout.payment.mapper

import com.velberio.supplementler.checkout.payment.model.InstallmentsTypeUIModel
import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel
import com.velberio.supplementler.checkout.payment.model.Payment3DsInfoUIModel
import com.velberio.supplementler.network.coreapi.PaymentInstallmentData

object InstallmentsTypeMapper {

    fun mapToUIModel (paymentInstallmentData: PaymentInstallmentData): InstallmentsTypeUIModel {

        return InstallmentsTypeUIModel(
            paymentInstallmentData.paymentInstallment.map {
                // Fields are copied one to one. Selection is not set here; the adapter's
                // setSelected sets it later.
                InstallmentsUIModel(
                    id = it.id,
                    installmentsCount = it.installmentCount,
                    installmentsAmount = it.installmentAmount,
                    installmentsTotalAmount = it.totalAmount,
                )
            },
            Payment3DsInfoUIModel(
                force3Ds = paymentInstallmentData.paymentCheck3DsInfo.force3Ds,
                mobilePayURL = paymentInstallmentData.paymentCheck3DsInfo.mobilePayUrl
            )
        )
    }
}
