// Stand-in for the shop server (the real one can't be had): a store's clients (list and one
// client's details), worked out from the store's orders in OrderBook.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A client is a user who has ordered in the store. Cancelled orders count for the last buy time
 * but not for the money paid or the number of orders.
 */
public final class ClientRoutes {

    /** clients per page; the clients tab asks for page 1 only */
    static final int PAGE_SIZE = 20;

    private ClientRoutes() {
    }

    /** One buyer's figures in a store. */
    static class Figures {
        String userId;
        long lastTime;
        BigDecimal sum = BigDecimal.ZERO;
        int count;
    }

    static void register(ShopServer s) {
        // Constant.STORE_CLIENT: token, store_id, pageNo. The latest buyer first.
        s.route("/StoreClient/ClientShow", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                List<Figures> all = new ArrayList<Figures>(figures(st.id).values());
                List<Object> arr = new ArrayList<Object>();
                for (Figures c : ShopData.page(all, f.get("pageNo"), PAGE_SIZE)) {
                    ShopData.User buyer = ShopData.users.get(c.userId);
                    arr.add(ShopData.map("user_id", buyer.id, "nickname", buyer.nickname,
                            "phone", buyer.phone, "headpic", buyer.headpic,
                            "last_buy_time", String.valueOf(c.lastTime)));
                }
                return ShopData.ok(ShopData.map("clientArr", arr));
            }
        });

        // Constant.STORE_CLIENT_INFO: token, store_id, user_id
        s.route("/storeClient/clientDetail", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                Figures c = figures(st.id).get(f.get("user_id"));
                if (c == null) {
                    return ShopData.fail("该客户不存在");
                }
                ShopData.User buyer = ShopData.users.get(c.userId);
                // 用户没有填写性别的地方: 1 保密
                return ShopData.ok(ShopData.map("userInfo", ShopData.map("headpic", buyer.headpic,
                        "nickname", buyer.nickname, "phone", buyer.phone, "sex", "1",
                        "sum", c.sum.doubleValue(), "count", c.count,
                        "last_time", OrderBook.timeText(c.lastTime))));
            }
        });
    }

    /** The store's buyers by user id, the latest buyer first. */
    static Map<String, Figures> figures(String storeId) {
        Map<String, Figures> map = new LinkedHashMap<String, Figures>();
        // OrderBook.of gives the newest order first, so each buyer's first order seen is the last
        for (OrderBook.Order o : OrderBook.of(storeId)) {
            Figures c = map.get(o.user_id);
            if (c == null) {
                c = new Figures();
                c.userId = o.user_id;
                c.lastTime = o.order_time;
                map.put(o.user_id, c);
            }
            if (o.status != OrderBook.CANCELLED && o.status != OrderBook.PICK_CANCELLED) {
                c.sum = c.sum.add(GoodsBook.price(o.amount));
                c.count++;
            }
        }
        return map;
    }
}
