/*
 * Shows a TextView's text turned a quarter turn, reading downward or upward depending on whether
 * bottom vertical gravity was set. Measurement and layout swap width and height so the parent
 * reserves room for the turned shape, and draw rotates the canvas to match.
 */
package com.obmetra.fmradio.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class VerticalTextView extends TextView {
    // true: text reads top to bottom (rotated 90), false: bottom to top (rotated -90)
    final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        final int gravity = getGravity();
        boolean topDownTmp = true;
        // Bottom vertical gravity is used up here as the direction flag and replaced with top,
        // keeping the horizontal part of the gravity.
        if(Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity&Gravity.HORIZONTAL_GRAVITY_MASK)|Gravity.TOP);
            topDownTmp = false;
        }
        topDown = topDownTmp;
    }

    @Override
    public void draw(Canvas canvas) {
        if (topDown){
            canvas.translate(getHeight(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getWidth());
            canvas.rotate(-90);
        }

        canvas.clipRect(0, 0, getWidth(), getHeight(), Region.Op.REPLACE);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // measure with swapped dimensions, then swap the result back
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);

        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Keeps the left/top origin but swaps the extents. For example, l=0, t=0, r=40, b=200
        // becomes a frame 200 wide and 40 tall.
        return super.setFrame(l, t, l + (b -t), t + (r -l));
    }
}
