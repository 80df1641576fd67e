/*
 * Stand-in for MPAndroidChart's ILineDataSet (the chart library isn't served here): what
 * LineData and LineChart read from a line's data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    /** The line's dashes, or null for a solid line. */
    DashPathEffect getDashPathEffect();

    /** The dashes of the highlight lines, or null for solid lines. */
    DashPathEffect getDashPathEffectHighlight();

    int getCircleColor();

    /** Circle radius in dp. */
    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    /** Value text size in dp. */
    float getValueTextSize();

    boolean isDrawFilledEnabled();

    /** What fills the area under the line, or null to fill with getFillColor. */
    Drawable getFillDrawable();

    int getFillColor();
}
