// Stand-in for the shop server (the real one can't be had): the state every area shares (users,
// tokens, stores and their members, SMS codes) and small helpers for replies.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is static and cleared by each new ShopServer. Routes run one at a time while holding
 * the ShopData class lock; other threads (tests) read through the synchronized methods.
 * Other areas keep their own state in their own class, got by area(TheirClass.class).
 */
public final class ShopData {

    /** 店主身份: 团长 (owns a store), 管理员 (belongs to someone's store), 未有店铺 */
    public static final int TYPE_LEADER = 1;
    public static final int TYPE_ADMIN = 2;
    public static final int TYPE_NO_STORE = 3;

    /** roles of a store member; the owner has ROLE_OWNER */
    public static final int ROLE_OWNER = 1;

    public static final int STATE_OK = 200;
    public static final int STATE_FAIL = 400;

    public static class User {
        public String id;
        public String phone;
        public String nickname;
        public String headpic = "";
        public String salt;
        public String pwdHash;
        public String clientId;
        public String deviceType;
    }

    public static class Member {
        public String relationId;
        public String userId;
        public int roles;
        /** 1 working, 2 resting */
        public int status = 1;
        /** the name the store knows the member by; null shows the nickname */
        public String real_name;
        /** who added the member (user id; null for the owner) and when (ms) */
        public String addedBy;
        public long addTime = System.currentTimeMillis();
    }

    public static class Store {
        public String id;
        public String ownerId;
        public String shop_name;
        public String store_person;
        public String store_phone;
        public String industry_id;
        public String province;
        public String city;
        public String district;
        public String town;
        public String address;
        public String lat;
        public String lng;
        public String store_logo = "";
        public List<String> delivery = new ArrayList<String>();
        /** 店铺管理 (StoreManageRoutes): 未填写为 "", 营业时间未设置为 "0", 配送费未设置为 null (回复里不带) */
        public String notice = "";
        public String des = "";
        public String weixin_num = "";
        public String weixin_qrcode = "";
        public String work_start_time = "0";
        public String work_end_time = "0";
        public String logistics_start_money;
        public String pinkage_money;
        public String packing_fee;
        /** userId -> member, the owner included */
        public Map<String, Member> members = new LinkedHashMap<String, Member>();
    }

    /** A code sent to a phone; kind tells which screen asked for it. */
    static class Sms {
        String code;
        String kind;
        boolean verified;
    }

    static final String SMS_REGISTER = "reg";
    static final String SMS_FORGET_PWD = "fget";
    /** sent with a token, to a user who is to be added as an employee */
    static final String SMS_EMPLOYEE = "emp";

    private static final SecureRandom RANDOM = new SecureRandom();

    static Map<String, User> users = new LinkedHashMap<String, User>();
    static Map<String, String> phoneToUser = new HashMap<String, String>();
    static Map<String, String> tokens = new HashMap<String, String>();
    static Map<String, Store> stores = new LinkedHashMap<String, Store>();
    static Map<String, Sms> sms = new HashMap<String, Sms>();
    private static Map<String, Integer> counters = new HashMap<String, Integer>();
    private static Map<Class<?>, Object> areas = new HashMap<Class<?>, Object>();

    private ShopData() {
    }

    static synchronized void reset() {
        users = new LinkedHashMap<String, User>();
        phoneToUser = new HashMap<String, String>();
        tokens = new HashMap<String, String>();
        stores = new LinkedHashMap<String, Store>();
        sms = new HashMap<String, Sms>();
        counters = new HashMap<String, Integer>();
        areas = new HashMap<Class<?>, Object>();
    }

    /** The last SMS code made for this phone, or null. */
    public static synchronized String smsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    public static synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public static synchronized User userByPhone(String phone) {
        String id = phone == null ? null : phoneToUser.get(phone);
        return id == null ? null : users.get(id);
    }

    public static synchronized Store store(String id) {
        return id == null ? null : stores.get(id);
    }

