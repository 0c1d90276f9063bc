/*
 * Shows the first selected card's name from each emitted card list in the card field, styled with
 * the fragment's medium typeface span, or clears the field when no card is selected.
 */
package com.velberio.supplementler.user.subscription.detail

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import com.velberio.supplementler.user.subscription.detail.model.CreditCardUIModelLight
import kotlinx.coroutines.flow.FlowCollector

class CardTextCollector(private val fragment: SubscriptionDetailFragment) : FlowCollector<ArrayList<@JvmSuppressWildcards CreditCardUIModelLight>> {

    override suspend fun emit(value: ArrayList<@JvmSuppressWildcards CreditCardUIModelLight>) {
        // A null isSelected counts as unselected, and getOrNull yields null instead of throwing
        // when nothing matches.
        val selectedCard = value.filter { it.isSelected == true }.getOrNull(0)
        fragment.binding.cardLayout.value.setText(selectedCard?.let {
            SpannableStringBuilder().apply {
                append(selectedCard.name)
                setSpan(fragment.typefaceSpanMedium, 0, this.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } ?: "")
    }
}
