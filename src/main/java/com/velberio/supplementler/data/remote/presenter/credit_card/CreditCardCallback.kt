/*
 * Presenter-to-view callback that adds one hook for the string returned after a credit card is
 * saved.
 */
package com.velberio.supplementler.data.remote.presenter.credit_card

import com.velberio.supplementler.base.BaseCallback

interface CreditCardCallback : BaseCallback {
    fun onContentLoaded(content: String)
}
