/*
 * onDraw builds a circle path inside the padding, clips the canvas to it while the normal
 * ImageView drawing runs, then restores the canvas.
 */
package com.talnorix.elinweidian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: an ImageView whose content is clipped to the largest circle that fits in it.
 */
public class CircularImage extends ImageView {

    /**
     * Reused across draws and reset each time, so no new path is allocated per frame.
     */
    private final Path clipPath = new Path();

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // When the padding leaves no room, the view draws without any clipping.
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        // Example: a 100x80 view with 10 px padding all round has an 80x60 content box, centre
        // (50, 40) and radius 30.
        clipPath.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f,
                Math.min(w, h) / 2f, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so any drawing after onDraw is not
        // confined to the circle.
        canvas.restoreToCount(saved);
    }
}
