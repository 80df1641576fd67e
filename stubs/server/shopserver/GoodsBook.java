// Stand-in for the shop server (the real one can't be had): the goods and goods categories of
// every store, with a small API that other areas and tests use.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Held per server through ShopData.area(GoodsBook.class); the static methods take the ShopData
 * lock themselves, so tests may call them from their own thread.
 */
public final class GoodsBook {

    /** goods_status values */
    public static final String ON_SALE = "1";
    public static final String OFF_SALE = "2";

    /** goods_is_reco values */
    public static final String RECO = "1";
    public static final String NOT_RECO = "2";

    public static class Img {
        public String url;
        public String des;

        public Img(String url, String des) {
            this.url = url;
            this.des = des;
        }
    }

    /** One spec (规格) of a goods item; a goods item without specs has one with a null name. */
    public static class Type {
        public String type_id;
        public String type_name;
        /** stock */
        public int type_num;
        public String type_price;
    }

    public static class Goods {
        public String goods_id;
        public String store_id;
        public String goods_name;
        public String goods_des = "";
        public String cate_id;
        public String goods_status = ON_SALE;
        public String goods_is_reco = NOT_RECO;
        public List<Img> imgs = new ArrayList<Img>();
        public List<Type> types = new ArrayList<Type>();
        public int goods_sales_num;
        /** seconds */
        public long goods_add_time;

        /** Stock of all specs together. */
        public int stock() {
            int n = 0;
            for (Type t : types) {
                n += t.type_num;
            }
            return n;
        }

        /** The lowest spec price as text ("0" without specs). */
        public String lowPrice() {
            BigDecimal low = null;
            for (Type t : types) {
                BigDecimal p = price(t.type_price);
                if (low == null || p.compareTo(low) < 0) {
                    low = p;
                }
            }
            return low == null ? "0" : low.toPlainString();
        }

        /** The highest spec price as text ("0" without specs). */
        public String highPrice() {
            BigDecimal high = null;
            for (Type t : types) {
                BigDecimal p = price(t.type_price);
                if (high == null || p.compareTo(high) > 0) {
                    high = p;
                }
            }
            return high == null ? "0" : high.toPlainString();
        }

        /** The first image's url, or "" without images. */
        public String goodsUrl() {
            return imgs.isEmpty() ? "" : imgs.get(0).url;
        }

        public boolean onSale() {
            return ON_SALE.equals(goods_status);
        }
    }

    public static class Cate {
        public String cate_id;
        public String store_id;
        public String cate_name;
    }

    /** goods_id -> goods, oldest first */
    final Map<String, Goods> goods = new LinkedHashMap<String, Goods>();
    /** cate_id -> category, oldest first */
    final Map<String, Cate> cates = new LinkedHashMap<String, Cate>();

    static GoodsBook book() {
        return ShopData.area(GoodsBook.class);
    }

    static BigDecimal price(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Adds an on-sale goods item with one unnamed spec. */
    public static Goods add(String storeId, String name, String cateId, String price, int stock) {
        synchronized (ShopData.class) {
            Goods g = new Goods();
            g.goods_id = ShopData.nextId("goods");
            g.store_id = storeId;
            g.goods_name = name;
            g.cate_id = cateId;
            g.goods_add_time = System.currentTimeMillis() / 1000;
            Type t = new Type();
            t.type_id = ShopData.nextId("type");
            t.type_num = stock;
            t.type_price = price;
            g.types.add(t);
            book().goods.put(g.goods_id, g);
            return g;
        }
    }

    public static Goods get(String goodsId) {
        synchronized (ShopData.class) {
            return goodsId == null ? null : book().goods.get(goodsId);
        }
    }

    /** The store's goods, oldest first. */
    public static List<Goods> of(String storeId) {
        synchronized (ShopData.class) {
            List<Goods> list = new ArrayList<Goods>();
            for (Goods g : book().goods.values()) {
                if (g.store_id.equals(storeId)) {
                    list.add(g);
                }
            }
            return list;
        }
    }

    /** Removes a goods item; true when it was there. */
    public static boolean remove(String goodsId) {
        synchronized (ShopData.class) {
            return goodsId != null && book().goods.remove(goodsId) != null;
        }
    }

    public static Cate addCate(String storeId, String name) {
        synchronized (ShopData.class) {
            Cate c = new Cate();
            c.cate_id = ShopData.nextId("cate");
            c.store_id = storeId;
            c.cate_name = name;
            book().cates.put(c.cate_id, c);
            return c;
        }
    }

    public static Cate cate(String cateId) {
        synchronized (ShopData.class) {
            return cateId == null ? null : book().cates.get(cateId);
        }
    }

    /** The store's category with this name, or null. */
    public static Cate cateNamed(String storeId, String name) {
        synchronized (ShopData.class) {
            for (Cate c : book().cates.values()) {
                if (c.store_id.equals(storeId) && c.cate_name.equals(name)) {
                    return c;
                }
            }
            return null;
        }
    }

    /** The store's categories, oldest first. */
    public static List<Cate> cates(String storeId) {
        synchronized (ShopData.class) {
            List<Cate> list = new ArrayList<Cate>();
            for (Cate c : book().cates.values()) {
                if (c.store_id.equals(storeId)) {
                    list.add(c);
                }
            }
            return list;
        }
    }

    /**
     * Sells count pieces: takes them from the specs' stock, the first spec first, and raises
     * the sales number. False (nothing changed) for an unknown goods item or too little stock.
     */
    public static boolean sell(String goodsId, int count) {
        synchronized (ShopData.class) {
            Goods g = get(goodsId);
            if (g == null || count <= 0 || g.stock() < count) {
                return false;
            }
            int left = count;
            for (Type t : g.types) {
                int n = Math.min(left, t.type_num);
                t.type_num -= n;
                left -= n;
            }
            g.goods_sales_num += count;
            return true;
        }
    }
}
