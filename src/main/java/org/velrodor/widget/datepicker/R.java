package org.velrodor.widget.datepicker;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int month_name=0x7f0d0003;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f0100fc;
        public static final int currentNumber=0x7f0100f7;
        public static final int endNumber=0x7f0100f6;
        public static final int flagText=0x7f0100f9;
        public static final int flagTextColor=0x7f0100fb;
        public static final int flagTextSize=0x7f0100fa;
        public static final int rowNumber=0x7f0100fd;
        public static final int startNumber=0x7f0100f5;
        public static final int textColor=0x7f0100f3;
        public static final int textSize=0x7f0100f4;
        public static final int verticalSpacing=0x7f0100f8;
    }
    public static final class id {
        public static final int day_picker=0x7f0e0350;
        public static final int day_picker_for_minute=0x7f0e0354;
        public static final int hour_picker_for_minute=0x7f0e0355;
        public static final int minute_picker_for_minute=0x7f0e0356;
        public static final int month_picker=0x7f0e034f;
        public static final int month_picker_for_minute=0x7f0e0353;
        public static final int year_picker=0x7f0e0351;
        public static final int year_picker_for_minute=0x7f0e0352;
    }
    public static final class layout {
        public static final int date_picker_layout=0x7f040076;
        public static final int date_picker_layout_for_minute=0x7f040077;
    }
    public static final class styleable {
        public static final int[] NumberPicker = {
            0x7f0100f3, 0x7f0100f4, 0x7f0100f5, 0x7f0100f6,
            0x7f0100f7, 0x7f0100f8, 0x7f0100f9, 0x7f0100fa,
            0x7f0100fb, 0x7f0100fc, 0x7f0100fd
        };
        /** <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#backgroundColor}
          attribute's value can be found.
        */
        public static final int NumberPicker_backgroundColor = 9;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#currentNumber}
          attribute's value can be found.
        */
        public static final int NumberPicker_currentNumber = 4;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#endNumber}
          attribute's value can be found.
        */
        public static final int NumberPicker_endNumber = 3;
        /** <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#flagText}
          attribute's value can be found.
        */
        public static final int NumberPicker_flagText = 6;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#flagTextColor}
          attribute's value can be found.
        */
        public static final int NumberPicker_flagTextColor = 8;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#flagTextSize}
          attribute's value can be found.
        */
        public static final int NumberPicker_flagTextSize = 7;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#rowNumber}
          attribute's value can be found.
        */
        public static final int NumberPicker_rowNumber = 10;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#startNumber}
          attribute's value can be found.
        */
        public static final int NumberPicker_startNumber = 2;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#textColor}
          attribute's value can be found.
        */
        public static final int NumberPicker_textColor = 0;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#textSize}
          attribute's value can be found.
        */
        public static final int NumberPicker_textSize = 1;
        /**
          <p>This symbol is the offset where the {@link org.velrodor.widget.datepicker.R.attr#verticalSpacing}
          attribute's value can be found.
        */
        public static final int NumberPicker_verticalSpacing = 5;
    };
}
