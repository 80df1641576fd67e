// Stand-in for the shop server (the real one can't be had): the statistics screens' figures
// (income, order counts, trade totals and their detail), computed from OrderBook's orders.
package shopserver;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * An order counts on the day it was placed. Income is what the completed orders (delivered or
 * picked up) brought in; the order figures and the trade figures count every order that was not
 * cancelled, and of those the completed ones are settled. Every route needs a member of the
 * store (token, store_id).
 */
public final class StatisticsRoutes {

    /** orders per page of the trade detail; the screen asks for pages until one comes back empty */
    static final int PAGE_SIZE = 10;

    private StatisticsRoutes() {
    }

    /**
     * A route over the last days (day: 1 today, 2 the last 7 days, 3 the last 30): gets the days
     * (yyyy-MM-dd, oldest first) and the store's orders of those days (see ordersIn).
     */
    abstract static class DaysRoute extends ShopData.StoreRoute {
        DaysRoute() {
            super(ShopData.NOT_MEMBER);
        }

        @Override
        Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
            int days = days(f.get("day"));
            if (days == 0) {
                return ShopData.fail("统计周期不正确");
            }
            List<String> keys = lastDays(days);
            return handle(st, keys, ordersIn(st.id, keys.get(0), keys.get(days - 1)));
        }

