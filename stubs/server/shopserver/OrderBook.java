// Stand-in for the shop server (the real one can't be had): the orders of every store, their
// goods lines and tracking steps, and the state changes the order routes make.
package shopserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Held per server through ShopData.area(OrderBook.class); the static methods take the ShopData
 * lock themselves, so tests may call them from their own thread. A state change returns null
 * when done, else the Chinese reason it was refused.
 */
public final class OrderBook {

    /** status: 送货上门 1 -> 2 -> 3 (or 4); 自取 5 -> 6 -> 7 (or 8) */
    public static final int TO_SEND = 1;
    public static final int SENDING = 2;
    public static final int DONE = 3;
    public static final int CANCELLED = 4;
    public static final int STOCKING = 5;
    public static final int WAIT_PICK = 6;
    public static final int PICKED = 7;
    public static final int PICK_CANCELLED = 8;

    /** order_type */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_GROUP = 2;

    /** opt_status of a tracking step, as the app's track list labels them */
    public static final int STEP_PLACED = 1;
    public static final int STEP_SHIPPED = 2;
    public static final int STEP_REACHED = 3;
    public static final int STEP_CONFIRMED = 4;
    public static final int STEP_CANCELLED = 5;
    public static final int STEP_PICK_CANCELLED = 6;

    /** One goods line of an order. */
    public static class Line {
        public String goods_id;
        /** the spec the pieces were taken from */
        public String type_id;
        public String goods_name;
        public int goods_count;
        /** the spec's name, "" for an unnamed spec */
        public String goods_type = "";
        public String goods_price;
        /** "" when sold at the normal price */
        public String discount_price = "";
        public String goods_img = "";
    }

    /** One tracking step. */
    public static class Step {
        /** seconds */
        public long time;
        public int status;
        public String des;
        public String user_id;
        public String user_name;
        public String user_phone;
    }

    public static class Order {
        public String order_id;
        public String order_number;
        public String store_id;
        /** seconds */
        public long order_time;
        public int status;
        public String user_id;
        /** the receiver */
        public String buyer_name;
        public String buyer_phone;
        public String buyer_address;
        /** the receiver's place */
        public String lat = "";
        public String lng = "";
        public String headpic = "";
        /** the buyer's nickname */
        public String place_order_name;
        public List<Line> goods = new ArrayList<Line>();
        public int goods_num;
        /** goods and transport money together */
        public String amount;
        public String transport_money = "0";
        /** "1" cash on delivery, "2" WeChat Pay */
        public String pay_method = "1";
        public String remarks = "";
        public int order_type = TYPE_NORMAL;
        public boolean pickUp;
        /** the courier's user id and the promised delivery window in seconds */
        public String reach_user_id;
        public long reach_time;
        /** seconds; 0 until shipped */
        public long send_time;
        public String cancel_reason;
        /** "1" when the buyer has commented */
        public String isComment = "0";
        public List<Step> track = new ArrayList<Step>();
    }

    /** order_id -> order, oldest first */
    final Map<String, Order> orders = new LinkedHashMap<String, Order>();

    static OrderBook book() {
        return ShopData.area(OrderBook.class);
    }

