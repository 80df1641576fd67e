/*
 * Tests the map place picker with its nearby list and its search panel. Its static helpers are
 * shared with the store tests: open builds the screen from the caller's intent and waits until the
 * nearby list is filled, and pickSearched types a keyword and clicks a named result. Picking a
 * place finishes the screen with result code 1001 and an intent carrying province, city, district,
 * place name, street and coordinates.
 */
package com.talnorix.elinweidian.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.ShopTestSupport;
import com.talnorix.elinweidian.activity.SelectLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SelectLocationTest extends ShopTestSupport {

    /** Opens the map screen with the intent its caller started, once the first fix and the camera have settled. */
    static SelectLocationActivity open(Intent started) throws Exception {
        SelectLocationActivity a = Robolectric.buildActivity(SelectLocationActivity.class, started).setup().get();
        // The settle, the wait and the second settle let work posted after the first fix run, so
        // the nearby list is filled before the caller reads it.
        settle();
        later(400);
        settle();
        return a;
    }

    static Intent pickerIntent() {
        // Every picker test opens the screen with flag 1.
        return new Intent(RuntimeEnvironment.getApplication(), SelectLocationActivity.class).putExtra("flag", 1);
    }

    /** Types the keyword into the search panel and clicks the place named; returns what the screen hands back. */
    static Intent pickSearched(SelectLocationActivity a, String keyword, String name) throws Exception {
        // Clicking the input opens the search panel first. The text is set only afterwards and
        // followed by a settle, so the results list is filled.
        a.findViewById(R.id.edt_search_location_input).performClick();
        settle();
        ((EditText) a.findViewById(R.id.edt_search_location_input)).setText(keyword);
        settle();
        ListView list = (ListView) a.findViewById(R.id.lv_select_location_2);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched on the place name. If a keyword's results lack the name, the test
            // fails, naming both.
            if (name.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                ShadowActivity sa = shadowOf(a);
                // Checking 1001 here means every caller gets a result that was actually handed
                // back.
                assertEquals(1001, sa.getResultCode());
                return sa.getResultIntent();
            }
        }
        throw new AssertionError(name + " not found for " + keyword);
    }

    @Test
    public void listsHomesNearTheDeviceAndHandsBackThePickedOne() throws Exception {
        SelectLocationActivity a = open(pickerIntent());
        ListView list = (ListView) a.findViewById(R.id.mlv_select_location);

        // The nearby list must not be empty, and no name in it may contain 超市, 中学 or 饭庄.
        assertTrue(list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String name = list.getAdapter().getItem(i).toString();
            assertTrue(name, !name.contains("超市") && !name.contains("中学") && !name.contains("饭庄"));
        }
        PoiItem first = (PoiItem) list.getAdapter().getItem(0);
        assertEquals("银河花园", first.toString());
        list.performItemClick(null, 0, 0);

        assertTrue(a.isFinishing());
        assertEquals(1001, shadowOf(a).getResultCode());
        Intent back = shadowOf(a).getResultIntent();
        assertEquals("山东省", back.getStringExtra("province"));
        assertEquals("临沂市", back.getStringExtra("city"));
        assertEquals("兰山区", back.getStringExtra("countyName"));
        assertEquals("银河花园", back.getStringExtra("address_name"));
        // The street extra is the picked place's snippet.
        assertEquals(first.getSnippet(), back.getStringExtra("street_name"));
        assertEquals("35.0651", back.getStringExtra("latitude"));
        assertEquals("118.3432", back.getStringExtra("longitude"));
    }

    @Test
    public void aKeywordSearchesTheWholeCityInThePanel() throws Exception {
        SelectLocationActivity a = open(pickerIntent());
        a.findViewById(R.id.edt_search_location_input).performClick();
        settle();
        // Opening the panel hides the map's scroll view and shows the results view.
        assertEquals(View.GONE, a.findViewById(R.id.sv_search_location).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.scv_search_location_2).getVisibility());

        // The search reaches past the nearby list: the picked place lies in 罗庄区, while the nearby
        // list's first place lies in 兰山区.
        Intent back = pickSearched(a, "花园", "罗庄花园");

        assertEquals("罗庄区", back.getStringExtra("countyName"));
        assertEquals("罗庄大道88号", back.getStringExtra("street_name"));
        assertEquals("35.0012", back.getStringExtra("latitude"));
    }

    @Test
    public void cancellingTheSearchShowsTheMapAgain() throws Exception {
        SelectLocationActivity a = open(pickerIntent());
        a.findViewById(R.id.edt_search_location_input).performClick();
        ((EditText) a.findViewById(R.id.edt_search_location_input)).setText("花园");
        settle();
        a.findViewById(R.id.search_location_cancel).performClick();
        settle();

        assertEquals(View.VISIBLE, a.findViewById(R.id.sv_search_location).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.scv_search_location_2).getVisibility());
        // Cancel clears the keyword and brings back the map with its nearby list intact.
        assertEquals("", ((EditText) a.findViewById(R.id.edt_search_location_input)).getText().toString());
        assertTrue(((ListView) a.findViewById(R.id.mlv_select_location)).getAdapter().getCount() > 0);
    }
}
