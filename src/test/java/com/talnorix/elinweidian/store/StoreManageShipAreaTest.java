/*
 * Tests the delivery-range screen. It loads the saved communities into a list. A long press on the
 * map finds nearby communities and offers them in a multi-choice dialog, with those already in the
 * range checked. A long press on a list row offers removal, and the title-bar button saves the
 * whole list, returns shipAreaIsSet and refuses an empty list. shown reads the list as
 * name/district, saved reads the server's rangeArr.community as name/district/letter/lat/lng, and
 * seed posts a raw range string.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.amap.api.maps2d.model.LatLng;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.ShippingAreaSetActivity;
import com.talnorix.elinweidian.model.ShippingArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StoreManageShipAreaTest extends StoreManageSupport {

    static ShippingAreaSetActivity open() throws Exception {
        ShippingAreaSetActivity a = Robolectric.buildActivity(ShippingAreaSetActivity.class).setup().get();
        // The adapter is set only once the saved range arrives, so a non-null adapter marks the
        // load as done, even for an empty range.
        waitFor(() -> list(a).getAdapter() != null);
        return a;
    }

    static ListView list(ShippingAreaSetActivity a) {
        return (ListView) a.findViewById(R.id.mlv_ship_area_loc_selected_set);
    }

    /** The communities shown, as "name/district". */
    static List<String> shown(ShippingAreaSetActivity a) {
        List<String> names = new ArrayList<>();
        ListView lv = list(a);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // The adapter's items are cast to CommunityBean, so it must hold those beans.
            ShippingArea.DataBean.RangeArrBean.CommunityBean c =
                    (ShippingArea.DataBean.RangeArrBean.CommunityBean) lv.getAdapter().getItem(i);
            names.add(c.getCommunity() + "/" + c.getDistrict());
        }
        return names;
    }

    /** The range saved on the server, as "name/district/letter/lat/lng". */
    static List<String> saved(String[] owner) throws Exception {
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) data(post("/StoreInfo/getDeliveryRangeList", "token", owner[0], "store_id", owner[1]),
                "rangeArr", "community")) {
            Map<?, ?> c = (Map<?, ?>) o;
            out.add(c.get("community") + "/" + c.get("district") + "/" + c.get("first_letter") + "/"
                    + c.get("latitude") + "/" + c.get("longitude"));
        }
        return out;
    }

    /**
     * The range string separates communities with "_" and fields with "|": name, a district code,
     * first letter, latitude, longitude; as the tests show, code 2 is shown as 兰山区 and 3 as 罗庄区.
     */
    static void seed(String[] owner, String range) throws Exception {
        post("/StoreInfo/addDeliveryRange", "token", owner[0], "store_id", owner[1], "device", "2", "deliveryArr", range);
    }

    @Test
    public void addsCommunitiesFoundAroundALongPress() throws Exception {
        String[] owner = signedInOwner();
        seed(owner, "银河花园|2|Y|35.0651|118.3432");
        ShippingAreaSetActivity a = open();
        assertEquals(List.of("银河花园/兰山区"), shown(a));

        // Calls the map's long-click callback directly; the nearby search answers in the
        // background, so the test waits for the dialog.
        a.onMapLongClick(new LatLng(35.0630, 118.3450));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = d.getListView();
        // Rows are found by name because the test does not fix the order of the search results.
        int yinhe = -1, jingui = -1;
        for (int i = 0; i < choices.getCount(); i++) {
            String name = String.valueOf(choices.getItemAtPosition(i));
            if (name.equals("银河花园")) yinhe = i;
            if (name.equals("金桂苑")) jingui = i;
        }
        // A community already in the range starts checked; one not yet in it starts unchecked.
        assertTrue(choices.isItemChecked(yinhe));
        assertFalse(choices.isItemChecked(jingui));
        // Clicking toggles the unchecked row on, and confirming adds it, giving two rows.
        choices.performItemClick(choices.getChildAt(jingui), jingui, jingui);
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, list(a).getAdapter().getCount());

        a.findViewById(R.id.tv_title_right).performClick();
        waitFor(a::isFinishing);
        assertEquals("配送范围设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("shipAreaIsSet", false));
        List<String> range = saved(owner);
        assertEquals(2, range.size());
        assertTrue(range.toString(), range.contains("银河花园/兰山区/Y/35.0651/118.3432"));
        // The added community's letter and coordinates come from the search result, not from the
        // pressed point.
        assertTrue(range.toString(), range.contains("金桂苑/兰山区/J/35.0612/118.3478"));
    }

    @Test
    public void removesACommunityOnLongPress() throws Exception {
        String[] owner = signedInOwner();
        seed(owner, "银河花园|2|Y|35.0651|118.3432_罗庄花园|3|L|35.0012|118.2905");
        ShippingAreaSetActivity a = open();
        // The listener is called directly for row 0 with a null view.
        list(a).getOnItemLongClickListener().onItemLongClick(list(a), null, 0, 0);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Removal changes only the list; the server still has both until the save.
        assertEquals(List.of("罗庄花园/罗庄区"), shown(a));

        a.findViewById(R.id.tv_title_right).performClick();
        waitFor(a::isFinishing);
        assertEquals(List.of("罗庄花园/罗庄区/L/35.0012/118.2905"), saved(owner));
    }

    @Test
    public void anEmptyRangeIsNotSaved() throws Exception {
        String[] owner = signedInOwner();
        ShippingAreaSetActivity a = open();
        // With nothing seeded the adapter is set but empty; saving is refused with the range
        // prompt and nothing is written.
        assertEquals(0, list(a).getAdapter().getCount());
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请选择配送范围", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(List.of(), saved(owner));
    }
}
