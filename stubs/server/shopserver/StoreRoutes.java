// Stand-in for the shop server (the real one can't be had): store list, industry list, add store.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StoreRoutes {

    /** 行业: id and name */
    private static final String[][] INDUSTRIES = {
            {"1", "超市便利"},
            {"2", "生鲜果蔬"},
            {"3", "餐饮美食"},
            {"4", "烘焙甜点"},
            {"5", "酒水饮料"},
            {"6", "日用百货"},
            {"7", "服装鞋帽"},
            {"8", "母婴用品"},
    };

    /** An owner may have this many stores at most. */
    private static final int MAX_OWNED = 3;

    private StoreRoutes() {
    }

    /** The industry's name, or null for an unknown id. */
    static String industryName(String id) {
        for (String[] i : INDUSTRIES) {
            if (i[0].equals(id)) {
                return i[1];
            }
        }
        return null;
    }

    static void register(ShopServer s) {
        // Constant.STORE_LIST: token
        s.route("/ShopInfo/userStoreList", new ShopData.UserRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u) {
                List<Object> arr = new ArrayList<Object>();
                for (ShopData.Store st : ShopData.storesOf(u)) {
                    arr.add(ShopData.map("store_id", st.id, "shop_name", st.shop_name,
                            "store_logo", st.store_logo,
                            "roles", String.valueOf(st.members.get(u.id).roles)));
                }
                return ShopData.ok(ShopData.map("userStoreArr", arr));
            }
        });

        // Constant.STORER_INDUSTRY: token
        s.route("/shopInfo/getIndustryList", new ShopData.UserRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u) {
                List<Object> arr = new ArrayList<Object>();
                for (String[] i : INDUSTRIES) {
                    arr.add(ShopData.map("industry_id", i[0], "industry_name", i[1]));
                }
                return ShopData.ok(ShopData.map("industryArr", arr));
            }
        });

        // Constant.ADD_STORE: token, store_name, store_person, store_phone, industry_id,
        // address_detail, deliveryArr ("a,b"), province, city, district, town, lat, lng, type, device
        s.route("/ShopInfo/addStore", new ShopData.UserRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u) {
                if (ShopData.isEmpty(f.get("store_name"))) {
                    return ShopData.fail("请输入店铺名称");
                }
                if (industryName(f.get("industry_id")) == null) {
                    return ShopData.fail("请选择行业");
                }
                int owned = 0;
                for (ShopData.Store st : ShopData.stores.values()) {
                    if (u.id.equals(st.ownerId)) {
                        owned++;
                    }
                }
                if (owned >= MAX_OWNED) {
                    return ShopData.fail("最多只能创建" + MAX_OWNED + "个店铺");
                }
                // 创建店铺会解除与之前店铺的所属关系
                for (ShopData.Store st : ShopData.stores.values()) {
                    if (!u.id.equals(st.ownerId)) {
                        st.members.remove(u.id);
                    }
                }

                ShopData.Store st = new ShopData.Store();
                st.id = ShopData.nextId("store");
                st.ownerId = u.id;
                st.shop_name = f.get("store_name");
                st.store_person = f.get("store_person");
                st.store_phone = f.get("store_phone");
                st.industry_id = f.get("industry_id");
                LocationRoutes.setPlace(st, f, f.get("address_detail"));
                // deliveryArr: "小区|区县编号|首字母|纬度|经度" joined by ","; the names go to
                // Store.delivery, the rest to the delivery-range details (StoreManageRoutes.Places)
                String area = f.get("deliveryArr");
                if (area != null) {
                    Map<String, StoreManageRoutes.Community> places =
                            ShopData.area(StoreManageRoutes.Places.class).of(st.id);
                    for (String a : area.split(",")) {
                        String[] p = a.trim().split("\\|", -1);
                        if (p[0].length() == 0 || st.delivery.contains(p[0])) {
                            continue;
                        }
                        st.delivery.add(p[0]);
                        if (p.length == 5) {
                            places.put(p[0], StoreManageRoutes.community(p));
                        }
                    }
                }
                ShopData.Member m = new ShopData.Member();
                m.relationId = ShopData.nextId("relation");
                m.userId = u.id;
                m.roles = ShopData.ROLE_OWNER;
                st.members.put(u.id, m);
                ShopData.stores.put(st.id, st);
                return ShopData.ok("创建成功", ShopData.map("storeInfo",
                        ShopData.map("store_id", st.id, "shop_name", st.shop_name)));
            }
        });
    }
}
