/*
 * Lets a signed-in user edit profile fields (names, e-mail, birth date, gender), set campaign and
 * consent ticks, delete the account and request an e-mail verification code, all through an
 * activity-scoped UpdateUserViewModel. onCreateView inflates the binding and requests the
 * customer, and onViewCreated wires the views, click listeners, deeplink routing and
 * lifecycle-bound observers. The form state lives in fragment fields that mirror the visibility of
 * the tick images, and onUpdateUser validation runs before handleUpdateUser sends those fields to
 * the ViewModel. onDestroyView drops the binding and clears ViewModel state, so binding must only
 * be touched between onCreateView and onDestroyView.
 */
package com.velberio.supplementler.user.userupdate

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velberio.supplementler.R
import com.velberio.supplementler.SuppMainActivity
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.UserProfileLayoutBinding
import com.velberio.supplementler.droidlib.security.UserSessionCallback
import com.velberio.supplementler.helpers.EuroMessageWrapper
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.user.LoginActivity2
import com.velberio.supplementler.user.otp.SmsOTPBottomSheet
import com.velberio.supplementler.util.DeeplinkRouter
import com.velberio.supplementler.util.setClickableTextView
import com.velberio.supplementler.util.toCalendar
import com.facebook.login.LoginManager
import com.visilabs.Visilabs
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The fragment is itself the click listener for every view in initListeners and the date callback
 * for the picker, so each click is dispatched by view id in onClick.
 */
class SiteUpdateUserFragment : BaseFragment(), View.OnClickListener, DatePickerDialog.OnDateSetListener {


    /**
     * Backing field for binding; the getter throws if read before onCreateView or after
     * onDestroyView.
     */
    private var _binding: UserProfileLayoutBinding? = null
    internal val binding: UserProfileLayoutBinding
        get() = _binding!!

    internal var mUserSessionCallback: UserSessionCallback? = null

    /**
     * birthStr is written only in onDateSet, and handleUpdateUser sends birthStr, not the text
     * shown in txtBirthDate.
     */
    internal var genderStr: String = ""
    internal var birthStr: String = ""

    /**
     * Mirrors the visibility of imgCheckTerms; it starts false, and updateUser is refused while it
     * is false.
     */
    private var checkTermStatus: Boolean = false

    /**
     * Toggled in onClick together with their tick images; internal, so other code in the module
     * can also set them.
     */
    internal var smsCampaignStatus: Boolean = false
    internal var eMailCampaignStatus: Boolean = false
    internal var callCampaignStatus: Boolean = false

    internal var otpBottomSheetDialog: SmsOTPBottomSheet? = null

    /** The protected bootstrapService, for MobileUserTokenSaver. */
    internal val service get() = bootstrapService

    /**
     * Scoped to the activity, so it outlives this view and keeps state across view recreation,
     * which is why onDestroyView calls clearState; lazy means it is created on first access in
     * onCreateView.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(UpdateUserViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = UserProfileLayoutBinding.inflate(inflater, container, false)
        // Requested on every view creation; the result reaches the UI only through the observers
        // started in onViewCreated.
        viewModel.getCustomer()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initListeners()

        initObservers()

        Visilabs.CallAPI().setInAppButtonInterface {
            DeeplinkRouter.parseDeeplink(it,null, null)
        }
        // Routes only when both stored deeplink values exist and the emitted value is true, then
        // posts false so the same deeplink is not routed again on a later emission.
        DeeplinkRouter.deeplinkObserver.observe(viewLifecycleOwner) {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && it){
                DeeplinkRouter.route(this@SiteUpdateUserFragment, SuppApplication.deeplinkParam!!, SuppApplication.deeplinkGetProductDto)
                DeeplinkRouter.deeplinkObserver.postValue(false)
            }
        }


        // Names accept only letters and whitespace
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                // One invalid character rejects the whole inserted chunk, e.g. pasting "Ali3"
                // inserts nothing; returning null keeps the input unchanged.
                if (!Character.isLetter(source[i]) && !Character.isWhitespace(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Assigning a new array replaces any filters already set on these fields.
        binding.etFirstname.filters = arrayOf(filter)
        binding.etLastname.filters = arrayOf(filter)

    }

    private fun initObservers() {
        // repeatOnLifecycle starts the block each time the view reaches STARTED and cancels it on
        // STOP, so observation pauses while the view is not visible.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(InitObserversScope(this@SiteUpdateUserFragment)) { observe() }
            }
        }
    }

    /**
     * Shows the phone number views only when a phone number is known
     */
    internal fun setPhoneNumber(phoneNumber: String?) {
        binding.phoneNumberView.root.visibility = if (phoneNumber != null) View.VISIBLE else View.GONE
        // Both phone views follow the same null check.
        binding.phoneNumberLayout.visibility = if (phoneNumber == null) View.GONE else View.VISIBLE
        binding.etPhoneNumber.setText(phoneNumber ?: "")
    }

