package com.velberio.supplementler.user.auth

/**
 * The pages the auth screen can show.
 */
enum class AuthPage {
    SignInPage,
    SignInOTPPhonePage,
    SignInOTPEmailPage,
    SignUpPage,
    SignUpOTPPhonePage,
    ForgotPasswordPage
}
