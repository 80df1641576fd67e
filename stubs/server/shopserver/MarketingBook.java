// Stand-in for the shop server (the real one can't be had): the marketing of every store (coupons,
// group sales and the groups that buyers form, special prices) and the games a store may show.
package shopserver;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Held per server through ShopData.area(MarketingBook.class); the static methods take the
 * ShopData lock themselves, so tests may call them from their own thread. Buyers get and use
 * coupons and join groups in the shop's buyer app, which no route here serves: give(), use() and
 * joinGroup() do that work for tests.
 */
public final class MarketingBook {

    /** a coupon's or group sale's tab: not started, running, over (ended or made invalid) */
    public static final int PRE = 0;
    public static final int NOW = 1;
    public static final int PAST = 2;

    public static class Coupon {
        public String coupon_id;
        public String store_id;
        /** face value, whole yuan */
        public int limit;
        /** yyyy-MM-dd, both days count */
        public String start_time;
        public String end_time;
        /** the order amount from which the coupon can be used (满用) */
        public String order_sum_money;
        /** the order amount from which a buyer is given one (满送) */
        public String min_goods_amount;
        public int all_num;
        /** given out to buyers so far */
        public int given;
        /** used on orders so far */
        public int used;
        /** "1" in force, "2" not */
        public String is_active;
        /** made invalid by the shop */
        public boolean destroyed;

        public int tab(String today) {
            if (destroyed || end_time.compareTo(today) < 0) {
                return PAST;
            }
            return start_time.compareTo(today) > 0 ? PRE : NOW;
        }
    }

    public static class GroupSale {
        public String group_goods_id;
        public String store_id;
        public String goods_id;
        public String group_price;
        public int persion_num;
        /** yyyy-MM-dd HH:mm */
        public String start_time;
        public String end_time;
        public String des = "";
        /** pieces one buyer may take, 0 for no limit */
        public int group_limit_num;
        /** "0.00" when the buyer pays no packing fee */
        public String packing_fee = "0.00";
        public boolean destroyed;
        public List<Group> groups = new ArrayList<Group>();

        public int tab(String now) {
            if (destroyed || end_time.compareTo(now) <= 0) {
                return PAST;
            }
            return start_time.compareTo(now) > 0 ? PRE : NOW;
        }

        /** Groups that have all their people. */
        public int sucCount() {
            int n = 0;
            for (Group g : groups) {
                if (g.full(persion_num)) {
                    n++;
                }
            }
            return n;
        }
    }

    /** One group: the buyer who opened it (团长) and those who joined, each with an order. */
    public static class Group {
        public List<Joiner> people = new ArrayList<Joiner>();

        public boolean full(int persionNum) {
            return people.size() >= persionNum;
        }
    }

    public static class Joiner {
        public String order_id;
        public String user_id;
        /** seconds */
        public long time;
    }

    public static class Special {
        public String bargain_goods_id;
        public String store_id;
        public String goods_id;
        public String price;
        /** "0" for no limit */
        public String limit_num = "0";
    }

    public static class Game {
        public String game_id;
        public String game_name;
        public String game_des;
        public boolean visible;
    }

    final Map<String, Coupon> coupons = new LinkedHashMap<String, Coupon>();
    final Map<String, GroupSale> groupSales = new LinkedHashMap<String, GroupSale>();
    final Map<String, Special> specials = new LinkedHashMap<String, Special>();
    final Map<String, Game> games = new LinkedHashMap<String, Game>();

    /** The games the platform offers on a new server; the hidden one is not listed. */
    public MarketingBook() {
        addGame(this, "幸运大转盘", "顾客下单后转一次，赢取店铺优惠券", true);
        addGame(this, "刮刮乐", "满额订单刮开有奖", true);
        addGame(this, "砸金蛋", "新店开业专享", false);
    }

    static MarketingBook book() {
        return ShopData.area(MarketingBook.class);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static String nowMinute() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /** The text as a date of the pattern, read strictly, or null. */
    static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setLenient(false);
        try {
            Date d = f.parse(text.trim());
            return f.format(d).equals(text.trim()) ? d : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** price / full * 10 with one decimal, as "8.5" (折). */
    static String discount(String price, String full) {
        BigDecimal f = GoodsBook.price(full);
        if (f.signum() <= 0) {
            return "10";
        }
        return GoodsBook.price(price).multiply(BigDecimal.TEN).divide(f, 1, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    private static Game addGame(MarketingBook b, String name, String des, boolean visible) {
        Game g = new Game();
        g.game_id = String.valueOf(b.games.size() + 1);
        g.game_name = name;
        g.game_des = des;
        g.visible = visible;
        b.games.put(g.game_id, g);
        return g;
    }

    /** Adds a game to the platform's list. */
    public static Game addGame(String name, String des, boolean visible) {
        synchronized (ShopData.class) {
            return addGame(book(), name, des, visible);
        }
    }

    public static Coupon coupon(String couponId) {
        synchronized (ShopData.class) {
            return couponId == null ? null : book().coupons.get(couponId);
        }
    }

    /** A buyer is given one of the coupon; false when none is left. */
    public static boolean give(String couponId) {
        synchronized (ShopData.class) {
            Coupon c = coupon(couponId);
            if (c == null || c.given >= c.all_num) {
                return false;
            }
            c.given++;
            return true;
        }
    }

    /** A buyer uses a coupon given to him; false when none given is left unused. */
    public static boolean use(String couponId) {
        synchronized (ShopData.class) {
            Coupon c = coupon(couponId);
            if (c == null || c.used >= c.given) {
                return false;
            }
            c.used++;
            return true;
        }
    }

    public static GroupSale groupSale(String groupGoodsId) {
        synchronized (ShopData.class) {
            return groupGoodsId == null ? null : book().groupSales.get(groupGoodsId);
        }
    }

    /**
     * A buyer takes one piece at the group price: a group-sale order (order_type 2) is placed and
     * the buyer joins the oldest group that still lacks people, or opens a new one. Throws when
     * the group sale is not running.
     */
    public static OrderBook.Order joinGroup(String groupGoodsId, ShopData.User buyer, String address) {
        synchronized (ShopData.class) {
            GroupSale gs = groupSale(groupGoodsId);
            if (gs == null || gs.tab(nowMinute()) != NOW) {
                throw new IllegalStateException("group sale " + groupGoodsId + " is not running");
            }
            OrderBook.Order o = OrderListRoutes.placeGroup(gs.store_id, buyer, address, gs.goods_id, 1);
            OrderBook.Line line = o.goods.get(0);
            line.discount_price = gs.group_price;
            o.amount = GoodsBook.price(gs.group_price).add(GoodsBook.price(o.transport_money))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            Group group = null;
            for (Group g : gs.groups) {
                if (!g.full(gs.persion_num)) {
                    group = g;
                    break;
                }
            }
            if (group == null) {
                group = new Group();
                gs.groups.add(group);
            }
            Joiner j = new Joiner();
            j.order_id = o.order_id;
            j.user_id = buyer.id;
            j.time = o.order_time;
            group.people.add(j);
            return o;
        }
    }

    public static Special special(String bargainGoodsId) {
        synchronized (ShopData.class) {
            return bargainGoodsId == null ? null : book().specials.get(bargainGoodsId);
        }
    }
}
