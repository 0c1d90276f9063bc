/*
 * Gates the ViewPager's touch handling on one flag, which starts false.
 */
package com.velberio.supplementler.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipe touches until paging is enabled. setCurrentItem still changes the
 * page.
 */
public class NonSwipeableViewPager extends ViewPager {

    private boolean pagingEnabled;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging off, super is never called and false is returned, so the pager does not
        // intercept and its children still get their touches.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here also declines the gesture, so it is never taken as a page drag.
        return pagingEnabled && super.onTouchEvent(event);
    }
}
