/*
 * Runs the login screen. Edits to the two fields are checked by a view model scoped to this
 * fragment, and once that view model reports a successful check, the credentials go to an
 * activity-scoped auth view model. Coroutines tied to the view lifecycle style each field from its
 * error state and choose the sign-in path. The stored "otpEnabledAnd" flag switches between a
 * plain login and a flow that first asks whether OTP is required, then either requests an OTP or
 * signs in. The binding exists only between onCreateView and onDestroyView, so all view work must
 * stay inside that window.
 */
package com.velberio.supplementler.user.auth.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentAuthLoginBinding
import com.velberio.supplementler.droidlib.security.UserHelper
import com.velberio.supplementler.network.model.AuthRequestModel
import com.velberio.supplementler.user.auth.AuthViewModel
import com.facebook.login.LoginManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AuthLoginFragment : BaseFragment() {
    private var _binding: FragmentAuthLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. The collectors run on
     * viewLifecycleOwner, so they are cancelled before the binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment. It holds the per-field errors and the successLogin flag read in
     * observeViewModel.
     */
    private val viewModel: AuthLoginViewModel by lazy {
        ViewModelProvider(this)[AuthLoginViewModel::class.java]
    }

    /**
     * Scoped to the host activity, so it is shared with any other fragment there that asks for it.
     * The Facebook, forgot-password and sign-in calls all go through it.
     */
    private val authViewModel: AuthViewModel by lazy {
        ViewModelProvider(requireActivity())[AuthViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthLoginBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to stop holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        // The hint follows the same flag that login and checkEmailOrPhoneField receive, so the
        // label matches whether a phone number is accepted.
        if(sharedPreference.getBooleanValue("otpEnabledAnd", false)){
            binding.tilMail.setHint("E-posta Adresi / Telefon Numarası")
        }else{
            binding.tilMail.setHint("E-posta Adresi*")
        }

        binding.btnLogin.setOnClickListener {

            // This only runs the check. The network sign-in starts later, when successLogin turns
            // true in observeViewModel.
            viewModel.login(binding.edtMail.text.toString(), binding.edtPass.text.toString(),
                sharedPreference.getBooleanValue("otpEnabledAnd", false))

        }

        // Defaults to true, so the Facebook option is hidden only when the flag is stored as
        // false.
        if(!sharedPreference.getBooleanValue("show_facebook_login_button", true)){
            binding.otlerLoginText.visibility = View.GONE
            binding.cardFacebook.visibility = View.GONE
        }

        binding.cardFacebook.setOnClickListener{
            // Starts the Facebook SDK login on the host activity with the email and public_profile
            // read permissions, then tells the auth view model.
            LoginManager.getInstance()
                .logInWithReadPermissions(requireActivity(), mutableListOf("email", "public_profile"))
            authViewModel.facebookLogin()
        }

        binding.btnForgotPassword.setOnClickListener{
            authViewModel.actionForgotPassword()
        }

        setListeners()
    }

    private fun setListeners(){

        binding.edtMail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skipped only when start, before and count are all zero, that is, nothing
                // replaced by nothing at position 0. Typing the first character (start 0, before
                // 0, count 1) is still checked.
                if (start != 0 || count != 0 || before != 0) {
                    viewModel.checkEmailOrPhoneField(s.toString(), sharedPreference.getBooleanValue("otpEnabledAnd", false))
                }
            }
        })


        binding.edtPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same guard as the mail field: any real insertion or deletion triggers the
                // password check.
                if (start != 0 || before != 0 || count != 0) {
                    viewModel.checkPasswordField(s.toString())
                }
            }
        })

    }

    /**
     * Four child coroutines each collect one slice of state. repeatOnLifecycle cancels them when
     * the view stops and launches them again when it restarts.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // map does not drop repeats, so this styling runs on every state emission,
                    // even when only another field changed.
                    viewModel.state.map {
                        it.emailError
                    }.collect { error ->

                        if (error != null) {
                            val errorColor = ContextCompat.getColor(binding.edtMail.context, R.color.auth_edittext_error_red)

                            binding.tilMail.setDefaultHintTextColor(ColorStateList.valueOf(
                                errorColor
                            ))
                            // Error mode is turned on before setting the text, and it is turned
                            // off in the else branch, which hides the message again.
                            binding.tilMail.isErrorEnabled = true
                            binding.tilMail.error = error
                            binding.viewMail.setBackgroundColor(
                                errorColor
                            )
                        } else {
                            // On no error, the hint goes back to the hint color and the underline
                            // to the text color.
                            val color = ContextCompat.getColor(binding.edtMail.context,
                                R.color.login_text_hint_color
                            )
                            binding.tilMail.setDefaultHintTextColor(ColorStateList.valueOf(
                                color
                            ))
                            binding.viewMail.setBackgroundColor(
                                ContextCompat.getColor(binding.edtMail.context,
                                    R.color.login_text_color
                                )
                            )
                            binding.tilMail.isErrorEnabled = false
                        }

                    }
                }

                // Mirrors the email collector for tilPassword and viewPass.
                launch {
                    viewModel.state.map {
                        it.passwordError
                    }.collect { error ->

                        if (error != null) {
                            val errorColor = ContextCompat.getColor(binding.edtMail.context, R.color.auth_edittext_error_red)

                            binding.tilPassword.setDefaultHintTextColor(ColorStateList.valueOf(
                                errorColor
                            ))
                            binding.tilPassword.isErrorEnabled = true
                            binding.tilPassword.error = error
                            binding.viewPass.setBackgroundColor(
                                errorColor
                            )
                        } else {
                            val color = ContextCompat.getColor(binding.edtMail.context,
                                R.color.login_text_hint_color
                            )
                            binding.tilPassword.setDefaultHintTextColor(ColorStateList.valueOf(
                                color
                            ))
                            binding.viewPass.setBackgroundColor(
                                ContextCompat.getColor(binding.edtMail.context,
                                    R.color.login_text_color
                                )
                            )
                            binding.tilPassword.isErrorEnabled = false
                        }

                    }
                }

                launch {
                    viewModel.state.map {
                        it.successLogin
                    }.collect { state ->
                        if(state){
                            // Acknowledged before any request is sent. The requests below read the
                            // credentials from the fields at this moment, not the values passed to
                            // login.
                            viewModel.completedCheckedLogin()
                            if(sharedPreference.getBooleanValue("otpEnabledAnd", false)){
                                // Input that passes the email check goes through isOTPRequired.
                                // Anything else is treated as a phone number and signed in
                                // directly.
                                if(UserHelper.isEmailValid(binding.edtMail.text.toString())){
                                    authViewModel.isOTPRequired(AuthRequestModel(Username = binding.edtMail.text.toString(),
                                        Password =binding.edtPass.text.toString()))
                                }else{
                                    // Phone numbers typed without the leading zero get it prepended
                                    val phoneNumber = if (binding.edtMail.text.toString().startsWith("5")){
                                        "0${binding.edtMail.text}"
                                    }else{
                                        binding.edtMail.text.toString()
                                    }
                                    // Example: "5321234567" is sent as "05321234567", while
                                    // "05321234567" is sent unchanged.
                                    authViewModel.newSignIn(AuthRequestModel(
                                        Username = phoneNumber,
                                        Password =binding.edtPass.text.toString(),
                                    ))
                                }
                            }else{
                                // Without OTP, the raw field text goes to the plain login.
                                authViewModel.login(binding.edtMail.text.toString(), binding.edtPass.text.toString())
                            }
                        }
                    }
                }

                launch {
                    // distinctUntilChanged stops a repeated answer from starting a second request,
                    // and null means no answer yet. Only the OTP flow reacts.
                    authViewModel.state.map {
                        it.isEmailConfirmed
                    }.distinctUntilChanged().collect { state ->
                        if(state != null){
                            if(sharedPreference.getBooleanValue("otpEnabledAnd", false)){
                                if(!state){
                                    // Email not confirmed: an OTP is requested instead of signing
                                    // in.
                                    authViewModel.getSignInOTP(AuthRequestModel(Username = binding.edtMail.text.toString(),
                                        Password =binding.edtPass.text.toString()))
                                }else{
                                    // Email confirmed: signs in with the stored user token, or an
                                    // empty string when mUserHelper or its token is null.
                                    authViewModel.newSignIn(AuthRequestModel(
                                        Username = binding.edtMail.text.toString(),
                                        Password = binding.edtPass.text.toString(),
                                        AuthorizationToken = mUserHelper?.token ?: ""
                                    ))
                                }
                            }
                        }
                    }
                }


            }
        }
    }

}
