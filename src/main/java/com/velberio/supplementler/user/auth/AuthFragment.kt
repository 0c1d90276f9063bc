/*
 * Hosts the login and sign-up screens as child fragments that a tab bar swaps, and reacts to the
 * shared AuthViewModel's flows to finish authentication. onCreateView gives the view model the
 * user helper and the host activity's CallbackManager. onViewCreated shows login first and starts
 * observers that run while the view is at least STARTED. Those observers call back into
 * showOTPDialog, afterRegister and afterLogin, which build a User from the returned MobileUser,
 * store the token in shared preferences, merge carts and may finish the activity.
 */
package com.velberio.supplementler.user.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velberio.supplementler.R
import com.velberio.supplementler.SuppMainActivity
import com.velberio.supplementler.UpdateCartItemsCount
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import com.velberio.supplementler.databinding.FragmentAuthBinding
import com.velberio.supplementler.droidlib.security.User
import com.velberio.supplementler.helpers.EuroMessageWrapper
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.user.LoginActivity2
import com.velberio.supplementler.user.auth.login.AuthLoginFragment
import com.velberio.supplementler.user.auth.signup.AuthSignUpFragment
import com.velberio.supplementler.user.otp.SmsOTPBottomSheet
import com.facebook.CallbackManager
import com.google.android.material.tabs.TabLayout
import euromobileandroid.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AuthFragment : BaseFragment() {

    /**
     * Scoped to the activity, not this fragment, so the instance outlives the fragment and
     * anything using the same activity shares it; that is why onDestroy and the success paths call
     * clearViewModel.
     */
    internal val viewModel: AuthViewModel by lazy {
        ViewModelProvider(requireActivity())[AuthViewModel::class.java]
    }

    /**
     * Created once per AuthFragment, so each tab switch re-adds these same instances rather than
     * new ones.
     */
    private val signUpFragment = AuthSignUpFragment()
    private val loginFragment = AuthLoginFragment()

    /**
     * Valid only after onCreateView has set _binding; reading it while _binding is null throws
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    private var _binding: FragmentAuthBinding? = null
    private var callbackManager: CallbackManager? = null
    private var tabPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthBinding.inflate(layoutInflater, container, false)
        // mUserHelper comes from BaseFragment and is handed over before observers start in
        // onViewCreated.
        viewModel.userHelper = mUserHelper
        // Only these two hosts supply a CallbackManager; any other host leaves it null, so
        // onActivityResult forwarding does nothing.
        callbackManager = when (mActivity) {
            is SuppMainActivity -> (mActivity as SuppMainActivity).callbackManager
            is LoginActivity2 -> (mActivity as LoginActivity2).callbackManager
            else -> null
        }

        viewModel.callbackManager = callbackManager
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background image is shown only for the "vit" build flavor; other flavors keep the
        // layout's default.
        if (SuppApplication.SUPP_FLAVOR == "vit") {
            binding.imgSuppBg.visibility = View.VISIBLE
            binding.imgSuppBg.setImageResource(R.drawable.bg)
        }

        // Login is the initial child, and it is kept off the back stack so Back leaves this screen
        // instead of undoing the swap.
        childFragmentManager.beginTransaction().replace(R.id.authContainer, loginFragment)
            .disallowAddToBackStack().commit()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any position other than 0 or 1 matches no branch and changes
                // nothing.
                when (tab?.position) {
                    0 -> {
                        tabPosition = 0
                        // The last entry in the child manager's fragment list is removed in the
                        // same transaction before login is placed.
                        val fragment =
                            childFragmentManager.fragments[childFragmentManager.fragments.size - 1]
                        childFragmentManager.beginTransaction().remove(fragment)
                            .replace(R.id.authContainer, loginFragment).commit()
                    }
                    1 -> {
                        tabPosition = 1
                        childFragmentManager.beginTransaction().replace(R.id.authContainer, signUpFragment).commit()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })
        observeViewModel()

        // Undoes the three visibility changes that ForgotPasswordCollector makes, bringing back
        // the login/register layout.
        binding.layoutBack.setOnClickListener {
            binding.layoutBack.visibility = View.GONE
            binding.forgotPasswordContainer.visibility = View.GONE
            binding.layLoginRegister.visibility = View.VISIBLE
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the Facebook SDK's CallbackManager can finish a login it started.
        callbackManager?.onActivityResult(requestCode, resultCode, data);
    }



    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels every collector when the view drops below STARTED and
            // relaunches them on restart, so emissions are not handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeViewModelFlows(this@AuthFragment)
            }
        }

    }

    /**
     * Each observer gets its own child coroutine because collecting suspends indefinitely;
     * sequential calls would only ever reach the first.
     */
    private fun CoroutineScope.observeViewModelFlows(fragment: AuthFragment) {
        launch { LoadingObserver(fragment).observe() }
        launch { GenderObserver(fragment).observe() }
        launch { ForgotPasswordObserver(fragment).observe() }
        launch { fragment.observeErrorMessages() }
        launch { fragment.observeLoginSuccess() }
        launch { fragment.observeRegisterSuccess() }
        launch { fragment.observeRegisterOtpSuccess() }
        launch { fragment.observeRegisterOtpCompleted() }
        launch { fragment.observeSignInOtp() }
    }

    internal fun showOTPDialog(
        signupResponse: SignupOTPResponseModel?,
        type: String
    ) {
        // Passed to the sheet as fragment arguments under these keys; signupResponse may be null.
        val args = bundleOf(
            "otp_response" to signupResponse,
            "verification_type" to type
        )

        SmsOTPBottomSheet().apply {
            arguments = args
            // Not cancelable, so Back or an outside tap cannot dismiss it; it is shown on the
            // activity's fragment manager, not this fragment's child manager.
            isCancelable = false
            show(mActivity.supportFragmentManager, "sms_otp_bottom_sheet")
        }
    }
    internal fun afterRegister(mUser: MobileUser?) {
        // A null user or an empty token does nothing: no state change and no message.
        if (mUser != null && !mUser.mobileToken.isNullOrEmpty()) {

            mUserHelper.currentMobileUser = mUser

            VisilabsWrapper.signedUp(requireActivity(), mUser.email)
            val mSuppUser = User().apply {
                firstName = mUser.name
                displayName = mUser.name
                userName = mUser.email
                userId = mUser.id.toString()
                mobileToken = mUser.mobileToken
                provider = "SiteLogin"
                providerDisplayName = "SiteLogin"
                isFbLogin = false
                setCreateTokenTime()
            }
            // Attributes override the defaults set above, e.g. FirstName replaces the name copied
            // in. Gender "M" gives "Erkek", and any other value, such as "F", gives "Kadın".
            // Entries with a null key or value are skipped.
            for (attribute in mUser.attributes) {
                if (attribute.key != null && attribute.value != null) {
                    if (attribute.key == "FirstName") {
                        mSuppUser.firstName = attribute.value
                    }
                    if (attribute.key == "LastName") {
                        mSuppUser.lastName = attribute.value
                    }
                    if (attribute.key == "DateOfBirth") {
                        mSuppUser.dateOfBirth = attribute.value
                    }
                    if (attribute.key == "Gender") {
                        mSuppUser.gender = if (attribute.value == "M") {
                            "Erkek"
                        } else {
                            "Kadın"
                        }
                    }
                }
            }

            EuroMessageWrapper.setInfo(
                this@AuthFragment.activity,
                mUser.email,
                ""
            )
            mUserHelper.currentUser = mSuppUser
            // The merge reads the previously saved auth token before the next line overwrites it
            // with the new one; reversing them would pass the new token twice.
            viewModel.mergeCarts(mSuppUser.mobileToken, sharedPreference.authToken)
            sharedPreference.saveAuthToken(mSuppUser.mobileToken)
            sharedPreference.setAuthorizationStatus(true)
            // Finishes the host with RESULT_OK; on non-tablets SuppMainActivity is started again,
            // on tablets the activity only finishes.
            if (mActivity != null) {
                viewModel.clearViewModel()
                mActivity.setResult(Activity.RESULT_OK)
                mActivity.finish()
                if (!isTablet) SuppMainActivity.start(mActivity, true)

            }
            FirebaseEventHelper.userRegistered(mSuppUser, "");
            FirebaseEventHelper.userSignUpCompleted();
        }
    }

    /**
     * Starts the cart update, tells the view model the login flow is done, and sends first-login
     * data once.
     */
    private fun onLogin(email: String?, token: String, fbAccessToken: String?) {
        callCartUpdateService(email, token, fbAccessToken)

        viewModel.completeSuccessLoginFlow()

        // Runs only while the first-login flag is unset; setFirstLogin is called first, so later
        // logins skip the block.
        if (!sharedPreference.isFirstLogin) {
            sharedPreference.setFirstLogin()
            val firstOpenApp = sharedPreference.firstOpenAppTime
            val openApp = sharedPreference.openAppTime
            val uuID = Utils.getDeviceId(mActivity)
            val deviceModel = Utils.getDeviceName()
            viewModel.updateAppFirstLoginData(firstOpenApp, openApp, uuID, deviceModel)
        }
    }

    private fun callCartUpdateService(email: String?, token: String, fbAccessToken: String?) {
        // Token storage, the welcome message and closing the screen happen inside this callback
        // rather than at the call.
        UpdateCartItemsCount(
            mUserHelper, bootstrapService,
            mActivity
        ) {
            // If the host is not SuppMainActivity, e.g. LoginActivity2, the cast throws and the
            // badge update is skipped.
            try {
                (mActivity as SuppMainActivity).notifyBadge(SuppMainActivity.badgeCount)
            } catch (ignored: Exception) { //noop
            }
            // Same order as in afterRegister: the old token is read for the merge before the new
            // one is saved.
            viewModel.mergeCarts(token, sharedPreference.authToken)
            sharedPreference.saveAuthToken(token)
            sharedPreference.setAuthorizationStatus(true)
            sharedPreference.saveAuthTokenTime()
            EuroMessageWrapper.setInfo(
                activity,
                email,
                fbAccessToken
            )
            // The welcome message uses an empty name when there is no current mobile user.
            val user =
                if (mUserHelper != null && mUserHelper.currentMobileUser != null) mUserHelper.currentMobileUser.userDisplayName else ""
            ShowCrouton(
                mActivity.getString(
                    R.string.login_msg,
                    user
                ), false
            )
            // Closes the activity only when the fragment was created through start(true);
            // otherwise it stays on screen after the message.
            if (arguments != null && arguments!!.getBoolean("isFromAuthTab") && mActivity != null) {
                viewModel.clearViewModel()
                mActivity.setResult(Activity.RESULT_OK)
                mActivity.finish()
                if (!isTablet) SuppMainActivity.start(mActivity, true)

            }
        }.execute()
    }

    internal fun afterLogin(
        mUser: MobileUser,
        fbId: String?,
        fbAccessToken: String?
    ) {
        val token = mUser.mobileToken
        // Posting to the main looper runs the whole body on the main thread whatever thread calls
        // afterLogin.
        Handler(Looper.getMainLooper()).post {
            if (token != null && token.isNotEmpty()) {

                mUserHelper?.currentMobileUser = mUser

                val mSuppUser = User()
                VisilabsWrapper.login(mUser.email)

                mSuppUser.firstName = mUser.name
                mSuppUser.displayName = mUser.name
                mSuppUser.userName = mUser.email
                mSuppUser.userId = mUser.id.toString()
                mSuppUser.mobileToken = token
                mSuppUser.provider = "SiteLogin"
                mSuppUser.providerDisplayName = "SiteLogin"
                // True whenever an fbId is passed, even an empty one.
                mSuppUser.isFbLogin = fbId != null
                mSuppUser.setCreateTokenTime()
                for (attribute in mUser.attributes) {
                    if (attribute?.key == null || attribute.value == null) continue
                    if (attribute.key == "FirstName") {
                        mSuppUser.firstName = attribute.value
                    }
                    if (attribute.key == "LastName") {
                        mSuppUser.lastName = attribute.value
                    }
                    if (attribute.key == "DateOfBirth") {
                        mSuppUser.dateOfBirth = attribute.value
                    }
                    if (attribute.key == "Gender") {
                        // Unlike afterRegister, a value containing "Erkek" also gives "Erkek": "M"
                        // and "Erkek" give "Erkek", "F" gives "Kadın".
                        if (attribute.value == "M" || attribute.value!!.contains("Erkek")) {
                            mSuppUser.gender = "Erkek"
                        } else {
                            mSuppUser.gender = "Kadın"
                        }
                    }
                }

                mUserHelper?.currentUser = mSuppUser
                FirebaseEventHelper.userLogin(mUser, "")

                EuroMessageWrapper.setInfo(
                    activity,
                    mUser.email,
                    fbId ?: ""
                )

                onLogin(mUser.email, token, fbAccessToken)
            } else {
                // A null or empty token clears both cached users instead of keeping the earlier
                // session.
                mUserHelper?.currentUser = null
                mUserHelper?.currentMobileUser = null
            }
        }
    }

    override fun onDestroy() {
        // The activity-scoped view model is cleared so its state does not carry over to the next
        // AuthFragment in the same activity.
        viewModel.clearViewModel()
        super.onDestroy()
    }

    companion object {
        /**
         * callCartUpdateService checks this flag; with false, or with a fragment built directly,
         * login never finishes the activity.
         */
        fun start(isFromAuthTab: Boolean): AuthFragment {
            return AuthFragment().apply {
                arguments = Bundle().apply { putBoolean("isFromAuthTab", isFromAuthTab) }
            }
        }
    }
}
