/*
 * Runs the automat shopping home screen, where each row opens the payment screen, order history,
 * the tutorial landing screen or a sheet of nearby automats. On creation it asks the presenter for
 * the last used machine. The callback stores that machine's terminal id and reveals a card that
 * reuses the id for payment. Opening the nearby sheet needs fine location permission first, so the
 * sheet may open later from onRequestPermissionsResult rather than from the tap.
 */
package com.velberio.supplementler.automat

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.velberio.supplementler.R
import com.velberio.supplementler.automat.history.OrderHistoryActivity
import com.velberio.supplementler.automat.landing.AutomatLandingActivity
import com.velberio.supplementler.automat.nearby.AutomatsNearbyFragment
import com.velberio.supplementler.automat.payment.AutomatPaymentActivity
import com.velberio.supplementler.base.ui.BaseActivity
import com.velberio.supplementler.databinding.ActivityOtomatHomeBinding
import com.velberio.supplementler.network.model.Order

class AutomatHomeActivity : BaseActivity(), AutomatPresenter.AutomatCallback  {

    private lateinit var binding: ActivityOtomatHomeBinding

    private lateinit var btnStartShopping : Button
    private lateinit var layoutTransactionHistory : LinearLayout
    /**
     * Stays null until onGetLastUsedMachine gets a non-null response. A tap on the last-used card
     * before then passes null to goToPayment, just like the start-shopping button.
     */
    private var lastUsedAutomatTerminalId : String? = null
    
    /**
     * Built with this activity as its callback, so results come back through onGetLastUsedMachine.
     */
    private val presenter: AutomatPresenter = AutomatPresenter(this)
    /**
     * Request code shared by both requestPermissions calls and matched in
     * onRequestPermissionsResult; results with any other code are ignored there.
     */
    private val PERMISSIONS_REQUEST_LOCATION = 99

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtomatHomeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setToolbarTitle("OTOMAT İLE ALIŞVERİŞ", true, "")
        
        btnStartShopping = findViewById(R.id.btn_start_shopping)!!
        btnStartShopping.setOnClickListener {
            // No terminal is preselected here, so the payment screen gets a null "terminal-id"
            // extra.
            goToPayment(null)
        }

        layoutTransactionHistory = findViewById(R.id.layout_transaction_history)!!
        layoutTransactionHistory.setOnClickListener {
            val intent = Intent(this, OrderHistoryActivity::class.java)
            startActivity(intent)
        }

        binding.llNearbyAutomats.setOnClickListener {
            // When permission is missing, checkLocationPermission starts a request and returns
            // false. The sheet then opens from onRequestPermissionsResult instead of here.
            if (checkLocationPermission())
                goToNearByAutomates()
        }
        
        binding.llTutorial.setOnClickListener {
            val intent = Intent(this, AutomatLandingActivity::class.java)
            intent.putExtra("has-home-parent", true)
            startActivity(intent)
        }

        binding.llLastUsedAutomat.setOnClickListener {
            goToPayment(lastUsedAutomatTerminalId)
        }

        // The result arrives through onGetLastUsedMachine; until then the last-used card keeps
        // whatever visibility the layout gives it.
        presenter.getLastUsedMachine()
    }
    
    private fun updateUI(response: Order.Response) {
        binding.itemAutomat.tvAutomatTitle.text = response.machineName
        binding.itemAutomat.tvAutomatLocation.text = response.machineAddress
        // Swaps the info block for the last-used card. Nothing here reverses this, so the card
        // stays shown for the life of this activity instance.
        binding.llInfo.visibility = View.GONE
        binding.llLastUsedAutomat.visibility = View.VISIBLE
    }
    
    private fun goToPayment(terminalId: String?) {
        val intent = Intent(this, AutomatPaymentActivity::class.java)
        // Every path into payment uses the "terminal-id" key: start shopping, the last-used card
        // and the nearby sheet.
        intent.putExtra("terminal-id", terminalId)
        startActivity(intent)
    }
    
    private fun goToNearByAutomates() {
        // Picking a terminal in the sheet calls back with its id, which goes straight to the
        // payment screen.
        AutomatsNearbyFragment.newInstance(0.0, 0.0) { terminalId ->
            goToPayment(terminalId)
        }.show(supportFragmentManager, "nearby-automats")
    }
    
    override fun onGetLastUsedMachine(response: Order.Response?) {
        // A null response leaves both the stored id and the UI untouched.
        if (response != null) {
            lastUsedAutomatTerminalId = response.terminalId;
            updateUI(response)
        }
    }
    
    private fun checkLocationPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            // True when the user has declined before; a dialog explains the request before the
            // system prompt is shown again, and declining it only closes the dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
            {
                AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("Supplementler uygulamasına konum için izin verilsin mi?")
                    .setPositiveButton("İZİN VER") { _, _ ->
                        //Prompt the user once explanation has been shown
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            PERMISSIONS_REQUEST_LOCATION)
                    }
                    .setNegativeButton("REDDET") { dialog, _ ->
                        dialog.dismiss()
                        
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSIONS_REQUEST_LOCATION)
            }
            // Returns false in every not-granted case, whether a dialog or the system prompt is
            // shown, so the caller never opens the sheet directly.
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            // Needs a non-empty result, since an interrupted request gives an empty array, and
            // rechecks the live permission state before opening the sheet. A denial does nothing.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                goToNearByAutomates()
            }
        }
    }

}
