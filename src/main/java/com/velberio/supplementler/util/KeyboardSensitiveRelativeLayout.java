package com.velberio.supplementler.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells a listener when the soft keyboard opens or closes, seen as its height
 * shrinking or growing between two measures.
 */
public class KeyboardSensitiveRelativeLayout extends RelativeLayout {

    public interface OnKeyboardShowHideListener {
        void onKeyboardShowHide(boolean visible);
    }

    private OnKeyboardShowHideListener listener;

    public KeyboardSensitiveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(OnKeyboardShowHideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int actualHeight = getHeight();
        // The first measure has no height to compare with.
        if (listener != null && actualHeight > 0 && proposedHeight != actualHeight) {
            listener.onKeyboardShowHide(proposedHeight < actualHeight);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
