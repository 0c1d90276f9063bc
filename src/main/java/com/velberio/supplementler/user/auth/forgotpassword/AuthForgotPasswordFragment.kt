/*
 * Runs the forgot-password screen: it checks the typed email and sends a password request for it.
 * Each text change goes to checkEmailField, and the send button goes to sendEmailInfo. Two
 * coroutines watch the view model's state while the view is started. One shows or clears the email
 * error styling. The other, when emailCanSend is true, tells the view model and then asks
 * UserPresenter for the password. The presenter reports back through onGetPass or onError, and
 * both show an alert dialog.
 */
package com.velberio.supplementler.user.auth.forgotpassword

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
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentAuthForgotPasswordBinding
import com.velberio.supplementler.user.UserPresenter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AuthForgotPasswordFragment : BaseFragment(), UserPresenter.GetPassCallback {

    private var _binding: FragmentAuthForgotPasswordBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding get() = _binding!!
    /**
     * Scoped to this fragment and created on first use, which is either a click or the first state
     * collection.
     */
    private val viewModel: AuthForgotPasswordViewModel by lazy { ViewModelProvider(this)[AuthForgotPasswordViewModel::class.java] }
    /**
     * Passes this fragment as the callback, so presenter results arrive in onGetPass and onError.
     */
    private val presenter = UserPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthForgotPasswordBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSend.setOnClickListener {
            // Sends the field's current text.
            viewModel.sendEmailInfo(binding.edtMail.text.toString())
        }

        // Tied to the view lifecycle, so these collectors stop once the view drops below STARTED
        // and restart on each return, reading the state again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.map { it.emailError }.collect {
                        // A non-null error turns the hint, underline and error message red; null
                        // restores the normal colours and turns the error off.
                        it?.let { error ->

                            val newColor = ContextCompat.getColor(binding.edtMail.context, R.color.auth_edittext_error_red)
                            val colorStateList = ColorStateList.valueOf(newColor)
                            binding.tilMail.setDefaultHintTextColor(colorStateList)
                            binding.tilMail.isErrorEnabled = true
                            binding.tilMail.error = error
                            binding.viewMail.setBackgroundColor(
                                ContextCompat.getColor(binding.edtMail.context, R.color.auth_edittext_error_red)
                            )
                        } ?: run {
                            binding.tilMail.setDefaultHintTextColor(ColorStateList.valueOf(
                                ContextCompat.getColor(binding.edtMail.context, R.color.login_text_hint_color
                                ))
                            )
                            binding.viewMail.setBackgroundColor(
                                ContextCompat.getColor(binding.edtMail.context, R.color.login_text_color)
                            )
                            binding.tilMail.isErrorEnabled = false
                        }
                    }
                }

                launch {
                    viewModel.state.map { it.emailCanSend }.collect { emailCanSend ->
                        if (emailCanSend) {
                            // Called before the request, and the field text is read at emission
                            // time rather than taken from the state.
                            viewModel.completedSendEmail()
                            presenter.getPassword(binding.edtMail.text.toString())
                        }
                    }
                }
            }
        }

        binding.edtMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so validation tracks each keystroke.
                viewModel.checkEmailField(s.toString())
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onGetPass(message: String) {
        showAlertDialog(message)
    }

    override fun onError(error: SupError?) {
        // The error may be null, in which case a null message is passed on.
        showAlertDialog(error?.message)
    }

}
