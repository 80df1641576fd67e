// Stand-in for the shop server (the real one can't be had): the store's address and position,
// shown and edited from the store-location screen.
package shopserver;

import java.util.Map;

public final class LocationRoutes {

    private LocationRoutes() {
    }

    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The store's place from the form's province, city, district, town, lat, lng and address. */
    static void setPlace(ShopData.Store st, Map<String, String> f, String address) {
        st.province = f.get("province");
        st.city = f.get("city");
        st.district = f.get("district");
        st.town = f.get("town");
        st.address = address;
        st.lat = f.get("lat");
        st.lng = f.get("lng");
    }

    static void register(ShopServer s) {
        // Constant.STORE_LOCATION: token, store_id
        s.route("/ShopInfo/showStoreLocation", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                return ShopData.ok(ShopData.map("storeLocation", ShopData.map(
                        "province", st.province, "city", st.city, "district", st.district,
                        "town", st.town, "detail", st.address, "lat", st.lat, "lng", st.lng)));
            }
        });

        // Constant.EDIT_STORE_LOCATION: token, store_id, province, city, district, town, detail, lat, lng
        s.route("/shopInfo/editorStoreLocation", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                if (!isNumber(f.get("lat")) || !isNumber(f.get("lng"))) {
                    return ShopData.fail("请选择店铺位置");
                }
                if (ShopData.isEmpty(f.get("detail"))) {
                    return ShopData.fail("请填写详细地址");
                }
                setPlace(st, f, f.get("detail"));
                return ShopData.ok("保存成功", null);
            }
        });
    }
}
