/*
 * Handles a received mobile token: it saves the token to shared preferences, sets it on the
 * fragment's user helper, calls setCreateTokenTime and then runs an UpdateCartItemsCount task.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.UpdateCartItemsCount
import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.FlowCollector

internal class MobileUserTokenSaver(
    private val fragment: SiteUpdateUserFragment
) : FlowCollector<MobileUser> {

    override suspend fun emit(value: MobileUser) {
        var mobileToken = value.mobileToken
        // A null or empty token leaves preferences, the helper and the cart count untouched.
        if (!mobileToken.isNullOrEmpty()) {

            fragment.sharedPreference
                .saveAuthToken(value.mobileToken)

            fragment.mUserHelper.token = mobileToken
            // Update create token time
            value.setCreateTokenTime()
            // Update cart items
            UpdateCartItemsCount(
                fragment.mUserHelper, fragment.service, fragment.mActivity, null
            ).execute()
        }
    }
}
