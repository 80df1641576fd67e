/*
 * Checks that ProtocolActivity picks its title and web page from the "protocol_flag" extra: flag 1
 * gives the service agreement and flag 2 gives the goods rules. The helpers build the screen, read
 * the centre title and ask the WebView shadow for the URL it last loaded.
 */
package com.talnorix.elinweidian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProtocolTest extends StartTestSupport {

    /**
     * The flag is the only extra the screen gets, so any other branch it has is left untested
     * here.
     */
    private static ProtocolActivity open(int flag) {
        Intent intent = new Intent().putExtra("protocol_flag", flag);
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }

    private static String title(ProtocolActivity a) {
        return ((TextView) a.findViewById(R.id.tv_title_center)).getText().toString();
    }

    /**
     * Only the URL's ending is asserted, so the prefix it is loaded under does not matter to the
     * test.
     */
    private static String page(ProtocolActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.wbv_goods_preview)).getLastLoadedUrl();
    }

    @Test
    public void theFlagPicksTheAgreementOrTheGoodsRules() {
        ProtocolActivity agreement = open(1);
        assertEquals("服务协议", title(agreement));
        assertTrue(page(agreement).endsWith("/protocol.html"));

        ProtocolActivity rules = open(2);
        assertEquals("商品管理规范", title(rules));
        assertTrue(page(rules).endsWith("/standard.html"));
    }
}
