// Stand-in for the shop server (the real one can't be had): goods editing and goods categories,
// over the goods kept in GoodsBook.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every route takes token and store_id and answers only a member of that store. Paths are the
 * Constant.* values named beside each route; more goods routes join register() later.
 */
public final class GoodsRoutes {

    private GoodsRoutes() {
    }

    /** The store's goods item with this id, or null. */
    static GoodsBook.Goods goodsOf(ShopData.Store st, String goodsId) {
        GoodsBook.Goods g = GoodsBook.get(goodsId);
        return g != null && g.store_id.equals(st.id) ? g : null;
    }

    static String cateName(String cateId) {
        GoodsBook.Cate c = GoodsBook.cate(cateId);
        return c == null ? "" : c.cate_name;
    }

    /** Goods of the store in the category; status null counts every status. */
    static int countIn(ShopData.Store st, String cateId, String status) {
        int n = 0;
        for (GoodsBook.Goods g : GoodsBook.of(st.id)) {
            if (cateId.equals(g.cate_id) && (status == null || status.equals(g.goods_status))) {
                n++;
            }
        }
        return n;
    }

    static boolean hasType(List<GoodsBook.Type> types, String id) {
        for (GoodsBook.Type t : types) {
            if (t.type_id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** goods_imgs_url and goods_imgs_des ("|"-joined) as images, paired by position. */
    static List<GoodsBook.Img> imgs(Map<String, String> f) {
        List<GoodsBook.Img> imgs = new ArrayList<GoodsBook.Img>();
        String urls = f.get("goods_imgs_url");
        String[] des = f.get("goods_imgs_des") == null
                ? new String[0] : f.get("goods_imgs_des").split("\\|", -1);
        if (urls != null) {
            String[] u = urls.split("\\|");
            for (int i = 0; i < u.length; i++) {
                if (u[i].trim().length() > 0) {
                    imgs.add(new GoodsBook.Img(u[i].trim(), i < des.length ? des[i] : ""));
                }
            }
        }
        return imgs;
    }

    static boolean isPrice(String s) {
        return s != null && s.matches("\\d+(\\.\\d{1,2})?");
    }

    static boolean isStock(String s) {
        return s != null && s.matches("\\d{1,9}");
    }

    static void register(ShopServer s) {
        // Constant.GOODS_EDIT_SHOW: token, store_id, goods_id
        s.route("/Goods/goodsEditorShow", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                GoodsBook.Goods g = goodsOf(st, f.get("goods_id"));
                if (g == null) {
                    return ShopData.fail("商品不存在");
                }
                List<Object> types = new ArrayList<Object>();
                for (GoodsBook.Type t : g.types) {
                    // a null type_name is left out of the JSON: the goods has no specs
                    types.add(ShopData.map("type_id", t.type_id, "type_name", t.type_name,
                            "type_num", String.valueOf(t.type_num), "type_price", t.type_price));
                }
                // newest first: the edit screen shows this list from its end, so the main
                // picture (first saved) comes first on screen
                List<Object> imgs = new ArrayList<Object>();
                for (int i = g.imgs.size() - 1; i >= 0; i--) {
                    imgs.add(ShopData.map("url", g.imgs.get(i).url, "des", g.imgs.get(i).des));
                }
                return ShopData.ok(ShopData.map("goodsInfo", ShopData.map(
                        "goods_id", g.goods_id,
                        "goods_name", g.goods_name,
                        "goods_des", g.goods_des,
                        "cate_id", g.cate_id == null ? "" : g.cate_id,
                        "cate_name", cateName(g.cate_id),
                        "goods_is_reco", g.goods_is_reco,
                        "goods_status", g.goods_status,
                        "typeArr", types,
                        "imgs", imgs)));
            }
        });

        // Constant.GOODS_EDIT_SAVE: token, store_id, goods_id, goods_name, goods_des,
        // goods_is_reco, goods_status, device, goods_imgs_url and goods_imgs_des ("|"-joined),
        // goods_cate_id, goods_vers ("code,price,stock,typeId|..."; an empty code is the one
        // unnamed spec, an empty typeId a new spec)
        s.route("/Goods/goodsUpdate", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                GoodsBook.Goods g = goodsOf(st, f.get("goods_id"));
                if (g == null) {
                    return ShopData.fail("商品不存在");
                }
                String name = f.get("goods_name");
                if (ShopData.isEmpty(name)) {
                    return ShopData.fail("请输入商品名称");
                }
                String cateId = f.get("goods_cate_id");
                if (ShopData.isEmpty(cateId)) {
                    cateId = null;
                } else {
                    GoodsBook.Cate c = GoodsBook.cate(cateId);
                    if (c == null || !c.store_id.equals(st.id)) {
                        return ShopData.fail("商品分类不存在");
                    }
                }
                String status = f.get("goods_status");
                if (!GoodsBook.ON_SALE.equals(status) && !GoodsBook.OFF_SALE.equals(status)) {
                    return ShopData.fail("商品状态不正确");
                }
                String reco = GoodsBook.RECO.equals(f.get("goods_is_reco"))
                        ? GoodsBook.RECO : GoodsBook.NOT_RECO;

                List<GoodsBook.Img> imgs = imgs(f);
                if (imgs.isEmpty()) {
                    return ShopData.fail("请选择商品图片");
                }

                // specs
                List<GoodsBook.Type> types = new ArrayList<GoodsBook.Type>();
                String vers = f.get("goods_vers");
                if (vers == null || vers.trim().length() == 0) {
                    return ShopData.fail("请填写商品价格和库存");
                }
                for (String row : vers.split("\\|")) {
                    String[] p = row.split(",", -1);
                    if (p.length < 3 || !isPrice(p[1].trim()) || !isStock(p[2].trim())) {
                        return ShopData.fail("型号信息填写不完整");
                    }
                    GoodsBook.Type t = new GoodsBook.Type();
                    String code = p[0].trim();
                    t.type_name = code.length() == 0 ? null : code;
                    t.type_price = p[1].trim();
                    t.type_num = Integer.parseInt(p[2].trim());
                    String id = p.length > 3 ? p[3].trim() : "";
                    // a spec keeps its id when it names one of this goods' specs not yet taken
                    t.type_id = hasType(g.types, id) && !hasType(types, id)
                            ? id : ShopData.nextId("type");
                    types.add(t);
                }
                if (types.size() > 1) {
                    for (GoodsBook.Type t : types) {
                        if (t.type_name == null) {
                            return ShopData.fail("型号信息填写不完整");
                        }
                    }
                }
                int stock = 0;
                for (GoodsBook.Type t : types) {
                    stock += t.type_num;
                }
                if (GoodsBook.ON_SALE.equals(status) && stock == 0) {
                    return ShopData.fail("商品为上架状态,库存不能为0");
                }

                g.goods_name = name.trim();
                g.goods_des = f.get("goods_des") == null ? "" : f.get("goods_des");
                g.cate_id = cateId;
                g.goods_status = status;
                g.goods_is_reco = reco;
                g.imgs = imgs;
                g.types = types;
                return ShopData.ok("保存成功", null);
            }
        });

        // Constant.GOODS_SORT: token, store_id; every category with its number of goods
        s.route("/GoodsCate/goodsCateManagerList", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                List<Object> arr = new ArrayList<Object>();
                for (GoodsBook.Cate c : GoodsBook.cates(st.id)) {
                    arr.add(ShopData.map("cate_id", c.cate_id, "cate_name", c.cate_name,
                            "count", countIn(st, c.cate_id, null)));
                }
                return ShopData.ok(ShopData.map("goodsCateArr", arr));
            }
        });

        // Constant.ADD_GOODS_SORT: token, store_id, cate_name
        s.route("/GoodsCate/goodCateAdd", new ShopData.StoreRoute(ShopData.NOT_MEMBER) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String name = f.get("cate_name");
                if (ShopData.isEmpty(name)) {
                    return ShopData.fail("请输入分类名称");
                }
                name = name.trim();
                if (GoodsBook.cateNamed(st.id, name) != null) {
                    return ShopData.fail("该分类已存在");
                }
                GoodsBook.Cate c = GoodsBook.addCate(st.id, name);
                return ShopData.ok("添加成功", ShopData.map("cate_id", c.cate_id,
                        "cate_name", c.cate_name));
            }
        });
    }
}
