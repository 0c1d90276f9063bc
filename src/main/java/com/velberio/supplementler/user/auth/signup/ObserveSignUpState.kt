/*
 * Starts the sign-up screen's watchers on the given scope, each in its own coroutine, so the name,
 * surname, email and password error observers run alongside a collector for successful validation.
 * When the view model's state reports success, the collector acknowledges it and passes the form
 * fields to the auth view model, using either the OTP registration path or the plain sign-up path
 * depending on a stored preference.
 */
package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal fun AuthSignUpFragment.observeSignUpState(coroutineScope: CoroutineScope) {
    // Separate launches keep one endless collector from blocking the others.
    coroutineScope.launch {
        observeSignUpStateFirst()
    }
    coroutineScope.launch {
        NameErrorObserver(this@observeSignUpState).observe()
    }
    coroutineScope.launch {
        SurnameErrorObserver(this@observeSignUpState).observe()
    }
    coroutineScope.launch {
        observeEmailErrorSecond()
    }
    coroutineScope.launch {
        observePasswordErrorThird()
    }

    coroutineScope.launch {
        viewModel.state.map {
            it.successSignUp
        }.collect {
            if(it){
                viewModel.completedCheckedSignUp()

                // The preference defaults to false, so if it is missing the plain signUp branch
                // runs.
                if(sharedPreference.getBooleanValue("otpEnabledAnd",false)){
                    // The phone number has spaces, plus signs and brackets stripped, so "+90 (555)
                    // 12" becomes "9055512".
                    authViewModel.registerWithOTP(
                        name = binding.edtName.text.toString(),
                        surname = binding.edtSurname.text.toString(),
                        email = binding.edtMail.text.toString(),
                        password = binding.edtPass.text.toString(),
                        // Placeholder birthdate when none was picked
                        birthday = if(year == null)"1900-01-01" else "${year}-${month}-${day}",
                        phoneNumber = binding.edtPhoneNumber.text.toString().replace(" ","").replace("+","").replace("(","").replace(")",""),
                        checkedTerm = checkedTerms,
                        oldToken = mUserHelper?.token
                    )
                }else{
                    // Unlike the OTP path, this call sends no phone number or old token.
                    authViewModel.signUp(
                        name = binding.edtName.text.toString(),
                        surname = binding.edtSurname.text.toString(),
                        email = binding.edtMail.text.toString(),
                        password = binding.edtPass.text.toString(),
                        birthday = if(year == null)"1900-01-01" else "${year}-${month}-${day}",
                        checkedTerm = checkedTerms)
                }


            }
        }
    }
}
