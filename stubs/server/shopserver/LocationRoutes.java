// Stand-in for the shop server (the real one can't be had): the store's address and position,
// shown and edited from the store-location screen.
package shopserver;

import java.util.Map;

public final class LocationRoutes {

    private LocationRoutes() {
    }

    /** The store named by token and store_id if the user belongs to it; else the refusal reply. */
    private static Object memberStore(Map<String, String> f) {
        ShopData.User u = ShopData.userByToken(f.get("token"));
        if (u == null) {
            return ShopData.noUser();
        }
        ShopData.Store st = ShopData.storeOf(u, f.get("store_id"));
        if (st == null) {
            return ShopData.fail("店铺不存在");
        }
        return st;
    }

    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static void register(ShopServer s) {
        // Constant.STORE_LOCATION: token, store_id
        s.route("/ShopInfo/showStoreLocation", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                Object o = memberStore(f);
                if (!(o instanceof ShopData.Store)) {
                    return o;
                }
                ShopData.Store st = (ShopData.Store) o;
                return ShopData.ok(ShopData.map("storeLocation", ShopData.map(
                        "province", st.province, "city", st.city, "district", st.district,
                        "town", st.town, "detail", st.address, "lat", st.lat, "lng", st.lng)));
            }
        });

        // Constant.EDIT_STORE_LOCATION: token, store_id, province, city, district, town, detail, lat, lng
        s.route("/shopInfo/editorStoreLocation", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                Object o = memberStore(f);
                if (!(o instanceof ShopData.Store)) {
                    return o;
                }
                if (!isNumber(f.get("lat")) || !isNumber(f.get("lng"))) {
                    return ShopData.fail("请选择店铺位置");
                }
                if (ShopData.isEmpty(f.get("detail"))) {
                    return ShopData.fail("请填写详细地址");
                }
                ShopData.Store st = (ShopData.Store) o;
                st.province = f.get("province");
                st.city = f.get("city");
                st.district = f.get("district");
                st.town = f.get("town");
                st.address = f.get("detail");
                st.lat = f.get("lat");
                st.lng = f.get("lng");
                return ShopData.ok("保存成功", null);
            }
        });
    }
}
