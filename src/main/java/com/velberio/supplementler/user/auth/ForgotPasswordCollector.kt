/*
 * When the view model's flow emits true, shows the forgot-password panel and back button and hides
 * login/register, first acknowledging via completedActionForgotPassword; false is ignored.
 */
package com.velberio.supplementler.user.auth

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ForgotPasswordCollector(private val fragment: AuthFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.viewModel.completedActionForgotPassword()
            fragment.binding.forgotPasswordContainer.visibility = View.VISIBLE
            fragment.binding.layoutBack.visibility = View.VISIBLE
            fragment.binding.layLoginRegister.visibility = View.GONE
        }
    }
}
