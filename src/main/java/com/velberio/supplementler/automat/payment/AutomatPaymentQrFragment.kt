/*
 * Collects a payment code typed into a text field and passes it to the host listener as step 4, or
 * asks the listener for step 3 when the QR button is tapped. Clicks do nothing until setListener
 * has been called, because every click goes through a null-safe call on the listener.
 */
package com.velberio.supplementler.automat.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.LayoutOtomatPaymentQrBinding

class AutomatPaymentQrFragment : BaseFragment() {

    private lateinit var binding: LayoutOtomatPaymentQrBinding
    private var listener: AutomatPaymentListener? = null
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = LayoutOtomatPaymentQrBinding.inflate(inflater, container, false)
        binding.apply {
            btnContinue.setOnClickListener {
                if (validateCode(etCode.text.toString())) {
                    listener?.onStep(4, etCode.text.toString())
                } else {
                    showAlertDialog("Lütfen QR kodunu giriniz.")
                }
            }
            btnQr.setOnClickListener {
                listener?.onStep(3)
            }
        }
        return binding.root
    }

    /**
     * Returns true for any non-empty text, including text that is only spaces, so " " passes and
     * reaches step 4.
     */
    private fun validateCode(code: String?): Boolean {
        return !(code == null || code.isEmpty())
    }

    fun setListener(listener: AutomatPaymentListener) {
        this.listener = listener
    }
}
