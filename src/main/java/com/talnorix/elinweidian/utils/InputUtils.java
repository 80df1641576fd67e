/*
 * Holds input-field helpers. setPricePoint attaches a watcher that reshapes price text after every
 * edit.
 */
package com.talnorix.elinweidian.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class InputUtils {

    private static InputUtils instance;

    private InputUtils() {
    }

    public static synchronized InputUtils getInstance() {
        if (instance == null) {
            instance = new InputUtils();
        }
        return instance;
    }

    /**
     * 价格输入框: 最多两位小数, "." 开头补成 "0.", 去掉整数部分多余的开头 0
     */
    public static void setPricePoint(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                // Only one rule applies per pass. Each change to s fires afterTextChanged again,
                // so the text is re-checked until no rule applies. For example, "12.345" is cut to
                // "12.34", and ".5" becomes "0.5".
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, s.length());
                } else if (text.startsWith(".")) {
                    s.insert(0, "0");
                } else if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
                    // "05" becomes "5", and "007" loses one zero per pass until it reads "7".
                    // "0.5" is kept because its second character is the dot.
                    s.delete(0, 1);
                }
            }
        });
    }
}
