/*
 * Each time it resumes, it replaces itself with the login screen when no user is signed in and
 * with the account menu otherwise, so the choice follows the current login state.
 */
package com.velberio.supplementler.user;

import com.velberio.supplementler.base.ui.BaseFragment;

public class UserInfoFragment extends BaseFragment {

    public UserInfoFragment() {
    }
    @Override
    public void onResume() {
        super.onResume();
        setUserStatus();
    }

    private void setUserStatus() {
        if (mUserHelper.getCurrentUser() == null) {
            replaceFragment(new LoginSiteFragment(), false, null);
        } else {
            replaceFragment(new UserFragment(), false, null);
        }
    }
}
