/*
 * Lists saved cards in a vertical RecyclerView with dividers and reports the chosen card to the
 * payment listener. The card list comes in through newInstance and stays in a field until
 * onViewCreated passes it to the adapter, and continueButtonAction later forwards the adapter's
 * selectedItemId as step 2.
 */
package com.velberio.supplementler.automat.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment

class AutomatePaymentFragmentSavedCards : BaseFragment() {
    private var savedCards: List<SavedCardsItem>? = null
    private val rvAdapter: SavedCardsAdapter = SavedCardsAdapter()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
              inflater.inflate(R.layout.automate_payment_fragment_saved_cards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = view.findViewById<RecyclerView>(R.id.rv)!!
        rv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = rvAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        // A null list leaves the adapter as it is, while an empty list is still passed on.
        savedCards?.let {
            rvAdapter.updateItems(it)
        }
    }

    fun continueButtonAction(listener: AutomatPaymentListener?) {
        listener?.onStep(2, rvAdapter.selectedItemId)
    }

    companion object {
        @JvmStatic
        fun newInstance(items: List<SavedCardsItem>?) = AutomatePaymentFragmentSavedCards().apply {
            savedCards = items
        }
    }
}
