// Stand-in for the shop server (the real one can't be had): goods lists (by status, by category,
// search, on sale), adding goods, shelving / deleting / moving goods, renaming and deleting
// categories, over the goods kept in GoodsBook.
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every route takes token and store_id and answers only a member of that store (others get
 * ShopData.NOT_MEMBER). In the app's lists the category id 1 stands for "all goods", so no real
 * category gets that id: register() uses it up on each new server.
 */
public final class GoodsListRoutes {

    /** cate_id that the app sends for "全部" */
    static final String ALL = "1";

    /** goods per page where a route is paged */
    static final int PAGE_SIZE = 10;

    /** discountType / discount_type values */
    public static final int NORMAL = 1;
    public static final int SPECIAL = 2;
    public static final int GROUP = 3;

    /** Area state: goods on special price or in a group sale, as the marketing routes set them. */
    public static final class Discounts {
        final Map<String, Integer> types = new HashMap<String, Integer>();
    }

    private GoodsListRoutes() {
    }

    /** Marks a goods item as SPECIAL or GROUP, or NORMAL again (for the marketing routes). */
    public static void setDiscount(String goodsId, int type) {
        synchronized (ShopData.class) {
            Map<String, Integer> types = ShopData.area(Discounts.class).types;
            if (type == NORMAL) {
                types.remove(goodsId);
            } else {
                types.put(goodsId, type);
            }
        }
    }

    static int discountType(String goodsId) {
        Integer t = ShopData.area(Discounts.class).types.get(goodsId);
        return t == null ? NORMAL : t;
    }

    /** The store's goods, newest first, with the status ("1", "2", or null for any). */
    static List<GoodsBook.Goods> goodsOf(ShopData.Store st, String status) {
        List<GoodsBook.Goods> list = new ArrayList<GoodsBook.Goods>();
        for (GoodsBook.Goods g : GoodsBook.of(st.id)) {
            if (status == null || status.equals(g.goods_status)) {
                list.add(g);
            }
        }
        Collections.sort(list, new Comparator<GoodsBook.Goods>() {
            @Override
            public int compare(GoodsBook.Goods a, GoodsBook.Goods b) {
                if (a.goods_add_time != b.goods_add_time) {
                    return a.goods_add_time > b.goods_add_time ? -1 : 1;
                }
                return Integer.parseInt(b.goods_id) - Integer.parseInt(a.goods_id);
            }
        });
        return list;
    }

    /** Page pageNo (from 1) of the list; the whole list when pageNo is not given. */
    static <T> List<T> page(List<T> list, String pageNo) {
        if (ShopData.isEmpty(pageNo)) {
            return list;
        }
        int from = Math.max(ShopData.number(pageNo, 1) - 1, 0) * PAGE_SIZE;
        if (from >= list.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    static String addTime(GoodsBook.Goods g) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(g.goods_add_time * 1000));
    }

    /** One goods row as the goods lists (Goods, GoodsSearch, SortListGoods) read it. */
    static Map<String, Object> row(GoodsBook.Goods g) {
        return ShopData.map("goods_id", g.goods_id,
                "goods_name", g.goods_name,
                "goods_status", g.goods_status,
                "goods_url", g.goodsUrl(),
                "low_price", g.lowPrice(),
                "goods_store", g.stock(),
                "goods_sales_num", String.valueOf(g.goods_sales_num),
                "goods_add_time", addTime(g),
                "goods_is_reco", g.goods_is_reco,
                "discountType", discountType(g.goods_id));
    }

    static Map<String, Object> goodsArr(List<GoodsBook.Goods> list) {
        List<Object> arr = new ArrayList<Object>();
        for (GoodsBook.Goods g : list) {
            arr.add(row(g));
        }
        return ShopData.ok(ShopData.map("goodsArr", arr));
    }

    /** The store's category with this id, or null. */
    static GoodsBook.Cate cateOf(ShopData.Store st, String cateId) {
        GoodsBook.Cate c = GoodsBook.cate(cateId);
        return c != null && c.store_id.equals(st.id) ? c : null;
    }

