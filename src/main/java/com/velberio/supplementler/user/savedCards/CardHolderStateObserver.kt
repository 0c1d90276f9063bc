/*
 * Keeps the card holder input's look in step with the view model's validation state. It collects
 * the fragment's state flow and skips states whose holder-name check is null. Each remaining
 * InputState becomes an error or a normal background, plus error text. The class is itself a
 * suspending function of a CoroutineScope, so the caller must run it in a coroutine. It stays
 * suspended for as long as the state flow emits, reading the fragment's binding on every value.
 */
package com.velberio.supplementler.user.savedCards

import android.view.View
import com.velberio.supplementler.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardHolderStateObserver(
    private val fragment: AddNewCardFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val state: Flow<CreditCardUIState> = fragment.viewModel.state
        // Passes on only the non-null card holder name validation states
        val flow: Flow<InputState> = object : Flow<InputState> {
            override suspend fun collect(collector: FlowCollector<InputState>) {
                state.collect {
                    val cardHolderNameValid = it.isCardHolderNameValid
                    if (cardHolderNameValid != null) {
                        collector.emit(cardHolderNameValid)
                    }
                }
            }
        }

        // The collector accepts InputState? though the flow only emits non-null values, so the
        // else branch leaves the views unchanged.
        flow.collect(object : FlowCollector<InputState?> {
                override suspend fun emit(value: InputState?) {
                    when (value) {
                        InputState.EMPTY -> {
                            fragment.binding.cardHolder.setBackgroundResource(R.drawable.add_card_input_bg_error)
                            fragment.binding.cardHolderError.visibility = View.VISIBLE
                            fragment.binding.cardHolderError.text =
                                fragment.getString(R.string.this_area_not_empty)

                        }

                        InputState.INVALID -> {
                            fragment.binding.cardHolder.setBackgroundResource(R.drawable.add_card_input_bg_error)
                            fragment.binding.cardHolderError.visibility = View.VISIBLE
                            fragment.binding.cardHolderError.text =
                                fragment.getString(R.string.card_holder_name_was_wrong)
                        }

                        // Only VALID hides the error label; EMPTY and INVALID share the error
                        // background and differ only in message.
                        InputState.VALID -> {
                            fragment.binding.cardHolder.setBackgroundResource(R.drawable.add_card_input_bg)
                            fragment.binding.cardHolderError.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            }
        )
    }
}
