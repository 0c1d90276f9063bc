/*
 * Renders each password error message on the sign-up form. A null message restores the normal hint
 * and underline colours, hides the error and shows the password info text. Any string paints both
 * red, shows it as the error and hides the info text. It receives the strings that
 * PasswordErrorFlowThird pulls from the view model state.
 */
package com.velberio.supplementler.user.auth.signup

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.velberio.supplementler.R
import kotlinx.coroutines.flow.FlowCollector

class PasswordErrorCollectorThird(
    private val fragment: AuthSignUpFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) = with(fragment) {
        if (value == null) {
            binding.tilPassword.defaultHintTextColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.edtMail.context,
                        R.color.login_text_hint_color,
                    ),
                )
            binding.viewPass.setBackgroundColor(
                ContextCompat.getColor(
                    binding.viewPass.context,
                    R.color.login_text_color,
                ),
            )
            binding.tilPassword.isErrorEnabled = false
            // The info text and the error are shown in turn, never both at once.
            binding.txtPasswordInfo.visibility = View.VISIBLE
        } else {
            val color = ContextCompat.getColor(
                binding.edtMail.context,
                R.color.auth_edittext_error_red,
            )
            binding.tilPassword.defaultHintTextColor = ColorStateList.valueOf(color)
            binding.tilPassword.isErrorEnabled = true
            binding.tilPassword.error = value
            binding.viewPass.setBackgroundColor(color)
            // GONE, unlike INVISIBLE, gives up the info text's layout space while the error is
            // shown.
            binding.txtPasswordInfo.visibility = View.GONE
        }
    }
}
