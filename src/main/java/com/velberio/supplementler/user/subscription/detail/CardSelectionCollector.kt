/*
 * Reacts to each selected card id by putting that card's name, in the fragment's medium typeface
 * span, into the card field and flagging that card as selected in the view model's card list; a
 * null id changes nothing.
 */
package com.velberio.supplementler.user.subscription.detail

import android.text.SpannableStringBuilder
import android.text.Spanned
import kotlinx.coroutines.flow.FlowCollector

internal class CardSelectionCollector(private val fragment: SubscriptionDetailFragment) :
    FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        value?.let {
            val selectedCard =
                fragment.viewModel.state.value.cards
                    ?.filter { card -> card.id == value }
                    ?.getOrNull(0)
            // Clears the field when the card list is null or holds no card with this id.
            if (selectedCard == null) {
                fragment.binding.cardLayout.value.setText("")
            } else {
                val spannableStringBuilder = SpannableStringBuilder().apply {
                    append(selectedCard.name)
                    // The span covers the whole name, from 0 to its length.
                    setSpan(fragment.typefaceSpanMedium, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                fragment.binding.cardLayout.value.setText(spannableStringBuilder)
            }
            // Mark only the card with the selected id as selected
            fragment.viewModel.state.value.cards?.forEach { card ->
                card.isSelected = card.id == value
            }
        }
    }
}
