/*
 * A ListView that measures itself at the full height of all its rows, so it can sit inside a
 * scrolling parent without scrolling on its own. It also filters touches so that a press reaches
 * the list only when the finger lifts on the row where it went down. onMeasure writes the measured
 * height back into the layout params. dispatchTouchEvent remembers the row under the first finger
 * and, unless setEnableSwipe(true) was called, consumes every move event.
 */
package com.velberio.supplementler.droidlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollableListView  extends ListView {

	public NonScrollableListView(Context context) {
		super(context);
	}

	public NonScrollableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NonScrollableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NonScrollableListView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits in the size bits of a MeasureSpec,
		// because the top two bits hold the mode, so AT_MOST with it lets the list report the
		// total height of every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
		// Copying the measured height into the layout params pins the view at that height when the
		// parent lays it out.
		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = getMeasuredHeight();
	}
	
	/**
	 * Adapter position under the finger at ACTION_DOWN, kept so it can be compared with the
	 * position at ACTION_UP.
	 */
	private int mPosition;
	private boolean mEnableSwipe = false;
	
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

        // when the first finger down
        if (action == MotionEvent.ACTION_DOWN) {
            // preseve the position
        	mPosition = pointToPosition((int)ev.getX(), (int)ev.getY());
        	
        	return super.dispatchTouchEvent(ev);
        }
        else if (action == MotionEvent.ACTION_MOVE) {
        	// Returning true consumes the move without passing it to ListView, so the list neither
        	// scrolls nor tracks a drag while swipe is off.
        	if (!mEnableSwipe)
        		return true;
        }
        else if (action == MotionEvent.ACTION_UP) {
    		// get the final position
    		int pos = pointToPosition((int)ev.getX(), (int)ev.getY());
    		
    		// Example: down on row 2 and up on row 2 goes to ListView and can fire an item click;
    		// down on row 2 and up on row 3 is swallowed, and the pressed state is cleared so no
    		// row stays highlighted.
    		if (pos == mPosition) {
    			// if it is on the same position, it is a click
    			// dispatch to super class
    			return super.dispatchTouchEvent(ev);
    		}
    		else {
    			// if the position is not the same
    			// clear the state
    			this.setPressed(false);
    			this.invalidate();
    			return true;
    		}
    	}
        
		// Cancel and pointer events, and moves while swipe is enabled, go to ListView unchanged.
		return super.dispatchTouchEvent(ev);
    }

    public void setEnableSwipe(boolean enable) {
    	mEnableSwipe = enable;
    }
}
