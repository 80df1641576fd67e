// Stand-in for the shop server (the real one can't be had): the messages a store gets from its own
// events (a new order, goods that sell out), each kept read or unread.
package shopserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Held per server through ShopData.area(MessageBox.class). Types as the app's message screens send
 * them: 1 发货, 2 待发货, 3 取消订单, 4 售罄 (its ids are goods_noti_id, counted apart), 5 团购,
 * 6 待备货. OrderBook.place raises the new-order and sold-out messages, ship and the cancels
 * theirs.
 */
public final class MessageBox {

    public static final int SENT = 1;
    public static final int TO_SEND = 2;
    public static final int CANCELLED = 3;
    public static final int SOLD_OUT = 4;
    public static final int GROUP = 5;
    public static final int TO_STOCK = 6;

    public static class Note {
        /** message_id, or goods_noti_id for SOLD_OUT */
        public String id;
        public String store_id;
        public int type;
        public String order_id;
        public String goods_id;
        public String msg;
        /** seconds */
        public long time;
        public boolean read;
    }

    /** oldest first */
    final List<Note> notes = new ArrayList<Note>();

    static MessageBox box() {
        return ShopData.area(MessageBox.class);
    }

    /** A new order waits to be sent (delivery) or stocked up (pick-up). */
    public static Note newOrder(OrderBook.Order o) {
        return orderNote(o, o.pickUp ? TO_STOCK : TO_SEND,
                o.pickUp ? "您有新的自取订单，请及时备货，订单号：" : "您有新的订单，请及时发货，订单号：");
    }

    /** A message of one type about an order: the text, then the order number. */
    public static Note orderNote(OrderBook.Order o, int type, String text) {
        synchronized (ShopData.class) {
            Note n = add(o.store_id, type, ShopData.nextId("message"));
            n.order_id = o.order_id;
            n.msg = text + o.order_number;
            return n;
        }
    }

    /** Called after a sale: a notice when the goods' stock has run out, else nothing (null). */
    public static Note soldOut(GoodsBook.Goods g) {
        synchronized (ShopData.class) {
            if (g.stock() > 0) {
                return null;
            }
            Note n = add(g.store_id, SOLD_OUT, ShopData.nextId("goodsNoti"));
            n.goods_id = g.goods_id;
            n.msg = "商品“" + g.goods_name + "”已售罄，请及时补货";
            return n;
        }
    }

    /** The store's messages of one type, newest first. */
    static List<Note> of(String storeId, int type) {
        List<Note> list = new ArrayList<Note>();
        for (Note n : box().notes) {
            if (n.store_id.equals(storeId) && n.type == type) {
                list.add(0, n);
            }
        }
        return list;
    }

    static Note find(String storeId, int type, String id) {
        for (Note n : box().notes) {
            if (n.store_id.equals(storeId) && n.type == type && n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    static int unread(String storeId, int type) {
        int count = 0;
        for (Note n : of(storeId, type)) {
            if (!n.read) {
                count++;
            }
        }
        return count;
    }

    private static Note add(String storeId, int type, String id) {
        Note n = new Note();
        n.id = id;
        n.store_id = storeId;
        n.type = type;
        n.time = System.currentTimeMillis() / 1000;
        box().notes.add(n);
        return n;
    }
}
