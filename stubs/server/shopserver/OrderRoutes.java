// Stand-in for the shop server (the real one can't be had): one order's detail and tracking, its
// state changes (stock up, ship, delivered, cancel, pick-up, pick-up cancel). The courier list is
// EmployeeRoutes' StoreUser/employeeList.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Paths are the Constant.* values named beside each route. Every order route needs a member of
 * the store (token, store_id) and an order of that store (order_id).
 */
public final class OrderRoutes {

    private OrderRoutes() {
    }

    /** A route on one order of the caller's store. */
    abstract static class OrderRoute extends ShopData.StoreRoute {
        OrderRoute() {
            super(ShopData.NOT_MEMBER);
        }

        @Override
        Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
            OrderBook.Order o = OrderBook.get(f.get("order_id"));
            if (o == null || !o.store_id.equals(st.id)) {
                return ShopData.fail("订单不存在");
            }
            return handle(f, st, u, o);
        }

        abstract Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u,
                               OrderBook.Order o);
    }

    /** The reply to a state change: null is done, else the refusal. */
    static Object changed(String refusal, String okMsg) {
        return refusal == null ? ShopData.ok(okMsg, null) : ShopData.fail(refusal);
    }

    static void register(ShopServer s) {
        // Constant.ORDER_INFO: token, store_id, order_id
        s.route("/order/orderDetail", new OrderRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u, OrderBook.Order o) {
                return ShopData.ok(ShopData.map("orderInfo", ShopData.map(
                        "order_id", o.order_id, "order_number", o.order_number,
                        "order_time", OrderBook.timeText(o.order_time),
                        "status", String.valueOf(o.status), "user_id", o.user_id,
                        "buyer_name", o.buyer_name, "buyer_phone", o.buyer_phone,
                        "buyer_address", o.buyer_address, "lat", o.lat, "lng", o.lng, "headpic", o.headpic,
                        "place_order_name", o.place_order_name,
                        "goods_num", String.valueOf(o.goods_num), "amount", o.amount,
                        "transport_money", o.transport_money, "pay_method", o.pay_method,
                        "remarks", o.remarks, "goodsList", OrderBook.goodsList(o))));
            }
        });

        // Constant.ORDER_TRACK: token, store_id, order_id
        s.route("/order/orderStatus", new OrderRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u, OrderBook.Order o) {
                List<Object> arr = new ArrayList<Object>();
                for (OrderBook.Step step : o.track) {
                    arr.add(ShopData.map("opt_des", step.des,
                            "opt_time", OrderBook.timeText(step.time),
                            "opt_status", String.valueOf(step.status),
                            "opt_user_name", step.user_name, "opt_user_phone", step.user_phone,
                            "opt_user_id", step.user_id));
                }
                return ShopData.ok(ShopData.map("orderStatusInfo", arr));
            }
        });

        // Constant.ORDER_STOCKUP: store_id, token, order_id
        s.route("/Order/stockUp", new OrderRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u, OrderBook.Order o) {
                return changed(OrderBook.stockUp(o, u), "备货成功");
            }
        });

        // Constant.ORDER_SHIPMENT: token, store_id, order_id, reach_user_id, reach_time (seconds)
        s.route("/order/shipments", new OrderRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u, OrderBook.Order o) {
                ShopData.User courier = ShopData.users.get(f.get("reach_user_id"));
                if (courier == null) {
                    return ShopData.fail("请选择配送员");
                }
                if (!st.members.containsKey(courier.id)) {
                    return ShopData.fail("配送员不是本店员工");
                }
                long reachTime;
                try {
                    reachTime = Long.parseLong(f.get("reach_time"));
                } catch (RuntimeException e) {
                    reachTime = 0;
                }
                if (reachTime <= 0) {
                    return ShopData.fail("请选择配送时间");
                }
                return changed(OrderBook.ship(o, u, courier, reachTime), "发货成功");
            }
        });

        // Constant.ORDER_RECEIVED: token, store_id, order_id, type ("app")
        s.route("/order/reach", new OrderRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u, OrderBook.Order o) {
                return changed(OrderBook.reach(o, u), "确认送达成功");
            }
        });

        // Constant.CANCEL_ORDER: store_id, token, reason, type ("app"), order_id
        s.route("/order/order_cancel", new OrderRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u, OrderBook.Order o) {
                if (ShopData.isEmpty(f.get("reason"))) {
                    return ShopData.fail("请选择取消原因");
                }
                return changed(OrderBook.cancel(o, u, f.get("reason")), "订单取消成功");
            }
        });

        // Constant.ORDER_PICKUP_SELE: store_id, token, order_id
        s.route("/Order/pickUp", new OrderRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u, OrderBook.Order o) {
                return changed(OrderBook.pickUp(o, u), "买家取货成功");
            }
        });

        // Constant.ORDER_CANCEL_SELF_PICK: store_id, token, type ("app"), order_id
        s.route("/Order/order_arrive_cancel", new OrderRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.Store st, ShopData.User u, OrderBook.Order o) {
                return changed(OrderBook.cancelPickUp(o, u), "订单取消成功");
            }
        });
    }
}
