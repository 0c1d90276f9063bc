/*
 * Fills the fragment's update-user form from a MobileUser: the email is set directly, then each
 * attribute is routed by key substring into bindings and fragment state such as birthStr,
 * genderStr and the campaign flags. The else-if chain is ordered, so a key containing several
 * tested substrings takes only the first matching branch. Afterwards, when the otpEnabledAnd
 * preference is true, the verification panel is hidden for a confirmed email; otherwise its text
 * is set.
 */
package com.velberio.supplementler.user.userupdate

import android.view.View
import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.FlowCollector

class UserStateCollector(private val fragment: SiteUpdateUserFragment): FlowCollector<MobileUser> {
    override suspend fun emit(user: MobileUser) = with(fragment) {
        val userProperties = user.attributes
        val isEmailVerified = user.emailConfirmed
        binding.etEmail.setText(user.email)
        for (i in 0..<userProperties.size) {
            val mAttributeItem = userProperties[i]
            val attrKey: String? = mAttributeItem.key
            val attrValue: String? = mAttributeItem.value
            // Null keys are skipped, but DateOfBirth and Gender values are unwrapped with !!, so
            // they must be non-null.
            if (attrKey == null) {
                continue
            } else if (attrKey.contains("DateOfBirth")) {
                birthStr = attrValue!!
                // Stored as year-month-day, shown as dd.MM.yyyy
                val birthDateSplit: Array<String> =
                    birthStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Expects at least three numeric parts, e.g. 1990-3-7 gives year 1990, month 3,
                // day 7.
                val bYear = birthDateSplit[0].toInt()
                val bMonth = birthDateSplit[1].toInt()
                val bDay = birthDateSplit[2].toInt()
                // Day 7, month 3, year 1990 renders as 07.03.1990.
                binding.txtBirthDate.text = String.format("%s%d.%s%d.%d",
                     if (bDay < 10) "0" else "", bDay,
                     if (bMonth < 10) "0" else "", bMonth,
                    bYear)
            } else if (attrKey.contains("FirstName")) {
                binding.etFirstname.setText(attrValue)
            } else if (attrKey.contains("LastName")) {
                binding.etLastname.setText(attrValue)
            } else if (attrKey.contains("Gender")) {
                genderStr = attrValue!!
                // Any value containing F counts as woman; every other value selects man.
                if (genderStr.contains("F")) {
                    choosenWoman()
                } else {
                    choosenMan()
                }
            } else if (attrKey.contains("SmsCampaignStatus")) {
                // toBoolean is true only for "true" in any case; null or any other text gives
                // false and hides the check image.
                smsCampaignStatus = attrValue.toBoolean()
                binding.imgCheckSms.visibility = if (smsCampaignStatus) View.VISIBLE else View.GONE
            } else if (attrKey.contains("EMailCampaignStatus")) {
                eMailCampaignStatus = attrValue.toBoolean()
                binding.imgCheckMail.visibility =
                    if (eMailCampaignStatus) View.VISIBLE else View.GONE
            } else if (attrKey.contains("CallCampaignStatus")) {
                callCampaignStatus = attrValue.toBoolean()
                binding.imgCheckCall.visibility =
                    if (callCampaignStatus) View.VISIBLE else View.GONE
            } else if (attrKey.contains("ApprovedMobilePhoneNumber")) {
                setPhoneNumber(attrValue)
            }
        }
        if(sharedPreference.getBooleanValue("otpEnabledAnd", false)) {
            if (isEmailVerified) {
                binding.verification.root.visibility = View.GONE
            } else {
                setVerificationText()
            }
        }
    }

    }
