// Stand-in for the shop server (the real one can't be had): the signed-in user's account (nickname,
// password, phone).
package shopserver;

import java.util.Map;

/**
 * A new password or phone counts from the next login; tokens already given stay valid.
 */
public final class UserRoutes {

    /** The nickname screen allows this many characters. */
    private static final int NICKNAME_MAX = 6;

    private UserRoutes() {
    }

    static void register(ShopServer s) {
        // Constant.GET_USERINFO: token, store_id
        s.route("/UserInfo/userInfoIndex", new ShopData.UserRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u) {
                return ShopData.ok(ShopData.map("userInfo",
                        ShopData.map("nickname", u.nickname, "phone", u.phone)));
            }
        });

        // Constant.EDIT_USERINFO: token, store_id, nickname
        s.route("/UserInfo/userInfoUpdate", new ShopData.UserRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u) {
                String nickname = f.get("nickname");
                if (ShopData.isEmpty(nickname)) {
                    return ShopData.fail("请输入昵称");
                }
                if (nickname.trim().length() > NICKNAME_MAX) {
                    return ShopData.fail("个人昵称不能超过" + NICKNAME_MAX + "个字");
                }
                u.nickname = nickname.trim();
                return ShopData.ok("修改成功", null);
            }
        });

        // Constant.USER_EDT_PWD: token, store_id, old_pwd, new_pwd (both as the app digests them)
        s.route("/UserInfo/updatePwd", new ShopData.UserRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u) {
                if (!ShopData.checkPassword(u, f.get("old_pwd"))) {
                    return ShopData.fail("当前密码错误");
                }
                if (ShopData.isEmpty(f.get("new_pwd"))) {
                    return ShopData.fail("请输入新密码");
                }
                ShopData.setPassword(u, f.get("new_pwd"));
                return ShopData.ok("修改成功", null);
            }
        });

        // Constant.EDIT_USER_PHONE: token, store_id, phone (the new one), code (sent to it by
        // reg/sendSms without a token)
        s.route("/UserInfo/updPhoneVerify", new ShopData.UserRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u) {
                String phone = f.get("phone");
                if (!ShopData.isMobile(phone)) {
                    return ShopData.fail("手机号格式不正确");
                }
                if (!ShopData.checkCode(phone, f.get("code"), ShopData.SMS_REGISTER)) {
                    return ShopData.fail("验证码错误");
                }
                if (ShopData.userByPhone(phone) != null) {
                    return ShopData.fail("该手机号已注册");
                }
                ShopData.phoneToUser.remove(u.phone);
                u.phone = phone;
                ShopData.phoneToUser.put(phone, u.id);
                ShopData.sms.remove(phone);
                return ShopData.ok("修改成功", null);
            }
        });
    }
}
