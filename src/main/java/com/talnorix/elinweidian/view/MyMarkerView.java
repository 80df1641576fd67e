/*
 * Fills the popup shown at a highlighted chart point, labelling the value as turnover when flag is
 * 1 or as order count when flag is 2. refreshContent takes the high of a candle entry or the y of
 * any other entry, formats it with no decimals and with group separators, and then lets MarkerView
 * refresh. getOffset centres the popup over the point and raises it by its full height.
 */
package com.talnorix.elinweidian.view;

import android.content.Context;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class MyMarkerView extends MarkerView {

    /**
     * Field initialisers run after MarkerView's constructor has inflated layoutResource, so these
     * lookups search that layout.
     */
    private TextView tvContent = (TextView) findViewById(R.id.tv_sts_popu_content);
    private TextView tvTime = (TextView) findViewById(R.id.tv_sts_popu_time);
    private int flag;

    public MyMarkerView(Context context, int layoutResource, int flag) {
        super(context, layoutResource);
        this.flag = flag;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            // A flag other than 1 or 2 leaves the text as it was.
            if(flag == 1){
                tvContent.setText("营业额:" + Utils.formatNumber(ce.getHigh(), 0, true));
            }
            if(flag == 2){
                tvContent.setText("订单量:" + Utils.formatNumber(ce.getHigh(), 0, true));
            }
        } else {
            if(flag ==1){
                tvContent.setText("营业额:" + Utils.formatNumber(e.getY(), 0, true));
            }
            if(flag ==2){
                tvContent.setText("订单量:" + Utils.formatNumber(e.getY(), 0, true));
            }

        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