    /**
     * A buyer orders count pieces of one goods item of the store: the stock goes down and the
     * sales count up (GoodsBook.sell); a delivery order waits to be sent, a pick-up order waits
     * to be stocked up. Throws when the goods item is not the store's or the stock is short.
     */
    public static Order place(String storeId, ShopData.User buyer, String address, boolean pickUp,
                              String goodsId, int count) {
        synchronized (ShopData.class) {
            GoodsBook.Goods g = GoodsBook.get(goodsId);
            if (g == null || !g.store_id.equals(storeId)) {
                throw new IllegalArgumentException("no goods " + goodsId + " in store " + storeId);
            }
            // the spec that GoodsBook.sell takes the first piece from
            GoodsBook.Type type = null;
            for (GoodsBook.Type t : g.types) {
                if (t.type_num > 0) {
                    type = t;
                    break;
                }
            }
            if (type == null || !GoodsBook.sell(goodsId, count)) {
                throw new IllegalStateException("stock short for goods " + goodsId);
            }

            Line line = new Line();
            line.goods_id = g.goods_id;
            line.type_id = type.type_id;
            line.goods_name = g.goods_name;
            line.goods_count = count;
            line.goods_type = type.type_name == null ? "" : type.type_name;
            line.goods_price = type.type_price;
            line.goods_img = g.goodsUrl();

            Order o = new Order();
            o.order_id = ShopData.nextId("order");
            o.order_time = System.currentTimeMillis() / 1000;
            o.order_number = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                    .format(new Date(o.order_time * 1000)) + String.format("%04d", Integer.parseInt(o.order_id));
            o.store_id = storeId;
            o.pickUp = pickUp;
            o.status = pickUp ? STOCKING : TO_SEND;
            o.user_id = buyer.id;
            o.buyer_name = buyer.nickname;
            o.buyer_phone = buyer.phone;
            o.buyer_address = address;
            // the receiver lives in the store's delivery area: the store's place stands for it
            ShopData.Store st = ShopData.store(storeId);
            o.lat = st.lat;
            o.lng = st.lng;
            o.headpic = buyer.headpic;
            o.place_order_name = buyer.nickname;
            o.goods.add(line);
            o.goods_num = count;
            o.amount = GoodsBook.price(line.goods_price).multiply(new BigDecimal(count))
                    .add(GoodsBook.price(o.transport_money)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString();
            step(o, STEP_PLACED, "买家已下单", buyer);
            book().orders.put(o.order_id, o);
            MessageBox.newOrder(o);
            MessageBox.soldOut(g);
            return o;
        }
    }

    public static Order get(String orderId) {
        synchronized (ShopData.class) {
            return orderId == null ? null : book().orders.get(orderId);
        }
    }

    /** The store's orders, newest first. */
    public static List<Order> of(String storeId) {
        synchronized (ShopData.class) {
            List<Order> list = new ArrayList<Order>();
            for (Order o : book().orders.values()) {
                if (o.store_id.equals(storeId)) {
                    list.add(0, o);
                }
            }
            return list;
        }
    }

    /** 备货: a pick-up order is ready for the buyer. */
    public static String stockUp(Order o, ShopData.User by) {
        synchronized (ShopData.class) {
            if (o.status != STOCKING) {
                return "该订单不是备货中的订单";
            }
            o.status = WAIT_PICK;
            step(o, STEP_CONFIRMED, "备货完成，等待买家自取", by);
            return null;
        }
    }

    /** 发货: the courier takes the order, to be there within reachTime seconds. */
    public static String ship(Order o, ShopData.User by, ShopData.User courier, long reachTime) {
        synchronized (ShopData.class) {
            if (o.status != TO_SEND) {
                return "该订单不是待发货的订单";
            }
            o.status = SENDING;
            o.reach_user_id = courier.id;
            o.reach_time = reachTime;
            o.send_time = System.currentTimeMillis() / 1000;
            step(o, STEP_SHIPPED, "订单已发货，由" + courier.nickname + "配送", courier);
            MessageBox.orderNote(o, MessageBox.SENT, "订单已发货，订单号：");
            return null;
        }
    }

    /** 确认送达 */
    public static String reach(Order o, ShopData.User by) {
        synchronized (ShopData.class) {
            if (o.status != SENDING) {
                return "该订单不在配送中";
            }
            o.status = DONE;
            step(o, STEP_REACHED, "订单已送达", by);
            return null;
        }
    }

    /** 取消 a delivery order that is not yet delivered; the goods go back to stock. */
    public static String cancel(Order o, ShopData.User by, String reason) {
        synchronized (ShopData.class) {
            if (o.status != TO_SEND && o.status != SENDING) {
                return "该订单无法取消";
            }
            o.status = CANCELLED;
            o.cancel_reason = reason;
            restock(o);
            step(o, STEP_CANCELLED, "订单已取消：" + reason, by);
            MessageBox.orderNote(o, MessageBox.CANCELLED, "订单已取消，订单号：");
            return null;
        }
    }

    /** 买家已取货 */
    public static String pickUp(Order o, ShopData.User by) {
        synchronized (ShopData.class) {
            if (o.status != WAIT_PICK) {
                return "该订单不是待自取的订单";
            }
            o.status = PICKED;
            step(o, STEP_CONFIRMED, "买家已取货", by);
            return null;
        }
    }

    /** 取消 a pick-up order not yet picked up; the goods go back to stock. */
    public static String cancelPickUp(Order o, ShopData.User by) {
        synchronized (ShopData.class) {
            if (o.status != STOCKING && o.status != WAIT_PICK) {
                return "该订单无法取消";
            }
            o.status = PICK_CANCELLED;
            restock(o);
            step(o, STEP_PICK_CANCELLED, "订单已取消", by);
            MessageBox.orderNote(o, MessageBox.CANCELLED, "自取订单已取消，订单号：");
            return null;
        }
    }

    /** The goods lines as the app's beans read them (goodsList). */
    public static List<Object> goodsList(Order o) {
        List<Object> arr = new ArrayList<Object>();
        for (Line l : o.goods) {
            arr.add(ShopData.map("goods_id", l.goods_id, "goods_name", l.goods_name,
                    "goods_count", String.valueOf(l.goods_count), "goods_type", l.goods_type,
                    "goods_price", l.goods_price, "discount_price", l.discount_price,
                    "goods_img", l.goods_img));
        }
        return arr;
    }

    /** Seconds as the app shows them: 2016-09-04 17:21:59 */
    public static String timeText(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static void step(Order o, int status, String des, ShopData.User by) {
        Step s = new Step();
        s.time = System.currentTimeMillis() / 1000;
        s.status = status;
        s.des = des;
        s.user_id = by.id;
        s.user_name = by.nickname;
        s.user_phone = by.phone;
        o.track.add(s);
    }

    /** Puts the ordered pieces back on their spec and takes them off the goods' sales. */
    private static void restock(Order o) {
        for (Line l : o.goods) {
            GoodsBook.Goods g = GoodsBook.get(l.goods_id);
            if (g == null) {
                continue;
            }
            for (GoodsBook.Type t : g.types) {
                if (t.type_id.equals(l.type_id)) {
                    t.type_num += l.goods_count;
                    g.goods_sales_num -= l.goods_count;
                }
            }
        }
    }
}
