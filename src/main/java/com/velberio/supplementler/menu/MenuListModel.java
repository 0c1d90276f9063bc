/*
 * Holds the fixed data of one menu row: its title and subtitle, a background image resource and
 * how the row opens. Every value is set once in the constructor and read through the getters.
 */
package com.velberio.supplementler.menu;

import androidx.fragment.app.Fragment;

/**
 * One row of the menu. pageType "fragment" opens the row's fragment, "activity" starts the
 * activity named by classname.
 */
public class MenuListModel {

    private final String title;
    private final String subTitle;
    private final int backgroundImgResId;
    private final String pageType;
    private final Fragment fragment;
    private final String classname;

    public MenuListModel(String title, String subTitle, int backgroundImgResId, String pageType, Fragment fragment, String classname) {
        this.title = title;
        this.subTitle = subTitle;
        this.backgroundImgResId = backgroundImgResId;
        this.pageType = pageType;
        this.fragment = fragment;
        this.classname = classname;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getBackgroundImgResId() {
        return backgroundImgResId;
    }

    public String getPageType() {
        return pageType;
    }

    public String getClassname() {
        return classname;
    }
}
