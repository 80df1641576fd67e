package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import shopserver.OrderBook;

/** The order-list routes of the stand-in server, as the app's requests reach them. */
public class OrderListServerTest extends OrderListTestSupport {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    private Map<String, Object> list(String route, String... more) throws Exception {
        String[] kv = new String[4 + more.length];
        kv[0] = "token";
        kv[1] = token;
        kv[2] = "store_id";
        kv[3] = storeId;
        System.arraycopy(more, 0, kv, 4, more.length);
        return post(route, kv);
    }

    private static int size(Map<String, Object> reply) {
        return ((List<?>) data(reply, "orderInfo")).size();
    }

    @Test
    public void pagedListsGiveTenAPageAndThenAnEmptyPage() throws Exception {
        for (int i = 0; i < 13; i++) {
            OrderBook.cancel(order(false), owner, "没有货了");
        }
        assertEquals(10, size(list("/order/hasCancelGoodsList", "pageNo", "1")));
        assertEquals(3, size(list("/order/hasCancelGoodsList", "pageNo", "2")));
        assertEquals(0, size(list("/order/hasCancelGoodsList", "pageNo", "3")));
        assertEquals(10, size(list("/order/hasCancelGoodsList", "pageNo", "x")));
        assertEquals(0, size(list("/Order/hasArriveCancelGoodsList", "pageNo", "1")));
    }

    @Test
    public void ordersToSendAreCountedByKind() throws Exception {
        order(false);
        groupOrder();
        groupOrder();
        order(true);
        Map<String, Object> all = list("/order/waitSendGoodsList");
        assertEquals(3, size(all));
        assertEquals("3", all.get("orderCount"));
        assertEquals("1", list("/order/waitNormalOrderList").get("orderCount"));
        Map<String, Object> group = list("/order/waitSendGroupOrderList");
        assertEquals("2", group.get("orderCount"));
        assertEquals(2.0, ((Map<?, ?>) ((List<?>) data(group, "orderInfo")).get(0)).get("order_type"));
    }

    @Test
    public void onlyMembersOfTheStoreSeeItsOrders() throws Exception {
        OrderBook.Order o = order(false);
        String stranger = newUser(newPhone(), "secret1");
        Map<String, Object> refused = post("/order/waitSendGoodsList", "token", stranger, "store_id", storeId);
        assertEquals(400.0, refused.get("state"));
        assertEquals("您不是该店铺的成员", refused.get("msg"));
        assertEquals("该用户不存在", post("/order/orderSearch", "token", "nobody", "store_id", storeId,
                "search_content", "苹果").get("msg"));

        String strangerStore = newStore(stranger, "别家");
        assertEquals("订单不存在", post("/order/valiateOrderStatus", "token", stranger,
                "store_id", strangerStore, "order_id", o.order_id).get("msg"));
        assertEquals("1", list("/order/valiateOrderStatus", "order_id", o.order_id).get("order_status"));
    }

    @Test
    public void searchIgnoresCaseAndBlankTextFindsNothing() throws Exception {
        OrderBook.place(storeId, buyer(), "人民路2号", false, goods("Fuji苹果"), 1);
        assertEquals(1, size(list("/order/orderSearch", "search_content", " fuji ")));
        assertEquals(0, size(list("/order/orderSearch", "search_content", "  ")));
    }
}
