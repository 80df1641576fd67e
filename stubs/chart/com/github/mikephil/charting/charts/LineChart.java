/*
 * Stand-in for MPAndroidChart's LineChart (the chart library isn't served here): a view that
 * draws the lines of its LineData on axes scaled to the data (the y axis from 0 or below),
 * with each data set's colour, dashes, fill, circles and values. A touch highlights the nearest
 * entry and shows the marker there. The range is the one the LineData last took, so after
 * swapping entries call LineData.notifyDataChanged and then notifyDataSetChanged.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends View {

    private static final int AXIS_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);
    private static final int GRID_BACKGROUND = Color.rgb(240, 240, 240);
    private static final int FILL_ALPHA = 85;

    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private LineData data;
    private MarkerView marker;
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private Highlight highlight;
    /** Share of the x range drawn, for animateX. */
    private float phaseX = 1f;
    private float xMin, xMax, yBottom, yTop;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Utils.init(context);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Redraws with the range the data took last. */
    public void notifyDataSetChanged() {
        highlight = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** The stand-in never zooms, so there is nothing to drag. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The stand-in never zooms. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The stand-in never zooms. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Draws the lines from left to right over the time given; only data already set is animated. */
    public void animateX(int durationMillis) {
        if (data == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlightNearest(event.getX());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        // No legend and no description text are drawn here, while MPAndroidChart draws both by
        // default.
        takeRange();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND);
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            drawDataSet(canvas, data.getDataSetByIndex(s));
        }
        drawHighlight(canvas);
    }

    /** The plot area and the ranges of the axes, from the view's size and the data. */
    private void takeRange() {
        float labelWidth = Utils.convertDpToPixel(36);
        float margin = Utils.convertDpToPixel(12);
        content.set(labelWidth, margin, getWidth() - margin, getHeight() - Utils.convertDpToPixel(20));
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        // The bottom is pulled down to 0 whenever every value lies above it, so data from 12 to 30
        // gives an axis from 0 to 30. MPAndroidChart instead pads the data's own range by the
        // axis's spaceTop and spaceBottom shares.
        yBottom = Math.min(0, data.getYMin());
        yTop = data.getYMax();
        if (yTop <= yBottom) {
            yTop = yBottom + 1;
        }
    }

    private float toPixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toPixelY(float y) {
        return content.bottom - (y - yBottom) / (yTop - yBottom) * content.height();
    }

    /**
     * Only the two axis lines and the end values of each axis are drawn, with no grid lines.
     * MPAndroidChart draws grid lines and several labels per axis by default.
     */
    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setStrokeWidth(Utils.convertDpToPixel(1));
        paint.setColor(AXIS_COLOR);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Utils.convertDpToPixel(10));
        float gap = Utils.convertDpToPixel(4);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Utils.formatNumber(yTop, 0, true), content.left - gap, content.top + paint.getTextSize(), paint);
        canvas.drawText(Utils.formatNumber(yBottom, 0, true), content.left - gap, content.bottom, paint);
        float below = content.bottom + paint.getTextSize() + gap;
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(Utils.formatNumber(xMin, 0, false), content.left, below, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Utils.formatNumber(xMax, 0, false), content.right, below, paint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        float lastX = xMin + (xMax - xMin) * phaseX;
        path.reset();
        int drawn = 0;
        float firstPx = 0, lastPx = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() > lastX) {
                break;
            }
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (drawn == 0) {
                path.moveTo(px, py);
                firstPx = px;
            } else {
                path.lineTo(px, py);
            }
            lastPx = px;
            drawn++;
        }
        if (drawn == 0) {
            return;
        }

        if (set.isDrawFilledEnabled() && drawn > 1) {
            Path fill = new Path(path);
            fill.lineTo(lastPx, content.bottom);
            fill.lineTo(firstPx, content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(set.getFillColor());
                paint.setAlpha(FILL_ALPHA);
                canvas.drawPath(fill, paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        paint.setColor(set.getColor());
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);

        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        paint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        // Circles and values are drawn for every entry shown, whatever the data set asks for,
        // while MPAndroidChart lets a set turn each of them off.
        for (int i = 0; i < drawn; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(px, py, radius / 2, paint);
            }
            paint.setColor(set.getColor());
            float value = e.getY();
            canvas.drawText(Utils.formatNumber(value, value == Math.round(value) ? 0 : 1, true),
                    px, py - radius - Utils.convertDpToPixel(3), paint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlight.getDataSetIndex() >= data.getDataSetCount()) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        float px = toPixelX(highlight.getX());
        float py = toPixelY(highlight.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(1));
        // The crosshair takes the line's colour, while MPAndroidChart draws it in the data set's
        // own highlight colour.
        paint.setColor(set.getColor());
        paint.setPathEffect(set.getDashPathEffectHighlight());
        canvas.drawLine(px, content.top, px, content.bottom, paint);
        canvas.drawLine(content.left, py, content.right, py, paint);
        paint.setPathEffect(null);
        if (marker != null) {
            marker.draw(canvas, px, py);
        }
    }

    /** Highlights the entry nearest to the touch along x and fills the marker for it. */
    private void highlightNearest(float touchX) {
        takeRange();
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(toPixelX(e.getX()) - touchX);
                if (d < best) {
                    best = d;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null) {
            return;
        }
        highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        if (marker != null) {
            marker.refreshContent(nearest, highlight);
        }
        invalidate();
    }
}
