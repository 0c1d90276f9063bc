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

/**
 * FrameLayout whose real background is always a BorderDrawable. Any other background set on it
 * becomes that drawable's inner background.
 */
public class BorderFrameLayout extends FrameLayout {

    private BorderDrawable borderDrawable;

    public BorderFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public BorderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // super(context, attrs) may apply android:background through the override below, which
        // creates borderDrawable before this line runs. Without this check that inner background
        // would be lost.
        if (borderDrawable == null)
            borderDrawable = new BorderDrawable();

        if (attrs != null) {
            // The raw indexes must match the attribute order of R.styleable.BorderFrameLayout. As
            // read here, 0/1 are bottom colour/width, 2/3 left, 4/5 right and 6/7 top. Widths
            // default to 0 and colours to black.
            TypedArray attributes = getResources().obtainAttributes(attrs, R.styleable.BorderFrameLayout);

            int leftBorderWidth = (int) attributes.getDimension(3, 0);
            int leftBorderColor = attributes.getColor(2, Color.BLACK);
            borderDrawable.setLeftBorder(leftBorderWidth, leftBorderColor);

            int topBorderWidth = (int) attributes.getDimension(7, 0);
            int topBorderColor = attributes.getColor(6, Color.BLACK);
            borderDrawable.setTopBorder(topBorderWidth, topBorderColor);

            int rightBorderWidth = (int) attributes.getDimension(5, 0);
            int rightBorderColor = attributes.getColor(4, Color.BLACK);
            borderDrawable.setRightBorder(rightBorderWidth, rightBorderColor);

            int bottomBorderWidth = (int) attributes.getDimension(1, 0);
            int bottomBorderColor = attributes.getColor(0, Color.BLACK);
            borderDrawable.setBottomBorder(bottomBorderWidth, bottomBorderColor);

            attributes.recycle();
        }

        if (getBackground() != null)
            borderDrawable.setBackground(getBackground());

        // The override passes this through only because it is the same object as borderDrawable.
        setBackgroundDrawable(borderDrawable);
    }

    /**
     * Any drawable other than borderDrawable is wrapped as the border drawable's inner background
     * rather than set on the view.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        if (background == borderDrawable)
            super.setBackgroundDrawable(background);
        else {
            if (borderDrawable == null)
                borderDrawable = new BorderDrawable();
            borderDrawable.setBackground(background);
        }
    }
}
