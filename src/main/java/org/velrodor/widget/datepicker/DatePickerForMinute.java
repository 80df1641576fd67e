/*
 * A picker for year, month, day, hour and minute, built from five NumberPicker wheels inflated
 * from a layout and set to the current time when created. As in DatePicker, only year and month
 * changes recompute the day wheel's end, through DatePicker.daysOfMonth, and the day is lowered
 * silently if it no longer fits. Every wheel reports to this listener, so any change can play the
 * optional click sound. Getters return the wheels' current numbers.
 */
package org.velrodor.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 年月日时分选择器，打开时是当前时间；日的上限跟着年月走
 */
public class DatePickerForMinute extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    private Sound mSound;

    public DatePickerForMinute(Context context) {
        this(context, null);
    }

    public DatePickerForMinute(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.date_picker_layout_for_minute, this, true);
        mYearPicker = (NumberPicker) findViewById(R.id.year_picker_for_minute);
        mMonthPicker = (NumberPicker) findViewById(R.id.month_picker_for_minute);
        mDayPicker = (NumberPicker) findViewById(R.id.day_picker_for_minute);
        mHourPicker = (NumberPicker) findViewById(R.id.hour_picker_for_minute);
        mMinutePicker = (NumberPicker) findViewById(R.id.minute_picker_for_minute);

        Calendar calendar = Calendar.getInstance();
        mYearPicker.setCurrentNumber(calendar.get(Calendar.YEAR));
        mMonthPicker.setCurrentNumber(calendar.get(Calendar.MONTH) + 1);
        // Runs before the day is set, so a day such as 31 is not clamped against the layout's
        // initial end.
        updateDays();
        mDayPicker.setCurrentNumber(calendar.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY gives 0 to 23 and MINUTE gives 0 to 59. setCurrentNumber clamps each value
        // to the range the layout gives those wheels.
        mHourPicker.setCurrentNumber(calendar.get(Calendar.HOUR_OF_DAY));
        mMinutePicker.setCurrentNumber(calendar.get(Calendar.MINUTE));

        mYearPicker.setOnValueChangeListener(this);
        mMonthPicker.setOnValueChangeListener(this);
        // Day, hour and minute changes reach onValueChange only to play the sound.
        mDayPicker.setOnValueChangeListener(this);
        mHourPicker.setOnValueChangeListener(this);
        mMinutePicker.setOnValueChangeListener(this);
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

    public int getHourOfDay() {
        return mHourPicker.getCurrentNumber();
    }

    public int getMinuteOfHour() {
        return mMinutePicker.getCurrentNumber();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (mSound != null && isSoundEffectsEnabled()) {
            mSound.playSoundEffect();
        }
        // A change of hour or minute never alters the number of days, so only these two wheels
        // trigger updateDays.
        if (picker == mYearPicker || picker == mMonthPicker) {
            updateDays();
        }
    }

    private void updateDays() {
        // Shares DatePicker's package-private calculation, with the month passed 1-based.
        mDayPicker.setEndNumber(DatePicker.daysOfMonth(getYear(), getMonth()));
    }
}
