/*
 * Draws a row of page dots for a ViewPager and keeps it in step with the pager. setViewPager makes
 * the view the pager's page listener and reads the current item. Each page selection stores the
 * new position and asks for a new measure and draw. The dot count is read from the pager's adapter
 * at measure and draw time, so no count is kept here.
 */
package com.velberio.supplementler.helpers.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One circle per page of a ViewPager, centred in a row; the circle of the current page is filled,
 * the others are outlines.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;
    private float radius;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Radius in pixels, 3 dp by default: with density 2 it is 6 px, and the stroke is 2 px.
        radius = 3 * density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(density);
    }

    /**
     * Unhooks the previous pager first so it no longer moves this indicator; pager must not be
     * null.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 5 pages and radius 6 the width is 5 × 18 = 90 plus padding, and the height is 12 +
        // a stroke of 2 = 14 plus padding. resolveSize then fits both to the parent's limits; with
        // no pager or adapter the width is the padding alone.
        int width = (int) (getCount() * 3 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius + paint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With width 100, 5 dots and radius 6, the first centre is (100 − 90) / 2 + 9 = 14, then
        // 32, 50, 68 and 86, balanced around 50. A current outside 0..count−1 leaves every dot
        // outlined.
        int count = getCount();
        // Each circle takes 3 radii: its diameter plus one radius of gap.
        float x = (getWidth() - count * 3 * radius) / 2 + 1.5f * radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * 3 * radius, y, radius, paint);
        }
    }

    /**
     * Dots change only when a page is selected, not while a page is dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        // The adapter may have changed its count since the last layout.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
