/*
 * Supplies the two card-payment pages to a ViewPager, choosing the page for each position from the
 * TabType stored as the tag of the matching tab. Each page fragment is built once when the adapter
 * is made and then reused, and the continue and add-card actions are passed on to those same
 * instances.
 */
package com.velberio.supplementler.automat.payment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.velberio.supplementler.automat.payment.AutomatPaymentCreditCardFragment.TabType
import com.google.android.material.tabs.TabLayout

class AutomatePaymentCreditCardAdapter(fm: FragmentManager,
                                       private var tabs: TabLayout,
                                       savedCardsItemList: List<SavedCardsItem>? = null):
    FragmentPagerAdapter(fm) {
    private val fragmentSavedCards =
        AutomatePaymentFragmentSavedCards.newInstance(savedCardsItemList)
    private val fragmentEnterCard = AutomatePaymentFragmentEnterCard()

    /**
     * Every tab must carry a TabType tag, because a missing tab or tag makes this cast throw.
     */
    override fun getItem(position: Int): Fragment =
        when (tabs.getTabAt(position)?.tag as TabType) {
            TabType.SAVED -> fragmentSavedCards
            TabType.NEW_CARD -> fragmentEnterCard
        }
    override fun getCount() = tabs.tabCount
    fun continueButtonAction(listener: AutomatPaymentListener?) {
        fragmentSavedCards.continueButtonAction(listener)
    }

    fun addNewCardAction(listener: AutomatPaymentListener?) {
        fragmentEnterCard.addNewCardAction(listener)
    }
}
