/*
 * Draws a border whose four sides each have their own width and colour, held in fields set by the
 * side setters. Each setter calls invalidateSelf so the host view redraws. draw fills the bounds
 * with the optional background, then paints the left, top, right and bottom bands in that order,
 * so at a corner the later side covers the earlier one. The drawable's alpha scales each border
 * colour's own alpha but does not reach the background.
 */
package com.velberio.supplementler.helpers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws an inner background, then a solid border on each side with that side's own width and
 * colour. A side with width 0 has no border.
 */
public class BorderDrawable extends Drawable {

    private final Paint paint = new Paint();
    /**
     * Widths are in canvas pixels and start at 0, so no side is drawn until its setter is called.
     */
    private int leftWidth, topWidth, rightWidth, bottomWidth;
    private int leftColor, topColor, rightColor, bottomColor;
    private Drawable background;
    private int alpha = 255;

    public void setLeftBorder(int width, int color) {
        leftWidth = width;
        leftColor = color;
        invalidateSelf();
    }

    public void setTopBorder(int width, int color) {
        topWidth = width;
        topColor = color;
        invalidateSelf();
    }

    public void setRightBorder(int width, int color) {
        rightWidth = width;
        rightColor = color;
        invalidateSelf();
    }

    public void setBottomBorder(int width, int color) {
        bottomWidth = width;
        bottomColor = color;
        invalidateSelf();
    }

    public void setBackground(Drawable background) {
        this.background = background;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (background != null) {
            // The background is resized to the current bounds on every draw, so it follows size
            // changes without overriding onBoundsChange.
            background.setBounds(b);
            background.draw(canvas);
        }
        // Each side is a band drawn inward from its edge: with bounds from 0 to 100 and leftWidth
        // 4, the left band covers x from 0 to 4.
        drawSide(canvas, leftColor, b.left, b.top, b.left + leftWidth, b.bottom);
        drawSide(canvas, topColor, b.left, b.top, b.right, b.top + topWidth);
        drawSide(canvas, rightColor, b.right - rightWidth, b.top, b.right, b.bottom);
        drawSide(canvas, bottomColor, b.left, b.bottom - bottomWidth, b.right, b.bottom);
    }

    private void drawSide(Canvas canvas, int color, int left, int top, int right, int bottom) {
        // Skips an empty band, such as one from a width of 0 or less, which gives right no greater
        // than left.
        if (right > left && bottom > top) {
            paint.setColor(color);
            // setColor also sets the paint's alpha, so the drawable alpha is applied after it:
            // colour alpha 128 with setAlpha(128) gives 128*128/255 = 64.
            paint.setAlpha(Color.alpha(color) * alpha / 255);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter goes only to the border paint, not to the background drawable.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT, since border colours may be partly transparent and with no
        // background the area inside the borders is empty.
        return PixelFormat.TRANSLUCENT;
    }
}
