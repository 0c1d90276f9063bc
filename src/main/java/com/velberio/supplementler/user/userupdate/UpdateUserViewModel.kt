/*
 * Holds the state of the user-account screens as one immutable UpdateUserUIState, exposed as a
 * read-only StateFlow, and turns screen actions into presenter calls. Public methods only forward
 * requests to one of three presenters. The presenters report back through the callback overrides,
 * and each override replaces the state with a modified copy through update. Loading is set by
 * onShowLoading and onHideLoading, and every result or error callback also clears it. Result
 * fields and flags stay set until clearState restores the defaults, so collectors that subscribe
 * later still see them.
 */
package com.velberio.supplementler.user.userupdate

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.user.LoginPresenter
import com.velberio.supplementler.user.UserPresenter
import com.velberio.supplementler.util.SharedPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class UpdateUserViewModel : ViewModel(), UserPresenter.UserCallback, UserPresenter.GetTokenCallback, LoginPresenter.ValidateOTPCallback {

    /**
     * Only this class writes the mutable flow; outside code gets the read-only view below.
     */
    private val _state = MutableStateFlow(UpdateUserUIState())
    val state: StateFlow<UpdateUserUIState> = _state.asStateFlow()

    /**
     * The same view model goes to each presenter, upcast to one of the callback interfaces it
     * implements, so results from all three land in _state.
     */
    private val mPresenter = UserPresenter(this as UserPresenter.UserCallback)
    private val getTokenPresenter = UserPresenter(this as UserPresenter.GetTokenCallback)
    private val otpPresenter = LoginPresenter(this as LoginPresenter.ValidateOTPCallback)

    override fun onShowLoading() {
        _state.update { it.copy(loading = true) }
    }

    override fun onHideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * Only the message is kept; a null error leaves error null.
     */
    override fun onError(error: SupError?) {
        _state.update { it.copy(loading = false, error = error?.message) }
    }

    override fun onResendOTPCode(signupOTPResponseModel: SignupOTPResponseModel?) {
        _state.update { it.copy(loading = false, otpResponse = signupOTPResponseModel) }
    }

    override fun onGetToken(user: MobileUser?) {
        _state.update { it.copy(loading = false, mobileUserGetToken = user) }
    }

    override fun onGetMobileUser(mobileUser: MobileUser?) {
        // Two separate updates, so the state briefly holds mobileUser as null before the new user
        // is set.
        _state.update { it.copy(mobileUser = null) }
        _state.update { it.copy(loading = false, mobileUser = mobileUser) }
    }

    /**
     * Every result callback also sets loading to false, so no separate hide call is needed.
     */
    override fun onUpdateUser(mobileUser: MobileUser?) {
        _state.update { it.copy(loading = false, updatedMobileUser = mobileUser) }
    }

    override fun onUserAccountRemoved() {
        _state.update { it.copy(loading = false, userAccountRemoved = true) }
    }

    override fun onSuccessValidate(mobileUser: MobileUser?) {
        // Unimplemented
    }

    override fun onSuccessValidateEmail() {
        // Unimplemented
    }

    /**
     * No state changes here; loading and outcome come only from the callbacks the presenter
     * invokes.
     */
    fun deleteAccount() {
        mPresenter.deleteAccount()
    }

    fun updateUser(
        firstNameStr: String,
        lastNameStr: String,
        genderStr: String,
        birthStr: String,
        smsCampaignStatus: Boolean,
        eMailCampaignStatus: Boolean,
        callCampaignStatus: Boolean,
        mail: String
    ) {
        // Arguments pass through unchanged and in the same order.
        mPresenter.updateUser(
            firstNameStr,
            lastNameStr,
            genderStr,
            birthStr,
            smsCampaignStatus,
            eMailCampaignStatus,
            callCampaignStatus,
            mail
        )
    }

    fun getToken() {
        getTokenPresenter.getToken()
    }

    fun getCustomer() {
        mPresenter.getCustomer()
    }

    fun logout(sharedPreference: SharedPreference?) {
        mPresenter.logout(sharedPreference)
    }

    fun getOTPForEmail() {
        otpPresenter.getEmailVerificationOTP()
    }

    /**
     * A purely local transition: no presenter is called, and only the flag and loading change.
     */
    fun completeOTPFlow() {
        _state.update { it.copy(loading = false, completeOTPFlow = true) }
    }

    /**
     * Replaces every field with the UpdateUserUIState defaults, including flags such as
     * userAccountRemoved and completeOTPFlow.
     */
    fun clearState() {
        _state.update {
            // The lambda ignores the current value, so nothing from the old state survives.
            UpdateUserUIState()
        }
    }
}
