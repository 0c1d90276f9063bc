/*
 * Reflects the sign-up name validation result on screen, as the last step of NameErrorObserver's
 * chain. A non-null message becomes tilName's error text and turns its hint and the viewName
 * underline red. Null restores the normal hint and underline colors and switches the error display
 * off.
 */
package com.velberio.supplementler.user.auth.signup

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.velberio.supplementler.R
import kotlinx.coroutines.flow.FlowCollector

internal class NameErrorCollector(
    private val fragment: AuthSignUpFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Only null counts as valid, so any string, even a blank one, puts the field into its red
        // error state.
        if (value != null) {
            val errorColor = ContextCompat.getColor(
                fragment.binding.edtMail.context,
                R.color.auth_edittext_error_red
            )
            fragment.binding.tilName.setDefaultHintTextColor(ColorStateList.valueOf(errorColor))
            fragment.binding.tilName.isErrorEnabled = true
            fragment.binding.tilName.error = value
            fragment.binding.viewName.setBackgroundColor(errorColor)
        } else {
            val normal = ContextCompat.getColor(
                fragment.binding.edtMail.context,
                R.color.login_text_hint_color
            )
            fragment.binding.tilName.setDefaultHintTextColor(ColorStateList.valueOf(normal))
            fragment.binding.viewName.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.binding.viewName.context,
                    R.color.login_text_color
                )
            )
            // Disabling the error last hides the message written by the other branch; this branch
            // never sets error itself.
            fragment.binding.tilName.isErrorEnabled = false
        }
    }
}
