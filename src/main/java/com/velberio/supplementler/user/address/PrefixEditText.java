package com.velberio.supplementler.user.address;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that shows its tag as a fixed prefix before the typed text, e.g. the leading "0" of a
 * phone number. The prefix is drawn, not part of getText().
 */
public class PrefixEditText extends EditText {

    private int originalPaddingLeft = -1;

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (originalPaddingLeft < 0) {
            originalPaddingLeft = getPaddingLeft();
        }
        int left = originalPaddingLeft + (int) getPaint().measureText(getPrefix());
        if (left != getPaddingLeft()) {
            setPadding(left, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(getPrefix(), originalPaddingLeft + getScrollX(), getLineBounds(0, null), getPaint());
    }

    private String getPrefix() {
        return getTag() == null ? "" : getTag().toString();
    }
}
