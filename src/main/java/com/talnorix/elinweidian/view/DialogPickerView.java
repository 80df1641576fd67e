/*
 * Lets the user pick an hour and a ten-minute slot with two NumberPickers and returns them to the
 * caller through setResult. onCreate fills both pickers with display strings and sets defaults
 * chosen by the flag extra. onClick either packs the current picks into the result intent or
 * cancels, and the activity finishes either way.
 */
package com.talnorix.elinweidian.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talnorix.elinweidian.R;

/**
 * 选择营业时间的对话框 (an activity with a dialog theme). Extra "flag": 1 open time, 2 close time.
 * Returns "hour" ("00".."23") and "minut" in steps of ten ("0", "10" .. "50").
 */
public class DialogPickerView extends Activity implements View.OnClickListener {

    private static final int MINUTE_STEP = 10;

    private NumberPicker npHour;
    private NumberPicker npMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_picker_view);

        // Any flag other than 2, including a missing one, is treated as opening time.
        int flag = getIntent().getIntExtra("flag", 1);
        TextView tvTitle = (TextView) findViewById(R.id.tv_dialog_picker_title);
        tvTitle.setText(flag == 2 ? R.string.dialog_picker_close_title : R.string.dialog_picker_open_title);

        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            // Hours are zero-padded so they read "08" rather than "8".
            hours[i] = i < 10 ? "0" + i : String.valueOf(i);
        }
        npHour = (NumberPicker) findViewById(R.id.np_dialog_picker_hour);
        npHour.setMinValue(0);
        npHour.setMaxValue(hours.length - 1);
        npHour.setDisplayedValues(hours);
        // 开门默认8点, 关门默认22点
        npHour.setValue(flag == 2 ? 22 : 8);

        // 60 / 10 gives six slots, with indexes 0 to 5.
        String[] minutes = new String[60 / MINUTE_STEP];
        for (int i = 0; i < minutes.length; i++) {
            // Only slot 0 is padded, so the labels run "00", "10" .. "50".
            minutes[i] = i == 0 ? "00" : String.valueOf(i * MINUTE_STEP);
        }
        npMinute = (NumberPicker) findViewById(R.id.np_dialog_picker_minute);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(minutes.length - 1);
        npMinute.setDisplayedValues(minutes);
        npMinute.setValue(0);

        findViewById(R.id.tv_dialog_picker_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_picker_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_picker_confirm:
                Intent data = new Intent();
                // The hour is sent as its display text, for example "08".
                data.putExtra("hour", npHour.getDisplayedValues()[npHour.getValue()]);
                // The minute is rebuilt from the index rather than the label. Slot 0 returns "0"
                // even though it shows "00", and slot 3 returns "30".
                data.putExtra("minut", String.valueOf(npMinute.getValue() * MINUTE_STEP));
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.tv_dialog_picker_cancel:
                // 不带数据返回, 时间不变
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }
}
