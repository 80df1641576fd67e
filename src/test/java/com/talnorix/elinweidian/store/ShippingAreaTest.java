/*
 * Tests the delivery-area screen. A long press on the map offers communities near the device in a
 * dialog, ticked rows join a chosen list, and saving finishes the screen with result code 1005.
 * The static helpers build the screen, long-press, tick and confirm, and save, which lets the
 * store-creation test reuse them. The screen takes its earlier choices from the poiList extra. It
 * hands back the names joined by "_", one name|2|letter|latitude|longitude line per community, and
 * the chosen PoiItems.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.ShippingAreaActivity;
import com.talnorix.elinweidian.utils.CharLetrterUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShippingAreaTest extends ShopTestSupport {

    static Intent areaIntent() {
        // An empty poiList starts the screen with nothing chosen.
        return new Intent(RuntimeEnvironment.getApplication(), ShippingAreaActivity.class)
                .putParcelableArrayListExtra("poiList", new ArrayList<PoiItem>());
    }

    static ShippingAreaActivity open(Intent started) throws Exception {
        ShippingAreaActivity a = Robolectric.buildActivity(ShippingAreaActivity.class, started).setup().get();
        settle();
        return a;
    }

    /** Long-presses the middle of the map (the device position) and returns the dialog of communities. */
    static AlertDialog longPressMap(ShippingAreaActivity a) throws Exception {
        View map = a.findViewById(R.id.map_view_ship_area);
        long t = SystemClock.uptimeMillis();
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Waits between the two events, and the up event's time is 600 ms after the down, so the
        // press lasts long enough to count as a long press.
        later(600);
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        // The long press opens the community dialog, so the latest dialog is that one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Ticks the given rows of the dialog and confirms. */
    static void pick(AlertDialog dialog, int... rows) {
        for (int row : rows) {
            // Each click ticks one row, and the dialog stays open until the positive button.
            dialog.getListView().performItemClick(null, row, row);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirmation's posted work run, so the chosen list is updated before the caller
        // checks it.
        idle();
    }

    /** Picks communities near the device and saves; returns what the screen hands back. */
    static Intent pickAndSave(Intent started, int... rows) throws Exception {
        ShippingAreaActivity a = open(started);
        pick(longPressMap(a), rows);
        a.findViewById(R.id.tv_title_right).performClick();
        // 1005 is the code a save returns, and callers pass this intent on as the result.
        assertEquals(1005, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void picksCommunitiesNearALongPressAndHandsThemBack() throws Exception {
        ShippingAreaActivity a = open(areaIntent());
        // With nothing chosen, the no-data view shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_nodata_shipping_area).getVisibility());

        AlertDialog dialog = longPressMap(a);
        ListView rows = dialog.getListView();
        String first = rows.getAdapter().getItem(0).toString();
        String second = rows.getAdapter().getItem(1).toString();
        assertEquals("银河花园", first);
        pick(dialog, 0, 1);

        ListView chosen = (ListView) a.findViewById(R.id.mlv_ship_area_loc_selected);
        assertEquals(View.VISIBLE, chosen.getVisibility());
        assertEquals(2, chosen.getAdapter().getCount());
        a.findViewById(R.id.tv_title_right).performClick();

        assertTrue(a.isFinishing());
        assertEquals(1005, shadowOf(a).getResultCode());
        Intent back = shadowOf(a).getResultIntent();
        // Every name is followed by "_", so two names leave a trailing "_".
        assertEquals(first + "_" + second + "_", back.getStringExtra("poiArrStr"));
        List<String> infos = back.getStringArrayListExtra("poiSelect");
        // Each line holds the name, 2, its first letter, latitude and longitude.
        assertEquals("银河花园|2|Y|35.0651|118.3432", infos.get(0));
        assertEquals(2, back.getParcelableArrayListExtra("poiItemlist").size());
    }

    @Test
    public void savedAreasStayWhenMorePicked() throws Exception {
        // The first save's PoiItems go back in as poiList, so the second save holds the saved 银河花园
        // ahead of the newly picked row 1.
        ArrayList<PoiItem> saved = pickAndSave(areaIntent(), 0).getParcelableArrayListExtra("poiItemlist");
        Intent back = pickAndSave(areaIntent().putParcelableArrayListExtra("poiList", saved), 1);
        List<String> infos = back.getStringArrayListExtra("poiSelect");
        assertEquals(2, infos.size());
        assertTrue(infos.get(0).startsWith("银河花园|2|"));
    }

    @Test
    public void savingWithoutACommunityIsRefused() throws Exception {
        ShippingAreaActivity a = open(areaIntent());
        // Saving with no community is refused with a toast, and the screen stays open.
        a.findViewById(R.id.tv_title_right).performClick();

        assertEquals("请选择配送范围", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aDeletedCommunityLeavesTheOthersWithTheirOwnNames() throws Exception {
        ShippingAreaActivity a = open(areaIntent());
        pick(longPressMap(a), 0, 1, 2);
        ListView chosen = (ListView) a.findViewById(R.id.mlv_ship_area_loc_selected);
        String kept0 = chosen.getAdapter().getItem(0).toString();
        String kept2 = chosen.getAdapter().getItem(2).toString();

        // A long press on the middle row asks to delete it. Confirming leaves the rows that were 0
        // and 2.
        chosen.getOnItemLongClickListener().onItemLongClick(chosen, null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, chosen.getAdapter().getCount());
        a.findViewById(R.id.tv_title_right).performClick();

        List<String> infos = shadowOf(a).getResultIntent().getStringArrayListExtra("poiSelect");
        assertEquals(2, infos.size());
        // Each kept line still starts with its own name and that name's first letter, so the
        // delete did not shift data between rows.
        assertTrue(infos.get(0).startsWith(kept0 + "|2|" + CharLetrterUtils.getFirstLetter(kept0) + "|"));
        assertTrue(infos.get(1).startsWith(kept2 + "|2|" + CharLetrterUtils.getFirstLetter(kept2) + "|"));
    }
}