    /**
     * The ids of a comma list ("12,15" or "12,"), each a goods item of the store, in the order
     * given; null when one is not.
     */
    static List<GoodsBook.Goods> goodsList(ShopData.Store st, String ids) {
        Set<String> seen = new LinkedHashSet<String>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.trim().length() > 0) {
                    seen.add(id.trim());
                }
            }
        }
        List<GoodsBook.Goods> list = new ArrayList<GoodsBook.Goods>();
        for (String id : seen) {
            GoodsBook.Goods g = GoodsRoutes.goodsOf(st, id);
            if (g == null) {
                return null;
            }
            list.add(g);
        }
        return list;
    }

    static void register(ShopServer s) {
        ShopData.nextId("cate");

        // Constant.SORT_LIST: token, store_id, type (1 on sale, 2 off sale); "全部" (cate_id 1)
        // first, then every category, each with its number of goods in that state
        s.route("/GoodsCate/goodCateList", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String type = f.get("type");
                if (!GoodsBook.ON_SALE.equals(type) && !GoodsBook.OFF_SALE.equals(type)) {
                    return ShopData.fail("参数错误");
                }
                List<Object> arr = new ArrayList<Object>();
                arr.add(ShopData.map("cate_id", Integer.parseInt(ALL), "cate_name", "全部",
                        "count", goodsOf(st, type).size()));
                for (GoodsBook.Cate c : GoodsBook.cates(st.id)) {
                    arr.add(ShopData.map("cate_id", Integer.parseInt(c.cate_id),
                            "cate_name", c.cate_name, "count", GoodsRoutes.countIn(st, c.cate_id, type)));
                }
                return ShopData.ok(ShopData.map("goodsCateArr", arr));
            }
        });

        // Constant.SORT_GOODS_LIST: token, store_id, cate_id (1 = every category), type (1 on
        // sale, 2 off sale, 3 both), pageNo (optional; without it the whole list)
        s.route("/GoodsCate/getCateGoodsList", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String type = f.get("type");
                String status;
                if (GoodsBook.ON_SALE.equals(type) || GoodsBook.OFF_SALE.equals(type)) {
                    status = type;
                } else if ("3".equals(type)) {
                    status = null;
                } else {
                    return ShopData.fail("参数错误");
                }
                String cateId = f.get("cate_id");
                if (!ALL.equals(cateId) && cateOf(st, cateId) == null) {
                    return ShopData.fail("商品分类不存在");
                }
                List<GoodsBook.Goods> list = new ArrayList<GoodsBook.Goods>();
                for (GoodsBook.Goods g : goodsOf(st, status)) {
                    if (ALL.equals(cateId) || cateId.equals(g.cate_id)) {
                        list.add(g);
                    }
                }
                return goodsArr(page(list, f.get("pageNo")));
            }
        });

        // Constant.GOODS_LIST: token, store_id, status (1 on sale, 2 off sale), sort ("1",
        // newest first)
        s.route("/Goods/getGoodsList", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String status = f.get("status");
                if (!GoodsBook.ON_SALE.equals(status) && !GoodsBook.OFF_SALE.equals(status)) {
                    return ShopData.fail("参数错误");
                }
                return goodsArr(goodsOf(st, status));
            }
        });

        // Constant.GOODS_SEARCH: token, store_id, key_word; goods of any status whose name
        // holds the keyword (an empty keyword: all goods)
        s.route("/Goods/goodsSearch", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String key = f.get("key_word") == null ? "" : f.get("key_word").trim().toLowerCase(Locale.ROOT);
                List<GoodsBook.Goods> list = new ArrayList<GoodsBook.Goods>();
                for (GoodsBook.Goods g : goodsOf(st, null)) {
                    if (g.goods_name.toLowerCase(Locale.ROOT).contains(key)) {
                        list.add(g);
                    }
                }
                return goodsArr(list);
            }
        });

        // Constant.ALL_GOODS_ONSALE: token, store_id, pageNo; the goods on sale, a page at a time
        s.route("/Goods/onSaleGoods", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String pageNo = ShopData.isEmpty(f.get("pageNo")) ? "1" : f.get("pageNo");
                List<Object> arr = new ArrayList<Object>();
                for (GoodsBook.Goods g : page(goodsOf(st, GoodsBook.ON_SALE), pageNo)) {
                    arr.add(ShopData.map("goods_id", g.goods_id,
                            "goods_name", g.goods_name,
                            "goods_url", g.goodsUrl(),
                            "goods_sales_num", String.valueOf(g.goods_sales_num),
                            "goods_is_reco", g.goods_is_reco,
                            "goods_store", g.stock(),
                            "normal_price_low", g.lowPrice(),
                            "normal_price_max", g.highPrice(),
                            "discount_type", discountType(g.goods_id)));
                }
                return ShopData.ok(ShopData.map("goodsArr", arr));
            }
        });

        // Constant.GOODS_ADD (Params_AddGoods): token, store_id, device, goods_name, goods_des,
        // goods_status, goods_is_reco, cate_id, goods_imgs_url and goods_imgs_des ("|"-joined),
        // goods_vers ("code,price,stock,|..."; an empty code is the one unnamed spec)
        s.route("/Goods/goodsAdd", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String name = f.get("goods_name");
                if (ShopData.isEmpty(name)) {
                    return ShopData.fail("请输入商品名称");
                }
                GoodsBook.Cate cate = cateOf(st, f.get("cate_id"));
                if (cate == null) {
                    return ShopData.fail("请选择商品分类");
                }
                String status = f.get("goods_status");
                if (!GoodsBook.ON_SALE.equals(status) && !GoodsBook.OFF_SALE.equals(status)) {
                    return ShopData.fail("商品状态不正确");
                }

                List<GoodsBook.Img> imgs = GoodsRoutes.imgs(f);
                if (imgs.isEmpty()) {
                    return ShopData.fail("请选择商品图片");
                }

                String vers = f.get("goods_vers");
                if (ShopData.isEmpty(vers)) {
                    return ShopData.fail("请填写商品价格和库存");
                }
                String[] rows = vers.split("\\|");
                List<GoodsBook.Type> types = new ArrayList<GoodsBook.Type>();
                int stock = 0;
                for (String r : rows) {
                    String[] p = r.split(",", -1);
                    if (p.length < 3 || !GoodsRoutes.isPrice(p[1].trim()) || !GoodsRoutes.isStock(p[2].trim())
                            || (rows.length > 1 && p[0].trim().length() == 0)) {
                        return ShopData.fail("型号信息填写不完整");
                    }
                    GoodsBook.Type t = new GoodsBook.Type();
                    t.type_name = p[0].trim().length() == 0 ? null : p[0].trim();
                    t.type_price = p[1].trim();
                    t.type_num = Integer.parseInt(p[2].trim());
                    types.add(t);
                    stock += t.type_num;
                }
                if (GoodsBook.ON_SALE.equals(status) && stock == 0) {
                    return ShopData.fail("商品为上架状态,库存不能为0");
                }

                GoodsBook.Goods g = GoodsBook.add(st.id, name.trim(), cate.cate_id, "0", 0);
                g.goods_des = f.get("goods_des") == null ? "" : f.get("goods_des");
                g.goods_status = status;
                g.goods_is_reco = GoodsBook.RECO.equals(f.get("goods_is_reco"))
                        ? GoodsBook.RECO : GoodsBook.NOT_RECO;
                g.imgs = imgs;
                for (GoodsBook.Type t : types) {
                    t.type_id = ShopData.nextId("type");
                }
                g.types = types;
                return ShopData.ok("添加成功", null);
            }
        });

        // Constant.GOODS_DEL_GROUP / GOODS_DEL_SINGLE: token, store_id, status (1 on sale,
        // 2 off sale, 3 delete), ids or goods_id (a comma list that may end with a comma)
        s.route("/Goods/MoreGoodsEditor", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String status = f.get("status");
                if (!GoodsBook.ON_SALE.equals(status) && !GoodsBook.OFF_SALE.equals(status)
                        && !"3".equals(status)) {
                    return ShopData.fail("参数错误");
                }
                List<GoodsBook.Goods> list = goodsList(st, f.get("ids") != null ? f.get("ids") : f.get("goods_id"));
                if (list == null) {
                    return ShopData.fail("商品不存在");
                }
                if (list.isEmpty()) {
                    return ShopData.fail("请先选择商品");
                }
                if (GoodsBook.ON_SALE.equals(status)) {
                    for (GoodsBook.Goods g : list) {
                        if (g.stock() == 0) {
                            return ShopData.fail(g.goods_name + "库存为0,不能上架");
                        }
                    }
                }
                for (GoodsBook.Goods g : list) {
                    if ("3".equals(status)) {
                        GoodsBook.remove(g.goods_id);
                    } else {
                        g.goods_status = status;
                    }
                }
                return ShopData.ok("操作成功", null);
            }
        });

        // Constant.ADD_GROP_SORT (ParamsSortGroup): token, store_id, goodsIds (comma list),
        // newCateId; moves the goods into that category
        s.route("/Goods/MoreGoodsCateEditor", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                GoodsBook.Cate c = cateOf(st, f.get("newCateId"));
                if (c == null) {
                    return ShopData.fail("请选择分类");
                }
                List<GoodsBook.Goods> list = goodsList(st, f.get("goodsIds"));
                if (list == null) {
                    return ShopData.fail("商品不存在");
                }
                boolean moved = false;
                for (GoodsBook.Goods g : list) {
                    moved |= !c.cate_id.equals(g.cate_id);
                    g.cate_id = c.cate_id;
                }
                if (!moved) {
                    return ShopData.fail("已在该分类中");
                }
                return ShopData.ok("分类成功", null);
            }
        });

        // Constant.EDIT_GOODS_SORT: token, store_id, cate_id, cate_name
        s.route("/GoodsCate/goodCateEditor", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                GoodsBook.Cate c = cateOf(st, f.get("cate_id"));
                if (c == null) {
                    return ShopData.fail("商品分类不存在");
                }
                String name = f.get("cate_name");
                if (ShopData.isEmpty(name)) {
                    return ShopData.fail("请输入分类名称");
                }
                GoodsBook.Cate same = GoodsBook.cateNamed(st.id, name.trim());
                if (same != null && same != c) {
                    return ShopData.fail("该分类已存在");
                }
                c.cate_name = name.trim();
                return ShopData.ok("修改成功", null);
            }
        });

        // Constant.DEL_GOODS_SORT: token, store_id, cate_id; only a category without goods
        s.route("/GoodsCate/delGoodsCate", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                GoodsBook.Cate c = cateOf(st, f.get("cate_id"));
                if (c == null) {
                    return ShopData.fail("商品分类不存在");
                }
                if (GoodsRoutes.countIn(st, c.cate_id, null) > 0) {
                    return ShopData.fail("请先移出或删除该分类下的商品");
                }
                GoodsBook.book().cates.remove(c.cate_id);
                return ShopData.ok("删除成功", null);
            }
        });
    }
}
