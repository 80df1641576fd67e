/*
 * Robolectric tests for group-buy sales. They cover adding a sale for a goods item, the form
 * checks, the goods picker shared with special-price sales, and the tab screen that splits sales
 * into upcoming, running and past. They also cover the groups formed in a running sale and the
 * detail and preview screens. Each test signs in an owner and seeds goods, sales, buyers and
 * orders through the server-side books or direct post calls. It then opens the activity with the
 * extras it reads and compares what the views show with the records the server returns.
 */
package com.talnorix.elinweidian.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.AddGroupSaleGoodsActivity;
import com.talnorix.elinweidian.activity.AllOnSaleGoodsActivity;
import com.talnorix.elinweidian.activity.GroupPreViewActivity;
import com.talnorix.elinweidian.activity.GroupSaleActivity;
import com.talnorix.elinweidian.activity.GroupSaleInfoActivity;
import com.talnorix.elinweidian.activity.GroupSuccedActivity;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.activity.StoreInfoInputActivity;
import com.talnorix.elinweidian.fragment.GroupSaleNowFragment;
import com.talnorix.elinweidian.fragment.GroupSalePastFragment;
import com.talnorix.elinweidian.fragment.GroupSalePreFragment;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.velrodor.widget.datepicker.NumberPicker;

import shopserver.GoodsBook;
import shopserver.MarketingBook;
import shopserver.OrderBook;
import shopserver.ShopData;

public class GroupSaleTest extends MarketingTestSupport {

    /**
     * The goods named by sp_goods_id are loaded after setup, so the helper waits before returning.
     */
    private static AddGroupSaleGoodsActivity openAdd(String goodsId) throws InterruptedException {
        Intent in = new Intent().putExtra("sp_goods_id", goodsId);
        AddGroupSaleGoodsActivity a = Robolectric.buildActivity(AddGroupSaleGoodsActivity.class, in).setup().get();
        settle();
        return a;
    }

