// Stand-in for the shop server (the real one can't be had): account routes (SMS codes, register,
// login, forgotten password, storer info, push client id).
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
        // Constant.SEND_SMSCODE: phone. Without a token: the sign-up code. With one
        // (Params_AddUser_SMS): a code to the phone of a registered user who is to be added as an
        // employee (EmployeeRoutes).
        s.route("/reg/sendSms", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                String token = f.get("token");
                if (token == null) {
                    return sendCode(f.get("phone"), false, ShopData.SMS_REGISTER);
                }
                if (ShopData.userByToken(token) == null) {
                    return ShopData.noUser();
                }
                return sendCode(f.get("phone"), true, ShopData.SMS_EMPLOYEE);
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
                if (!verified(phone, ShopData.SMS_REGISTER)) {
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
        s.route("/ShopInfo/getStorerInfo", new ShopData.UserRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u) {
                return ShopData.ok("获取成功", ShopData.map("typeInfo",
                        ShopData.map("type", ShopData.storerType(u))));
            }
        });

        // Constant.SEND_SMSCODE_FORGET_PWD: phone
        s.route("/reg/fgetPwdSms", new Route() {
            @Override
            public Object handle(Map<String, String> f) {
                return sendCode(f.get("phone"), true, ShopData.SMS_FORGET_PWD);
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
                ShopData.User u = ShopData.userByPhone(phone);
                if (u == null) {
                    return ShopData.fail("该手机号未注册");
                }
                if (!verified(phone, ShopData.SMS_FORGET_PWD)) {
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
        s.route("/ShopInfo/getUserClienId", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                u.clientId = f.get("client_id");
                u.deviceType = f.get("device_type");
                return ShopData.ok("绑定成功", null);
            }
        });
    }

    /** Sends a code of the kind to a phone that must (registered) or must not be a user's. */
    private static Object sendCode(String phone, boolean registered, String kind) {
        if (!ShopData.isMobile(phone)) {
            return ShopData.fail("手机号格式不正确");
        }
        if (registered && ShopData.userByPhone(phone) == null) {
            return ShopData.fail("该手机号未注册");
        }
        if (!registered && ShopData.userByPhone(phone) != null) {
            return ShopData.fail("该手机号已注册");
        }
        ShopData.newSmsCode(phone, kind);
        return ShopData.ok("发送成功", null);
    }

    /** Whether the phone's last code is of the kind and was checked (verify). */
    private static boolean verified(String phone, String kind) {
        ShopData.Sms sms = ShopData.sms.get(phone);
        return sms != null && kind.equals(sms.kind) && sms.verified;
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
