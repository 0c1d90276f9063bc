/*
 * Holds the subscription detail screen's state as one object of mutable, nullable fields; every
 * field starts as null except the selected address and card ids, which start at 0.
 */
package com.velberio.supplementler.user.subscription.detail

import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import com.velberio.supplementler.user.subscription.detail.model.AddressUIModel
import com.velberio.supplementler.user.subscription.detail.model.CreditCardUIModelLight
import java.util.ArrayList

/**
 * As a data class, equality, hashing and copy cover all twelve fields, so states are equal only
 * when every field is equal.
 */
data class SubscriptionDetailUIState(
    var loading: Boolean? = null,
    var error: String? = null,
    var orders: ArrayList<String>? = null,
    var addresses: ArrayList<AddressUIModel>? = null,
    var cards: ArrayList<CreditCardUIModelLight>? = null,
    var selectedAddressID: Int? = 0,
    var selectedCardId: Int? = 0,
    var cancelSubscriptionListener: String? = null,
    var selectedReasonForCanceling: String? = null,
    var updateSuccessFull: Boolean? = null,
    var subscription: SingleSubscriptionModel? = null,
    var successMessage: String? = null
)