    private fun initListeners() {
        binding.layoutCheckSms.setOnClickListener(this)
        binding.layoutCheckMail.setOnClickListener(this)
        binding.layoutCheckCall.setOnClickListener(this)
        binding.layoutCheckTerms.setOnClickListener(this)
        binding.updateUser.setOnClickListener(this)
        binding.txtBirthDate.setOnClickListener(this)
        binding.btnMan.setOnClickListener(this)
        binding.btnWoman.setOnClickListener(this)
        binding.deleteAccount.setOnClickListener(this)
        binding.verification.validateEmailButton.setOnClickListener(this)
    }

    private fun initView() {
        // The verification block is hidden unless the "otpEnabledAnd" preference is true; a
        // missing preference counts as false.
        if (sharedPreference.getBooleanValue("otpEnabledAnd",false)){
            binding.verification.root.visibility = View.VISIBLE
        }else{
            binding.verification.root.visibility = View.GONE
        }
        setToolbarTitle(binding.root, "BİLGİLERİM", true, "HESABIM")
        // Each call turns the click substring of the first text into a link that opens the consent
        // text named by the last argument.
        setClickableTextView(binding.textConsentInfo, getString(R.string.text_consent_info_key), getString(R.string.customer_clarification_text), "aydinlatmametni")
        setClickableTextView(binding.txtTerms, getString(R.string.text_register_term_check), getString(R.string.consent_text), "iletisimmetni")
        setClickableTextView(binding.textRegisterConsentInfo, getString(R.string.text_register_consent_info), getString(R.string.consent_text), "iletisimmetni")

        // The field survives view recreation in the same fragment instance, so a new view shows
        // the tick the user already set.
        if(checkTermStatus) binding.imgCheckTerms.visibility = View.VISIBLE else binding.imgCheckTerms.visibility = View.GONE

    }

