/*
 * Renders each email error message on the sign-up form. A null message restores the normal hint
 * and underline colours and hides the error, while any string paints both red and shows it as the
 * field's error text. It receives the strings that EmailErrorFlowSecond pulls from the view model
 * state.
 */
package com.velberio.supplementler.user.auth.signup

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.velberio.supplementler.R
import kotlinx.coroutines.flow.FlowCollector

class EmailErrorCollectorSecond(
    private val fragment: AuthSignUpFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) = with(fragment) {
        // Only null clears the error, so an empty string still takes the red branch.
        if (value == null) {
            binding.tilMail.defaultHintTextColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.edtMail.context,
                        R.color.login_text_hint_color,
                    ),
                )
            binding.viewMail.setBackgroundColor(
                ContextCompat.getColor(
                    binding.edtMail.context,
                    R.color.login_text_color,
                ),
            )
            binding.tilMail.isErrorEnabled = false
        } else {
            val color = ContextCompat.getColor(
                binding.edtMail.context,
                R.color.auth_edittext_error_red,
            )
            binding.tilMail.defaultHintTextColor = ColorStateList.valueOf(color)
            binding.tilMail.isErrorEnabled = true
            binding.tilMail.error = value
            binding.viewMail.setBackgroundColor(color)
        }
    }
}
