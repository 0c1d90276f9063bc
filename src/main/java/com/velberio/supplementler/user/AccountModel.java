package com.velberio.supplementler.user;

import androidx.fragment.app.Fragment;

/**
 * One row of the account screen. type picks the tap action (see UserFragment); fragmentClass is
 * the screen a type 0 row opens.
 */
public class AccountModel {

    private final int type;
    private final int imgResourceId;
    private final int layoutId;
    private final String text;
    private final Fragment fragmentClass;

    public AccountModel(int type, int imgResourceId, int layoutId, String text, Fragment fragmentClass) {
        this.type = type;
        this.imgResourceId = imgResourceId;
        this.layoutId = layoutId;
        this.text = text;
        this.fragmentClass = fragmentClass;
    }

    public int getType() {
        return type;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public String getText() {
        return text;
    }

    public Fragment getFragmentClass() {
        return fragmentClass;
    }
}