        abstract Object handle(ShopData.Store st, List<String> keys, List<OrderBook.Order> valid);
    }

    /** A route over the days start_time to end_time: gets the store's orders of those days. */
    abstract static class RangeRoute extends ShopData.StoreRoute {
        RangeRoute() {
            super(ShopData.NOT_MEMBER);
        }

        @Override
        Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
            String refusal = badRange(f.get("start_time"), f.get("end_time"));
            if (refusal != null) {
                return ShopData.fail(refusal);
            }
            return handle(f, ordersIn(st.id, f.get("start_time"), f.get("end_time")));
        }

        abstract Object handle(Map<String, String> f, List<OrderBook.Order> valid);
    }

    static void register(ShopServer s) {
        // Constant.INCOME_STASTICS: token, store_id, day
        s.route("/TodayIncome/IncomeShow", new DaysRoute() {
            @Override
            Object handle(ShopData.Store st, List<String> keys, List<OrderBook.Order> valid) {
                int days = keys.size();
                List<OrderBook.Order> done = new ArrayList<OrderBook.Order>();
                for (OrderBook.Order o : valid) {
                    if (completed(o)) {
                        done.add(o);
                    }
                }
                Map<String, Object> info = ShopData.map("allsum", money(sum(done)));
                if (days > 1) {
                    List<Object> everyday = new ArrayList<Object>();
                    BigDecimal max = BigDecimal.ZERO;
                    for (String day : keys) {
                        BigDecimal daySum = sum(ofDay(day, done));
                        max = max.max(daySum);
                        everyday.add(ShopData.map("time", day, "everydaysum", money(daySum)));
                    }
                    info.put("singledaymax", money(max));
                    info.put("average", money(sum(done).divide(new BigDecimal(days), 2, BigDecimal.ROUND_HALF_UP)));
                    info.put("everydayArr", everyday);
                }
                info.put("salesArr", sales(done));
                return ShopData.ok(ShopData.map("clientinfo", info));
            }
        });

        // Constant.ORDERS_STASTICS: token, store_id, day
        s.route("/OrderQuantity/QuantityShow", new DaysRoute() {
            @Override
            Object handle(ShopData.Store st, List<String> keys, List<OrderBook.Order> valid) {
                int days = keys.size();
                Map<String, Object> info = ShopData.map("ordersum", String.valueOf(valid.size()));
                if (days > 1) {
                    List<Object> everyday = new ArrayList<Object>();
                    int max = 0;
                    for (String day : keys) {
                        int n = ofDay(day, valid).size();
                        max = Math.max(max, n);
                        everyday.add(ShopData.map("time", day, "everydaynum", String.valueOf(n)));
                    }
                    info.put("singledaymax", String.valueOf(max));
                    info.put("average", new BigDecimal(valid.size())
                            .divide(new BigDecimal(days), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
                    info.put("everydayArr", everyday);
                }
                info.put("orderArr", couriers(st, valid));
                return ShopData.ok(ShopData.map("orderinfo", info));
            }
        });

        // Constant.STORE_STATISTIC: token, store_id, start_time, end_time (yyyy-MM-dd, both days in)
        s.route("/Shop/storeInfo/storeStatistics", new RangeRoute() {
            @Override
            Object handle(Map<String, String> f, List<OrderBook.Order> valid) {
                return ShopData.ok(ShopData.map("order_count", String.valueOf(valid.size()),
                        "order_amount", money(sum(valid))));
            }
        });

        // Constant.ORDER_STATISTIC: token, store_id, start_time, end_time, pageNo (from 1); the
        // totals of the range and one page of its orders, newest first
        s.route("/Shop/storeInfo/orderStatistics", new RangeRoute() {
            @Override
            Object handle(Map<String, String> f, List<OrderBook.Order> valid) {
                List<OrderBook.Order> settled = new ArrayList<OrderBook.Order>();
                List<OrderBook.Order> open = new ArrayList<OrderBook.Order>();
                for (OrderBook.Order o : valid) {
                    (completed(o) ? settled : open).add(o);
                }
                List<Object> page = new ArrayList<Object>();
                for (OrderBook.Order o : ShopData.page(valid, f.get("pageNo"), PAGE_SIZE)) {
                    page.add(ShopData.map("order_id", o.order_id, "nickname", o.place_order_name,
                            "add_time", OrderBook.timeText(o.order_time), "order_amount", o.amount,
                            "if_checkout", completed(o) ? "1" : "0"));
                }
                return ShopData.ok(ShopData.map("order_count", String.valueOf(valid.size()),
                        "order_amount", money(sum(valid)),
                        "check_count", String.valueOf(settled.size()), "check_amount", money(sum(settled)),
                        "uncheck_count", String.valueOf(open.size()), "uncheck_amount", money(sum(open)),
                        "orderStatisticsList", page));
            }
        });
    }

    /** For tests: moves an order's placing time the given number of days back. */
    public static void backdate(OrderBook.Order o, int days) {
        synchronized (ShopData.class) {
            o.order_time -= days * 86400L;
        }
    }

    /** day 1, 2, 3 -> 1, 7, 30 days; 0 for anything else */
    private static int days(String day) {
        int d = ShopData.number(day, 0);
        return d == 1 ? 1 : d == 2 ? 7 : d == 3 ? 30 : 0;
    }

    private static SimpleDateFormat dayFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        return format;
    }

    /** The last n days up to today, oldest first, as yyyy-MM-dd. */
    private static List<String> lastDays(int n) {
        SimpleDateFormat format = dayFormat();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -(n - 1));
        List<String> keys = new ArrayList<String>();
        for (int i = 0; i < n; i++) {
            keys.add(format.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return keys;
    }

    private static String dayOf(OrderBook.Order o) {
        return dayFormat().format(new Date(o.order_time * 1000));
    }

    /** The orders placed on the day (yyyy-MM-dd). */
    private static List<OrderBook.Order> ofDay(String day, List<OrderBook.Order> orders) {
        List<OrderBook.Order> list = new ArrayList<OrderBook.Order>();
        for (OrderBook.Order o : orders) {
            if (day.equals(dayOf(o))) {
                list.add(o);
            }
        }
        return list;
    }

    /** Why start..end is no range of days, or null. */
    private static String badRange(String start, String end) {
        Date from;
        Date to;
        try {
            from = dayFormat().parse(start == null ? "" : start);
            to = dayFormat().parse(end == null ? "" : end);
        } catch (ParseException e) {
            return "时间格式不正确";
        }
        if (from.after(to)) {
            return "结束时间应大于开始时间";
        }
        return null;
    }

    /** The store's orders not cancelled and placed from day start to day end (yyyy-MM-dd), newest first. */
    private static List<OrderBook.Order> ordersIn(String storeId, String start, String end) {
        List<OrderBook.Order> list = new ArrayList<OrderBook.Order>();
        for (OrderBook.Order o : OrderBook.of(storeId)) {
            String day = dayOf(o);
            if (o.status != OrderBook.CANCELLED && o.status != OrderBook.PICK_CANCELLED
                    && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                list.add(o);
            }
        }
        return list;
    }

    /** Delivered or picked up: the money is in. */
    private static boolean completed(OrderBook.Order o) {
        return o.status == OrderBook.DONE || o.status == OrderBook.PICKED;
    }

    private static BigDecimal sum(List<OrderBook.Order> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (OrderBook.Order o : orders) {
            total = total.add(GoodsBook.price(o.amount));
        }
        return total;
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** What each goods item of the orders sold (money, pieces), the best-selling first. */
    private static List<Object> sales(List<OrderBook.Order> orders) {
        final Map<String, BigDecimal> money = new LinkedHashMap<String, BigDecimal>();
        Map<String, Integer> pieces = new LinkedHashMap<String, Integer>();
        Map<String, OrderBook.Line> first = new LinkedHashMap<String, OrderBook.Line>();
        for (OrderBook.Order o : orders) {
            for (OrderBook.Line l : o.goods) {
                String price = ShopData.isEmpty(l.discount_price) ? l.goods_price : l.discount_price;
                BigDecimal m = GoodsBook.price(price).multiply(new BigDecimal(l.goods_count));
                money.put(l.goods_id, money.containsKey(l.goods_id) ? money.get(l.goods_id).add(m) : m);
                pieces.put(l.goods_id, (pieces.containsKey(l.goods_id) ? pieces.get(l.goods_id) : 0)
                        + l.goods_count);
                if (!first.containsKey(l.goods_id)) {
                    first.put(l.goods_id, l);
                }
            }
        }
        List<String> ids = new ArrayList<String>(money.keySet());
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return money.get(b).compareTo(money.get(a));
            }
        });
        List<Object> arr = new ArrayList<Object>();
        for (String id : ids) {
            OrderBook.Line l = first.get(id);
            arr.add(ShopData.map("goods_name", l.goods_name, "url", l.goods_img,
                    "pri_sum", money(money.get(id)), "sum_count", String.valueOf(pieces.get(id))));
        }
        return arr;
    }

    /** What each courier of the store took out of the orders (money, orders), the busiest first. */
    private static List<Object> couriers(ShopData.Store st, List<OrderBook.Order> orders) {
        final Map<String, Integer> count = new LinkedHashMap<String, Integer>();
        Map<String, BigDecimal> money = new LinkedHashMap<String, BigDecimal>();
        for (OrderBook.Order o : orders) {
            if (o.reach_user_id == null) {
                continue;
            }
            String id = o.reach_user_id;
            count.put(id, (count.containsKey(id) ? count.get(id) : 0) + 1);
            BigDecimal m = GoodsBook.price(o.amount);
            money.put(id, money.containsKey(id) ? money.get(id).add(m) : m);
        }
        List<String> ids = new ArrayList<String>(count.keySet());
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return count.get(b) - count.get(a);
            }
        });
        List<Object> arr = new ArrayList<Object>();
        for (String id : ids) {
            ShopData.User u = ShopData.users.get(id);
            ShopData.Member m = st.members.get(id);
            String name = m != null && m.real_name != null ? m.real_name : u.nickname;
            arr.add(ShopData.map("headpic", u.headpic, "reach_user_name", name,
                    "amount", money(money.get(id)), "dispatchnum", String.valueOf(count.get(id))));
        }
        return arr;
    }
}
