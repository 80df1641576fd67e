/*
 * Robolectric tests for the coupon screens. Each test signs in a store owner and drives the add,
 * edit, count-input or past-coupon activity through its views. It then checks the toast or
 * activity result the screen gives, and the coupon records the server returns for that store. The
 * edit and past tests create their coupons through server helpers instead of the add screen, so
 * they start from known give-out and use counts. Dates are chosen by clicking a row, turning the
 * popup's year, month and day wheels, and pressing confirm.
 */
package com.talnorix.elinweidian.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.AddCouponActivity;
import com.talnorix.elinweidian.activity.CouponPastActivity;
import com.talnorix.elinweidian.activity.EditCouponActivity;
import com.talnorix.elinweidian.activity.EditInputActivity;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.velrodor.widget.datepicker.NumberPicker;

import shopserver.MarketingBook;

/**
 * The helpers used below are not declared in this class, so they come from MarketingTestSupport:
 * sign-in, typing, reading text, waiting, finding popups and querying the server.
 */
public class CouponTest extends MarketingTestSupport {

    private static AddCouponActivity openAdd() {
        // setup() runs the activity through create, start and resume, so its views can be clicked
        // as soon as this returns.
        return Robolectric.buildActivity(AddCouponActivity.class).setup().get();
    }

    /** Opens the date popup from the row, turns the wheels to the day and confirms. */
    private static void pick(Activity a, int row, int year, int month, int day) {
        // The row click is what shows the date popup that popup() then looks up, so the row must
        // open a date picker for the lookups below to work.
        a.findViewById(row).performClick();
        View p = popup();
        ((NumberPicker) p.findViewById(org.velrodor.widget.datepicker.R.id.year_picker)).setCurrentNumber(year);
        ((NumberPicker) p.findViewById(org.velrodor.widget.datepicker.R.id.month_picker)).setCurrentNumber(month);
        ((NumberPicker) p.findViewById(org.velrodor.widget.datepicker.R.id.day_picker)).setCurrentNumber(day);
        // Confirm copies the wheel values into the row's text view. Without it the row keeps its
        // old text.
        p.findViewById(R.id.tv_popup_datepicker_confirm).performClick();
    }

    /**
     * Types every field, writing both date text views directly so no popup is needed, then presses
     * save in the title bar. A case passes empty strings for the fields it leaves blank.
     */
    private static void fill(AddCouponActivity a, String price, String start, String end, String order, String count,
                             String minGoods) {
        type(a, R.id.edt_add_coupon_price, price);
        type(a, R.id.tv_add_coupon_start_time, start);
        type(a, R.id.tv_add_coupon_end_time, end);
        type(a, R.id.edt_add_coupon_order_price, order);
        type(a, R.id.edt_add_coupon_pub_count, count);
        type(a, R.id.edt_add_coupon_min_goods_amount, minGoods);
        // Save runs the form checks, and the caller reads the latest toast to see which check
        // stopped it.
        a.findViewById(R.id.tv_title_right).performClick();
    }

