/*
 * Shows a dialog where the user types a confirmation code for an address, sends it with the
 * address id to the mobile user service, and tells the navigator once it succeeds. A coroutine
 * counts down from REMAINING_TIME_AS_SECONDS, updating a label every second, and closes the dialog
 * when the count runs out. If validation fails with error data 16 or 17, the confirm button is
 * restyled and rewired to request a new code. A successful resend restarts the countdown and
 * rewires the button back to confirming. showProgress toggles the button's clickability, and that
 * flag also gates the keyboard Done action while a request is pending.
 */
package com.velberio.supplementler.user.address

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ApiCallback
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.droidlib.BaseResponse
import com.velberio.supplementler.network.coreapi.ValidationAddressDto
import com.velberio.supplementler.network.service.BootstrapService
import com.velberio.supplementler.util.KeyboardSensitiveRelativeLayout
import com.velberio.supplementler.util.validators.AddressConfirmValidator
import com.velberio.supplementler.util.validators.ValidModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All arguments arrive through the constructor. A null navigator makes onCreate dismiss the
 * dialog, and both network calls force-unwrap bootstrapService, so an opener must pass both.
 */
class AddressConfirmDialogFragment(
    private val navigator: ConfirmAddressNavigator? = null,
    private val addressId: Int? = 0,
    private val bootstrapService: BootstrapService? = null,
) : DialogFragment(R.layout.fragment_dialog_address_confirm) {

    companion object {
        /**
         * Countdown length in seconds; also shown once before the countdown coroutine starts.
         */
        const val REMAINING_TIME_AS_SECONDS: Long = 120
        const val BUNDLE_KEY_ON_CONFIRM = "onConfirm"
    }

    private lateinit var rlKeyboard: KeyboardSensitiveRelativeLayout
    private lateinit var scrollView: ScrollView
    private lateinit var iv_close: ImageView
    private lateinit var et_confirmation_code: EditText
    private lateinit var tv_remaining_time: TextView
    private lateinit var btn_confirm: Button
    private lateinit var tv_error_message: TextView
    private lateinit var progressBar: ProgressBar
    /**
     * Kept so a restarted countdown can cancel the previous one instead of running two loops
     * against the same label.
     */
    private var countDownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConfirmDialog)
        // A dialog the system rebuilds has lost the navigator and service its opener handed it.
        if (navigator == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setTextOfTvRemainingTime(REMAINING_TIME_AS_SECONDS)
        initCountDownScope()
        clickListeners()
    }

    private fun initViews(view: View) {
        scrollView = view.findViewById(R.id.scrollView)
        rlKeyboard = view.findViewById(R.id.rlKeyboard)
        iv_close = view.findViewById(R.id.iv_close)
        et_confirmation_code = view.findViewById(R.id.et_confirmation_code)
        tv_remaining_time = view.findViewById(R.id.tv_remaining_time)
        btn_confirm = view.findViewById(R.id.btn_confirm)
        tv_error_message = view.findViewById(R.id.tv_error_message)
        progressBar = view.findViewById(R.id.progressBar)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Runs in lifecycleScope, so the loop stops with the fragment's lifecycle as well as on
     * explicit cancel.
     */
    private fun initCountDownScope() {
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            // Starting at 120, the loop shows 120 down to 0, which is 121 values. After showing 0
            // it waits one more second and then exits the dialog, so the full run takes about 121
            // seconds.
            var remainingSeconds = REMAINING_TIME_AS_SECONDS
            while (remainingSeconds >= 0) {
                setTextOfTvRemainingTime(remainingSeconds)
                delay(1000)
                if (remainingSeconds == 0L)
                    exitFromDialog()
                remainingSeconds--
            }
        }
    }

    private fun clickListeners() {
        iv_close.setOnClickListener { exitFromDialog() }
        btn_confirm.setOnClickListener(onSendConfirmClick)
        // The keyboard listener removes itself after the first keyboard show. Tapping the field
        // registers it again, so the next show scrolls to the bottom again.
        rlKeyboard.setKeyboardListener(rlKeyboardListener)
        et_confirmation_code.setOnClickListener {
            rlKeyboard.setKeyboardListener(rlKeyboardListener)
        }
        et_confirmation_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit to the code hides a shown error message.
                setTvErrorText("", false)
            }
        })

        // Done triggers the current button listener, confirm or resend, only when the button is
        // clickable, that is, not mid-request. Returning false leaves the default editor handling
        // in place.
        et_confirmation_code.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && btn_confirm.isClickable) {
                btn_confirm.callOnClick()
            }
            false
        }
    }

    /**
     * Onayla click listener
     */
    private val onSendConfirmClick = View.OnClickListener {
        val validationAddressDto = ValidationAddressDto(
            AddressId = addressId,
            ValidationCode = et_confirmation_code.text.toString()
        )
        // Input is checked locally first; only a passing result reaches the network, otherwise the
        // validator's message is shown.
        val validModel: ValidModel = AddressConfirmValidator.validate(validationAddressDto)
        if (validModel.status) {
            validateAddress(validationAddressDto)
        } else {
            setTvErrorText(validModel.message, true)
        }
    }

    /**
     * Tekrar gönder click listener
     */
    private val onResendConfirmClick = View.OnClickListener {
        val validationAddressDto = ValidationAddressDto(
            AddressId = addressId,
            ValidationCode = et_confirmation_code.text.toString()
        )
        resendAddressCode(validationAddressDto)
    }

    /**
     * Klavye listener
     */
    private val rlKeyboardListener =
        object : KeyboardSensitiveRelativeLayout.OnKeyboardShowHideListener {
            override fun onKeyboardShowHide(visible: Boolean) {
                if (visible) {
                    scrollToBottom()
                    rlKeyboard.setKeyboardListener(null)
                }
            }
        }

    /**
     * Validate address
     */
    private fun validateAddress(validationAddressDto: ValidationAddressDto) {
        showProgress(true)
        bootstrapService!!.mobileUserService.validationAddressDto(validationAddressDto)
            .enqueue(object : ApiCallback<BaseResponse<Int>>() {
                override fun onSuccess(response: BaseResponse<Int>) {
                    // The response may arrive after the dialog is gone. Without this check,
                    // touching views or requireContext in the callback would fail.
                    if (!isAdded) return
                    showProgress(false)
                    // The dialog closes first, and only then does the navigator react to the
                    // confirmation.
                    exitFromDialog()
                    navigator?.onConfirmAddress()
                }

                override fun onFail(error: SupError?) {
                    super.onFail(error)
                    if (!isAdded) return
                    // Only these two error data values switch the button into resend mode; every
                    // failure still shows its message below.
                    if (error?.data == 17 || error?.data == 16) {
                        confirmButtonStatus(isResend = true)
                        // From now on, both a tap and the Done key call resendAddressCode instead
                        // of validateAddress.
                        btn_confirm.setOnClickListener(onResendConfirmClick)
                    }
                    setTvErrorText(error?.message, true)
                    showProgress(false)
                    scrollToBottom()
                }
            })
    }

    /**
     * Tekrar kod gönder apisi
     */
    private fun resendAddressCode(validationAddressDto: ValidationAddressDto) {
        showProgress(true)
        bootstrapService!!.mobileUserService.resendValidateAddressCode(validationAddressDto)
            .enqueue(object : ApiCallback<BaseResponse<Any>>() {
                override fun onSuccess(response: BaseResponse<Any>) {
                    if (!isAdded) return
                    // A new code gets a fresh countdown from 120 seconds. The old job is cancelled
                    // inside initCountDownScope.
                    initCountDownScope()
                    setTvErrorText("", false)
                    // Clearing the field also fires afterTextChanged, which hides the error again.
                    et_confirmation_code.setText("")
                    confirmButtonStatus(isResend = false)
                    btn_confirm.setOnClickListener(onSendConfirmClick)
                    showProgress(false)
                }

                override fun onFail(error: SupError?) {
                    super.onFail(error)
                    if (!isAdded) return
                    setTvErrorText(error?.message, true)
                    showProgress(false)
                    scrollToBottom()
                }
            })
    }

    /**
     * Switches the button between resend styling with label GÖNDER and confirm styling with label
     * ONAYLA. Callers pair it with swapping the click listener.
     */
    private fun confirmButtonStatus(isResend: Boolean) {
        val resBgColorId =
            if (isResend) R.color.confirm_address_btn_bg_resend else R.color.confirm_address_btn_bg_send
        val btn_text = if (isResend) "GÖNDER" else "ONAYLA"
        // The color resource id is loaded as a drawable, so it replaces the whole background.
        btn_confirm.background = ContextCompat.getDrawable(requireContext(), resBgColorId)
        btn_confirm.text = btn_text
    }

    private fun setTvErrorText(text: String?, isVisible: Boolean) {
        tv_error_message.visibility = if (isVisible) View.VISIBLE else View.GONE
        tv_error_message.text = text
    }

    private fun showProgress(isShow: Boolean) {
        // Turning off clickability both blocks taps and makes the Done action skip the button,
        // preventing duplicate requests.
        btn_confirm.isClickable = !isShow
        progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun exitFromDialog() {
        hideKeyboard()
        showProgress(false)
        // Uses the state-loss variant because this runs from the countdown and from network
        // callbacks, which may come after the fragment state is saved.
        dismissAllowingStateLoss()
    }

    private fun setTextOfTvRemainingTime(remainingSecond: Long) {
        tv_remaining_time.text =
            getString(R.string.address_confirm_remaining_time, remainingSecond)
    }

    private fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun scrollToBottom() {
        // Posting delays the scroll until after the pending layout pass, so a just-shown error
        // message is included in the scroll range.
        scrollView.post(Runnable {
            scrollView.fullScroll(View.FOCUS_DOWN)
        })
    }
}
