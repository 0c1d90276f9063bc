/*
 * Shows the payment completion screen, and both of its buttons close the host activity, so either
 * one ends the payment flow.
 */
package com.velberio.supplementler.automat.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentAutomatePaymentCompleteBinding

class AutomatePaymentComplete : BaseFragment() {

    private lateinit var binding: FragmentAutomatePaymentCompleteBinding
    private var listener: AutomatPaymentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAutomatePaymentCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * Runs from onViewCreated, after onCreateView has assigned binding, because reading the
     * lateinit binding any earlier would throw.
     */
    private fun initUI() {
        binding.apply {
            btnComebackShopping.setOnClickListener { requireActivity().finish() }
            btnComebackApp.setOnClickListener { requireActivity().finish() }
        }
    }

    fun setListener(listener: AutomatPaymentListener) {
        this.listener = listener
    }
}
