/*
 * Turns one ApiOrder from the core API into the order detail screen model: four sections plus a
 * list of ERP codes. mapToUiModel calls one private mapper per section. Each mapper reads only
 * from the order, so the order of the calls does not matter. The info and address mappers replace
 * missing strings with empty ones. The billing totals and tracking URL are passed on as they are.
 */
package com.velberio.supplementler.user.order.detail.mapper

import com.velberio.supplementler.R
import com.velberio.supplementler.network.coreapi.ApiOrder
import com.velberio.supplementler.user.order.detail.model.OrderDetailAddressSectionUiModel
import com.velberio.supplementler.user.order.detail.model.OrderDetailBillingSectionUiModel
import com.velberio.supplementler.user.order.detail.model.OrderDetailOrderInfoSectionUiModel
import com.velberio.supplementler.user.order.detail.model.OrderDetailProductsSectionUiModel
import com.velberio.supplementler.user.order.detail.model.OrderDetailUiModel

object OrderDetailMapper {

    fun mapToUiModel(apiOrder: ApiOrder): OrderDetailUiModel {
        val mappedInfoModel = mapToInfoSection(apiOrder)
        val mappedProductsList = mapToProductsSection(apiOrder)
        val mappedAddress = mapToAddressSection(apiOrder)
        val mappedBilling = mapToBillingSection(apiOrder)
        // Takes the ordered variant's erpCode for each item (the first variant when none matches)
        // and skips items with no variants.
        // The result can be shorter than orderItems and is not aligned with it by index.
        val productErpCodes = apiOrder.orderItems.mapNotNull {
            // Example: with three items where the second has no variants, two codes are returned.
            if (it.product?.productVariants.isNullOrEmpty())
                null
            else
                (it.product?.productVariants?.firstOrNull { pv -> pv.id == it.productVariantId } ?: it.product?.productVariants?.get(0))?.erpCode
        }

        return OrderDetailUiModel(
            mappedInfoModel,
            mappedProductsList,
            mappedAddress,
            mappedBilling,
            productErpCodes
        )
    }

    /**
     * Picks the icon and the text color from the exact shippingStatus text. Any value not listed,
     * null included, falls to else and gets black with iconRes -1, the same result as the first
     * two statuses.
     */
    private fun mapToInfoSection(order: ApiOrder): OrderDetailOrderInfoSectionUiModel {
        var stringColor = R.color.generic_btn_color
        var iconRes = R.drawable.icon_shipped

        when (order.shippingStatus) {
            "Henüz kargolanmadı",
            "Kargolanmaz" -> {
                stringColor = R.color.black
                iconRes = -1
            }
            "Kısmi gönderim yapıldı",
            "Kargolandı" -> {
                // shipped: keep the default icon and color
            }
            "Teslim edildi" -> {
                // Only "Teslim edildi" switches to the check icon and the light green color.
                iconRes = R.drawable.icon_check
                stringColor = R.color.light_green
            }
            else -> {
                stringColor = R.color.black
                iconRes = -1
            }
        }

        // Each nullable text field is given an empty-string default, so none of these fields is
        // null.
        return OrderDetailOrderInfoSectionUiModel(
            orderDate = order.createdOnText ?: "",
            orderId = order.id.toString(),
            totalPrice = order.orderTotals.paymentTotal ?: "",
            shipmentStatusText = order.shippingStatus ?: "",
            shipmentStatusIconResId = iconRes,
            shipmentStatusColorId = stringColor,
            orderStatusText = order.orderStatus ?: "",
            orderTrackingUrl = order.trackingUrl ?: ""
        )
    }

    private fun mapToProductsSection(order: ApiOrder): List<OrderDetailProductsSectionUiModel> {
        return order.orderItems.map {
            // Finds the variant that was ordered by matching productVariantId. It is null when no
            // variant matches.
            val orderedVariant = it.product.productVariants.firstOrNull { pv -> pv.id == it.productVariantId }
            // Worked case: priceInclTax 0.0 marks a gift, and a price of 49.9 shows as "49.9 TL".
            // reorderAvailable is true only when the matched variant has stock, so an unmatched
            // variant cannot be reordered. productVariant still falls back to the first variant:
            // optionGroup "Size" with optionValue "L" gives ("Size:", "L"). isSubscriptionProduct
            // always checks the first variant, whichever one was ordered.
            OrderDetailProductsSectionUiModel(
                productName = it.name,
                productId = it.product.id.toString(),
                productImageUrl = it.product.productPictures.firstOrNull()?.thumbSize ?: "",
                productPrice = "${it.priceInclTax} TL",
                count = it.quantity,
                reorderAvailable = orderedVariant?.isHasStock ?: false,
                giftProduct = it.priceInclTax == 0.0,
                productVariant = (orderedVariant ?: it.product.productVariants.firstOrNull())?.let { pv ->
                    "${pv.optionGroup}:" to pv.optionValue
                },
                childItem = it.product.isCombinationChildItem,
                combinationItem = it.product.isCombination,
                rate1 = it.product.rate_1,
                rate2 = it.product.rate_2,
                rate4 = it.product.rate_4,
                product = it.product,
                isSubscriptionProduct = it.product.productVariants.getOrNull(0)?.subscriptionId != null
            )
        }
    }

    private fun mapToAddressSection(order: ApiOrder): OrderDetailAddressSectionUiModel {
        return OrderDetailAddressSectionUiModel(
            deliveryAddress = order.shippingAddress ?: "",
            billingAddress = order.billingAddress ?: ""
        )
    }

    /**
     * Unlike the info section, these values are copied without empty-string defaults.
     */
    private fun mapToBillingSection(order: ApiOrder): OrderDetailBillingSectionUiModel {
        return OrderDetailBillingSectionUiModel(
            subtotal = order.orderTotals.subTotal,
            cargoPrice = order.orderTotals.shipping,
            discountTotal = order.orderTotals.orderTotalDiscount,
            totalPrice = order.orderTotals.orderTotal,
            trackingUrl = order.trackingUrl
        )
    }

}
