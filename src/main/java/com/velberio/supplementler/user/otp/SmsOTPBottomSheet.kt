/*
 * Shows a bottom-sheet dialog where the user types a four-digit one-time code into four
 * single-character inputs, then verifies it or asks for a new one through SmsOTPViewModel.
 * Arguments read in onCreate seed that view model with a SignupOTPResponseModel and a verification
 * type, and a coroutine started in onViewCreated collects its state to retitle the sheet. A
 * CountDownTimer gates the buttons: while it runs, verify is allowed and resend is not, and once
 * it ends (or a limit error is acknowledged) resend opens up. The fragment is its own focus, text
 * and click listener, recording the focused input in selectedOTP so that typing moves focus
 * forward and delete on an empty box moves it back. The binding is valid only between onCreateView
 * and onDestroyView, where the timer is also cancelled.
 */
package com.velberio.supplementler.user.otp

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velberio.supplementler.R
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import com.velberio.supplementler.databinding.FragmentSmsOtpBinding
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.user.auth.AuthViewModel
import com.velberio.supplementler.user.userupdate.UpdateUserViewModel
import com.velberio.supplementler.util.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class SmsOTPBottomSheet : BottomSheetDialogFragment(),
    View.OnFocusChangeListener,
    TextWatcher,
    View.OnClickListener {
    /**
     * Backing field for binding; the getter throws while this is null, so timer callbacks check
     * _binding before touching views.
     */
    private var _binding: FragmentSmsOtpBinding? = null
    val binding get() = _binding!!

    /**
     * Set by deactiveVerifyButton and cleared on resend; while true, onClick ignores verify and
     * lets resend through even if a countdown is still running.
     */
    private var isLimitError = false
    /**
     * Assigned only in onFocusChange and read by afterTextChanged on the typing path, so an input
     * must have gained focus before typed text arrives there.
     */
    private lateinit var selectedOTP: EditText
    /**
     * Cleared by the verify-click validation when any input is empty or non-numeric; the next
     * non-empty edit in afterTextChanged flips it back and hides the error.
     */
    private var isValid: Boolean = true
    /**
     * Null means no countdown is running; onClick uses this as the gate for both verify (needs
     * non-null) and resend (needs null unless isLimitError).
     */
    internal var timer: CountDownTimer? = null

    /**
     * Scoped to this fragment, while authViewModel and updateUserViewModel below come from the
     * activity and are shared with other screens of that activity.
     */
    internal val otpViewModel by lazy {
        ViewModelProvider(this)[SmsOTPViewModel::class.java]
    }

    internal val authViewModel by lazy {
        ViewModelProvider(requireActivity())[AuthViewModel::class.java]
    }

    internal val updateUserViewModel by lazy {
        ViewModelProvider(requireActivity())[UpdateUserViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set before onCreateDialog runs, which is why it happens in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.OtpBottomSheetDialogTheme)

        // API 33 and later use the typed getSerializable overload; older releases use the untyped
        // form and cast the result. The verification type string is handed to the view model
        // unchanged.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                otpViewModel.setData(arguments?.getSerializable(
                    "otp_response",
                    SignupOTPResponseModel::class.java
                ))
            } else {
                otpViewModel.setData(arguments?.getSerializable("otp_response") as SignupOTPResponseModel)
            }

            otpViewModel.setVerificationType(arguments?.getString("verification_type"))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // ADJUST_RESIZE lets the sheet shrink when the soft keyboard opens, so the code boxes and
        // buttons stay on screen.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSmsOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An analytics event is logged every time the view is created, including after the view is
        // recreated.
        FirebaseEventHelper.viewRegisterModal()
        initListeners()
        setObservers()
    }

    private fun setObservers() {
        // repeatOnLifecycle cancels this block when the view drops below STARTED and reruns it on
        // return, so collection only happens while visible; observeOtpState receives the scope
        // first because collect suspends until cancellation.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeOtpState(this)
                otpViewModel.state.collect { state ->
                    state.verificationType?.let { setUIWithType(it) }
                }
            }
        }
    }

    /**
     * Pressing the button clears the limit error in the view model, marks isLimitError and drops
     * the timer, which leaves resend as the only action onClick will accept.
     */
    internal fun showErrorWithAlert(error: String) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(error).setTitle("Hata")
        builder.setPositiveButton("Tamam") { dialog, _ ->
            otpViewModel.updateLimitError(null)
            deactiveVerifyButton()
            timer?.cancel()
            timer = null
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Only changes tints; the actual blocking of verify comes from isLimitError being checked in
     * onClick.
     */
    private fun deactiveVerifyButton() {
        isLimitError = true
        binding.resendCodeButton.backgroundTintList = ColorStateList.valueOf(
            binding.resendCodeButton.context.getColor(
                R.color.generic_btn_color
            )
        )

        binding.verifyButton.backgroundTintList = ColorStateList.valueOf(
            binding.verifyButton.context.getColor(
                R.color.deactive_button_gray
            )
        )
    }

    /**
     * LOGIN and EMAIL_ACCOUNT share the e-mail wording, SIGNUP gets the SMS wording, and any other
     * type leaves the layout's existing texts.
     */
    internal fun setUIWithType(type: VerificationType) {
        when(type) {
            VerificationType.LOGIN,
            VerificationType.EMAIL_ACCOUNT -> {
                binding.title.text = "E-posta Onay Kodu"
                binding.altTitle.text = "Lütfen e-posta adresinize gelen doğrulama kodunu giriniz."
            }

            VerificationType.SIGNUP -> {
                binding.title.text = "SMS Onay Kodu"
                binding.altTitle.text = "Lütfen cep telefonunuza gelen doğrulama kodunu giriniz."
            }

            else -> {}
        }

    }

    /**
     * Clears any error, starts a countdown if none is running and greys out verify until all four
     * boxes are filled.
     */
    internal fun setUI(signupResponseModel: SignupOTPResponseModel) {
        showError(null)
        setTimer(signupResponseModel.remainingSeconds)

        binding.verifyButton.backgroundTintList = ColorStateList.valueOf(
            binding.verifyButton.context.getColor(
                R.color.deactive_button_gray
            )
        )
    }

    private fun setTimer(remainingSeconds: Int?) {
        // An existing timer is kept, so repeated calls never restart the countdown; a null
        // remainingSeconds starts nothing. For example 90 seconds becomes a 90000 ms timer ticking
        // every 1000 ms.
        if (timer == null && remainingSeconds != null) {
            timer = object: CountDownTimer(
                remainingSeconds.toLong().times(1000),
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Remaining milliseconds are divided by 1000 and truncated, so 89500 ms shows
                    // as 89; the _binding check skips updates once the view is gone.
                    if (_binding != null) {
                        binding.timer.text = "${millisUntilFinished.div(1000)} sn"
                    }
                }

                override fun onFinish() {
                    if (_binding != null) {
                        setTimeout()
                    }
                }

            }
            timer?.start()
            showError(null)
            binding.timer.setTextColor(binding.timer.context.getColor(R.color.gray_464646))
            binding.timer.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_smstime,
                0,
                0,
                0
            )
            binding.timer.compoundDrawableTintList = ColorStateList.valueOf(
                binding.timer.context.getColor(
                    R.color.gray_464646
                )
            )

            binding.resendCodeButton.backgroundTintList = ColorStateList.valueOf(
                binding.resendCodeButton.context.getColor(
                    R.color.deactive_button_gray
                )
            )
        }
    }

    /**
     * Nulling the timer here is what lets onClick accept resend and reject verify after the
     * countdown ends.
     */
    private fun setTimeout() {
        binding.timer.text = "Süre Doldu"
        binding.timer.setTextColor(binding.timer.context.getColor(R.color.red))
        binding.timer.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.icon_smstime,
            0,
            0,
            0
        )
        binding.timer.compoundDrawableTintList = ColorStateList.valueOf(
            binding.timer.context.getColor(
                R.color.red
            )
        )
        binding.resendCodeButton.backgroundTintList = ColorStateList.valueOf(
            binding.resendCodeButton.context.getColor(
                R.color.generic_btn_color
            )
        )
        binding.verifyButton.backgroundTintList = ColorStateList.valueOf(
            binding.verifyButton.context.getColor(
                R.color.deactive_button_gray
            )
        )
        timer = null
        showError("Kod için verilen süre doldu.")
    }

    private fun initListeners() {
        binding.verifyButton.setOnClickListener(this)
        binding.resendCodeButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.code1.onFocusChangeListener = this
        binding.code2.onFocusChangeListener = this
        binding.code3.onFocusChangeListener = this
        binding.code4.onFocusChangeListener = this

        binding.code1.addTextChangedListener(this)
        binding.code2.addTextChangedListener(this)
        binding.code3.addTextChangedListener(this)
        binding.code4.addTextChangedListener(this)

        // On key-down of delete in an empty box, focus moves to the previous box; returning false
        // lets the EditText still process the key. code1 has no such listener because no box
        // precedes it.
        binding.code2.setOnKeyListener(object: View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.code2.text.toString() == "") {
                            binding.code1.requestFocus()
                        }
                    }
                }
                return false
            }
        })

        binding.code3.setOnKeyListener { v, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (binding.code3.text.toString() == "") {
                        binding.code2.requestFocus()
                    }
                }
            }
            false
        }

        binding.code4.setOnKeyListener { v, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (binding.code4.text.toString() == "") {
                        binding.code3.requestFocus()
                    }
                }
            }
            false
        }
    }

    /**
     * Cancelling stops ticks from a view that no longer exists, and nulling the binding releases
     * the view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
        _binding = null
    }

    /**
     * Null hides the message with INVISIBLE, so its space stays reserved and the layout does not
     * jump, and restores the normal box backgrounds; a message swaps all four boxes to the error
     * background.
     */
    fun showError(error: String?) {
        if (error != null) {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = error
            setInputDrawable(true)
        } else {
            binding.errorText.visibility = View.INVISIBLE
            binding.errorText.text = null
            setInputDrawable(false)
        }
    }

    private fun setInputDrawable(error: Boolean) {
        if (!error) {
            binding.code1.setBackgroundResource(R.drawable.bg_sms_otp)
            binding.code2.setBackgroundResource(R.drawable.bg_sms_otp)
            binding.code3.setBackgroundResource(R.drawable.bg_sms_otp)
            binding.code4.setBackgroundResource(R.drawable.bg_sms_otp)
        } else {
            binding.code1.setBackgroundResource(R.drawable.bg_sms_otp_error)
            binding.code2.setBackgroundResource(R.drawable.bg_sms_otp_error)
            binding.code3.setBackgroundResource(R.drawable.bg_sms_otp_error)
            binding.code4.setBackgroundResource(R.drawable.bg_sms_otp_error)
        }
    }

    /**
     * Only gaining focus is recorded; losing focus leaves selectedOTP pointing at the last focused
     * box.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v is EditText) {
            if (hasFocus)
                selectedOTP = v
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        System.out.print(s.toString())
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        System.out.print(s.toString())
    }

    /**
     * Each setText below re-enters this method. Inputs advance focus only while the clipboard does
     * not hold a 4-digit code; a null clip reads as "null" and takes this path.
     */
    override fun afterTextChanged(s: Editable?) {
        var clipboard: ClipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val item = clipboard.primaryClip?.getItemAt(0)?.text
        // The typing path runs unless the clipboard's first item is exactly four digits; an empty
        // edit, such as a deletion or clearInputs, changes nothing.
        if(!(item?.length == 4 && TextUtils.isDigitsOnly(item.toString()))) {
            if (s.isNullOrEmpty()) { } else {
                // Focus walks forward from the box just edited, for example typing 5 into code1
                // moves focus to code2; code4 ends the chain.
                if (selectedOTP == binding.code1) {
                    binding.code2.requestFocus()
                } else if (selectedOTP == binding.code2) {
                    binding.code3.requestFocus()
                } else if (selectedOTP == binding.code3) {
                    binding.code4.requestFocus()
                } else if (selectedOTP == binding.code4) {
                    // Only when every box holds text do all four take the active background, and
                    // verify is tinted as usable only while a countdown runs and no error text is
                    // set.
                    if (binding.code1.text.toString() != "" &&
                        binding.code2.text.toString() != "" &&
                        binding.code3.text.toString() != "" &&
                        binding.code4.text.toString() != ""
                    ) {
                        binding.code1.setBackgroundResource(R.drawable.bg_sms_otp_active)
                        binding.code2.setBackgroundResource(R.drawable.bg_sms_otp_active)
                        binding.code3.setBackgroundResource(R.drawable.bg_sms_otp_active)
                        binding.code4.setBackgroundResource(R.drawable.bg_sms_otp_active)

                        if (timer != null) {
                            if (binding.errorText.text == "") {
                                binding.verifyButton.backgroundTintList = ColorStateList.valueOf(
                                    binding.verifyButton.context.getColor(
                                        R.color.generic_btn_color
                                    )
                                )
                            }
                        }

                    }

                    // The keyboard is hidden after any edit to the last box, whether or not the
                    // other boxes are filled.
                    requireContext().hideKeyboard(binding.root)
                }

                // After a failed verify attempt, the first non-empty edit clears the error in both
                // the view model and the UI.
                if (!isValid) {
                    otpViewModel.setError(null)
                    showError(null)
                    isValid = !isValid
                }
            }
        } else {
            // A 4-digit code on the clipboard is consumed and spread over the inputs
            if (item.toString() != "null" && item?.length == 4) {
                // clearPrimaryClip exists from API 28; older releases overwrite the clip with
                // empty text instead. Clearing first matters, because each setText below re-enters
                // afterTextChanged and must then see no four-digit clip, or it would spread the
                // code again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    clipboard.clearPrimaryClip()
                } else {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, ""))
                }
                // For a clip of 4821, index 0 puts 4 into code1, 1 puts 8 into code2, and so on;
                // indexes past 3 cannot occur because the length was checked.
                item.toString().forEachIndexed { index, digit ->
                    var value = Character.getNumericValue(digit).toString()
                    when (index) {
                        0 -> binding.code1.setText(value)
                        1 -> binding.code2.setText(value)
                        2 -> binding.code3.setText(value)
                        3 -> binding.code4.setText(value)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.verifyButton -> {
                // Verification is accepted only while a countdown is running and no limit error is
                // pending; otherwise the tap does nothing.
                if (timer != null) {
                    if (!isLimitError) {
                        requireContext().hideKeyboard(binding.root)

                        val opc1 = binding.code1.text.toString()
                        val opc2 = binding.code2.text.toString()
                        val opc3 = binding.code3.text.toString()
                        val opc4 = binding.code4.text.toString()

                        // Every bad box is marked rather than stopping at the first, so the user
                        // sees all of them at once; isValid stays false until the next edit resets
                        // it.
                        if (opc1.isEmpty() || !TextUtils.isDigitsOnly(opc1)) {
                            binding.code1.setBackgroundResource(R.drawable.bg_sms_otp_error)
                            isValid = false
                        }

                        if (opc2.isEmpty() || !TextUtils.isDigitsOnly(opc2)) {
                            binding.code2.setBackgroundResource(R.drawable.bg_sms_otp_error)
                            isValid = false
                        }

                        if (opc3.isEmpty() || !TextUtils.isDigitsOnly(opc3)) {
                            binding.code3.setBackgroundResource(R.drawable.bg_sms_otp_error)
                            isValid = false
                        }

                        if (opc4.isEmpty() || !TextUtils.isDigitsOnly(opc4)) {
                            binding.code4.setBackgroundResource(R.drawable.bg_sms_otp_error)
                            isValid = false
                        }

                        if (!isValid) {
                            binding.errorText.visibility = View.VISIBLE
                            binding.errorText.text = "Lütfen geçerli bir kod giriniz!"
                            return
                        } else {
                            val verificationType =
                                otpViewModel.state.value.verificationType
                            FirebaseEventHelper.clickRegisterModalsButton(
                                buttonName = "confirm",
                                name = verificationType?.name
                            )
                        }

                        // The four digits go to the view model as separate strings, in box order.
                        otpViewModel.verifyOTP(opc1, opc2, opc3, opc4)
                    }
                }
            }

            R.id.resendCodeButton -> {
                val verificationType = otpViewModel.state.value.verificationType
                FirebaseEventHelper.clickRegisterModalsButton(
                    buttonName = "resend",
                    name = verificationType?.name
                )

                // Resend is allowed once the countdown has ended or after a limit error; the limit
                // flag is cleared first so verify works again once a new code arrives.
                if (timer == null || isLimitError) {
                    if (isLimitError) isLimitError = false
                    otpViewModel.resendCode()
                }
            }

            R.id.closeButton -> {
                val verificationType =  otpViewModel.state.value.verificationType
                FirebaseEventHelper.clickRegisterModalsButton(
                    buttonName = "close",
                    name = verificationType?.name
                )

                // For LOGIN the pending code is also cleared in the activity-scoped AuthViewModel,
                // which outlives this sheet.
                if (otpViewModel.state.value.verificationType == VerificationType.LOGIN) {
                    authViewModel.clearOTP()
                }

                // The timer is stopped before dismissing so no tick reaches a dismissed view;
                // clearInputs re-enters afterTextChanged with empty text, which the typing path
                // ignores.
                timer?.cancel()
                timer = null
                otpViewModel.clearState()
                clearInputs()
                dismiss()
            }
        }
    }

    /**
     * setText(null) empties each box; every call fires afterTextChanged once.
     */
    internal fun clearInputs() {
        binding.code1.setText(null)
        binding.code2.setText(null)
        binding.code3.setText(null)
        binding.code4.setText(null)
    }
}
