/*
 * Runs a sign-up form. It sends each edit of the name, surname, mail, password and phone fields to
 * the fragment-scoped AuthSignUpViewModel for checking, and the sign-up button passes all field
 * values to signUp. Gender choice and Facebook login go to the activity-scoped AuthViewModel, so
 * that state is shared with other fragments of the same activity. onViewCreated starts observing,
 * then sets up the UI, then wires listeners. The binding is valid only between onCreateView and
 * onDestroyView. A date picker reports back through onDateSet, and a phone watcher rewrites the
 * number into a fixed mask as the user types.
 */
package com.velberio.supplementler.user.auth.signup

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentAuthSignupBinding
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.user.UserContractActivity
import com.velberio.supplementler.user.auth.AuthViewModel
import com.facebook.login.LoginManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import kotlinx.coroutines.launch

class AuthSignUpFragment : BaseFragment(), DatePickerDialog.OnDateSetListener{
    private var _binding: FragmentAuthSignupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every listener relies on the
     * view still existing.
     */
    val binding get() = _binding!!
    /**
     * Set only by onDateSet, as day/month/year without zero padding, for example 5/3/1990.
     */
    private var birthday: String? = null
    internal val viewModel: AuthSignUpViewModel by lazy {
        ViewModelProvider(this).get(AuthSignUpViewModel::class.java)
    }
    /**
     * Taken from the activity's provider, so every fragment of that activity gets the same
     * instance.
     */
    internal val authViewModel: AuthViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }
    /**
     * Toggled by layoutCheckTerms and mirrored by imgCheckTerms being visible.
     */
    var checkedTerms = false
    /**
     * year, month and day hold the last picked date with a 1-based month, and stay null until the
     * picker is first used.
     */
    var year: Int? = null
    var month: Int? = null
    var day: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthSignupBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            edtBirthday.setOnClickListener {
                val cal = Calendar.getInstance()
                // Reopens on the last picked date, or on today if none was picked. The stored
                // 1-based month goes back to the picker's 0-based form, so a stored 3 (March) is
                // passed as 2.
                val datePickerFragment = DatePickerDialog.newInstance(
                    this@AuthSignUpFragment,
                    year ?: cal.get(Calendar.YEAR),
                    (month?.minus(1)) ?: (cal.get(Calendar.MONTH)),
                    day ?: cal.get(Calendar.DAY_OF_MONTH)
                )
                datePickerFragment.accentColor = getColor(requireContext(), R.color.bright_app_color)
                datePickerFragment.show(requireActivity().supportFragmentManager, "Datepickerdialog")
            }
            // Both gender buttons show exactly one selection card and highlight only the chosen
            // button's text.
            btnGenderMan.setOnClickListener {
                authViewModel.checkedGender(AuthViewModel.Gender.MAN)
                binding.cardSelectedMan.visibility = View.VISIBLE
                binding.btnGenderMan.setTextColor(getColor(requireContext(), R.color.generic_btn_color))
                binding.cardSelectedWoman.visibility = View.GONE
                binding.btnGenderWoman.setTextColor(getColor(requireContext(), R.color.login_text_color))
            }
            btnGenderWoman.setOnClickListener {
                authViewModel.checkedGender(AuthViewModel.Gender.WOMAN)
                binding.cardSelectedWoman.visibility = View.VISIBLE
                binding.btnGenderWoman.setTextColor(getColor(requireContext(), R.color.generic_btn_color))
                binding.cardSelectedMan.visibility = View.GONE
                binding.btnGenderMan.setTextColor(getColor(requireContext(), R.color.login_text_color))
            }
            layoutCheckTerms.setOnClickListener {
                // Visibility is computed from the old value before the flip: false shows the tick,
                // then checkedTerms becomes true.
                binding.imgCheckTerms.visibility = if (checkedTerms) View.GONE else View.VISIBLE
                checkedTerms = !checkedTerms
            }
            btnSignUp.setOnClickListener {
                // The phone text loses its spaces, plus signs and brackets, so "0 (532) 123 45 67"
                // is sent as "05321234567". otpEnabled reads the same preference that setupUI uses
                // to show the phone field.
                viewModel.signUp(
                    name = edtName.text.toString(),
                    surname = edtSurname.text.toString(),
                    email = edtMail.text.toString(),
                    password = edtPass.text.toString(),
                    phoneNumber = edtPhoneNumber.text.toString().replace(" ","").replace("+","").replace("(","").replace(")",""),
                    otpEnabled = sharedPreference.getBooleanValue("otpEnabledAnd", false)
                )
            }
            // Starts the Facebook login asking for the email and public_profile permissions, then
            // tells the shared AuthViewModel.
            cardFacebook.setOnClickListener {
                val loginManager = LoginManager.getInstance()
                loginManager.logInWithReadPermissions(requireActivity(), mutableListOf("email","public_profile"))
                authViewModel.facebookLogin()
            }
            edtMail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A callback with start, before and count all zero changed nothing, so it
                    // triggers no validation.
                    if (start == 0 && before == 0 && count == 0)
                        return
                    viewModel.checkEmailField(s.toString())
                }
                override fun afterTextChanged(s: Editable?) {

                }
            })
            edtName.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (start == 0 && before == 0 && count == 0)
                        return
                    viewModel.checkNameField(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {

                }
            })
            edtPass.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (start == 0 && before == 0 && count == 0)
                        return
                    viewModel.checkPasswordField(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {

                }
            })
            edtSurname.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (start == 0 && before == 0 && count == 0)
                        return
                    viewModel.checkSurnameField(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Captured by the formatter below: beforeTextChanged stores the old text here and
            // onTextChanged compares the new text against it.
            var previousText = ""
            // Formats the input as "0 (5xx) xxx xx xx" while typing
            binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
                // When text grows, newChar is the new text with the old text removed, which works
                // for typing at the end. For example, "0 (53" plus "2" gives length 6, so ") " is
                // added, giving "0 (532) ". Spaces are added again at lengths 11 and 14, so the
                // full mask reads "0 (532) 123 45 67".
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    var text = binding.edtPhoneNumber.text.toString()
                    if ((text.length) > (previousText).length) {
                        val newChar = (text).replace(previousText,"")
                        var prefix = "0 (5"
                        if (text.contains("0 (5"))
                            prefix = text
                        // If text still holds the mask but starts with another character, the mask
                        // is rebuilt as "0 (5" plus the typed character.
                        if (prefix.first().toString() != "0")
                            prefix = "0 (5"+newChar
                        if (prefix.length == 6)
                            prefix += ") "
                        // These checks cover typing right after a shortened text. From "0 (532" (6
                        // characters) the new character follows ") ", and from "0 (532)" (7
                        // characters) it follows a space.
                        if((previousText).length == 6 && (prefix).length == 7)
                            prefix = (previousText) + ") " + newChar

                        if ((previousText).length == 7)
                            prefix = (previousText) + " " + newChar

                        if (prefix.length == 11)
                            prefix += " "
                        if((previousText).length == 11 && (prefix).length == 12)
                            prefix = (previousText) + " " + newChar

                        if (prefix.length == 14)
                            prefix += " "
                        if((previousText).length == 14 && (prefix).length == 15)
                            prefix = (previousText) + " " + newChar

                        text = prefix

                    } else{
                        var prefix = "0 (5"
                        if (previousText == "0 (5") text = "0 (5"
                        if (text != "") prefix = text
                        text = prefix
                    }
                    // The watcher is removed for the duration of setText so its own rewrite does
                    // not call it again. Other watchers, such as the validation watcher below,
                    // still see the formatted text.
                    binding.edtPhoneNumber.removeTextChangedListener(this)
                    binding.edtPhoneNumber.setText(text)
                        // Moves the cursor to the end so that the next typed character is
                        // appended.
                        binding.edtPhoneNumber.setSelection(text.length)
                    binding.edtPhoneNumber.addTextChangedListener(this)
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // The snapshot is taken before the edit is applied, which is what lets
                    // onTextChanged find the typed character.
                    previousText = binding.edtPhoneNumber.text.toString()
                }
                override fun afterTextChanged(s: Editable) {
                    val word: String = binding.edtPhoneNumber.text.toString()
                }
            })
            // Runs for both user keystrokes and the formatter's setText, so validation always sees
            // the masked form.
            binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    if (start == 0 && before == 0 && count == 0)
                        return
                    viewModel.checkPhoneNumberField(text.toString())
                }

                override fun afterTextChanged(
                    s: Editable?) {}
            })
            // On gaining focus, the field is reset to "0 (5" unless it already starts with it,
            // which gives the formatter its expected prefix.
            binding.edtPhoneNumber.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus){
                    if (!binding.edtPhoneNumber.text.toString().startsWith("0 (5"))
                    binding.edtPhoneNumber.setText("0 (5")
                }

            }
        }
    }

    private fun setupUI() {
        FirebaseEventHelper.userSignUpStart()
        // The phone field is shown only when the "otpEnabledAnd" preference is true. The same flag
        // is sent as otpEnabled in signUp.
        if (sharedPreference.getBooleanValue("otpEnabledAnd", false))  binding.phoneNumberLayout.visibility = View.VISIBLE
        else binding.phoneNumberLayout.visibility = View.GONE
        binding.tilBirthday.apply {
            setDefaultHintTextColor(ColorStateList.valueOf(getColor(context, R.color.login_text_hint_color)))
        }
        // Each call makes part of a consent text open UserContractActivity with its own key.
        setClickableTextView(binding.textConsentInfo, getString(R.string.text_consent_info_key), getString(R.string.customer_clarification_text), "aydinlatmametni")
        setClickableTextView(binding.txtTerms, getString(R.string.text_consent_info_key_check), getString(R.string.consent_text),"iletisimmetni")
        setClickableTextView(binding.textConsentInfo2, getString(R.string.text_consent_info_key_2), "Üyelik Sözleşmesi", "uyeliksozlesmesi")
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so it ends when the view is destroyed. The
            // block restarts each time the fragment reaches STARTED and is cancelled when it drops
            // below that state.
            this@AuthSignUpFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSignUpState(this)
            }
        }
    }

    /**
     * monthOfYear arrives 0-based, so March comes in as 2 and is stored as 3. Picking 15 March
     * 2000 gives "15/3/2000".
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val month = monthOfYear + 1
        birthday = "$dayOfMonth/$month/$year"
        this.year = year
        this.month = month
        this.day = dayOfMonth
        binding.edtBirthday.setText(birthday)
    }
    /**
     * click must occur inside text; indexOf finds its first occurrence and only that range becomes
     * clickable.
     */
    private fun setClickableTextView(textview: TextView, text: String, click: String, key: String) {
        val spannableString = SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Passes the span's key and visible label, along with a fixed title, to
                // UserContractActivity.
                UserContractActivity.start(mActivity, key, click, "ÜYE OL")
            }
        }
        val startSpan = text.indexOf(click)
        spannableString.setSpan(clickableSpan, startSpan, startSpan + click.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textview.text = spannableString
        // A ClickableSpan gets touches only when the TextView uses LinkMovementMethod.
        textview.movementMethod = LinkMovementMethod.getInstance()
        textview.setLinkTextColor(getColor(requireContext(), R.color.bright_app_color))
    }
}
