/*
 * Drives the wait for a vending terminal after a product is selected. One second after the view is
 * created, it asks the presenter to notify the terminal, and the presenter's callbacks steer the
 * rest of the flow. An approved notify that carries a transaction id starts polling the order
 * every five seconds until its status means approved or cancelled, or until the attempt limit is
 * reached. Success moves the listener to step 5, a failed order shows a toast and goes back, and a
 * rejected notify opens a dialog.
 */
package com.velberio.supplementler.automat.payment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.LayoutOtomatPaymentSelectedBinding
import com.velberio.supplementler.network.model.Notify
import com.velberio.supplementler.network.model.Order

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutomatPaymentSelectProductFragment : BaseFragment(), AutomatPaymentSelectProductPresenter.AutomatPaymentSelectProductCallback {

    private lateinit var binding: LayoutOtomatPaymentSelectedBinding
    private var listener: AutomatPaymentListener? = null
    private val presenter = AutomatPaymentSelectProductPresenter(this)
    private lateinit var terminalId: String
    private var transactionId = ""
    /**
     * Holds -1 until onViewCreated reads the argument, and Bundle.getInt gives 0 if the card-id
     * key is absent.
     */
    private var cardId = -1
    /**
     * Counts retries of the order lookup and is reset to zero only when the limit is reached.
     */
    private var mOrderRequestCounter = 0
    private val mOrderApproved = 30
    private val mOrderCancel = 80
    private val mOrderWait = 10

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = LayoutOtomatPaymentSelectedBinding.inflate(inflater, container, false)
        binding.apply {
            btnCancel.setOnClickListener {
                requireActivity().finish()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be created with arguments that hold terminal-id, or this line throws.
        terminalId = arguments?.getString(TERMINAL_ID)!!
        cardId = arguments?.getInt(CARD_ID)!!
        binding.ivProgress.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotation))
        // lifecycleScope ties the delayed call to the fragment, so the call is dropped if the
        // fragment is destroyed during the one-second wait.
        lifecycleScope.launch {
            delay(1000)
            notifyRequest()
        }
    }

    private fun notifyRequest() {
        presenter.notifySelectProduct(terminalId, cardId)
    }

    fun setListener(listener: AutomatPaymentListener) {
        this.listener = listener
    }

    // NOTIFY
    override fun onNotify(response: Notify.Response?) {
        if (response?.status?.verdict == APPROVED
            && !response.transactionId.isNullOrEmpty()) {
            // Kept so that later retries repeat the lookup for the same transaction.
            transactionId = response.transactionId
            presenter.getOrderByTransaction(response.transactionId)
        } else {
            mShowDialog(response?.status?.errorDescription)
        }
    }

    private fun retryGetOrderByTransaction() {
        // The counter goes up before the check, so with a limit of 8 the first lookup and seven
        // retries run, five seconds apart, before the flow gives up.
        mOrderRequestCounter++
        if (mOrderRequestCounter < MAX_NOTIFY_REQUEST_COUNT) {
            lifecycleScope.launch {
                delay(NOTIFY_INTERVAL_MS)
                presenter.getOrderByTransaction(transactionId)
            }
        } else {
            mOrderRequestCounter = 0
            mGoFirstPageWithErrorMessage()
        }
    }

    private fun mGoFirstPageWithErrorMessage() {
        val ctx = context ?: return
        Toast.makeText(ctx,
            "İşlem gerçekleştirilemedi.",
            Toast.LENGTH_LONG).show()
        requireActivity().onBackPressed()
    }

    //getOrderByTransaction
    override fun onGetOrderByTransaction(response: Order.Response?) {
        if (response != null) {
            // A missing status counts as cancelled. For example, 30 or 0 finishes the flow, 80 or
            // null fails it, and 10 or any other value polls again.
            val status = response.status ?: mOrderCancel
            if (status == 0 || status == mOrderApproved) {
                mGoLastPage()
            } else if (status == mOrderCancel) {
                mGoFirstPageWithErrorMessage()
            } else {
                retryGetOrderByTransaction()
            }
        } else {
            // A null response counts as still pending and uses up one retry.
            retryGetOrderByTransaction()
        }
    }

    private fun mGoLastPage() {
        listener?.onStep(5)
    }

    /**
     * The dialog cannot be cancelled, so the user must choose exit, which goes back, or retry,
     * which sends the notify again without changing the retry counter.
     */
    private fun mShowDialog(message: String? = null) {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setTitle("Uyarı")
            .setMessage(
                message
                    ?: "Otomat ile bağlantı kurulamamıştır.\nLütfen daha sonra tekrar deneyiniz.")
            .setNegativeButton("Çıkış") { _, _ -> activity?.onBackPressed() }
            .setPositiveButton("Tekrar Dene") { _, _ -> notifyRequest() }
            .setCancelable(false)
            .create()
            .show()
    }

    companion object {
        const val TERMINAL_ID = "terminal-id"
        const val CARD_ID = "card-id"
        const val APPROVED = "Approved"
        const val NOTIFY_INTERVAL_MS = 5000L
        const val MAX_NOTIFY_REQUEST_COUNT = 8
    }
}