    /** The store if the user is one of its members, else null. */
    public static synchronized Store storeOf(User u, String storeId) {
        Store s = store(storeId);
        return s != null && u != null && s.members.containsKey(u.id) ? s : null;
    }

    /** Stores the user owns or works in, oldest first. */
    public static synchronized List<Store> storesOf(User u) {
        List<Store> list = new ArrayList<Store>();
        for (Store s : stores.values()) {
            if (s.members.containsKey(u.id)) {
                list.add(s);
            }
        }
        return list;
    }

    public static synchronized int storerType(User u) {
        int type = TYPE_NO_STORE;
        for (Store s : stores.values()) {
            if (u.id.equals(s.ownerId)) {
                return TYPE_LEADER;
            }
            if (s.members.containsKey(u.id)) {
                type = TYPE_ADMIN;
            }
        }
        return type;
    }

    /** Next id of a kind ("user", "store" ...), as text: "1", "2" ... */
    public static synchronized String nextId(String kind) {
        Integer n = counters.get(kind);
        n = n == null ? 1 : n + 1;
        counters.put(kind, n);
        return String.valueOf(n);
    }

    /** One instance of an area's state class (made with its no-arg constructor) per server. */
    public static synchronized <T> T area(Class<T> type) {
        Object o = areas.get(type);
        if (o == null) {
            try {
                o = type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            areas.put(type, o);
        }
        return type.cast(o);
    }

    public static synchronized String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static synchronized String newSmsCode(String phone, String kind) {
        Sms s = new Sms();
        s.code = String.format("%06d", RANDOM.nextInt(1000000));
        s.kind = kind;
        sms.put(phone, s);
        System.out.println("[shop server] SMS code for " + phone + ": " + s.code);
        return s.code;
    }

    /** True when code is the last one sent to phone for that kind. */
    static synchronized boolean checkCode(String phone, String code, String kind) {
        Sms s = phone == null ? null : sms.get(phone);
        return s != null && s.kind.equals(kind) && s.code.equals(code);
    }

    static synchronized void setPassword(User u, String pwd) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        u.salt = hex(b);
        u.pwdHash = sha256(u.salt + pwd);
    }

    static synchronized boolean checkPassword(User u, String pwd) {
        return pwd != null && u.pwdHash != null && u.pwdHash.equals(sha256(u.salt + pwd));
    }

    static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The whole number in s, or dflt. */
    static int number(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** Page pageNo (from 1; 1 when missing or no number) of the list, size rows a page. */
    static <T> List<T> page(List<T> list, String pageNo, int size) {
        int from = Math.min(list.size(), (Math.max(number(pageNo, 1), 1) - 1) * size);
        return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + size)));
    }

    public static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = map("state", STATE_OK, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        return map("state", STATE_FAIL, "msg", msg);
    }

    /** The reply for a token that names no user. */
    public static Map<String, Object> noUser() {
        return fail("该用户不存在");
    }

    /** The refusals of a store a user is not a member of; each area keeps the one it used. */
    static final String NO_STORE = "店铺不存在";
    static final String NOT_MEMBER = "您不是该店铺的成员";

    /** A route for the user the token names; noUser() for any other. */
    abstract static class UserRoute implements Route {
        @Override
        public Object handle(Map<String, String> f) {
            User u = userByToken(f.get("token"));
            if (u == null) {
                return noUser();
            }
            return handle(f, u);
        }

        abstract Object handle(Map<String, String> f, User u);
    }

    /** A route for a member of the store named by store_id; others get the refusal given. */
    abstract static class StoreRoute extends UserRoute {
        private final String refusal;

        StoreRoute(String refusal) {
            this.refusal = refusal;
        }

        @Override
        final Object handle(Map<String, String> f, User u) {
            Store st = storeOf(u, f.get("store_id"));
            if (st == null) {
                return fail(refusal);
            }
            return handle(f, u, st);
        }

        abstract Object handle(Map<String, String> f, User u, Store st);
    }

    /** map("a", 1, "b", "x") keeps the order given. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    static String sha256(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