    /**
     * Finds a tab's fragment by class among those the activity's fragment manager holds. It fails
     * the test if that tab was never added.
     */
    private static <T extends Fragment> T page(GroupSaleActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static ListView list(Fragment f) {
        // Every tab's fragment uses the same list id, so the fragment passed in decides which list
        // is returned.
        return (ListView) f.getView().findViewById(R.id.xlv_group_sale_list);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> detail(String[] owner, String id) throws Exception {
        // owner[0] is the token and owner[1] the store id, as in every server call in these tests.
        // The detail sits under data.
        return (Map<String, Object>) post("/GroupGoods/groupGoodsDetail", "token", owner[0], "store_id", owner[1],
                "group_goods_id", id).get("data");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sales(String[] owner, int status) throws Exception {
        // status picks which list to return, and only page 1 is requested.
        return (List<Map<String, Object>>) post("/GroupGoods/groupGoodsList", "token", owner[0],
                "store_id", owner[1], "status", String.valueOf(status), "pageNo", "1").get("data");
    }

    @Test
    public void addAGroupSaleWithTheTimePicker() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = goods(owner[1], "苹果", "12.5", 30);
        AddGroupSaleGoodsActivity a = openAdd(g.goods_id);
        assertEquals("苹果", text(a, R.id.tv_group_sale_item_name));
        assertEquals("￥12.5", text(a, R.id.tv_group_sale_price_range));
        assertEquals("库存：30", text(a, R.id.tv_group_sale_item_left));

        // start: the picker opens on the current minute; end: next year, 1 March 08:05
        a.findViewById(R.id.ll_group_sale_start_time).performClick();
        // Confirming without turning a wheel keeps the minute the picker opened on.
        popup().findViewById(R.id.tv_popup_date_picker_confirm_for_minute).performClick();
        // (the minute may have turned since the screen opened)
        assertTrue(List.of(minute(-1), minute(0)).contains(text(a, R.id.tv_group_sale_start_time)));
        a.findViewById(R.id.ll_group_sale_end_time).performClick();
        View p = popup();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Each pair is a wheel id and its value. Month 3, day 1, hour 8 and minute 5 come out as
        // year-03-01 08:05.
        int[][] wheels = {{org.velrodor.widget.datepicker.R.id.year_picker_for_minute, year},
                {org.velrodor.widget.datepicker.R.id.month_picker_for_minute, 3},
                {org.velrodor.widget.datepicker.R.id.day_picker_for_minute, 1},
                {org.velrodor.widget.datepicker.R.id.hour_picker_for_minute, 8},
                {org.velrodor.widget.datepicker.R.id.minute_picker_for_minute, 5}};
        for (int[] w : wheels) {
            ((NumberPicker) p.findViewById(w[0])).setCurrentNumber(w[1]);
        }
        p.findViewById(R.id.tv_popup_date_picker_confirm_for_minute).performClick();
        assertEquals(year + "-03-01 08:05", text(a, R.id.tv_group_sale_end_time));

        // the description comes back from the text editor
        a.findViewById(R.id.ll_group_sale_contract).performClick();
        Intent des = next(a);
        assertEquals(StoreInfoInputActivity.class.getName(), des.getComponent().getClassName());
        assertEquals(7, des.getIntExtra("page_status", 0));
        // -1 is Activity.RESULT_OK, and the text comes back under groupSaleInstr.
        shadowOf(a).receiveResult(des, -1, new Intent().putExtra("groupSaleInstr", "两人成团，次日送达，售完即止"));
        // The row shows the first nine characters followed by "...", while the full text is sent
        // to the server.
        assertEquals("两人成团，次日送达...", text(a, R.id.tv_group_sale_contract));

        type(a, R.id.edt_group_sale_price, "9.9");
        type(a, R.id.edt_group_sale_people_num, "2");
        ((SwitchButton) a.findViewById(R.id.swbtn_group_ship_fee)).setChecked(true);
        // The fee box is filled only after its switch is turned on.
        type(a, R.id.edt_group_ship_fee_input, "5");
        a.findViewById(R.id.tv_title_right).performClick();
        // Adding goes through the server, so the test waits for the screen to finish.
        waitFor(a::isFinishing);
        assertEquals("添加团购成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> sale = sales(owner, 1).get(0);
        assertEquals("9.9", sale.get("group_price"));
        // discount is the group price over the goods price, in tenths: 9.9 / 12.5 × 10 = 7.92,
        // shown as 7.9.
        assertEquals("7.9", sale.get("discount"));
        Map<String, Object> d = detail(owner, (String) sale.get("group_goods_id"));
        // The fee typed as 5 comes back with two decimals.
        assertEquals("5.00", d.get("packing_fee"));
        assertEquals("两人成团，次日送达，售完即止", d.get("des"));
        assertEquals(year + "-03-01 08:05", d.get("end_time"));
    }

    @Test
    public void theFormIsCheckedBeforeSending() throws Exception {
        String[] owner = signedInOwner();
        AddGroupSaleGoodsActivity a = openAdd(goods(owner[1], "梨", "10", 5).goods_id);
        // Each row holds price, people, start, end and the expected toast. The goods costs 10, so
        // 10.5 is refused and 8 passes. The people count of 1 is refused only after both times are
        // filled, so that check comes after the time checks. The last two rows end before the
        // start and end in the past, and both give the same message.
        String[][] cases = {
                {"", "", "", "", "请输入团购价"},
                {"10.5", "", "", "", "团购价格不能高于该商品的最低价"},
                {"8", "", "", "", "请输入成团人数"},
                {"8", "3", "", "", "请选择开始时间"},
                {"8", "3", minute(0), "", "请选择结束时间"},
                {"8", "1", minute(0), minute(60), "成团人数必须是大于或等于2的整数"},
                {"8", "3", minute(60), minute(30), "结束时间应晚于当前时间和开始时间"},
                {"8", "3", minute(-120), minute(-60), "结束时间应晚于当前时间和开始时间"},
        };
        for (String[] c : cases) {
            type(a, R.id.edt_group_sale_price, c[0]);
            type(a, R.id.edt_group_sale_people_num, c[1]);
            type(a, R.id.tv_group_sale_start_time, c[2]);
            type(a, R.id.tv_group_sale_end_time, c[3]);
            a.findViewById(R.id.tv_title_right).performClick();
            assertEquals(String.join("/", c), c[4], ShadowToast.getTextOfLatestToast());
        }
        // With every other field valid, the only check left is the delivery fee, which fails with
        // its switch on and its box empty.
        type(a, R.id.tv_group_sale_start_time, minute(0));
        type(a, R.id.tv_group_sale_end_time, minute(60));
        ((SwitchButton) a.findViewById(R.id.swbtn_group_ship_fee)).setChecked(true);
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入配送费金额", ShadowToast.getTextOfLatestToast());
        settle();
        // No case passed every check, so the screen must still be open.
        assertFalse(a.isFinishing());

        AddGroupSaleGoodsActivity gone = openAdd("0");    // goods the server no longer has
        type(gone, R.id.edt_group_sale_price, "8");
        gone.findViewById(R.id.tv_title_right).performClick();
        // Only the price is typed, yet the toast is about the missing goods rather than the people
        // count.
        assertEquals("未获取到商品信息", ShadowToast.getTextOfLatestToast());
        // None of the attempts above stored a sale.
        assertEquals(0, sales(owner, 1).size());
    }

    @Test
    public void goodsInAnotherSaleArePickedOnlyWhereTheyMayBe() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods plain = goods(owner[1], "苹果", "10", 5);
        GoodsBook.Goods sp = goods(owner[1], "香蕉", "10", 5);
        GoodsBook.Goods grp = goods(owner[1], "橙子", "10", 5);
        // One goods item goes into a special-price sale and another into a group sale. The third
        // stays plain.
        special(owner, sp.goods_id, "8");
        groupSale(owner, grp.goods_id, "8", 2, minute(0), minute(60));

        // newest first: 橙子, 香蕉, 苹果 (after the header row)
        for (int flag = 1; flag <= 2; flag++) {
            // Flag 2 opens the picker for a group sale and flag 1 for a special-price sale, as the
            // target class asserted below shows.
            Intent in = new Intent().putExtra("goodsFlag", flag);
            AllOnSaleGoodsActivity a = Robolectric.buildActivity(AllOnSaleGoodsActivity.class, in).setup().get();
            settle();
            ListView l = (ListView) a.findViewById(R.id.xlv_all_on_sale_goods);
            assertEquals(3, rows(l).size());
            // Goods already in a group sale are refused in both modes, each with the message for
            // that mode.
            l.performItemClick(null, 1, 0);
            assertEquals(flag == 2 ? "该商品已参加团购" : "团购商品不参与特价活动", ShadowToast.getTextOfLatestToast());
            // The special-price goods are refused in both modes as well.
            l.performItemClick(null, 2, 0);
            assertEquals(flag == 2 ? "特价商品不参与团购" : "该商品已为特价商品", ShadowToast.getTextOfLatestToast());
            // Only the plain goods opens the add screen, passing its id as sp_goods_id.
            l.performItemClick(null, 3, 0);
            Intent next = next(a);
            assertEquals(plain.goods_id, next.getStringExtra("sp_goods_id"));
            assertEquals(flag == 2 ? AddGroupSaleGoodsActivity.class.getName()
                    : "com.talnorix.elinweidian.activity.AddSpecialGoodsActivity", next.getComponent().getClassName());
        }
        // the server keeps to the same rules
        assertEquals("特价商品不参与团购", post("/GroupGoods/addGroupGoods", "token", owner[0], "store_id", owner[1],
                "goods_id", sp.goods_id, "group_price", "5", "persion_num", "2", "start_time", minute(0),
                "end_time", minute(60)).get("msg"));
        // Adding the group-sale goods to a special-price sale is refused with the same message the
        // picker showed.
        assertEquals("团购商品不参与特价活动", post("/Bargain/addBargainGoods", "token", owner[0],
                "store_id", owner[1], "goods_id", grp.goods_id, "price", "5", "is_limit", "2").get("msg"));
    }

    @Test
    public void theGoodsListIsNotDoubledWhenTheScreenComesBack() throws Exception {
        String[] owner = signedInOwner();
        // Twelve goods is more than the 10 rows shown on the first page, so a second page exists.
        for (int i = 0; i < 12; i++) {
            goods(owner[1], "商品" + i, "10", 3);
        }
        ActivityController<AllOnSaleGoodsActivity> c = Robolectric.buildActivity(AllOnSaleGoodsActivity.class,
                new Intent().putExtra("goodsFlag", 1)).setup();
        settle();
        ListView l = (ListView) c.get().findViewById(R.id.xlv_all_on_sale_goods);
        assertEquals(10, rows(l).size());
        // Loading more appends the remaining two goods.
        c.get().onLoadMore();
        later(1000);
        waitFor(() -> rows(l).size() == 12);
        c.pause().resume();    // as when coming back from the add screen: page 1 again, in place of the list
        settle();
        assertEquals(10, rows(l).size());
        // Newest first, the first page runs from 商品11 down to 商品2, so index 9 is 商品2.
        assertEquals("商品2", text(rows(l).get(9), R.id.tv_on_sale_item_name));
    }

    @Test
    public void theTabsListTheSalesAndAStoppedSaleMovesToThePast() throws Exception {
        String[] owner = signedInOwner();
        // This sale starts in an hour, so it lands on the upcoming tab. The banana sale began five
        // minutes ago and is running.
        String start = minute(60);
        String end = minute(120);
        String later = groupSale(owner, goods(owner[1], "苹果", "10", 5).goods_id, "8", 2, start, end);
        GoodsBook.Goods banana = goods(owner[1], "香蕉", "20", 5);
        String now = groupSale(owner, banana.goods_id, "15", 3, minute(-5), minute(120));
        GroupSaleActivity a = Robolectric.buildActivity(GroupSaleActivity.class).setup().get();
        settle();
        assertEquals("拼团活动", text(a, R.id.tv_title_center));
        List<View> pre = rows(list(page(a, GroupSalePreFragment.class)));
        assertEquals(1, pre.size());
        assertEquals("苹果", text(pre.get(0), R.id.tv_group_goods_sale_name));
        assertEquals("2人团", text(pre.get(0), R.id.tv_group_sale_people_num));
        // The time row joins the start and the end with 至.
        assertEquals(start + "至" + end, text(pre.get(0), R.id.tv_group_goods_sale_time));

        GroupSaleNowFragment running = page(a, GroupSaleNowFragment.class);
        View row = rows(list(running)).get(0);
        assertEquals("￥15", text(row, R.id.tv_group_sale_goods_price));
        assertEquals("￥20", text(row, R.id.tv_group_sale_goods_old_price));
        // 15 / 20 × 10 = 7.5, the group price over the old price in tenths.
        assertEquals("7.5折", text(row, R.id.tv_group_sale_goods_discount));
        assertEquals("成功组团0次", text(row, R.id.tv_group_goods_sale_goods_suc_times));

        // the row opens the details, the menu previews and stops the sale
        list(running).performItemClick(null, 1, 0);
        // Position 1 is the first sale, because position 0 of the list is its header.
        Intent info = next(a);
        assertEquals(GroupSaleInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(now, info.getStringExtra("goods_group_id"));
        // Each menu action needs its own click on the more icon to open the menu.
        row.findViewById(R.id.imv_group_goods_sale_more).performClick();
        popup().findViewById(R.id.group_sale_preview).performClick();
        Intent preview = next(a);
        assertEquals(GroupPreViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(now, preview.getStringExtra("groupId"));
        assertEquals("香蕉", preview.getStringExtra("groupName"));

        row.findViewById(R.id.imv_group_goods_sale_more).performClick();
        popup().findViewById(R.id.group_sale_disable).performClick();
        // Stopping asks for confirmation before the request is sent.
        confirm();
        toastIs("使失效成功");
        settle();
        // With its only sale stopped, the running tab shows its empty view.
        assertEquals(View.VISIBLE, running.getView().findViewById(R.id.ll_group_sale_list_no_data).getVisibility());
        a.findViewById(R.id.tv_group_sale_past).performClick();
        settle();
        List<View> past = rows(list(page(a, GroupSalePastFragment.class)));
        assertEquals(1, past.size());
        // Past rows hide the menu icon, and the server refuses a second stop.
        assertEquals(View.GONE, past.get(0).findViewById(R.id.imv_group_goods_sale_more).getVisibility());
        assertEquals("该团购已结束", post("/GroupGoods/destroyGroupGoods", "token", owner[0], "store_id", owner[1],
                "group_goods_id", now).get("msg"));
        // its goods may take part in a sale again
        assertNotNull(special(owner, banana.goods_id, "18"));

        // The title-bar action opens the goods picker in group-sale mode.
        a.findViewById(R.id.tv_title_right).performClick();
        Intent pick = next(a);
        assertEquals(AllOnSaleGoodsActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(2, pick.getIntExtra("goodsFlag", 0));
        // The list for status 0 starts with the sale that has not begun yet.
        assertEquals(later, sales(owner, 0).get(0).get("group_goods_id"));
    }

    @Test
    public void madeUpGroupsListTheirPeopleAndOrders() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = goods(owner[1], "苹果", "10", 10);
        // The sale started a minute ago so buyers can join now, and it needs two people per group.
        String id = groupSale(owner, g.goods_id, "8", 2, minute(-1), minute(60));
        ShopData.User[] buyers = new ShopData.User[3];
        OrderBook.Order[] orders = new OrderBook.Order[3];
        // Buyers join in turn. The first two fill one group of two, and the third opens a second
        // group that keeps waiting.
        for (int i = 0; i < 3; i++) {
            buyers[i] = ShopData.userByToken(newUser(newPhone(), "secret1"));
            orders[i] = MarketingBook.joinGroup(id, buyers[i], "人民路" + i + "号");
        }
        // Each join makes a group-type order at the group price 8, written with two decimals.
        assertEquals(OrderBook.TYPE_GROUP, orders[0].order_type);
        assertEquals("8.00", orders[0].amount);

        GroupSaleActivity a = Robolectric.buildActivity(GroupSaleActivity.class).setup().get();
        settle();
        View row = rows(list(page(a, GroupSaleNowFragment.class))).get(0);
        // Only the one full group counts toward the successes.
        assertEquals("成功组团1次", text(row, R.id.tv_group_goods_sale_goods_suc_times));
        row.findViewById(R.id.tv_group_goods_sale_goods_suc_times).performClick();
        Intent suc = next(a);
        assertEquals(GroupSuccedActivity.class.getName(), suc.getComponent().getClassName());

        GroupSuccedActivity s = Robolectric.buildActivity(GroupSuccedActivity.class, suc).setup().get();
        settle();
        ExpandableListView groups = (ExpandableListView) s.findViewById(R.id.expand_lv_group_suc);
        // The list shows the full group only, with the first buyer as its header and the second as
        // its one member.
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals(1, groups.getExpandableListAdapter().getChildrenCount(0));
        View leader = groups.getExpandableListAdapter().getGroupView(0, false, null, groups);
        assertEquals(buyers[0].nickname, text(leader, R.id.tv_group_suc_parent_tz_name));
        View member = groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups);
        assertEquals(buyers[1].nickname, text(member, R.id.tv_group_suc_child_ty_name));
        // The member's order button opens that buyer's order by its id.
        member.findViewById(R.id.tv_group_suc_check_order_child).performClick();
        Intent order = next(s);
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orders[1].order_id, order.getStringExtra("order_id"));
        // the third buyer still waits for a partner
        @SuppressWarnings("unchecked")
        List<Object> waiting = (List<Object>) data(post("/Group/getGroupColonelList", "token", owner[0],
                "store_id", owner[1], "group_goods_id", id, "group_status", "1", "device", "2"), "groupList");
        assertEquals(1, waiting.size());
    }

    @Test
    public void theDetailsShowTheSaleAndItsDescription() throws Exception {
        String[] owner = signedInOwner();
        GoodsBook.Goods g = goods(owner[1], "苹果", "12", 9);
        String end = minute(90);
        // The sale is posted directly so the limit and pack fields can be set. The assertions
        // below show the limit box filled with 2 and the shipping-fee row hidden.
        Map<String, Object> r = post("/GroupGoods/addGroupGoods", "token", owner[0], "store_id", owner[1],
                "goods_id", g.goods_id, "group_price", "9", "persion_num", "3", "start_time", minute(0),
                "end_time", end, "group_des", "三人成团，当天送达，不满三人自动退款", "is_need_num", "1",
                "group_limit_num", "2", "is_need_pack", "2", "group_status", "1");
        String id = (String) data(r, "group_goods_id");
        Intent in = new Intent().putExtra("goods_group_id", id);
        GroupSaleInfoActivity a = Robolectric.buildActivity(GroupSaleInfoActivity.class, in).setup().get();
        // Waiting for the goods name means the sale's details have arrived.
        waitFor(() -> text(a, R.id.tv_group_sale_info_item_name).equals("苹果"));
        assertEquals("9", text(a, R.id.tv_group_sale_info_price));
        assertEquals("3", text(a, R.id.edt_group_sale_info_people_num));
        assertEquals(end, text(a, R.id.tv_group_sale_info_end_time));
        // This screen shows the first ten characters followed by "...".
        assertEquals("三人成团，当天送达，...", text(a, R.id.tv_group_sale_info_contract));
        assertEquals("2", text(a, R.id.edt_group_sale_num_input));
        assertEquals(View.GONE, a.findViewById(R.id.ll_group_sale_info_input_ship_fee).getVisibility());
        // Clicking the description opens a dialog with the full text.
        a.findViewById(R.id.ll_group_sale_contract).performClick();
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("三人成团，当天送达，不满三人自动退款", message.getText().toString());
    }

    @Test
    public void thePreviewShowsTheSalePage() throws Exception {
        String[] owner = signedInOwner();
        Intent in = new Intent().putExtra("groupId", "12").putExtra("groupName", "苹果");
        GroupPreViewActivity a = Robolectric.buildActivity(GroupPreViewActivity.class, in).setup().get();
        assertEquals("苹果", text(a, R.id.tv_title_center));
        WebView page = (WebView) a.findViewById(R.id.wbv_goods_preview);
        // Only the end of the address is checked: the store id and groupId make up its path.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/store/" + owner[1] + "/group/12.html"));
    }
}