    @Test
    public void addACouponWithTheDatePicker() throws Exception {
        String[] owner = signedInOwner();
        AddCouponActivity a = openAdd();
        // the picker opens on today; the end is picked on a later year's wheel
        a.findViewById(R.id.ll_add_coupon_start_time).performClick();
        // Confirming without turning a wheel keeps the day the picker opened on, so the start
        // equals day(0).
        popup().findViewById(R.id.tv_popup_datepicker_confirm).performClick();
        assertEquals(day(0), text(a, R.id.tv_add_coupon_start_time));
        // Next year keeps the end in the future whatever today is, so the past-date check cannot
        // reject it.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pick(a, R.id.ll_add_coupon_end_time, year, 3, 7);
        assertEquals(year + "-03-07", text(a, R.id.tv_add_coupon_end_time));

        type(a, R.id.edt_add_coupon_price, "10");
        type(a, R.id.edt_add_coupon_order_price, "50");
        type(a, R.id.edt_add_coupon_pub_count, "100");
        type(a, R.id.edt_add_coupon_min_goods_amount, "30");
        ((SwitchButton) a.findViewById(R.id.swb_add_coupon)).setChecked(true);
        a.findViewById(R.id.tv_title_right).performClick();
        // Saving goes through the server, so the test waits for the activity to finish instead of
        // checking at once.
        waitFor(a::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isAdd", false));
        // Exactly one record in list 2 shows that a single save created a single coupon.
        List<Map<String, Object>> now = coupons(owner, 2);
        assertEquals(1, now.size());
        Map<String, Object> c = now.get(0);
        // The face value 10 is stored as limit, the count 100 as remain_num because none have been
        // given out yet, and the checked switch as is_active 1.
        assertEquals("10", c.get("limit"));
        assertEquals(year + "-03-07", c.get("end_time"));
        assertEquals("100", c.get("remain_num"));
        assertEquals("1", c.get("is_active"));
    }

    @Test
    public void theFormIsCheckedInOrderBeforeSending() throws Exception {
        String[] owner = signedInOwner();
        AddCouponActivity a = openAdd();
        // Each row holds price, start, end, order amount, count and gift threshold, then the toast
        // expected. The early rows fill one more field at a time, so each toast comes from the
        // first check that fails, which pins down the order of the checks. The end before the
        // start and an end in the past give the same message. An order amount of 9.5 is below the
        // face value 10.
        String[][] cases = {
                {"", "", "", "", "", "", "请输入优惠券面值"},
                {"0", "", "", "", "", "", "请输入大于0的面值"},
                {"10", "", "", "", "", "", "请选择生效时间"},
                {"10", day(0), "", "", "", "", "请选择过期时间"},
                {"10", day(3), day(2), "50", "5", "30", "过期时间不能为过去"},
                {"10", day(-3), day(-1), "50", "5", "30", "过期时间不能为过去"},
                {"10", day(0), day(0), "", "5", "30", "请输入满用订单金额"},
                {"10", day(0), day(0), "50", "", "30", "请选择发放量"},
                {"10", day(0), day(0), "50", "5", "", "请输入满送订单金额"},
                {"10", day(0), day(0), "9.5", "5", "30", "满用金额应大于或等于面值"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3], c[4], c[5]);
            // The assertion message names the first three fields, so a failure shows which row
            // broke.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[6], ShadowToast.getTextOfLatestToast());
        }
        settle();
        // Every row failed a check before sending, so the screen is still open and no coupon was
        // stored.
        assertFalse(a.isFinishing());
        assertEquals(0, coupons(owner, 2).size());
    }

