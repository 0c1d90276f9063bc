/*
 * Makes a run of text clickable so that tapping it replaces the SiteUpdateUserFragment's content
 * with a UserContractFragment built from this span's key and click values.
 */
package com.velberio.supplementler.user.userupdate

import android.text.style.ClickableSpan
import android.view.View

import com.velberio.supplementler.user.UserContractFragment

class ClickableContractSpan(private val key: String?, private val click: String?, private val fragment: SiteUpdateUserFragment) : ClickableSpan() {

    override fun onClick(textView: View) {
        val fragmentKontrat = UserContractFragment.newInstance(key, click, "ÜYE OL", false)
        fragment.replaceFragment(fragmentKontrat, null)
    }
}
