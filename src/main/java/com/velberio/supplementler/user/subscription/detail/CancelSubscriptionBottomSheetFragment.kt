/*
 * Bottom sheet that collects a cancellation reason and confirms or abandons a subscription cancel.
 * It shares the activity-scoped SubscriptionDetailViewModel with its host, so the picked reason is
 * written straight into that model's state. The cancel button deletes the subscription only when a
 * reason is set. Both buttons end through dismiss(), which clears the cancel info.
 */
package com.velberio.supplementler.user.subscription.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.FragmentCancelSubscriptionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CancelSubscriptionBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: FragmentCancelSubscriptionBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so this is the same instance the hosting screen uses; lazy defers
     * requireActivity() until first use after attach.
     */
    private val viewModel: SubscriptionDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SubscriptionDetailViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate so the theme is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = run {
        _binding = FragmentCancelSubscriptionBinding.inflate(inflater, container, false)
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        setListeners()
    }

    private fun setListeners() {
        // Stores each answer's displayed label text as the reason. A checkedId with no matching
        // answer leaves the reason unchanged.
        binding.answers.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.answer1 -> viewModel.setReason(binding.answer1.text.toString())

                R.id.answer2 -> viewModel.setReason(binding.answer2.text.toString())

                R.id.answer3 -> viewModel.setReason(binding.answer3.text.toString())

                R.id.answer4 -> viewModel.setReason(binding.answer4.text.toString())

                else -> Unit
            }
        }
    }

    private fun initView() {
        binding.apply {
            cancelSubscriptionButton.setOnClickListener(this@CancelSubscriptionBottomSheetFragment)
            giveUpButton.setOnClickListener(this@CancelSubscriptionBottomSheetFragment)
        }
    }

    /**
     * Every dismiss() call, including the one after deleting, resets the cancel info.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.clearCancelInfos()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelSubscriptionButton -> {
                if (this.viewModel.state.value.selectedReasonForCanceling != null) {
                    // Requested before dismiss(), which then clears the cancel info.
                    this.viewModel.deleteSubscription()
                    this.dismiss()
                } else {
                    // With no reason picked, the sheet stays open and only a short toast is shown.
                    Toast.makeText(context, "Lütfen bir sebep seçiniz!", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.giveUpButton -> {
                viewModel.clearCancelInfos()
                this.dismiss()
            }
        }
    }
}