    @Test
    public void editTheCountThenSave() throws Exception {
        String[] owner = signedInOwner();
        // The coupon is created with a count of 10 and then given out three times, so 3 are
        // already issued before the screen opens.
        String id = coupon(owner, "10", day(0), day(5), "10");
        MarketingBook.give(id);
        MarketingBook.give(id);
        MarketingBook.give(id);
        Intent in = new Intent().putExtra("coupon_id", id).putExtra("min_goods_amount", "30");
        EditCouponActivity a = Robolectric.buildActivity(EditCouponActivity.class, in).setup().get();
        // Waiting for the count field to read 10 means the coupon's details have arrived from the
        // server.
        waitFor(() -> text(a, R.id.tv_coupon_edit_pub_count).equals("10"));
        assertEquals("10", text(a, R.id.tv_coupon_edit_price));
        assertEquals(day(5), text(a, R.id.tv_coupon_edit_end_time));
        assertEquals("30", text(a, R.id.tv_coupon_min_goods_amount));
        assertTrue(((SwitchButton) a.findViewById(R.id.swb_coupon_edit)).isChecked());

        a.findViewById(R.id.ll_coupon_edit_all_num).performClick();
        // next(a) is the intent the screen started. It is also the request that receiveResult
        // answers below.
        Intent edit = next(a);
        assertEquals(EditInputActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("优惠券总量编辑", edit.getStringExtra("input_title"));
        // fewer than those given out is refused by the server
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("input_result", "2"));
        a.findViewById(R.id.tv_coupon_edit_save).performClick();
        toastIs("发放总量不能少于已发数量3张");
        assertFalse(a.isFinishing());

        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("input_result", "20"));
        assertEquals("20", text(a, R.id.tv_coupon_edit_pub_count));
        a.findViewById(R.id.tv_coupon_edit_save).performClick();
        waitFor(a::isFinishing);
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isEdit", false));
        assertEquals("20", coupons(owner, 2).get(0).get("all_num"));
        // Raising the total from 10 to 20 with 3 given out leaves 20 - 3 = 17 remaining.
        assertEquals("17", coupons(owner, 2).get(0).get("remain_num"));
    }

    @Test
    public void disableFromTheDetailsMovesTheCouponToThePastTab() throws Exception {
        String[] owner = signedInOwner();
        // This coupon starts tomorrow, not today.
        String id = coupon(owner, "10", day(1), day(5), "10");
        Intent in = new Intent().putExtra("coupon_id", id).putExtra("min_goods_amount", "30");
        EditCouponActivity a = Robolectric.buildActivity(EditCouponActivity.class, in).setup().get();
        settle();
        a.findViewById(R.id.tv_coupon_edit_to_disable).performClick();
        waitFor(a::isFinishing);
        assertEquals("使失效成功", ShadowToast.getTextOfLatestToast());
        // After disabling, list 1 is empty and list 3 holds the coupon with is_active set to 2.
        assertEquals(0, coupons(owner, 1).size());
        assertEquals("2", coupons(owner, 3).get(0).get("is_active"));
        // a second time the server refuses
        assertEquals("该优惠券已失效", post("/Coupon/destroyCoupon", "token", owner[0], "store_id", owner[1],
                "coupon_id", id).get("msg"));
    }

    @Test
    public void theCountEditorNeedsText() {
        Intent in = new Intent().putExtra("input_title", "优惠券总量编辑");
        EditInputActivity a = Robolectric.buildActivity(EditInputActivity.class, in).setup().get();
        assertEquals("优惠券总量编辑", text(a, R.id.tv_title_center));
        // Saving with an empty box only shows a toast. Once text is typed, save finishes the
        // screen and returns that text as input_result.
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入编辑的内容", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_edit_input, "30");
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(a.isFinishing());
        assertEquals("30", shadowOf(a).getResultIntent().getStringExtra("input_result"));
    }

    @Test
    public void thePastCouponShowsHowManyWereGivenAndUsed() throws Exception {
        String[] owner = signedInOwner();
        // Face value 8 and a count of 10. Two are given out and one is used, then the coupon is
        // ended through the server, so it shows as past.
        String id = coupon(owner, "8", day(0), day(2), "10");
        MarketingBook.give(id);
        MarketingBook.give(id);
        MarketingBook.use(id);
        post("/Coupon/destroyCoupon", "token", owner[0], "store_id", owner[1], "coupon_id", id);
        // giveCount travels in the intent, and the give-count field shows that value.
        Intent in = new Intent().putExtra("coupon_id", id).putExtra("giveCount", "2");
        CouponPastActivity a = Robolectric.buildActivity(CouponPastActivity.class, in).setup().get();
        waitFor(() -> text(a, R.id.tv_coupon_past_price).equals("8"));
        // The order amount 50 is not among the values passed in this test.
        assertEquals("50", text(a, R.id.tv_coupon_past_order_price));
        assertEquals("10", text(a, R.id.tv_coupon_past_pub_count));
        assertEquals("2", text(a, R.id.tv_coupon_past_give_count));
        assertEquals("1", text(a, R.id.tv_coupon_past_use_count));
        assertFalse(((SwitchButton) a.findViewById(R.id.swb_coupon_past)).isChecked());
    }
}
