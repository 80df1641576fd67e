/*
 * Stand-in for MPAndroidChart's Description (the chart library isn't served here): the chart's
 * corner text. Callers only switch it off, and the stand-in chart has no text to show.
 */
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
