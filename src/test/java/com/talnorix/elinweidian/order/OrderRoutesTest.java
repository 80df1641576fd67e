package com.talnorix.elinweidian.order;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import shopserver.OrderBook;
import shopserver.ShopData;

/** The order routes' refusals: wrong store, wrong state, a courier from outside the store. */
public class OrderRoutesTest extends OrderDetailTestSupport {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    private Map<String, Object> call(String route, String tok, OrderBook.Order o, String... more) throws Exception {
        String[] kv = new String[6 + more.length];
        kv[0] = "token"; kv[1] = tok; kv[2] = "store_id"; kv[3] = storeId; kv[4] = "order_id"; kv[5] = o.order_id;
        System.arraycopy(more, 0, kv, 6, more.length);
        return post(route, kv);
    }

    @Test
    public void onlyTheStoresMembersSeeItsOrders() throws Exception {
        OrderBook.Order o = order(false);
        String stranger = newUser(newPhone(), "secret1");
        assertEquals("您不是该店铺的成员", call("/order/orderDetail", stranger, o).get("msg"));
        String otherStore = newStore(stranger, "别家");
        assertEquals("订单不存在", post("/order/orderDetail", "token", stranger, "store_id", otherStore,
                "order_id", o.order_id).get("msg"));
    }

    @Test
    public void eachChangeRefusesAnOrderInTheWrongState() throws Exception {
        OrderBook.Order send = order(false);
        assertEquals("该订单不在配送中", call("/order/reach", token, send, "type", "app").get("msg"));
        assertEquals("该订单不是备货中的订单", call("/Order/stockUp", token, send).get("msg"));
        assertEquals("该订单无法取消", call("/Order/order_arrive_cancel", token, send).get("msg"));

        OrderBook.Order pick = order(true);
        assertEquals("该订单不是待自取的订单", call("/Order/pickUp", token, pick).get("msg"));
        assertEquals("该订单无法取消", call("/order/order_cancel", token, pick, "reason", "其他原因").get("msg"));
        assertEquals("该订单不是待发货的订单", call("/order/shipments", token, pick,
                "reach_user_id", owner.id, "reach_time", "1800").get("msg"));

        assertEquals(200.0, call("/order/order_cancel", token, send, "reason", "其他原因").get("state"));
        assertEquals("该订单无法取消", call("/order/order_cancel", token, send, "reason", "其他原因").get("msg"));
        assertEquals(OrderBook.TO_SEND, order(false).status);
        assertEquals(OrderBook.STOCKING, pick.status);
    }

    @Test
    public void theCourierMustWorkInTheStore() throws Exception {
        OrderBook.Order o = order(false);
        String phone = newPhone();
        newUser(phone, "secret1");
        String outsider = ShopData.userByPhone(phone).id;
        assertEquals("配送员不是本店员工", call("/order/shipments", token, o,
                "reach_user_id", outsider, "reach_time", "1800").get("msg"));
        assertEquals("请选择配送员", call("/order/shipments", token, o, "reach_time", "1800").get("msg"));
        assertEquals(OrderBook.TO_SEND, o.status);
    }
}
