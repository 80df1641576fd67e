// Stand-in for the shop server (the real one can't be had): coupons, group sales and their
// groups, special prices and the games list, over the goods in GoodsBook and the state in
// MarketingBook.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Paths are the Constant.* values named beside each route. Every route takes token and store_id
 * and answers only a member of that store. A goods item in a group sale that is not over, or on
 * a special price, is marked so in the goods lists (GoodsListRoutes.setDiscount); it can't take
 * part in another.
 */
public final class MarketingRoutes {

    /** rows per page of the group-sale and special-price lists; an empty page ends them */
    static final int PAGE_SIZE = 10;

    private MarketingRoutes() {
    }

    /** A route of the caller's store; first the goods of ended group sales are let go. */
    abstract static class StoreRoute extends ShopData.StoreRoute {
        StoreRoute() {
            super(ShopData.NOT_MEMBER);
        }

        @Override
        Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
            releaseEnded();
            return handle(st, f);
        }

        abstract Object handle(ShopData.Store st, Map<String, String> f);
    }

    /** Goods whose group sales are all over take part in nothing any more. */
    static void releaseEnded() {
        String now = MarketingBook.nowMinute();
        for (MarketingBook.GroupSale gs : MarketingBook.book().groupSales.values()) {
            if (gs.tab(now) == MarketingBook.PAST && runningSaleOf(gs.goods_id) == null
                    && GoodsListRoutes.discountType(gs.goods_id) == GoodsListRoutes.GROUP) {
                GoodsListRoutes.setDiscount(gs.goods_id, GoodsListRoutes.NORMAL);
            }
        }
    }

    /** The group sale of the goods item that is not over, or null. */
    static MarketingBook.GroupSale runningSaleOf(String goodsId) {
        String now = MarketingBook.nowMinute();
        for (MarketingBook.GroupSale gs : MarketingBook.book().groupSales.values()) {
            if (gs.goods_id.equals(goodsId) && gs.tab(now) != MarketingBook.PAST) {
                return gs;
            }
        }
        return null;
    }

    /**
     * Why the goods item (null when not the store's) can't go into a group sale or on a special
     * price: not on sale, or already in one (the texts given); null when it can.
     */
    static String takenRefusal(GoodsBook.Goods g, String inGroup, String onSpecial) {
        if (g == null || !g.onSale()) {
            return "该商品不存在或已下架";
        }
        int type = GoodsListRoutes.discountType(g.goods_id);
        if (type == GoodsListRoutes.GROUP) {
            return inGroup;
        }
        if (type == GoodsListRoutes.SPECIAL) {
            return onSpecial;
        }
        return null;
    }

    static boolean isCount(String s) {
        return s != null && s.trim().matches("\\d{1,9}") && Integer.parseInt(s.trim()) > 0;
    }

    static boolean isPositivePrice(String s) {
        return GoodsRoutes.isPrice(s) && GoodsBook.price(s).signum() > 0;
    }

    static String money(String s) {
        return GoodsBook.price(s).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The list newest first, or one page of it when paged. */
    static <T> List<T> newestFirst(List<T> list, String pageNo) {
        Collections.reverse(list);
        if (pageNo == null) {
            return list;
        }
        return ShopData.page(list, pageNo, PAGE_SIZE);
    }

    static String minuteText(long seconds) {
        return OrderBook.timeText(seconds).substring(0, 16);
    }

    // ---- coupons

    static Map<String, Object> couponRow(MarketingBook.Coupon c) {
        return ShopData.map("coupon_id", c.coupon_id, "limit", String.valueOf(c.limit),
                "order_sum_money", c.order_sum_money, "min_goods_amount", c.min_goods_amount,
                "start_time", c.start_time, "end_time", c.end_time,
                "all_num", String.valueOf(c.all_num), "remain_num", String.valueOf(c.all_num - c.given),
                "apply_num", String.valueOf(c.used), "is_active", c.is_active);
    }

    static MarketingBook.Coupon couponOf(ShopData.Store st, String id) {
        MarketingBook.Coupon c = MarketingBook.coupon(id);
        return c != null && c.store_id.equals(st.id) ? c : null;
    }

    // ---- group sales

    static MarketingBook.GroupSale groupSaleOf(ShopData.Store st, String id) {
        MarketingBook.GroupSale gs = MarketingBook.groupSale(id);
        return gs != null && gs.store_id.equals(st.id) ? gs : null;
    }

    static Map<String, Object> person(MarketingBook.Joiner j) {
        ShopData.User u = ShopData.users.get(j.user_id);
        return ShopData.map("order_id", j.order_id, "nickname", u == null ? "" : u.nickname,
                "headpic", u == null ? "" : u.headpic, "add_time", minuteText(j.time));
    }

    // ---- special prices

    static MarketingBook.Special specialOf(ShopData.Store st, String id) {
        MarketingBook.Special sp = MarketingBook.special(id);
        return sp != null && sp.store_id.equals(st.id) && GoodsBook.get(sp.goods_id) != null ? sp : null;
    }

    static Map<String, Object> specialRow(MarketingBook.Special sp, GoodsBook.Goods g, String urlKey) {
        return ShopData.map("bargain_goods_id", sp.bargain_goods_id, "goods_id", g.goods_id,
                "goods_name", g.goods_name, urlKey, g.goodsUrl(),
                "normal_price_low", g.lowPrice(), "normal_price_max", g.highPrice(),
                "discount_price", sp.price, "discount", MarketingBook.discount(sp.price, g.highPrice()),
                "limit_num", sp.limit_num, "goods_sales_num", String.valueOf(g.goods_sales_num),
                "goods_status", g.goods_status, "goods_store", g.stock());
    }

    /** The special price (> 0, not above the lowest price) or the refusal text. */
    static String priceRefusal(String price, GoodsBook.Goods g) {
        if (!isPositivePrice(price)) {
            return "请输入折后价格";
        }
        if (GoodsBook.price(price).compareTo(GoodsBook.price(g.lowPrice())) > 0) {
            return "折后价格应小于原价价格";
        }
        return null;
    }

    /** limit_num for is_limit "1" (a count > 0), "0" otherwise; null when the count is wrong. */
    static String limitNum(Map<String, String> f) {
        if (!"1".equals(f.get("is_limit"))) {
            return "0";
        }
        return isCount(f.get("limit_num")) ? String.valueOf(Integer.parseInt(f.get("limit_num").trim())) : null;
    }

    static void register(ShopServer s) {
        // Constant.BONUS_LIST: type 1 not started, 2 running, 3 over (ended or made invalid)
        s.route("/Coupon/couponList", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                int tab = ShopData.number(f.get("type"), 0) - 1;
                String today = MarketingBook.today();
                List<Object> arr = new ArrayList<Object>();
                for (MarketingBook.Coupon c : MarketingBook.book().coupons.values()) {
                    if (c.store_id.equals(st.id) && c.tab(today) == tab) {
                        arr.add(couponRow(c));
                    }
                }
                return ShopData.ok(newestFirst(arr, null));
            }
        });

        // Constant.BONUS_ADD: limit, start_time, end_time (yyyy-MM-dd), order_sum_money,
        // min_goods_amount, all_num, is_active (1 on, 2 off)
        s.route("/Coupon/couponAdd", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                if (!isCount(f.get("limit"))) {
                    return ShopData.fail("请输入大于0的面值");
                }
                Date start = MarketingBook.parse(f.get("start_time"), "yyyy-MM-dd");
                Date end = MarketingBook.parse(f.get("end_time"), "yyyy-MM-dd");
                if (start == null || end == null) {
                    return ShopData.fail("请选择生效时间和过期时间");
                }
                if (end.before(start) || f.get("end_time").trim().compareTo(MarketingBook.today()) < 0) {
                    return ShopData.fail("过期时间不能为过去");
                }
                if (!GoodsRoutes.isPrice(f.get("order_sum_money")) || !GoodsRoutes.isPrice(f.get("min_goods_amount"))) {
                    return ShopData.fail("请输入正确的订单金额");
                }
                int limit = Integer.parseInt(f.get("limit").trim());
                if (GoodsBook.price(f.get("order_sum_money")).compareTo(new BigDecimal(limit)) < 0) {
                    return ShopData.fail("满用金额应大于或等于面值");
                }
                if (!isCount(f.get("all_num"))) {
                    return ShopData.fail("请输入正确的发放量");
                }
                MarketingBook.Coupon c = new MarketingBook.Coupon();
                c.coupon_id = ShopData.nextId("coupon");
                c.store_id = st.id;
                c.limit = limit;
                c.start_time = f.get("start_time").trim();
                c.end_time = f.get("end_time").trim();
                c.order_sum_money = f.get("order_sum_money").trim();
                c.min_goods_amount = f.get("min_goods_amount").trim();
                c.all_num = Integer.parseInt(f.get("all_num").trim());
                c.is_active = "1".equals(f.get("is_active")) ? "1" : "2";
                MarketingBook.book().coupons.put(c.coupon_id, c);
                return ShopData.ok("添加成功", ShopData.map("coupon_id", c.coupon_id));
            }
        });

        // Constant.BONUS_SHOW: id
        s.route("/Coupon/couponShow", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                MarketingBook.Coupon c = couponOf(st, f.get("id"));
                if (c == null) {
                    return ShopData.fail("该优惠券不存在");
                }
                return ShopData.ok(couponRow(c));
            }
        });

        // Constant.BONUS_EDIT_SAVE: id, all_num (not fewer than those given out)
        s.route("/Coupon/couponEditorSave", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                MarketingBook.Coupon c = couponOf(st, f.get("id"));
                if (c == null) {
                    return ShopData.fail("该优惠券不存在");
                }
                if (c.tab(MarketingBook.today()) == MarketingBook.PAST) {
                    return ShopData.fail("该优惠券已失效");
                }
                if (!isCount(f.get("all_num"))) {
                    return ShopData.fail("请输入正确的发放量");
                }
                int all = Integer.parseInt(f.get("all_num").trim());
                if (all < c.given) {
                    return ShopData.fail("发放总量不能少于已发数量" + c.given + "张");
                }
                c.all_num = all;
                return ShopData.ok("保存成功", null);
            }
        });

        // Constant.BONUS_DISABLE: coupon_id
        s.route("/Coupon/destroyCoupon", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                MarketingBook.Coupon c = couponOf(st, f.get("coupon_id"));
                if (c == null) {
                    return ShopData.fail("该优惠券不存在");
                }
                if (c.destroyed) {
                    return ShopData.fail("该优惠券已失效");
                }
                c.destroyed = true;
                c.is_active = "2";
                return ShopData.ok("使失效成功", null);
            }
        });

        // Constant.SP_GOODS_TOP_INFO: goods_id; the goods item at the top of the special-price
        // and group-sale forms
        s.route("/Bargain/addBargainGoodsShow", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                GoodsBook.Goods g = GoodsRoutes.goodsOf(st, f.get("goods_id"));
                if (g == null) {
                    return ShopData.fail("该商品不存在");
                }
                return ShopData.ok(ShopData.map("goodsInfo", ShopData.map("goods_id", g.goods_id,
                        "goods_name", g.goods_name, "goods_url", g.goodsUrl(),
                        "normal_price_low", g.lowPrice(), "normal_price_max", g.highPrice(),
                        "goods_sales_num", String.valueOf(g.goods_sales_num), "goods_store", g.stock())));
            }
        });

        // Constant.ADD_GROUP_SALE: goods_id, group_price, persion_num, start_time and end_time
        // (yyyy-MM-dd HH:mm), group_des, is_need_num (1: group_limit_num), is_need_pack (1:
        // packing_fee), group_status
        s.route("/GroupGoods/addGroupGoods", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                GoodsBook.Goods g = GoodsRoutes.goodsOf(st, f.get("goods_id"));
                String refusal = takenRefusal(g, "该商品已参加团购", "特价商品不参与团购");
                if (refusal != null) {
                    return ShopData.fail(refusal);
                }
                String price = f.get("group_price");
                if (!isPositivePrice(price)) {
                    return ShopData.fail("请输入团购价");
                }
                if (GoodsBook.price(price).compareTo(GoodsBook.price(g.lowPrice())) > 0) {
                    return ShopData.fail("团购价格不能高于该商品的最低价");
                }
                String num = f.get("persion_num");
                if (!isCount(num) || Integer.parseInt(num.trim()) < 2) {
                    return ShopData.fail("成团人数必须是大于或等于2的整数");
                }
                Date start = MarketingBook.parse(f.get("start_time"), "yyyy-MM-dd HH:mm");
                Date end = MarketingBook.parse(f.get("end_time"), "yyyy-MM-dd HH:mm");
                if (start == null || end == null) {
                    return ShopData.fail("请选择开始时间和结束时间");
                }
                if (!end.after(start) || f.get("end_time").trim().compareTo(MarketingBook.nowMinute()) <= 0) {
                    return ShopData.fail("结束时间应晚于当前时间和开始时间");
                }
                int limitNum = 0;
                if ("1".equals(f.get("is_need_num"))) {
                    if (!isCount(f.get("group_limit_num"))) {
                        return ShopData.fail("请输入限制拼团数量");
                    }
                    limitNum = Integer.parseInt(f.get("group_limit_num").trim());
                }
                String fee = "0.00";
                if ("1".equals(f.get("is_need_pack"))) {
                    if (!isPositivePrice(f.get("packing_fee"))) {
                        return ShopData.fail("请输入正确的配送费金额");
                    }
                    fee = money(f.get("packing_fee"));
                }
                MarketingBook.GroupSale gs = new MarketingBook.GroupSale();
                gs.group_goods_id = ShopData.nextId("groupGoods");
                gs.store_id = st.id;
                gs.goods_id = g.goods_id;
                gs.group_price = price.trim();
                gs.persion_num = Integer.parseInt(num.trim());
                gs.start_time = f.get("start_time").trim();
                gs.end_time = f.get("end_time").trim();
                gs.des = f.get("group_des") == null ? "" : f.get("group_des");
                gs.group_limit_num = limitNum;
                gs.packing_fee = fee;
                MarketingBook.book().groupSales.put(gs.group_goods_id, gs);
                GoodsListRoutes.setDiscount(g.goods_id, GoodsListRoutes.GROUP);
                return ShopData.ok("添加团购成功", ShopData.map("group_goods_id", gs.group_goods_id));
            }
        });

        // Constant.GROUP_SALE_LIST: status 0 not started, 1 running, 2 over; pageNo
        s.route("/GroupGoods/groupGoodsList", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                int tab = ShopData.number(f.get("status"), -1);
                String now = MarketingBook.nowMinute();
                List<MarketingBook.GroupSale> list = new ArrayList<MarketingBook.GroupSale>();
                for (MarketingBook.GroupSale gs : MarketingBook.book().groupSales.values()) {
                    if (gs.store_id.equals(st.id) && gs.tab(now) == tab && GoodsBook.get(gs.goods_id) != null) {
                        list.add(gs);
                    }
                }
                String pageNo = ShopData.isEmpty(f.get("pageNo")) ? "1" : f.get("pageNo");
                List<Object> arr = new ArrayList<Object>();
                for (MarketingBook.GroupSale gs : newestFirst(list, pageNo)) {
                    GoodsBook.Goods g = GoodsBook.get(gs.goods_id);
                    arr.add(ShopData.map("group_goods_id", gs.group_goods_id, "goods_name", g.goods_name,
                            "goods_url", g.goodsUrl(), "group_price", gs.group_price,
                            "normal_price_max", g.highPrice(),
                            "discount", MarketingBook.discount(gs.group_price, g.highPrice()),
                            "start_time", gs.start_time + ":00", "end_time", gs.end_time + ":00",
                            "persion_num", String.valueOf(gs.persion_num), "suc_count", gs.sucCount()));
                }
                return ShopData.ok(arr);
            }
        });

        // Constant.GROUP_SALE_INFO: group_goods_id
        s.route("/GroupGoods/groupGoodsDetail", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                MarketingBook.GroupSale gs = groupSaleOf(st, f.get("group_goods_id"));
                GoodsBook.Goods g = gs == null ? null : GoodsBook.get(gs.goods_id);
                if (g == null) {
                    return ShopData.fail("该团购不存在");
                }
                return ShopData.ok(ShopData.map("group_goods_id", gs.group_goods_id,
                        "goods_name", g.goods_name, "goods_img", g.goodsUrl(),
                        "normal_price_low", g.lowPrice(), "normal_price_max", g.highPrice(),
                        "goods_sales_num", String.valueOf(g.goods_sales_num), "goods_store", g.stock(),
                        "group_price", gs.group_price, "persion_num", String.valueOf(gs.persion_num),
                        "start_time", gs.start_time, "end_time", gs.end_time, "des", gs.des,
                        "group_limit_num", String.valueOf(gs.group_limit_num), "packing_fee", gs.packing_fee));
            }
        });

        // Constant.GROUP_SALE_DIS: group_goods_id; the sale ends now and its goods are free again
        s.route("/GroupGoods/destroyGroupGoods", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                MarketingBook.GroupSale gs = groupSaleOf(st, f.get("group_goods_id"));
                if (gs == null) {
                    return ShopData.fail("该团购不存在");
                }
                if (gs.tab(MarketingBook.nowMinute()) == MarketingBook.PAST) {
                    return ShopData.fail("该团购已结束");
                }
                gs.destroyed = true;
                releaseEnded();
                return ShopData.ok("使失效成功", null);
            }
        });

        // Constant.GROUP_SUC_LIST: group_goods_id, group_status (1 still gathering people, 2 made
        // up), device; each group with the buyer who opened it and those who joined
        s.route("/Group/getGroupColonelList", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                MarketingBook.GroupSale gs = groupSaleOf(st, f.get("group_goods_id"));
                if (gs == null) {
                    return ShopData.fail("该团购不存在");
                }
                boolean full = "2".equals(f.get("group_status"));
                List<Object> groups = new ArrayList<Object>();
                for (MarketingBook.Group g : gs.groups) {
                    if (g.full(gs.persion_num) != full) {
                        continue;
                    }
                    Map<String, Object> row = person(g.people.get(0));
                    List<Object> members = new ArrayList<Object>();
                    for (MarketingBook.Joiner j : g.people.subList(1, g.people.size())) {
                        members.add(person(j));
                    }
                    row.put("memberList", members);
                    groups.add(row);
                }
                return ShopData.ok(ShopData.map("groupList", groups));
            }
        });

        // Constant.ADD_SPECIAL_GOODS: goods_id, price, is_limit (1: limit_num)
        s.route("/Bargain/addBargainGoods", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                GoodsBook.Goods g = GoodsRoutes.goodsOf(st, f.get("goods_id"));
                String refusal = takenRefusal(g, "团购商品不参与特价活动", "该商品已为特价商品");
                if (refusal == null) {
                    refusal = priceRefusal(f.get("price"), g);
                }
                if (refusal != null) {
                    return ShopData.fail(refusal);
                }
                String limit = limitNum(f);
                if (limit == null) {
                    return ShopData.fail("请输入限购数量");
                }
                MarketingBook.Special sp = new MarketingBook.Special();
                sp.bargain_goods_id = ShopData.nextId("bargain");
                sp.store_id = st.id;
                sp.goods_id = g.goods_id;
                sp.price = f.get("price").trim();
                sp.limit_num = limit;
                MarketingBook.book().specials.put(sp.bargain_goods_id, sp);
                GoodsListRoutes.setDiscount(g.goods_id, GoodsListRoutes.SPECIAL);
                return ShopData.ok("添加成功", ShopData.map("bargain_goods_id", sp.bargain_goods_id));
            }
        });

        // Constant.EDIT_SPECIAL_GOODS: bargain_goods_id, price, is_limit (1: limit_num)
        s.route("/Bargain/editorBargainGoods", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                MarketingBook.Special sp = specialOf(st, f.get("bargain_goods_id"));
                if (sp == null) {
                    return ShopData.fail("该特价商品不存在");
                }
                String refusal = priceRefusal(f.get("price"), GoodsBook.get(sp.goods_id));
                if (refusal != null) {
                    return ShopData.fail(refusal);
                }
                String limit = limitNum(f);
                if (limit == null) {
                    return ShopData.fail("请输入限购数量");
                }
                sp.price = f.get("price").trim();
                sp.limit_num = limit;
                return ShopData.ok("保存成功", null);
            }
        });

        // Constant.DEL_SPECIAL_GOODS: bargain_goods_id; the goods item is sold at its own price
        s.route("/Bargain/delBargainGoods", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                MarketingBook.Special sp = specialOf(st, f.get("bargain_goods_id"));
                if (sp == null) {
                    return ShopData.fail("该特价商品不存在");
                }
                MarketingBook.book().specials.remove(sp.bargain_goods_id);
                GoodsListRoutes.setDiscount(sp.goods_id, GoodsListRoutes.NORMAL);
                return ShopData.ok("删除成功", null);
            }
        });

        // Constant.SPECIAL_GOODSLIST: pageNo; on sale or not
        s.route("/Bargain/BargainGoodsList", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                List<MarketingBook.Special> list = new ArrayList<MarketingBook.Special>();
                for (MarketingBook.Special sp : MarketingBook.book().specials.values()) {
                    if (specialOf(st, sp.bargain_goods_id) != null) {
                        list.add(sp);
                    }
                }
                String pageNo = ShopData.isEmpty(f.get("pageNo")) ? "1" : f.get("pageNo");
                List<Object> arr = new ArrayList<Object>();
                for (MarketingBook.Special sp : newestFirst(list, pageNo)) {
                    arr.add(specialRow(sp, GoodsBook.get(sp.goods_id), "goods_url"));
                }
                return ShopData.ok(ShopData.map("bargainArr", arr));
            }
        });

        // Constant.SP_GOODS_INFO: bargain_goods_id
        s.route("/Bargain/bargainGoodsShow", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                MarketingBook.Special sp = specialOf(st, f.get("bargain_goods_id"));
                if (sp == null) {
                    return ShopData.fail("该特价商品不存在");
                }
                return ShopData.ok(specialRow(sp, GoodsBook.get(sp.goods_id), "url"));
            }
        });

        // Constant.GAME_LIST: the games a store may show its buyers
        s.route("/Game/gameList", new StoreRoute() {
            @Override
            Object handle(ShopData.Store st, Map<String, String> f) {
                List<Object> arr = new ArrayList<Object>();
                for (MarketingBook.Game g : MarketingBook.book().games.values()) {
                    if (g.visible) {
                        arr.add(ShopData.map("game_id", g.game_id, "game_name", g.game_name,
                                "game_des", g.game_des));
                    }
                }
                return ShopData.ok(arr);
            }
        });
    }
}
