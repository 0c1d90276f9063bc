/*
 * Shows the user's saved cards and a new-card form as tabs over a ViewPager, and reports the
 * chosen card upward. onViewCreated sets up the UI with the tabs and button hidden, then asks the
 * presenter for saved cards. The callback stores the raw list, maps it to SavedCardsItem entries
 * and only then builds the tabs, the button and the pager adapter. The single button acts on the
 * selected tab by delegating to the adapter. For saved cards, this fragment acts as the listener:
 * it turns a card id back into the full CreditCard before forwarding it to the activity.
 */
package com.velberio.supplementler.automat.payment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.LayoutOtomatPaymentCreditcardBinding
import com.velberio.supplementler.network.coreapi.CreditCard
import com.google.android.material.tabs.TabLayout

class AutomatPaymentCreditCardFragment : BaseFragment(),
    SavedCardsPresenter.SavedCardsCallback,
    AutomatPaymentListener {

    private lateinit var binding: LayoutOtomatPaymentCreditcardBinding
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    private var typefaceBold: Typeface? = null
    private var typefaceBook: Typeface? = null
    /**
     * Built at construction with this fragment as its callback, so the results arrive in
     * onGetMySavedCards.
     */
    private val presenter = SavedCardsPresenter(this)
    private var listener: AutomatPaymentListener? = null

    /**
     * Raw presenter result, kept so onStep can map an id back to a CreditCard. It stays null until
     * the presenter answers.
     */
    private var savedCards: List<CreditCard>? = null

    /**
     * Null until the cards arrive, so calls made through it before then do nothing.
     */
    private var adapter: AutomatePaymentCreditCardAdapter? = null

    enum class TabType {
        SAVED,
        NEW_CARD
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutOtomatPaymentCreditcardBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)
        presenter.getMySavedCards()
    }

    private fun initUI(view: View) {
        tabLayout = view.findViewById(R.id.tab_layout)!!
        // The tabs and the button stay hidden until settingTab runs after the saved cards load.
        tabLayout.visibility = View.GONE

        binding.llButtonContainer.visibility = View.GONE

        typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.forza_bold)
        typefaceBook = ResourcesCompat.getFont(requireContext(), R.font.forza_book)

        binding.btnAddCard.setOnClickListener {
            val tab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
            // Each tab's tag holds the TabType set in settingTab, so the action follows the tab
            // currently selected.
            val tabType = tab?.tag as TabType
            when(tabType) {
                TabType.SAVED -> adapter?.continueButtonAction(this)
                // The new-card path hands over the activity's listener directly, so it skips this
                // fragment's id-to-card lookup.
                TabType.NEW_CARD -> adapter?.addNewCardAction(listener)
            }
        }

    }

    private fun settingTab(
        view: View,
        items: List<SavedCardsItem>
    ) {
        binding.llButtonContainer.visibility = View.VISIBLE

        // With no saved cards, only the new-card tab exists, at position 0. With cards, SAVED is
        // at 0 and NEW_CARD is at 1.
        if (items.isNotEmpty()) {
            tabLayout.visibility = View.VISIBLE
            tabLayout.addTab(tabLayout.newTab().setText("Kayıtlı Kartlarım").apply {
                tag = TabType.SAVED
            })
        }
        tabLayout.addTab(tabLayout.newTab().setText("Yeni Kart Ekle").apply {
            tag = TabType.NEW_CARD
        })

        // Styles position 0 as selected, to match the pager's initial page.
        changeTabsFont(0)
        updateButtonUI(0)
        setAdapter(view, items)
    }

    private fun changeTabsFont(pos: Int) {
        val tabsCount = tabLayout.tabCount
        // Walks TabLayout's internal views. Child 0 is taken as the strip holding one LinearLayout
        // per tab, and that layout's child 1 as the label. Anything that is not a TextView there
        // is left unstyled.
        for (i in 0..<tabsCount) {
            val vg = tabLayout.getChildAt(0) as ViewGroup
            val vgTab = vg.getChildAt(i) as LinearLayout
            val tabViewChild = vgTab.getChildAt(1)
            if (tabViewChild is TextView) {

                if (i == pos) {
                    tabViewChild.setTypeface(typefaceBold)
                } else {
                    tabViewChild.setTypeface(typefaceBook)
                }
                // Adds 3dp of extra line spacing, converted to pixels for the screen density, with
                // a multiplier of 1.
                tabViewChild.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        3f,
                        resources.displayMetrics
                    ), 1f
                )
            }
        }
    }

    private fun updateButtonUI(pos: Int) {
        // The button text follows the tag of the tab at pos, not its position.
        binding.btnAddCard.text = when (tabLayout.getTabAt(pos)?.tag as TabType) {
            TabType.SAVED -> "DEVAM ET"
            TabType.NEW_CARD -> "KARTI EKLE"
        }
    }

    private fun setAdapter(view: View, items: List<SavedCardsItem>) {
        viewPager = view.findViewById(R.id.pager)!!
        val fragmentManager = childFragmentManager
        // The adapter gets the same tabLayout and items, so its pages line up with the tabs added
        // just before.
        adapter = AutomatePaymentCreditCardAdapter(fragmentManager, tabLayout, items)
        viewPager.adapter = adapter!!
        // Two-way sync: swiping moves the tab indicator, and the listener below moves the pager
        // and restyles the labels and the button on a tab tap.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
                changeTabsFont(tab.position)
                updateButtonUI(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Must be set before the user acts; otherwise, continue and new-card results are dropped by
     * the safe calls.
     */
    fun setListener(listener: AutomatPaymentListener) {
        this.listener = listener
    }

    override fun onStep(step: Int, data: Any?) {
        // Example: data 7 with a saved card whose id is 7 forwards that CreditCard. A non-Int
        // payload or an unknown id forwards null, and the step number always passes through
        // unchanged.
        val cardId = data as? Int

        listener?.onStep(
            step = step,
            data = savedCards?.firstOrNull { it.id == cardId }
        )
    }

    override fun onGetMySavedCards(response: List<CreditCard>?) {
        // A null response gives an empty item list, so only the new-card tab is built.
        savedCards = response

        val items = mutableListOf<SavedCardsItem>().apply {
            response?.forEach { card ->
                add(
                    SavedCardsItem.Card(
                        SavedCardModel(
                            id = card.id,
                            title = card.creditCardName,
                            subtitle = card.maskedCardNumber,
                            imagePath = card.bankImageUrl
                        )
                    )
                )
            }
        }

        // If the view is already gone when the callback arrives, no tabs are built.
        view?.let { settingTab(it, items) }
    }

}
