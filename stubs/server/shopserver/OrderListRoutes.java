// Stand-in for the shop server (the real one can't be had): the order lists of a store by state
// (to send, stocking up, on the way, done, cancelled, waiting for pick-up, picked up), the order
// search and the status check before shipping. The state changes are OrderBook's (OrderRoutes).
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Paths are the Constant.* values named beside each route. Every list needs a member of the
 * store (token, store_id) and shows the store's orders newest first.
 */
public final class OrderListRoutes {

    /** orders per page of the paged lists; the lists take an empty page as the end */
    static final int PAGE_SIZE = 10;

    private OrderListRoutes() {
    }

    /** Tests: a group-sale order (no app route places one), else as OrderBook.place. */
    public static OrderBook.Order placeGroup(String storeId, ShopData.User buyer, String address,
                                             String goodsId, int count) {
        synchronized (ShopData.class) {
            OrderBook.Order o = OrderBook.place(storeId, buyer, address, false, goodsId, count);
            o.order_type = OrderBook.TYPE_GROUP;
            return o;
        }
    }

    /** Which of the store's orders a list shows. */
    interface Filter {
        boolean takes(OrderBook.Order o, ShopData.User u, Map<String, String> f);
    }

    /** A list of the caller's store: all matching orders, or one page of them when paged. */
    static final class ListRoute extends ShopData.StoreRoute {
        private final Filter filter;
        private final boolean paged;
        private final boolean counted;

        ListRoute(Filter filter, boolean paged, boolean counted) {
            super(ShopData.NOT_MEMBER);
            this.filter = filter;
            this.paged = paged;
            this.counted = counted;
        }

        @Override
        Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
            List<OrderBook.Order> all = new ArrayList<OrderBook.Order>();
            for (OrderBook.Order o : OrderBook.of(st.id)) {
                if (filter.takes(o, u, f)) {
                    all.add(o);
                }
            }
            List<Object> arr = new ArrayList<Object>();
            for (OrderBook.Order o : paged ? ShopData.page(all, f.get("pageNo"), PAGE_SIZE) : all) {
                arr.add(row(o));
            }
            Map<String, Object> reply = ShopData.ok(ShopData.map("orderInfo", arr));
            if (counted) {
                reply.put("orderCount", String.valueOf(all.size()));
            }
            return reply;
        }
    }

    /** One order as the list beans read it. */
    static Map<String, Object> row(OrderBook.Order o) {
        return ShopData.map("order_id", o.order_id, "order_number", o.order_number,
                "order_time", OrderBook.timeText(o.order_time), "status", String.valueOf(o.status),
                "goods_num", String.valueOf(o.goods_num), "amount", o.amount,
                "transport_money", o.transport_money, "order_type", o.order_type,
                "buyer_name", o.buyer_name, "buyer_phone", o.buyer_phone,
                "buyer_address", o.buyer_address, "isComment", o.isComment,
                "goodsList", OrderBook.goodsList(o));
    }

    /** Orders in one status. */
    static Filter status(final int status) {
        return new Filter() {
            @Override
            public boolean takes(OrderBook.Order o, ShopData.User u, Map<String, String> f) {
                return o.status == status;
            }
        };
    }

    /** Orders to send of one order_type. */
    static Filter toSend(final int orderType) {
        return new Filter() {
            @Override
            public boolean takes(OrderBook.Order o, ShopData.User u, Map<String, String> f) {
                return o.status == OrderBook.TO_SEND && o.order_type == orderType;
            }
        };
    }

    /** Whether the order's number, receiver, phone or a goods name holds the text. */
    static boolean matches(OrderBook.Order o, String text) {
        String t = text.toLowerCase(Locale.ROOT);
        if (o.order_number.contains(t) || o.buyer_phone.contains(t)
                || (o.buyer_name != null && o.buyer_name.toLowerCase(Locale.ROOT).contains(t))) {
            return true;
        }
        for (OrderBook.Line l : o.goods) {
            if (l.goods_name.toLowerCase(Locale.ROOT).contains(t)) {
                return true;
            }
        }
        return false;
    }

    static void register(ShopServer s) {
        // Constant.ORDER_WAIT_SEND: token, store_id. Every order to send, not paged.
        s.route("/order/waitSendGoodsList", new ListRoute(status(OrderBook.TO_SEND), false, true));

        // Constant.ORDER_WAIT_SEND_NORMAL / ORDER_WAIT_SEND_GROUP: token, store_id. The orders to
        // send of one kind and their number (orderCount).
        s.route("/order/waitNormalOrderList", new ListRoute(toSend(OrderBook.TYPE_NORMAL), false, true));
        s.route("/order/waitSendGroupOrderList", new ListRoute(toSend(OrderBook.TYPE_GROUP), false, true));

        // Constant.ORDER_HAS_SEND: token, store_id, type (1 all on the way, 2 those the caller
        // delivers)
        s.route("/order/hasSendGoodsList", new ListRoute(new Filter() {
            @Override
            public boolean takes(OrderBook.Order o, ShopData.User u, Map<String, String> f) {
                return o.status == OrderBook.SENDING
                        && (!"2".equals(f.get("type")) || u.id.equals(o.reach_user_id));
            }
        }, false, false));

        // token, store_id, pageNo (from 1)
        // Constant.ORDERS_STOCKING
        s.route("/Order/hasStockGoodsList", new ListRoute(status(OrderBook.STOCKING), true, false));
        // Constant.ORDER_COMPLETED
        s.route("/order/hasReceiveGoodsList", new ListRoute(status(OrderBook.DONE), true, false));
        // Constant.ORDER_CANCELED
        s.route("/order/hasCancelGoodsList", new ListRoute(status(OrderBook.CANCELLED), true, false));
        // Constant.ORDERS_PICK_SELF
        s.route("/Order/hasWaitGoodsList", new ListRoute(status(OrderBook.WAIT_PICK), true, false));
        // Constant.ORDERS_PICKED_SELF
        s.route("/Order/hasPcikGoodsList", new ListRoute(status(OrderBook.PICKED), true, false));
        // Constant.ORDERS_PICKED_SELF_CANCEL
        s.route("/Order/hasArriveCancelGoodsList", new ListRoute(status(OrderBook.PICK_CANCELLED), true, false));

        // Constant.ORDER_SEARCH: token, store_id, search_content. Orders in any state whose number,
        // receiver, phone or goods hold the text; blank text finds none.
        s.route("/order/orderSearch", new ListRoute(new Filter() {
            @Override
            public boolean takes(OrderBook.Order o, ShopData.User u, Map<String, String> f) {
                String text = f.get("search_content");
                return !ShopData.isEmpty(text) && matches(o, text.trim());
            }
        }, false, false));

        // Constant.ORDER_STATUS_VERIFY: token, store_id, order_id. The order's status now, as
        // order_status ("1" may still be shipped).
        s.route("/order/valiateOrderStatus", new OrderRoutes.OrderRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u, OrderBook.Order o) {
                Map<String, Object> reply = ShopData.ok(null);
                reply.put("order_status", String.valueOf(o.status));
                return reply;
            }
        });
    }
}
