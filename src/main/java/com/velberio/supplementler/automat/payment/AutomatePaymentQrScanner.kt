/*
 * Shows a live camera QR scanner and hands the first decoded text back through the listener. Each
 * onResume checks the camera permission and starts the camera only if it is already granted;
 * otherwise it asks for it, showing its own dialog first when the platform says a rationale is
 * due. Scanning then starts from onRequestPermissionsResult once the grant arrives. A non-null
 * scan result pops this fragment off the back stack and calls the listener with 4 and the text.
 * onPause always stops the camera, and tapping the manual entry area only triggers back
 * navigation.
 */
package com.velberio.supplementler.automat.payment

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class AutomatePaymentQrScanner : BaseFragment(), ZXingScannerView.ResultHandler {
    private lateinit var mScannerView: ZXingScannerView
    private lateinit var mEnterCodeManuel: FrameLayout
    /**
     * Set through setListener; while it is null, a scan still pops the fragment but the text goes
     * nowhere.
     */
    private var listener: AutomatPaymentListener? = null
    /**
     * Sent with both permission requests and matched in onRequestPermissionsResult, so grants for
     * other request codes are ignored.
     */
    private val PERMISSIONS_REQUEST_CAMERA = 100
    /**
     * onResume runs again when the system permission dialog closes, so this flag lets the request
     * without rationale happen at most once per fragment instance instead of prompting again after
     * each denial.
     */
    private var cameraRequestMadeWithoutRationale = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.layout_otomat_payment_qr_scan, container, false)
        v?.let {
            initUI(it)
            // The manual entry area has no input handling of its own here; it just leaves the
            // scanner as a back press would.
            mEnterCodeManuel.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        return v
    }

    private fun initUI(v: View) {
        // The non-null assertions throw at view creation if the layout lacks either id, and later
        // lifecycle calls rely on these lateinit fields being set.
        mScannerView = v.findViewById(R.id.zxing_scanner_view)!!
        mEnterCodeManuel = v.findViewById(R.id.layout_enter_manuel)!!
    }

    fun setListener(listener: AutomatPaymentListener) {
        this.listener = listener
    }

    override fun onResume() {
        super.onResume()
        // A false result means a request or dialog is pending, and the camera is then started by
        // onRequestPermissionsResult instead.
        if (checkCameraPermission()) {
            startScanQR()
        }
    }

    override fun onPause() {
        super.onPause()
        mScannerView.stopCamera()           // Stop camera on pause
    }

    /**
     * Only reaches this fragment after startScanQR registers it with the scanner view; a null
     * result or null text is ignored.
     */
    override fun handleResult(rawResult: Result?) {
        if (rawResult != null) {
            val qrKod = rawResult.text
            if (qrKod != null) {
                activity?.supportFragmentManager?.popBackStack()
                // The step value 4 is passed as is together with the raw scanned text.
                listener?.onStep(4, qrKod)
            }
        }
    }

    private fun startScanQR() {
        // The handler is registered before the camera starts so the first decoded frame already
        // reaches handleResult.
        mScannerView.setResultHandler(this) // Register ourselves as a handler for scan results.
        mScannerView.startCamera()          // Start camera
        mScannerView.setAutoFocus(true)
    }

    /**
     * Returns true only when the permission is already granted; both request paths return false
     * and leave the start to the permission callback.
     */
    private fun checkCameraPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this.requireContext(),
                        Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(),
                            Manifest.permission.CAMERA)) {
                // Show an expanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                AlertDialog.Builder(context)
                        .setTitle("\"Supplementler\" Kameraya Erişmek İstiyor")
                        .setMessage("Bu uygulama kameraya erişim gerektirir.")
                        .setPositiveButton("İZİN VER") { dialogInterface, i ->
                            //Prompt the user once explanation has been shown
                            ActivityCompat.requestPermissions(this.requireActivity(),
                                    arrayOf(Manifest.permission.CAMERA),
                                    PERMISSIONS_REQUEST_CAMERA)
                        }
                        .setNegativeButton("REDDET") { dialog, which ->
                            requireActivity().onBackPressed()
                        }
                        .setCancelable(false)
                        .create()
                        .show()

            } else {
                // No explanation needed, we can request the permission, once per screen.
                if (!cameraRequestMadeWithoutRationale) {
                    // The flag is set before requesting, so the onResume that follows the system
                    // dialog skips this branch.
                    cameraRequestMadeWithoutRationale = true
                    ActivityCompat.requestPermissions(this.requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            PERMISSIONS_REQUEST_CAMERA)
                }
            }
            return false
        } else {
            return true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_REQUEST_CAMERA -> {
                // grantResults can be empty when the request is interrupted, so the size is
                // checked before reading index 0.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The permission is checked again before starting the camera, which depends on
                    // it.
                    if (ContextCompat.checkSelfPermission(this.requireContext(),
                                    Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        startScanQR()
                    }
                }
                return
            }
        }
    }
}
