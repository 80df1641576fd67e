// Stand-in for the shop server (the real one can't be had): store management: the store's home
// figures and details, their updates, delivery fees, business hours, QR codes and delivery range.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StoreManageRoutes {

    /** 配送范围页发来的区县编号 (临沂市) */
    private static final String[] DISTRICTS = {
            null, null, "兰山区", "罗庄区", "河东区", "莒南县", "郯城县", "兰陵县", "沂水县", "沂南县",
            "平邑县", "费县", "蒙阴县", "临沭县"};
    private static final String PROVINCE = "山东省";
    private static final String CITY = "临沂市";

    /** 店铺二维码图片所在 (店铺图片的存放处) */
    private static final String QR_BASE = "http://lives.media.example/Shop/";

    /** 配送小区的详情, 按店铺和小区名; 名字和顺序在 Store.delivery 里 */
    public static final class Places {
        final Map<String, Map<String, Community>> byStore = new HashMap<String, Map<String, Community>>();

        Map<String, Community> of(String storeId) {
            Map<String, Community> m = byStore.get(storeId);
            if (m == null) {
                m = new HashMap<String, Community>();
                byStore.put(storeId, m);
            }
            return m;
        }
    }

    static final class Community {
        String province = "";
        String city = "";
        String district = "";
        String firstLetter = "";
        String latitude = "";
        String longitude = "";
    }

    private StoreManageRoutes() {
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** A money amount (at most two decimals, not negative) as "5.00", or null. */
    private static BigDecimal money(String s) {
        if (s == null || !s.trim().matches("\\d+(\\.\\d{0,2})?")) {
            return null;
        }
        return new BigDecimal(s.trim()).setScale(2);
    }

    /** "HH:mm" as minutes of the day, or -1. */
    private static int minutes(String s) {
        if (s == null || !s.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            return -1;
        }
        return Integer.parseInt(s.substring(0, 2)) * 60 + Integer.parseInt(s.substring(3));
    }

    /** Checks the three fees as the fee screen does; the refusal message, or null. */
    private static String feeRule(BigDecimal start, BigDecimal pinkage, BigDecimal fee) {
        if (start == null || pinkage == null || fee == null) {
            return "请输入正确的金额";
        }
        if (pinkage.compareTo(start) < 0) {
            return "包邮价格须大于等于起送价格";
        }
        if (fee.signum() == 0 && pinkage.compareTo(start) != 0) {
            return "配送费为0时,包邮价格应等于起送价格";
        }
        if (pinkage.signum() == 0 && (start.signum() != 0 || fee.signum() != 0)) {
            return "包邮价格为0时,配送费以及起送价格应都为0";
        }
        return null;
    }

    static void register(ShopServer s) {
        // Constant.STORE_FIRST_STATUS: token, store_id
        s.route("/shopInfo/getStoreHome", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                return ShopData.ok(ShopData.map("storeinfo", ShopData.map(
                        "store_logo", st.store_logo, "shop_name", st.shop_name,
                        "work_start_time", st.work_start_time, "work_end_time", st.work_end_time,
                        "store_qrcode", storeQRCode(st), "weixin_qrcode", st.weixin_qrcode,
                        "logistics_start_money", st.logistics_start_money,
                        "pinkage_money", st.pinkage_money, "packing_fee", st.packing_fee)));
            }
        });

        // Constant.STORE_SECOND_STATUS: token, store_id
        s.route("/ShopInfo/StoreIndex", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                return ShopData.ok(ShopData.map("storeInfo", ShopData.map(
                        "store_logo", st.store_logo, "shop_name", st.shop_name,
                        "notice", st.notice, "des", st.des,
                        "cate_name", text(StoreRoutes.industryName(st.industry_id)),
                        "address", text(st.city) + text(st.district) + text(st.town) + text(st.address),
                        "store_person", text(st.store_person), "store_phone", text(st.store_phone),
                        "weixin_num", st.weixin_num)));
            }
        });

        // Constant.UPDATE_STOREINFO_NORES: token, store_id and the fields to change (those sent):
        // store_logo, shop_name, notice, des, store_person, store_phone, weixin_num,
        // work_start_time with work_end_time
        s.route("/ShopInfo/updateStoreInfoNoRes", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String name = f.get("shop_name");
                if (name != null) {
                    if (ShopData.isEmpty(name)) {
                        return ShopData.fail("请输入店铺名称");
                    }
                    if (name.length() > 8) {
                        return ShopData.fail("店铺名称不能超过8个字");
                    }
                }
                if (f.containsKey("store_logo") && ShopData.isEmpty(f.get("store_logo"))) {
                    return ShopData.fail("请上传店铺头像");
                }
                if (f.containsKey("store_person") && ShopData.isEmpty(f.get("store_person"))) {
                    return ShopData.fail("请输入店主姓名");
                }
                String phone = f.get("store_phone");
                if (phone != null && !phone.matches("[0-9-]{7,13}")) {
                    return ShopData.fail("请输入正确的电话号码");
                }
                if (f.containsKey("weixin_num") && ShopData.isEmpty(f.get("weixin_num"))) {
                    return ShopData.fail("请输入店铺微信号");
                }
                String open = f.get("work_start_time");
                String close = f.get("work_end_time");
                if (open != null || close != null) {
                    if (minutes(open) < 0 || minutes(close) < 0) {
                        return ShopData.fail("请选择营业时间");
                    }
                    if (minutes(close) <= minutes(open)) {
                        return ShopData.fail("关门时间必须晚于开门时间");
                    }
                    st.work_start_time = open;
                    st.work_end_time = close;
                }
                if (f.containsKey("store_logo")) {
                    st.store_logo = f.get("store_logo");
                }
                if (name != null) {
                    st.shop_name = name;
                }
                if (f.containsKey("notice")) {
                    st.notice = f.get("notice");
                }
                if (f.containsKey("des")) {
                    st.des = f.get("des");
                }
                if (f.containsKey("store_person")) {
                    st.store_person = f.get("store_person");
                }
                if (phone != null) {
                    st.store_phone = phone;
                }
                if (f.containsKey("weixin_num")) {
                    st.weixin_num = f.get("weixin_num");
                }
                return ShopData.ok("修改成功", null);
            }
        });

        // Constant.SET_SHIPPING_FEE: token, store_id, logistics_start_money, pinkage_money, packing_fee
        s.route("/ShopInfo/setPackage", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                BigDecimal start = money(f.get("logistics_start_money"));
                BigDecimal pinkage = money(f.get("pinkage_money"));
                BigDecimal fee = money(f.get("packing_fee"));
                String refusal = feeRule(start, pinkage, fee);
                if (refusal != null) {
                    return ShopData.fail(refusal);
                }
                st.logistics_start_money = start.toPlainString();
                st.pinkage_money = pinkage.toPlainString();
                st.packing_fee = fee.toPlainString();
                return ShopData.ok("保存成功", null);
            }
        });

        // Constant.STORE_QR_CODE: token, store_id
        s.route("/shopInfo/getStoreQRCode", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                return ShopData.ok(ShopData.map("qrCodeItem", ShopData.map(
                        "store_qrcode", storeQRCode(st), "weixin_qrcode", st.weixin_qrcode)));
            }
        });

        // Constant.WX_PUBLIC: token, store_id, wxImg (the image's address, or "dele" to remove it)
        s.route("/ShopInfo/uploadWXQRCode", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String img = f.get("wxImg");
                if ("dele".equals(img)) {
                    if (st.weixin_qrcode.length() == 0) {
                        return ShopData.fail("还没有上传公众号二维码");
                    }
                    st.weixin_qrcode = "";
                    return ShopData.ok("删除成功", null);
                }
                if (ShopData.isEmpty(img)) {
                    return ShopData.fail("请上传公众号二维码");
                }
                st.weixin_qrcode = img;
                return ShopData.ok("上传成功", null);
            }
        });

        // Constant.GET_SHIP_AREA: token, store_id
        s.route("/StoreInfo/getDeliveryRangeList", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                Map<String, Community> places = ShopData.area(Places.class).of(st.id);
                List<Object> arr = new ArrayList<Object>();
                for (String name : st.delivery) {
                    // 创建店铺时选的小区只有名字
                    Community c = places.get(name);
                    if (c == null) {
                        c = new Community();
                    }
                    arr.add(ShopData.map("store_id", st.id, "province", c.province, "city", c.city,
                            "district", c.district, "community", name, "first_letter", c.firstLetter,
                            "latitude", c.latitude, "longitude", c.longitude));
                }
                return ShopData.ok(ShopData.map("rangeArr", ShopData.map("community", arr)));
            }
        });

        // Constant.SHIP_AREA_SAVE: token, store_id, device,
        // deliveryArr ("小区|区县编号|首字母|纬度|经度" joined by "_"); replaces the whole range
        s.route("/StoreInfo/addDeliveryRange", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                String arr = f.get("deliveryArr");
                if (ShopData.isEmpty(arr)) {
                    return ShopData.fail("请选择配送范围");
                }
                List<String> names = new ArrayList<String>();
                Map<String, Community> found = new HashMap<String, Community>();
                for (String entry : arr.split("_")) {
                    String[] p = entry.split("\\|", -1);
                    if (p.length != 5 || ShopData.isEmpty(p[0])) {
                        return ShopData.fail("配送范围格式错误");
                    }
                    if (!found.containsKey(p[0])) {
                        names.add(p[0]);
                    }
                    found.put(p[0], community(p));
                }
                st.delivery = names;
                Map<String, Community> places = ShopData.area(Places.class).of(st.id);
                places.clear();
                places.putAll(found);
                return ShopData.ok("设置成功", null);
            }
        });
    }

    private static String storeQRCode(ShopData.Store st) {
        return QR_BASE + st.id + "/ShopQRCode/store_qrcode.png";
    }

    /** A community from "小区|区县编号|首字母|纬度|经度" split on "|" (five parts). */
    static Community community(String[] p) {
        Community c = new Community();
        String district = district(p[1]);
        if (district != null) {
            c.province = PROVINCE;
            c.city = CITY;
            c.district = district;
        }
        c.firstLetter = p[2];
        c.latitude = p[3];
        c.longitude = p[4];
        return c;
    }

    /** The district a number from the range screen names, or null. */
    private static String district(String id) {
        try {
            int i = Integer.parseInt(id);
            return i >= 0 && i < DISTRICTS.length ? DISTRICTS[i] : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
