/*
 * A year-month-day picker built from three NumberPicker wheels inflated from a layout and set to
 * today's date when created. The day wheel's upper bound is recalculated from the selected year
 * and month through daysOfMonth, whenever the year or month wheel reports a change. The picker
 * listens to all three wheels so that any change can play the optional click sound. Getters read
 * the wheels directly, with the month reported as 1 to 12.
 */
package org.velrodor.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 年月日选择器，打开时是今天；日的上限跟着年月（含闰年二月）走
 */
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private Sound mSound;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.date_picker_layout, this, true);
        mYearPicker = (NumberPicker) findViewById(R.id.year_picker);
        mMonthPicker = (NumberPicker) findViewById(R.id.month_picker);
        mDayPicker = (NumberPicker) findViewById(R.id.day_picker);

        Calendar calendar = Calendar.getInstance();
        mYearPicker.setCurrentNumber(calendar.get(Calendar.YEAR));
        mMonthPicker.setCurrentNumber(calendar.get(Calendar.MONTH) + 1);
        // The day range is set before the day value because setCurrentNumber clamps to the wheel's
        // current end. Otherwise a day like 31 could be cut by whatever end the layout gave the
        // wheel.
        updateDays();
        mDayPicker.setCurrentNumber(calendar.get(Calendar.DAY_OF_MONTH));

        mYearPicker.setOnValueChangeListener(this);
        mMonthPicker.setOnValueChangeListener(this);
        mDayPicker.setOnValueChangeListener(this);
    }

    public void setSoundEffect(Sound sound) {
        mSound = sound;
    }

    public int getYear() {
        return mYearPicker.getCurrentNumber();
    }

    /**
     * @return 月份，1 到 12
     */
    public int getMonth() {
        return mMonthPicker.getCurrentNumber();
    }

    public int getDayOfMonth() {
        return mDayPicker.getCurrentNumber();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // This runs for every row a wheel crosses while dragging or flinging, so a fast spin
        // clicks once per reported change.
        if (mSound != null && isSoundEffectsEnabled()) {
            mSound.playSoundEffect();
        }
        // Only year and month affect the month's length. If the new length is shorter,
        // setEndNumber lowers the day silently. For example, 31 January moved to February 2023
        // becomes 28.
        if (picker == mYearPicker || picker == mMonthPicker) {
            updateDays();
        }
    }

    private void updateDays() {
        mDayPicker.setEndNumber(daysOfMonth(getYear(), getMonth()));
    }

    /**
     * Takes a 1-based month, so it is shifted to Calendar's 0-based month. clear() drops the
     * current time fields, and day 1 anchors the date inside the requested month. For example,
     * (2024, 2) gives 29 and (2023, 2) gives 28. DatePickerForMinute reuses it.
     */
    static int daysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
