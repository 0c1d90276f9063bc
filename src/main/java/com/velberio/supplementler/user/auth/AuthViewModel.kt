/*
 * Keeps the state of the login and signup screens and turns user actions into calls on
 * LoginPresenter. Presenter callbacks come back as copies of one immutable AuthState, which is
 * published through a StateFlow. The two presenters share this object as their callback target:
 * one is built with the LoginCallback view, the other with the SignInOTPCallback view. Event-like
 * fields such as loginSuccess, errorMessage and actionForgotPassword keep their value until the UI
 * resets them with the matching complete or clear method. userHelper and callbackManager are
 * assigned from outside; while they are null, token lookups give null and facebookLogin does
 * nothing.
 */
package com.velberio.supplementler.user.auth

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import com.velberio.supplementler.data.remote.model.auth.signup.SignupRequestModel
import com.velberio.supplementler.droidlib.security.UserHelper
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.network.model.AuthRequestModel
import com.velberio.supplementler.user.LoginPresenter
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AuthViewModel : ViewModel(), LoginPresenter.LoginCallback, LoginPresenter.SignInOTPCallback {

    /**
     * Nullable fields stay null until the matching callback fills them. Note that isEmailConfirmed
     * holds the answer of the isOTPRequired callback.
     */
    data class AuthState(
        val loading: Boolean = false,
        val errorMessage: String? = null,
        val checkedGender: Gender = Gender.MAN,
        val actionForgotPassword: Boolean = false,
        val registerSuccess: MobileUser? = null,
        val loginSuccess: LoginSuccessState? = null,
        val registerWithOTPSuccess: SignupOTPResponseModel? = null,
        val registerWithOTPCompleted: MobileUser? = null,
        val completedLoginFlow: Boolean = false,
        val isEmailConfirmed: Boolean? = null,
        val signInOTPResponse: SignupOTPResponseModel? = null,
    )

    /**
     * The Facebook fields are copied from the last successful Facebook callback, so they are null
     * if none has happened in this instance.
     */
    data class LoginSuccessState(
        val facebookId: String? = null,
        val mobileUser: MobileUser? = null,
        val facebookAccessToken: String? = null
    )

    /**
     * Every change goes through update with copy, so concurrent callbacks replace the whole state
     * atomically instead of overwriting each other's fields.
     */
    private val _state = MutableStateFlow(AuthState())
    val state: StateFlow<AuthState> = _state.asStateFlow()

    interface LoginRegisterSuccessListener {
        fun onLoginRegisterSuccess()
    }

    /**
     * The casts are needed because this class implements both callback interfaces, so a bare this
     * would not choose one LoginPresenter constructor overload.
     */
    private val presenter = LoginPresenter(this as LoginPresenter.LoginCallback)
    private val presenterWithOTP = LoginPresenter(this as LoginPresenter.SignInOTPCallback)

    private var mEmail: String? = null
    private var mFacebookAccessToken: String? = null
    private var mFacebookId: String? = null

    var userHelper: UserHelper? = null

    var callbackManager: CallbackManager? = null

    var loginRegisterSuccessListener: LoginRegisterSuccessListener? = null

    /**
     * The current user is cleared before authenticating so that a stale user is not left in place;
     * the token is null if userHelper is unset.
     */
    fun login(email: String, password: String) {
        userHelper?.currentUser = null
        userHelper?.setCurrentMobileUser(null)
        val token = userHelper?.getToken()
        presenter.authenticate(token, email, password)
    }

    /**
     * The SDK session is logged out first, then a callback is registered on callbackManager.
     * Results reach it only through that manager. A cancel leaves the state unchanged, and an
     * error only sets errorMessage.
     */
    fun facebookLogin() {
        callbackManager?.let { callbackManager ->
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // Both values are kept in fields because the presenter reply, onFacebookLogin,
                    // needs them for LoginSuccessState.
                    mFacebookAccessToken = loginResult.accessToken.token
                    mFacebookId = loginResult.accessToken.userId

                    val token = userHelper?.getToken()

                    presenter.authenticateWithFacebook(token, mFacebookAccessToken)
                }

                override fun onCancel() {}
                override fun onError(exception: FacebookException) {
                    _state.update {
                        it.copy(
                            errorMessage = exception.localizedMessage
                        )
                    }
                }
            })
        }
    }

    /**
     * The gender stored by checkedGender is mapped to "M" or "F". The single checkedTerm flag
     * fills all three consent arguments.
     */
    fun signUp(name: String, surname: String, email: String, password: String, birthday: String, checkedTerm: Boolean) {
        val token = userHelper?.getToken()
        val checkedGender = state.value.checkedGender
        val gender = when (checkedGender) {
            Gender.MAN -> {
                "M"
            }
            Gender.WOMAN -> {
                "F"
            }
        }

        presenter.register(token, email, password, name, surname, gender, checkedTerm, checkedTerm, checkedTerm, birthday)
    }

    fun registerWithOTP(
        name: String,
        surname: String,
        email: String,
        password: String,
        birthday: String,
        checkedTerm: Boolean,
        phoneNumber: String,
        oldToken: String?
    ) {
        // Numbers entered without the leading zero get it prepended
        val phone = if (phoneNumber.startsWith("5")) "0$phoneNumber" else phoneNumber
        val signupRequestModel = SignupRequestModel(
            email,
            password,
            name,
            surname,
            phone,
            checkedTerm,
            birthday,
            ""
        )

        // A null oldToken is sent as an empty string. The reply arrives in onRegisterWithOTP.
        presenter.registerWithOTP(signupRequestModel, oldToken ?: "")
    }

    /**
     * The reply lands in isOTPRequired(Boolean), which stores it as isEmailConfirmed.
     */
    fun isOTPRequired(authRequestModel: AuthRequestModel) {
        presenterWithOTP.isOTPRequiredForLogin(authRequestModel)
    }

    /**
     * As in login, the current user is cleared first. Success comes back through onLogin and ends
     * in loginSuccess.
     */
    fun newSignIn(authRequestModel: AuthRequestModel) {
        userHelper?.currentUser = null
        userHelper?.setCurrentMobileUser(null)
        presenterWithOTP.signIn(authRequestModel)
    }

    fun getSignInOTP(authRequestModel: AuthRequestModel) {
        presenterWithOTP.getSignInOTP(authRequestModel)
    }

    fun checkedGender(gender: Gender) {
        _state.update {
            it.copy(
                checkedGender = gender
            )
        }
    }

    enum class Gender {
        MAN,
        WOMAN
    }

    /**
     * This raises a one-shot navigation flag; the UI must call completedActionForgotPassword
     * afterwards, or the flag stays true.
     */
    fun actionForgotPassword() {
        _state.update { it.copy(actionForgotPassword = true) }
    }

    fun completedActionForgotPassword() {
        _state.update { it.copy(actionForgotPassword = false) }
    }


    override fun onShowLoading() {
        _state.update { it.copy(loading = true) }
    }

    override fun onHideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * A null SupError leaves errorMessage null, the same as having no error.
     */
    override fun onError(supError: SupError?) {
        _state.update { it.copy(errorMessage = supError?.message) }
    }


    /**
     * This is also reached from onLogin and completeOTPLoginFlow, so every login path produces the
     * same LoginSuccessState.
     */
    override fun onLoginSuccess(mobileUser: MobileUser?) {
        _state.update {
            it.copy(
                loginSuccess = LoginSuccessState(
                    facebookId = mFacebookId,
                    mobileUser = mobileUser,
                    facebookAccessToken = mFacebookAccessToken
                )
            )
        }
    }

    override fun onRegister(mobileUser: MobileUser?) {
        _state.update { it.copy(registerSuccess = mobileUser) }
    }

    override fun onRegisterWithOTP(signupResponseModel: SignupOTPResponseModel?) {
        _state.update { it.copy(registerWithOTPSuccess = signupResponseModel) }
    }

    override fun onValidateSignInOTP(mobileUser: MobileUser?) {

    }

    /**
     * The state is updated before the analytics event, so observers see loginSuccess first.
     */
    override fun onFacebookLogin(mobileUser: MobileUser?) {
        _state.update {
            it.copy(
                loginSuccess = LoginSuccessState(
                    facebookId = mFacebookId,
                    mobileUser = mobileUser,
                    facebookAccessToken = mFacebookAccessToken
                )
            )
        }
        mEmail = mobileUser?.email
        FirebaseEventHelper.userLogin(mobileUser!!, "Facebook")
    }

    fun mergeCarts(authToken: String, otherAuthToken: String?) {
        presenter.mergeCarts(authToken, otherAuthToken)
    }

    /**
     * The flag is set in state and the external listener, if any, is notified as well.
     */
    fun completeSuccessLoginFlow() {
        _state.update { it.copy(completedLoginFlow = true) }
        loginRegisterSuccessListener?.onLoginRegisterSuccess()
    }

    /**
     * This resets both login fields so that a later collection does not replay a finished login.
     */
    fun completeLoginFlow() {
        _state.update {
            it.copy(
                loginSuccess = null,
                completedLoginFlow = false
            )
        }
    }

    fun completeOTPFlow(mobileUser: MobileUser) {
        _state.update { it.copy(registerWithOTPCompleted = mobileUser) }
    }

    fun completedShowError() {
        _state.update { it.copy(errorMessage = null) }
    }

    /**
     * Every field goes back to its default, including checkedGender, which becomes MAN.
     */
    fun clearViewModel() {
        _state.update { AuthState() }
    }

    fun updateAppFirstLoginData(
        firstAppOpenTime: String,
        firstAppLoginTime: String,
        firstAppDeviceId: String?,
        firstAppDeviceInfo: String?
    ) {
        presenter.updateAppFirstLoginData(firstAppOpenTime, firstAppLoginTime, firstAppDeviceId, firstAppDeviceInfo)
    }

    /**
     * Only the OTP-related fields are reset; loginSuccess and errorMessage are kept.
     */
    fun clearOTP() {
        _state.update {
            it.copy(
                registerWithOTPSuccess = null,
                isEmailConfirmed = null,
                signInOTPResponse = null
            )
        }
    }

    fun completeOTPLoginFlow(user: MobileUser) {
        onLoginSuccess(user)
    }

    /**
     * The boolean from the OTP presenter is stored under isEmailConfirmed.
     */
    override fun isOTPRequired(isOTPRequired: Boolean) {
        _state.update { it.copy(isEmailConfirmed = isOTPRequired) }
    }

    override fun onGetSignInOTP(signupOTPResponseModel: SignupOTPResponseModel?) {
        _state.update { it.copy(signInOTPResponse = signupOTPResponseModel) }
    }

    override fun onLogin(mobileUser: MobileUser?) {
        onLoginSuccess(mobileUser = mobileUser)
    }

    /**
     * A resent code replaces signInOTPResponse, in the same way that onGetSignInOTP does.
     */
    override fun onResendOTP(signupOTPResponseModel: SignupOTPResponseModel?) {
        _state.update { it.copy(signInOTPResponse = signupOTPResponseModel) }
    }
}
