/*
 * Wires the auth screen to its view model by starting one coroutine per flow in the receiver
 * scope. Page state and error messages are pushed straight into the fragment, and each true flag
 * switches the fragment to a matching page through observePage.
 */
package com.velberio.supplementler.user.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeAuthState(fragment: AuthFragment) {
    // collect suspends while its flow keeps emitting, so each flow needs its own launch or the
    // collectors after it would never start; cancelling the scope stops them all.
    launch { fragment.viewModel.uiState.collect { fragment.currentPage = it } }
    launch { fragment.viewModel.signInErrorMessage.collect { fragment.setupSnackBar(it, 1) } }
    launch { fragment.viewModel.signUpErrorMessage.collect { fragment.setupSnackBar(it, 2) } }
    // False values are ignored, so only a true flag triggers a page switch.
    launch { fragment.viewModel.signInOtpPhoneFragment.collect { if (it) observePage(fragment, AuthPage.SignInOTPPhonePage) } }
    launch { fragment.viewModel.signInOtpEmailFragment.collect { if (it) observePage(fragment, AuthPage.SignInOTPEmailPage) } }
    launch { fragment.viewModel.signInFragment.collect { if (it) observePage(fragment, AuthPage.SignInPage) } }
    launch { fragment.viewModel.signUpFragment.collect { if (it) observePage(fragment, AuthPage.SignUpPage) } }
    launch { fragment.viewModel.signUpOtpPhoneFragment.collect { if (it) observePage(fragment, AuthPage.SignUpOTPPhonePage) } }
    launch { fragment.viewModel.forgotPasswordFragment.collect { if (it) observePage(fragment, AuthPage.ForgotPasswordPage) } }
}
