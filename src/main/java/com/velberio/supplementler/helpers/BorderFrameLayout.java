/*
 * A FrameLayout whose background is always a BorderDrawable holding a width and a colour for each
 * side, read from XML; any other background is passed into it. The constructor reads the
 * BorderFrameLayout attributes. The setBackgroundDrawable override keeps borderDrawable installed
 * by redirecting every other drawable into it.
 */
package com.velberio.supplementler.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velberio.supplementler.R;

public class BorderFrameLayout extends FrameLayout {

    private BorderDrawable borderDrawable;

    public BorderFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public BorderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The super constructor may already have called the setBackgroundDrawable override, which
        // creates the drawable. It is only made here if that did not happen.
        if (borderDrawable == null)
            borderDrawable = new BorderDrawable();

        if (attrs != null) {
            // Widths default to 0 and colours to black.
            TypedArray attributes = getResources().obtainAttributes(attrs, R.styleable.BorderFrameLayout);

            // getDimension returns pixels as a float, and the cast truncates, so 2.75 becomes 2.
            int leftBorderWidth = (int) attributes.getDimension(R.styleable.BorderFrameLayout_leftBorderWidth, 0);
            int leftBorderColor = attributes.getColor(R.styleable.BorderFrameLayout_leftBorderColor, Color.BLACK);
            borderDrawable.setLeftBorder(leftBorderWidth, leftBorderColor);

            int topBorderWidth = (int) attributes.getDimension(R.styleable.BorderFrameLayout_topBorderWidth, 0);
            int topBorderColor = attributes.getColor(R.styleable.BorderFrameLayout_topBorderColor, Color.BLACK);
            borderDrawable.setTopBorder(topBorderWidth, topBorderColor);

            int rightBorderWidth = (int) attributes.getDimension(R.styleable.BorderFrameLayout_rightBorderWidth, 0);
            int rightBorderColor = attributes.getColor(R.styleable.BorderFrameLayout_rightBorderColor, Color.BLACK);
            borderDrawable.setRightBorder(rightBorderWidth, rightBorderColor);

            int bottomBorderWidth = (int) attributes.getDimension(R.styleable.BorderFrameLayout_bottomBorderWidth, 0);
            int bottomBorderColor = attributes.getColor(R.styleable.BorderFrameLayout_bottomBorderColor, Color.BLACK);
            borderDrawable.setBottomBorder(bottomBorderWidth, bottomBorderColor);

            attributes.recycle();
        }

        // Any background the view already holds is handed to borderDrawable before borderDrawable
        // becomes the view's own background.
        if (getBackground() != null)
            borderDrawable.setBackground(getBackground());

        setBackgroundDrawable(borderDrawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only borderDrawable reaches the framework. Any other drawable, including null, goes into
        // borderDrawable.setBackground, so later background calls leave borderDrawable installed.
        if (background == borderDrawable)
            super.setBackgroundDrawable(background);
        else {
            // Needed when this runs from the super constructor, before the field has been
            // assigned.
            if (borderDrawable == null)
                borderDrawable = new BorderDrawable();
            borderDrawable.setBackground(background);
        }
    }
}
