/*
 * Runs a multi-step vending-machine payment flow inside one activity. Each onStep call swaps the
 * fragment in content_main, sets the toolbar title and restyles the three step labels. Child
 * fragments get this activity as their listener and report progress back through onStep, passing a
 * CreditCard or a terminal String as data. The chosen card id and terminal id are kept in fields,
 * so step 4 can hand both to the product-selection fragment. When the launching intent carries a
 * terminal id, step 2 is redirected to step 4, and the second label and the header image are
 * hidden.
 */
package com.velberio.supplementler.automat.payment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import android.widget.Toast

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseActivity
import com.velberio.supplementler.network.coreapi.CreditCard

class AutomatPaymentActivity : BaseActivity(), AutomatPaymentListener {

    private lateinit var mTopNavigator: LinearLayout
    private lateinit var stepLabel1: TextView
    private lateinit var stepLabel2: TextView
    private lateinit var stepLabel3: TextView
    private lateinit var headerImage: ImageView

    /**
     * Set in step 2 or step 4 from a CreditCard payload. It stays null if no CreditCard ever
     * arrives, and then step 4 refuses to show products.
     */
    private var cardId: Int? = null
    /**
     * Comes from the intent extra or from a String payload at step 4. Being non-null also turns on
     * the step-2 redirect in onStep.
     */
    private var terminalId: String? = null

    companion object {
        const val TERMINAL_ID = "terminal-id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otomat_payment)

        mTopNavigator = findViewById(R.id.top_navigator)!!
        stepLabel1 = findViewById(R.id.t1)!!
        stepLabel2 = findViewById(R.id.t2)!!
        stepLabel3 = findViewById(R.id.t3)!!
        headerImage = findViewById(R.id.i2)!!

        // A missing extra leaves terminalId null, so the full flow, with its manual terminal step
        // and all labels, stays visible.
        terminalId = intent.getStringExtra(TERMINAL_ID)
        if (terminalId != null) {
            stepLabel2.visibility = View.GONE
            headerImage.visibility = View.GONE
        }


        onStep(1)
    }

    override fun onStep(step: Int, data: Any?) {
        // With a known terminal the manual terminal-number step is skipped
        val targetStep = if (terminalId != null && step == 2) 4 else step

        // Example: with terminalId set and onStep(2, card) called, targetStep is 4, so the card is
        // stored by the branch for 4 rather than the branch for 2.
        when (targetStep) {
            1 -> {
                setToolbarTitle("KREDİ KARTI EKLE", true, "")
                mTopNavigator.visibility = View.VISIBLE

                stepLabel1.setTextAppearance(this, R.style.otomatFocusTextStyle)
                stepLabel2.setTextAppearance(this, R.style.otomatUnselectedTextStyle)
                stepLabel3.setTextAppearance(this, R.style.otomatUnselectedTextStyle)

                val fragment = AutomatPaymentCreditCardFragment()
                fragment.setListener(this)
                setFragment(fragment, R.id.content_main, false, null)
            }

            2 -> {
                // A payload that is not a CreditCard sets cardId to null here, discarding any
                // earlier card choice.
                cardId = (data as? CreditCard)?.id

                setToolbarTitle("MANUEL OTOMAT NUMARASI", true, "")
                mTopNavigator.visibility = View.VISIBLE

                stepLabel1.setTextAppearance(this, R.style.otomatSelectedTextStyle)
                stepLabel2.setTextAppearance(this, R.style.otomatFocusTextStyle)
                stepLabel3.setTextAppearance(this, R.style.otomatUnselectedTextStyle)

                val fragment = AutomatPaymentQrFragment()
                fragment.setListener(this)
                setFragment(fragment, R.id.content_main, true, null)
            }

            // This class never calls onStep(3) itself, so this step starts only when another
            // caller asks for it. The step labels are hidden for the scanner screen.
            3 -> {
                mTopNavigator.visibility = View.GONE
                setToolbarTitle("OTOMATTAN ALIŞVERİŞ", true, "")

                val fragment = AutomatePaymentQrScanner()
                fragment.setListener(this)
                setFragment(fragment, R.id.content_main, true, null)
            }

            4 -> {
                // Each call updates at most one of the two ids. The other keeps its value from an
                // earlier step or from the intent.
                if (data is String) {
                    terminalId = data
                } else if (data is CreditCard) {
                    cardId = data.id
                }

                mTopNavigator.visibility = View.VISIBLE
                setToolbarTitle("ÜRÜN SEÇ VE ÖDE", true, "")

                stepLabel1.setTextAppearance(this, R.style.otomatSelectedTextStyle)
                stepLabel2.setTextAppearance(this, R.style.otomatSelectedTextStyle)
                stepLabel3.setTextAppearance(this, R.style.otomatFocusTextStyle)

                val fragment = AutomatPaymentSelectProductFragment()
                fragment.setListener(this)

                val bundle = Bundle().apply {
                    putString(TERMINAL_ID, terminalId)
                    // card-id is put only when known, while the terminal key is always put, even
                    // with a null value.
                    cardId?.let { putInt("card-id", it) }
                }
                fragment.arguments = bundle

                // If either id is missing, the fragment is built but never shown: a toast appears,
                // and the current screen stays in place.
                if (terminalId != null && cardId != null) {
                    setFragment(fragment, R.id.content_main, false, null)
                } else {
                    Toast.makeText(this, "Otomat veya kart bilgisi eksik!", Toast.LENGTH_LONG).show()
                }
            }

            // The final screen also hides the step navigator, and it receives this activity as its
            // listener in the same way as the other steps.
            5 -> {
                mTopNavigator.visibility = View.GONE
                setToolbarTitle("TAMAMLANDI", true, "")

                val fragment = AutomatePaymentComplete().apply {
                    setListener(this@AutomatPaymentActivity)
                }
                setFragment(fragment, R.id.content_main, false, null)
            }
        }
    }
}
