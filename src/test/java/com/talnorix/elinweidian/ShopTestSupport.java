package com.talnorix.elinweidian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.utils.MD5Util;
import com.talnorix.elinweidian.utils.StringSecurityUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopData;
import shopserver.ShopServer;

/**
 * Shared by the tests: one stand-in shop server on a free port for the whole run (the app reads
 * its address from the elin.server and elin.oss settings), accounts and stores made through the
 * server's own routes, and waiting for replies that come back from the HTTP thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestSupport {

    protected static ShopServer server;
    protected static String base;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 10000000));

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer(0);
            server.start();
            base = "http://127.0.0.1:" + server.getPort();
        }
        System.setProperty("elin.server", base);
        System.setProperty("elin.oss", base);
    }

    /** Lets what a last click posted run (Butter Knife's click guard waits for it). */
    @After
    public void finishPosted() {
        idle();
    }

    /** A phone number that no other test uses. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** The password as the app sends it. */
    protected static String hashed(String pwd) {
        return MD5Util.get32MD5Str(StringSecurityUtil.getMD5toString(MD5Util.get32MD5Str(pwd)));
    }

    /** POSTs a form to base + "/shop" + route and returns the parsed JSON reply. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> post(String route, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(base + "/shop" + route).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return new Gson().fromJson(buf.toString(StandardCharsets.UTF_8), Map.class);
        }
    }

    @SuppressWarnings("unchecked")
    protected static Object data(Map<String, Object> reply, String... path) {
        Object o = reply.get("data");
        for (String key : path) {
            o = ((Map<String, Object>) o).get(key);
        }
        return o;
    }

    /** Registers a user through the server's routes and returns the login token. */
    protected static String newUser(String phone, String pwd) throws Exception {
        post("/reg/sendSms", "phone", phone);
        post("/reg/sms_verify", "phone", phone, "code", ShopData.smsCode(phone));
        post("/reg/reg", "phone", phone, "nickname", "店主" + phone.substring(7), "password", hashed(pwd));
        return (String) data(post("/reg/login", "username", phone, "password", hashed(pwd)),
                "loginInfo", "token");
    }

    /** Creates a store for the user and returns its id. */
    protected static String newStore(String token, String name) throws Exception {
        Map<String, Object> reply = post("/ShopInfo/addStore", "token", token, "store_name", name,
                "store_person", "王五", "store_phone", "13900000000", "industry_id", "1",
                "address_detail", "人民路1号", "province", "浙江省", "city", "杭州市", "district", "西湖区",
                "town", "", "lat", "30.27", "lng", "120.15", "deliveryArr", "", "type", "1", "device", "2");
        return (String) data(reply, "storeInfo", "store_id");
    }

    /** A new owner with a store, signed in on the app as after choosing the store. */
    protected static String[] signedInOwner() throws Exception {
        String token = newUser(newPhone(), "secret1");
        String storeId = newStore(token, "小店");
        BaseApplication.getInstance().setToken(token);
        BaseApplication.getInstance().setStoreId(storeId);
        BaseApplication.getInstance().setStoreName("小店");
        return new String[] {token, storeId};
    }

    /** Runs the main looper until the condition holds (replies come from the HTTP thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            Thread.sleep(5);
        }
        idle();
    }

    /** Runs the main looper until nothing has come for a short while. */
    protected static void settle() throws InterruptedException {
        int quiet = 0;
        while (quiet < 20) {
            boolean had = !shadowOf(Looper.getMainLooper()).isIdle();
            idle();
            quiet = had ? 0 : quiet + 1;
            Thread.sleep(5);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed messages (splash delays, count-downs) run. */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
