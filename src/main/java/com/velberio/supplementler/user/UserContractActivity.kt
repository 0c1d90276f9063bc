/*
 * Opens a screen that shows UserContractFragment for a contract given by key, title and back
 * title. start() puts these three values into the intent as extras, and onCreate reads them back
 * to build the fragment.
 */
package com.velberio.supplementler.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseActivity

class UserContractActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_register2)

    // The fragment is added only on first creation and only when all three extras exist. On
    // recreation, the fragment manager restores the existing fragment; if an extra is missing, the
    // container stays empty.
    if (intent.getStringExtra("key") != null
      && intent.getStringExtra("title") != null
      && intent.getStringExtra("backTitle") != null
      && savedInstanceState == null
    ) {
      supportFragmentManager.beginTransaction()
        .replace(
          R.id.container,
          UserContractFragment.newInstance(
            intent.getStringExtra("key")!!,
            intent.getStringExtra("title")!!,
            intent.getStringExtra("backTitle")!!,
            false
          )
        )
        .commit()
    }
  }

  companion object {
    fun start(activity: Activity, key: String, title: String, backTitle: String) {
      val intent = Intent(activity, UserContractActivity::class.java)
      intent.putExtra("key", key)
      intent.putExtra("title", title)
      intent.putExtra("backTitle", backTitle)
      activity.startActivity(intent)
    }
  }
}
