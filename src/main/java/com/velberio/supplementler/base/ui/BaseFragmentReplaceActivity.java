/*
 * Base for activities whose back button either walks a fragment back stack or closes the activity,
 * depending on enableFragmentBackStack.
 */
package com.velberio.supplementler.base.ui;

import androidx.fragment.app.Fragment;

public abstract class BaseFragmentReplaceActivity extends BaseActivity {

  protected abstract boolean enableFragmentBackStack();

  protected void replaceFragment(int fragmentContainer, Fragment fragment) {
    getSupportFragmentManager().beginTransaction()
        .addToBackStack(null)
        .replace(fragmentContainer, fragment)
        .commitAllowingStateLoss();
  }

  @Override public void onBackPressed() {
    if (enableFragmentBackStack()) {
      // Pops only while more than one entry remains, so the last entry is never popped. Example:
      // with 2 entries back pops to 1, and the next back finishes the activity.
      if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
        getSupportFragmentManager().popBackStack();
      } else {
        finish();
      }
    } else {
      finish();
    }
  }
}
