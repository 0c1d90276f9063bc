/*
 * Applies a freshly updated MobileUser to the session: it stores the user on mUserHelper, rebuilds
 * a User from its attributes and identity fields, and stores that too. It then notifies
 * mUserSessionCallback and shows a crouton. Attribute keys are matched exactly, and both stores
 * happen before the callback fires.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.droidlib.security.User
import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.FlowCollector

class UserUpdateCollector(private val fragment: SiteUpdateUserFragment): FlowCollector<MobileUser> {
    override suspend fun emit(user: MobileUser) {
        val sToken = user.mobileToken
        fragment.mUserHelper.currentMobileUser = user
        val myUser = User()
        val arrMobileUserAttributes = user.attributes
        for (i in arrMobileUserAttributes.indices) {
            val mAttributeItem = arrMobileUserAttributes[i]
            // Entries with a null item, key or value are skipped, so those User fields keep their
            // defaults.
            if ((mAttributeItem == null) || (mAttributeItem.key == null) || (mAttributeItem.value == null)) continue
            if (mAttributeItem.key == "FirstName") myUser.firstName = mAttributeItem.value
            if (mAttributeItem.key == "LastName") myUser.lastName = mAttributeItem.value
            if (mAttributeItem.key == "Gender") {
                // Only an exact M maps to the first label; any other gender value takes the
                // second.
                if (mAttributeItem.value == "M") {
                    myUser.gender = "Erkek"
                } else {
                    myUser.gender = "Kadın"
                }
            }
            if (mAttributeItem.key == "DateOfBirth") {
                myUser.dateOfBirth = mAttributeItem.value
            }
        }
        myUser.displayName = user.name
        myUser.userName = user.email
        myUser.userId = user.id.toString()
        myUser.mobileToken = sToken
        myUser.provider = "SiteLogin"
        myUser.providerDisplayName = "SiteLogin"
        fragment.mUserHelper.currentUser = myUser
        fragment.mUserSessionCallback?.onLogin()
        fragment.ShowCrouton("Başarıyla güncellendi.", false)
    }
}
