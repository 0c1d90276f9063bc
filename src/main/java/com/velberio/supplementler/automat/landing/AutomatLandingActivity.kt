/*
 * Shows a four-page onboarding carousel for the automat flow and then leaves for the automat home
 * screen. onCreate marks the tutorial as shown, builds the page list, hands it to a fragment pager
 * adapter and links the circle indicator to the pager. A page-change listener switches between the
 * paging controls and the start button. Skip and start both go through gotoHome, which launches
 * the home activity only when the intent did not say it came from there, and then finishes.
 */
package com.velberio.supplementler.automat.landing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.viewpager.widget.ViewPager

import com.velberio.supplementler.R
import com.velberio.supplementler.automat.AutomatHomeActivity
import com.velberio.supplementler.base.ui.BaseActivity
import com.velberio.supplementler.databinding.ActivityOtomatLandingBinding
import com.velberio.supplementler.helpers.pageindicator.CirclePageIndicator
import com.velberio.supplementler.network.coreapi.OtomatLanding

class AutomatLandingActivity : BaseActivity(){
    private lateinit var pager: ViewPager
    private lateinit var indicator: CirclePageIndicator
    private lateinit var btnStartShopping: Button
    private lateinit var layoutPaging: View
    private lateinit var binding: ActivityOtomatLandingBinding
    /**
     * Read from the HAS_HOME_PARENT extra with a default of false, so callers that omit the extra
     * get a new home activity on exit.
     */
    var hasHomeAsParent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityOtomatLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The show-tutorial flag is cleared as soon as the screen is created, not when the user
        // skips or reaches the last page.
        sharedPreference.setShowOtomatTutorial(false)
        pager = findViewById(R.id.pager_otomat)!!
        indicator = findViewById(R.id.indicator)!!
        btnStartShopping = findViewById(R.id.btn_start_shopping)!!
        layoutPaging = findViewById(R.id.layout_paging)!!

        hasHomeAsParent = intent.getBooleanExtra(HAS_HOME_PARENT, false)

        binding.btnNext.setOnClickListener {
            pager.currentItem = pager.currentItem + 1
        }

        binding.btnSkip.setOnClickListener {
           gotoHome()
        }

        btnStartShopping.setOnClickListener {
            gotoHome()
        }

        val list = arrayListOf<OtomatLanding>()

        list.add(OtomatLanding("Spor Yaparken Yanınızda Para Bulundurma Derdine Son!", "Cep telefonunun aynı zamanda kredi kartın!", R.drawable.otomat_onboarding1))
        list.add(OtomatLanding("Otomat Üzerindeki QR Kodunu Telefondan Okut", "Otomat üzerinde bulundan QR Kodunu Supplementler uygulaması içerisinden okut.", R.drawable.otomat_onboarding2))
        list.add(OtomatLanding("Otomat Üzerindeki QR Kodunu Telefondan Okut", "Otomat üzerinde bulundan QR Kodunu Supplementler uygulaması içerisinden okut.", R.drawable.otomat_onboarding3))
        list.add(OtomatLanding("Alışverişi Tamamla", "Mobil uygulama ile alışverişlerinizi hızlı ve pratik olarak tamamlayabilirsiniz!", R.drawable.otomat_onboarding4))

        // The order of the list sets each page's position, so the hard-coded index 3 in
        // onPageSelected relies on there being exactly four entries.
        val adapter = AutomatLandingAdapter(list, supportFragmentManager)
        pager.adapter = adapter
        indicator.setViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // the last page swaps the paging controls for the start button
                if (position == 3) {
                    layoutPaging.visibility = View.GONE
                    btnStartShopping.visibility = View.VISIBLE
                } else {
                    layoutPaging.visibility = View.VISIBLE
                    btnStartShopping.visibility = View.GONE
                }
            }

        })
    }

    /**
     * For example, when opened with the extra set to true, only finish runs and control drops back
     * to whichever activity launched this one.
     */
    private fun gotoHome() {
        if(!hasHomeAsParent)
            startActivity(Intent(this, AutomatHomeActivity::class.java))
        finish()
    }

    companion object {
        const val HAS_HOME_PARENT = "has-home-parent"
    }
}
