// Stand-in for the shop server (the real one can't be had): account routes (SMS codes, register,
// login, forgotten password, storer info, push client id, unread message count).
package shopserver;

import java.util.Map;

/**
 * Passwords arrive already digested by the app; the server keeps them salted and hashed again.
 * Paths are the Constant.* values named beside each route.
 */
public final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ShopServer s) {
        // Constant.SEND_SMSCODE: phone
        s.route("/reg/sendSms", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                String phone = f.get("phone");
                if (!ShopData.isMobile(phone)) {
                    return ShopData.fail("手机号格式不正确");
                }
                if (ShopData.userByPhone(phone) != null) {
                    return ShopData.fail("该手机号已注册");
                }
                ShopData.newSmsCode(phone, ShopData.SMS_REGISTER);
                return ShopData.ok("发送成功", null);
            }
        });

        // Constant.SMS_CODE_VERIFY: phone, code
        s.route("/reg/sms_verify", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                return verify(f, ShopData.SMS_REGISTER);
            }
        });

        // Constant.REGISTER_APP: phone (verified before), nickname, password
        s.route("/reg/reg", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                String phone = f.get("phone");
                ShopData.Sms sms = ShopData.sms.get(phone);
                if (sms == null || !ShopData.SMS_REGISTER.equals(sms.kind) || !sms.verified) {
                    return ShopData.fail("请先验证手机号");
                }
                if (ShopData.userByPhone(phone) != null) {
                    return ShopData.fail("该手机号已注册");
                }
                if (ShopData.isEmpty(f.get("nickname"))) {
                    return ShopData.fail("请输入用户名");
                }
                if (ShopData.isEmpty(f.get("password"))) {
                    return ShopData.fail("请输入密码");
                }
                ShopData.User u = new ShopData.User();
                u.id = ShopData.nextId("user");
                u.phone = phone;
                u.nickname = f.get("nickname");
                ShopData.setPassword(u, f.get("password"));
                ShopData.users.put(u.id, u);
                ShopData.phoneToUser.put(phone, u.id);
                ShopData.sms.remove(phone);
                return ShopData.ok("注册成功", ShopData.map("loginInfo", loginInfo(u)));
            }
        });

        // Constant.LOGIN_APP: username (the phone), password
        s.route("/reg/login", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                ShopData.User u = ShopData.userByPhone(f.get("username"));
                if (u == null || !ShopData.checkPassword(u, f.get("password"))) {
                    return ShopData.fail("用户名或密码错误");
                }
                return ShopData.ok("登录成功", ShopData.map("loginInfo", loginInfo(u)));
            }
        });

        // Constant.STORER_INFO: token
        s.route("/ShopInfo/getStorerInfo", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                ShopData.User u = ShopData.userByToken(f.get("token"));
                if (u == null) {
                    return ShopData.noUser();
                }
                return ShopData.ok("获取成功", ShopData.map("typeInfo",
                        ShopData.map("type", ShopData.storerType(u))));
            }
        });

        // Constant.SEND_SMSCODE_FORGET_PWD: phone
        s.route("/reg/fgetPwdSms", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                String phone = f.get("phone");
                if (!ShopData.isMobile(phone)) {
                    return ShopData.fail("手机号格式不正确");
                }
                if (ShopData.userByPhone(phone) == null) {
                    return ShopData.fail("该手机号未注册");
                }
                ShopData.newSmsCode(phone, ShopData.SMS_FORGET_PWD);
                return ShopData.ok("发送成功", null);
            }
        });

        // Constant.SEND_SMSCODE_FORGET_PWD_VERIFY: phone, code
        s.route("/reg/fgetSmsVerify", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                return verify(f, ShopData.SMS_FORGET_PWD);
            }
        });

        // Constant.FORGET_PWD_SAVE: phone (verified before), password
        s.route("/reg/fgetPwdSave", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                String phone = f.get("phone");
                ShopData.Sms sms = ShopData.sms.get(phone);
                ShopData.User u = ShopData.userByPhone(phone);
                if (u == null) {
                    return ShopData.fail("该手机号未注册");
                }
                if (sms == null || !ShopData.SMS_FORGET_PWD.equals(sms.kind) || !sms.verified) {
                    return ShopData.fail("请先验证手机号");
                }
                if (ShopData.isEmpty(f.get("password"))) {
                    return ShopData.fail("请输入密码");
                }
                ShopData.setPassword(u, f.get("password"));
                ShopData.sms.remove(phone);
                return ShopData.ok("修改成功", null);
            }
        });

        // Constant.GET_CLIENT_ID: token, store_id, client_id, device_type
        s.route("/ShopInfo/getUserClienId", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                ShopData.User u = ShopData.userByToken(f.get("token"));
                if (u == null) {
                    return ShopData.noUser();
                }
                if (ShopData.storeOf(u, f.get("store_id")) == null) {
                    return ShopData.fail("店铺不存在");
                }
                u.clientId = f.get("client_id");
                u.deviceType = f.get("device_type");
                return ShopData.ok("绑定成功", null);
            }
        });

        // Constant.MSG_COUNT: token, store_id. No messages yet, so nothing is unread.
        s.route("/Noti/isReceiveNoti", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                ShopData.User u = ShopData.userByToken(f.get("token"));
                if (u == null) {
                    return ShopData.noUser();
                }
                if (ShopData.storeOf(u, f.get("store_id")) == null) {
                    return ShopData.fail("店铺不存在");
                }
                return ShopData.ok(ShopData.map("readItem", ShopData.map("unReadCount", 0)));
            }
        });
    }

    /** Marks the phone's code as checked, so the next step (register, new password) may go on. */
    private static Object verify(Map<String, String> f, String kind) {
        String phone = f.get("phone");
        if (!ShopData.checkCode(phone, f.get("code"), kind)) {
            return ShopData.fail("验证码错误");
        }
        ShopData.sms.get(phone).verified = true;
        return ShopData.ok("验证成功", null);
    }

    /** A new token for the user, with the fields the login and register screens read. */
    private static Map<String, Object> loginInfo(ShopData.User u) {
        String token = ShopData.newToken();
        ShopData.tokens.put(token, u.id);
        return ShopData.map("token", token, "user_id", u.id, "nickname", u.nickname,
                "phone", u.phone, "headpic", u.headpic);
    }
}