    internal fun setVerificationText() {
        // Preference values are inserted as-is; the given defaults are used only when the
        // preference is missing.
        val points = sharedPreference.getStringValue("emailVerificationRewardPoints","100")
        val amount = sharedPreference.getStringValue("emailVerificationRewardAmount","300")
        // Shows the block regardless of the otpEnabledAnd preference.
        binding.verification.root.visibility = View.VISIBLE
        val stringBuilder = SpannableStringBuilder("E-Posta Adresini Doğrula ")
        val amountText = SpannableStringBuilder("$amount TL ")
        // The three spans cover the whole chunk, e.g. "300 TL " spans 0 to 7, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting the style.
        amountText.setSpan(ForegroundColorSpan(resources.getColor(R.color.purchased_red)), 0, amountText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        amountText.setSpan(typeFaceSpan(requireContext(), R.string.font_bold), 0, amountText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        amountText.setSpan(AbsoluteSizeSpan(requireContext().resources.getDimensionPixelSize(R.dimen.text_size)), 0, amountText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(amountText)
        stringBuilder.append("\nDeğerinde ")
        val pointsText = SpannableStringBuilder("$points Ödül Puanı ")
        pointsText.setSpan(ForegroundColorSpan(resources.getColor(R.color.purchased_red)), 0, pointsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        pointsText.setSpan(typeFaceSpan(requireContext(), R.string.font_bold), 0, pointsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        pointsText.setSpan(AbsoluteSizeSpan(requireContext().resources.getDimensionPixelSize(R.dimen.text_size)), 0, pointsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(pointsText)
        stringBuilder.append("Kazan!")

        binding.verification.loyaltyText.text = stringBuilder



    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; clearState makes the next view start from fresh ViewModel state.
        _binding = null
        viewModel.clearState()

    }

    override fun onClick(view: View?) {

        when (view?.id) {

            R.id.updateUser -> {
                // The trim predicate strips spaces and control characters at both ends, so names
                // and e-mail must be non-blank, while the birth date text only has to be
                // non-empty.
                if (binding.etFirstname.text.toString().trim { it <= ' ' }.isNotEmpty() && binding.etLastname.text.toString().trim { it <= ' ' }.isNotEmpty() && binding.etEmail.text.toString().trim { it <= ' ' }.isNotEmpty() && binding.txtBirthDate.text.toString().isNotEmpty()) {
                    // Matches the untrimmed text, so surrounding spaces make the e-mail fail the
                    // pattern.
                    if (Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()) {
                        // The consent check runs only after the fields and e-mail pass, so
                        // missing-field messages take priority.
                        if (!checkTermStatus) {
                            ShowCrouton("Lütfen kişisel verilere ilişkin rıza beyanını onaylayınız.", true)
                            return
                        }
                        handleUpdateUser()
                    } else {
                        // An invalid e-mail gets the same message as empty fields.
                        ShowCrouton("Lütfen t\u00fcm bilgileri giriniz", true)
                    }
                } else {
                    ShowCrouton("Lütfen t\u00fcm bilgileri giriniz", true)
                }

            }
            R.id.txt_birthDate -> {
                // If toCalendar gives null, the picker does not open.
                binding.txtBirthDate.text.toString().toCalendar()?.let { showDatePickerDialog(it) }
            }
            R.id.btnMan -> {
                choosenMan()
            }
            R.id.btnWoman -> {
                choosenWoman()
            }

            R.id.layout_check_sms -> {
                // The tick image's visibility is the source of truth, and the flag is set to match
                // it; the three branches below follow the same pattern.
                if (binding.imgCheckSms.visibility == View.VISIBLE) {
                    smsCampaignStatus = false
                    binding.imgCheckSms.visibility = View.GONE
                } else {
                    smsCampaignStatus = true
                    binding.imgCheckSms.visibility = View.VISIBLE
                }
            }

            R.id.layout_check_mail -> {
                if (binding.imgCheckMail.visibility == View.VISIBLE) {
                    eMailCampaignStatus = false
                    binding.imgCheckMail.visibility = View.GONE
                } else {
                    eMailCampaignStatus = true
                    binding.imgCheckMail.visibility = View.VISIBLE
                }
            }
            R.id.layout_check_call -> {
                if (binding.imgCheckCall.visibility == View.VISIBLE) {
                    callCampaignStatus = false
                    binding.imgCheckCall.visibility = View.GONE
                } else {
                    callCampaignStatus = true
                    binding.imgCheckCall.visibility = View.VISIBLE
                }
            }

            R.id.layout_check_terms -> {
                if (binding.imgCheckTerms.visibility == View.VISIBLE) {
                    checkTermStatus = false
                    binding.imgCheckTerms.visibility = View.GONE
                } else {
                    checkTermStatus = true
                    binding.imgCheckTerms.visibility = View.VISIBLE
                }
            }

            R.id.deleteAccount -> {
                showDeleteAccountAlert()
            }

            R.id.validateEmailButton -> {
                showOTPFragment()
            }

        }

    }

    /**
     * Request OTP for email verification
     */
    private fun showOTPFragment() {
        viewModel.getOTPForEmail()
    }

    /**
     * The account is deleted only on the positive button; the negative button just dismisses the
     * dialog.
     */
    private fun showDeleteAccountAlert() {
        AlertDialog.Builder(mActivity)
            .setMessage("Üyeliğinizi silmek istediğinize emin misiniz?")
            .setPositiveButton("Evet") { _, _ ->
                viewModel.deleteAccount()
            }.setNegativeButton("Hayır", null).show()
    }

    private fun showDatePickerDialog(cal: Calendar) {
        // Calendar.MONTH is zero-based, like the monthOfYear the picker returns.
        val datePickerDialog = DatePickerDialog.newInstance(this, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.accentColor = mActivity.resources.getColor(R.color.bright_app_color)
        datePickerDialog.show(mActivity.supportFragmentManager, "Datepickerdialog")
    }

    /**
     * Builds dd.MM.yyyy with zero padding, e.g. year 1990, monthOfYear 2, day 5 gives
     * "05.03.1990"; the +1 converts the zero-based month.
     */
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        birthStr = dayOfMonth.toString() + ""
        if (dayOfMonth < 10) {
            birthStr = "0$dayOfMonth"
        }
        birthStr += "."
        if (monthOfYear + 1 < 10) {
            birthStr += "0${monthOfYear + 1}"
        } else {
            birthStr += "" + (monthOfYear + 1)
        }
        birthStr += ".$year"
        binding.txtBirthDate.setText(birthStr)
    }


    /**
     * Highlights the man button, greys the woman button and records "M"; choosenWoman mirrors this
     * with "F".
     */
    internal fun choosenMan() {
        binding.btnWoman.setBackgroundResource(R.drawable.rectangle_greyish_brown)
        binding.btnMan.setBackgroundResource(R.drawable.rectangle_app_color)

        binding.btnWoman.setTextColor(resources.getColor(R.color.greyish_brown))
        binding.btnMan.setTextColor(resources.getColor(R.color.bright_app_color))
        // genderStr stays empty until a button is chosen. It is sent as is in handleUpdateUser.
        genderStr = "M"
    }

    internal fun choosenWoman() {
        binding.btnMan.setBackgroundResource(R.drawable.rectangle_greyish_brown)
        binding.btnWoman.setBackgroundResource(R.drawable.rectangle_app_color)
        binding.btnMan.setTextColor(resources.getColor(R.color.greyish_brown))
        binding.btnWoman.setTextColor(resources.getColor(R.color.bright_app_color))

        genderStr = "F"
    }


    /**
     * Runs after deletion succeeds: it clears the local session, fetches a token, logs out of
     * analytics and third-party services, resets the cart badge, then finishes the activity and
     * opens login.
     */
    internal fun accountRemovedAfter() {
        ShowCrouton("Üyeliğiniz başarılı bir şekilde silindi.", false)
        viewModel.logout(sharedPreference)
        viewModel.getToken()
        FirebaseEventHelper.userLogout()
        // With no cart the badge count is set to 0 without calling notifyBadge; otherwise it
        // becomes the item count, e.g. 3 items gives 3, and is pushed to the activity.
        if (mUserHelper.shoppingCart == null) {
            SuppMainActivity.badgeCount = 0
        } else {
            SuppMainActivity.badgeCount = if (mUserHelper.shoppingCart.shoppingCartItems == null) 0 else mUserHelper.shoppingCart.shoppingCartItems.size
            (mActivity as SuppMainActivity).notifyBadge(SuppMainActivity.badgeCount)
        }
        EuroMessageWrapper.logout(mActivity)
        LoginManager.getInstance().logOut()
        FirebaseEventHelper.userFacebookLogout()
        VisilabsWrapper.logOut()
        dismissDialog()
        val loginIntent = Intent(mActivity, LoginActivity2::class.java)
        // NEW_TASK with CLEAR_TOP starts login as a fresh task on top of the activity being
        // finished.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mActivity.finish()
        startActivity(loginIntent)
    }


    private fun setClickableTextView(textview: TextView, text: String, click: String, key: String) {
        // key names the consent text opened by ClickableContractSpan. Only the click substring is
        // styled as a blue link.
        textview.setClickableTextView(SpannableString(text), text, click, ClickableContractSpan(key, click, this), "#0000FF")
    }


    private fun handleUpdateUser() {
        // Names and e-mail are sent untrimmed, and the three campaign flags are passed in the
        // order sms, e-mail, call.
        viewModel.updateUser(binding.etFirstname.text.toString(), binding.etLastname.text.toString(), genderStr, birthStr, smsCampaignStatus, eMailCampaignStatus, callCampaignStatus, binding.etEmail.text.toString())
    }

}
