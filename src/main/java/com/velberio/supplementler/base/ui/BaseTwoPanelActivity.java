/*
 * An activity that inflates activity_my_account and routes right-panel change requests into
 * rl_right_container.
 */
package com.velberio.supplementler.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;

public class BaseTwoPanelActivity extends BaseActivity implements OnFragmentChangeListener {

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_account);
  }

  protected void replaceRightContainer(Fragment fragment) {
    replaceFragment(R.id.rl_right_container, fragment);
  }

  /**
   * No back stack entry is added, so each swap replaces the previous panel and back does not
   * return to it.
   */
  protected void replaceFragment(int container, Fragment fragment) {
    getSupportFragmentManager().beginTransaction()
        .replace(container, fragment)
        .commitAllowingStateLoss();
  }

  @Override public void onRightPanelChange(Fragment fragment) {
    replaceRightContainer(fragment);
  }
}
