/*
 * Robolectric tests of the coupon list screen and its three pages: coupons not yet started,
 * running, and over. Coupons are created and changed on the test server through the marketing
 * helpers. The screen is then built and settled, and each page's list is read back. Results from
 * the edit and add screens are handed in between pause and resume, so the tests check the reload
 * that happens on return.
 */
package com.talnorix.elinweidian.marketing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.AddCouponActivity;
import com.talnorix.elinweidian.activity.BounusActivity;
import com.talnorix.elinweidian.activity.CouponPastActivity;
import com.talnorix.elinweidian.activity.EditCouponActivity;
import com.talnorix.elinweidian.fragment.FragmentBounsNow;
import com.talnorix.elinweidian.fragment.FragmentBounsPast;
import com.talnorix.elinweidian.fragment.FragmentBounsPre;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.MarketingBook;

public class CouponListTest extends MarketingTestSupport {

    /**
     * Finds the page by class among the attached fragments; a missing page fails the test with its
     * name.
     */
    private static <T extends Fragment> T page(BounusActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.lv_coupon_list);
    }

    private static List<View> shown(Fragment f) {
        ListView l = list(f);
        // A page with nothing to show hides its list and shows a no-data view instead, so a hidden
        // list counts as zero rows.
        return l.getVisibility() == View.VISIBLE ? rows(l) : List.of();
    }

    @Test
    public void eachTabListsItsCoupons() throws Exception {
        String[] owner = signedInOwner();
        // Dates decide the tab. A coupon starting today goes to running, one starting in two days
        // goes to not started, and the one ending tomorrow is destroyed, so it lands on the past
        // tab.
        String now = coupon(owner, "10", day(0), day(3), "10");
        coupon(owner, "5", day(2), day(4), "20");
        String over = coupon(owner, "20", day(0), day(1), "5");
        post("/Coupon/destroyCoupon", "token", owner[0], "store_id", owner[1], "coupon_id", over);
        // The running coupon is given twice and used once, so its row reads 2 given of 10 and 1
        // used.
        MarketingBook.give(now);
        MarketingBook.give(now);
        MarketingBook.use(now);

        BounusActivity a = Robolectric.buildActivity(BounusActivity.class).setup().get();
        settle();
        assertEquals("优惠券", text(a, R.id.tv_title_center));
        List<View> pre = shown(page(a, FragmentBounsPre.class));
        assertEquals(1, pre.size());
        assertEquals("5", text(pre.get(0), R.id.tv_coupon_price));
        assertEquals("满50元可用", text(pre.get(0), R.id.tv_coupon_item_condition));
        assertEquals("满30元可送", text(pre.get(0), R.id.tv_coupon_item_send));
        assertEquals(day(2) + "至" + day(4), text(pre.get(0), R.id.tv_coupon_item_time_available));

        List<View> running = shown(page(a, FragmentBounsNow.class));
        assertEquals(1, running.size());
        assertEquals("已发数量/总数量：2张/10张", text(running.get(0), R.id.tv_coupon_item_counts));
        assertEquals("已使用1张", text(running.get(0), R.id.tv_coupon_item_already_used_count));

        a.findViewById(R.id.tv_bonus_past).performClick();
        settle();
        List<View> past = shown(page(a, FragmentBounsPast.class));
        assertEquals(1, past.size());
        assertEquals("20", text(past.get(0), R.id.tv_coupon_price));
        // Rows on the past tab hide the more-menu arrow and the type label.
        assertEquals(View.GONE, past.get(0).findViewById(R.id.imv_coupon_item_more).getVisibility());
        assertEquals(View.GONE, past.get(0).findViewById(R.id.tv_coupon_type).getVisibility());
    }

    @Test
    public void disableFromTheMenuReloadsTheTabs() throws Exception {
        String[] owner = signedInOwner();
        coupon(owner, "10", day(0), day(3), "10");
        BounusActivity a = Robolectric.buildActivity(BounusActivity.class).setup().get();
        settle();
        FragmentBounsNow now = page(a, FragmentBounsNow.class);
        View row = list(now).getAdapter().getView(0, null, list(now));
        // Opens the row's menu, picks disable from the popup and confirms the dialog. The running
        // tab then empties, and the server keeps the coupon with is_active 2.
        row.findViewById(R.id.rl_coupon_item_more).performClick();
        popup().findViewById(R.id.coupon_popup_disable).performClick();
        confirm();
        toastIs("使失效成功");
        settle();
        assertEquals(View.VISIBLE, now.getView().findViewById(R.id.ll_coupon_list_no_data).getVisibility());
        assertEquals("2", coupons(owner, 3).get(0).get("is_active"));
    }

    @Test
    public void aRowOpensItsDetailsAndAnEditReloads() throws Exception {
        String[] owner = signedInOwner();
        String id = coupon(owner, "10", day(0), day(3), "10");
        ActivityController<BounusActivity> c = Robolectric.buildActivity(BounusActivity.class).setup();
        BounusActivity a = c.get();
        settle();
        FragmentBounsNow now = page(a, FragmentBounsNow.class);
        // The click is sent with no row view, which the list accepts. The edit screen receives the
        // coupon's id and its minimum amount.
        list(now).performItemClick(null, 0, 0);
        Intent edit = next(a);
        assertEquals(EditCouponActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("coupon_id"));
        assertEquals("30", edit.getStringExtra("min_goods_amount"));

        // made invalid on the details screen: back on the list both tabs are loaded again
        post("/Coupon/destroyCoupon", "token", owner[0], "store_id", owner[1], "coupon_id", id);
        c.pause();
        // Returning with isEdit true makes both tabs load again, so the coupon destroyed meanwhile
        // leaves the running tab and appears on the past tab.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("isEdit", true));
        c.resume();
        settle();
        assertEquals(0, shown(now).size());
        a.findViewById(R.id.tv_bonus_past).performClick();
        settle();
        FragmentBounsPast past = page(a, FragmentBounsPast.class);
        list(past).performItemClick(null, 0, 0);
        Intent details = next(a);
        assertEquals(CouponPastActivity.class.getName(), details.getComponent().getClassName());
        // Past coupons open their own details screen, which here reports none given.
        assertEquals("0", details.getStringExtra("giveCount"));
    }

    @Test
    public void aNewCouponShowsOnReturnFromTheForm() throws Exception {
        String[] owner = signedInOwner();
        ActivityController<BounusActivity> c = Robolectric.buildActivity(BounusActivity.class).setup();
        BounusActivity a = c.get();
        settle();
        assertEquals(View.VISIBLE, page(a, FragmentBounsPre.class).getView()
                .findViewById(R.id.ll_coupon_list_no_data).getVisibility());
        // The right button in the title bar opens the add form.
        a.findViewById(R.id.tv_title_right).performClick();
        Intent add = next(a);
        assertEquals(AddCouponActivity.class.getName(), add.getComponent().getClassName());

        // This coupon starts tomorrow, so after returning with isAdd the not-started tab shows one
        // row.
        coupon(owner, "10", day(1), day(3), "10");
        c.pause();
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("isAdd", true));
        c.resume();
        settle();
        assertEquals(1, shown(page(a, FragmentBounsPre.class)).size());
    }
}
