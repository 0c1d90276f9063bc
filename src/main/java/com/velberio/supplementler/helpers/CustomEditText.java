/*
 * An EditText that clears its text when a touch is released over its right compound drawable.
 * setCompoundDrawables remembers the last non-null right drawable, and the inner CustomTouchEvent
 * listener uses it as a gate before hit-testing. EditTextWatcher, attached in both constructors,
 * shows or removes that drawable as the text changes, and its calls end up in this override.
 */
package com.velberio.supplementler.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class CustomEditText extends EditText {

    private Drawable drawableRight;

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.addTextChangedListener(new EditTextWatcher(this));
        this.setOnTouchListener(new CustomTouchEvent(this));
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(new EditTextWatcher(this));
        this.setOnTouchListener(new CustomTouchEvent(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Only non-null right drawables are stored. After the icon is removed the field still
        // holds the old one, so onTouch relies on its check of the live drawables.
        if (right != null) {
            drawableRight = right;
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    protected void finalize() throws Throwable {

        drawableRight = null;

        super.finalize();
    }

    public class CustomTouchEvent implements View.OnTouchListener {

        EditText mEdittext;

        public CustomTouchEvent(EditText edittext) {
            mEdittext = edittext;
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {

            // Nothing is done until a right drawable has been set at least once.
            if (drawableRight == null) return false;

            if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area is the drawable's width measured in from the view's right edge,
                // compared with the raw X of the touch.
                if (mEdittext != null && mEdittext.getCompoundDrawables()[2] != null &&
                        event.getRawX() >= (mEdittext.getRight() - mEdittext.getCompoundDrawables()[2].getBounds().width())) {

                    mEdittext.setText("");
                }
            }
            // Returning false lets the EditText handle the touch as usual, for example placing the
            // cursor.
            return false;
        }
    }
}
