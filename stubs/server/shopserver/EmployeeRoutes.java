// Stand-in for the shop server (the real one can't be had): a store's employees (list, the current
// user's role, one employee's details, add with an SMS code (sent by AccountRoutes' reg/sendSms
// with a token), edit, delete).
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Employees are the store's members (ShopData.Store.members). Roles: 1 owner, 2 manager, 3 clerk,
 * 4 courier. A member may add, edit or delete only members whose role number is greater than
 * their own, and give only such roles; clerks and couriers add nobody.
 */
public final class EmployeeRoutes {

    static final int ROLE_MANAGER = 2;
    static final int ROLE_CLERK = 3;
    static final int ROLE_COURIER = 4;

    private EmployeeRoutes() {
    }

    /** A route on one member of the caller's store, named by relation_id. */
    abstract static class EmployeeRoute extends ShopData.StoreRoute {
        EmployeeRoute() {
            super(ShopData.NO_STORE);
        }

        @Override
        Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
            ShopData.Member m = byRelation(st, f.get("relation_id"));
            if (m == null) {
                return ShopData.fail("该员工不存在");
            }
            return handle(f, u, st, m);
        }

        abstract Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st,
                               ShopData.Member m);
    }

    static void register(ShopServer s) {
        // Constant.STORE_EMP: token, store_id. Every member, the owner first.
        s.route("/StoreUser/employeeList", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                List<Object> arr = new ArrayList<Object>();
                for (ShopData.Member m : st.members.values()) {
                    arr.add(ShopData.map("user_id", m.userId, "user_name", nameOf(m),
                            "relation_id", m.relationId, "roles", String.valueOf(m.roles)));
                }
                return ShopData.ok(ShopData.map("employeeArr", arr));
            }
        });

        // ParamsRoles (StoreUser/getCurrentUserRoles): token, store_id. current_roles sits at the
        // top level of the reply.
        s.route("/StoreUser/getCurrentUserRoles", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                Map<String, Object> reply = ShopData.ok(null);
                reply.put("current_roles", String.valueOf(st.members.get(u.id).roles));
                return reply;
            }
        });

        // Constant.STORE_EMP_INFO: token, store_id, relation_id
        s.route("/StoreUser/getUserInfo", new EmployeeRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st, ShopData.Member m) {
                ShopData.User emp = ShopData.users.get(m.userId);
                ShopData.Member adder = m.addedBy == null ? null : st.members.get(m.addedBy);
                ShopData.User adderUser = m.addedBy == null ? null : ShopData.users.get(m.addedBy);
                String addPerson = adder != null ? nameOf(adder)
                        : adderUser != null ? adderUser.nickname : "";
                return ShopData.ok(ShopData.map("employeeInfo", ShopData.map(
                        "real_name", nameOf(m), "nickname", emp.nickname, "phone", emp.phone,
                        "roles", String.valueOf(m.roles), "status", String.valueOf(m.status),
                        "headpic", emp.headpic, "add_person", addPerson,
                        "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                                .format(new Date(m.addTime)))));
            }
        });

        // Constant.STORE_USER_ADD: token, store_id, phone, verify (the code sent with a token),
        // real_name, roles
        s.route("/StoreUser/employeeAdd", new ShopData.StoreRoute(ShopData.NO_STORE) {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st) {
                int own = st.members.get(u.id).roles;
                if (own != ShopData.ROLE_OWNER && own != ROLE_MANAGER) {
                    return ShopData.fail("您还没有添加员工权限");
                }
                int roles = ShopData.number(f.get("roles"), 0);
                if (!mayGive(own, roles)) {
                    return ShopData.fail("不能添加该角色的员工");
                }
                String phone = f.get("phone");
                if (!ShopData.checkCode(phone, f.get("verify"), ShopData.SMS_EMPLOYEE)) {
                    return ShopData.fail("验证码错误");
                }
                ShopData.User emp = ShopData.userByPhone(phone);
                if (emp == null) {
                    return ShopData.fail("该手机号未注册");
                }
                if (st.members.containsKey(emp.id)) {
                    return ShopData.fail("该用户已是本店员工");
                }
                if (ShopData.isEmpty(f.get("real_name"))) {
                    return ShopData.fail("请输入员工的姓名");
                }
                ShopData.Member m = new ShopData.Member();
                m.relationId = ShopData.nextId("relation");
                m.userId = emp.id;
                m.roles = roles;
                m.real_name = f.get("real_name").trim();
                m.addedBy = u.id;
                st.members.put(emp.id, m);
                ShopData.sms.remove(phone);
                return ShopData.ok("添加成功", null);
            }
        });

        // Constant.SAVE_EMP_INFO: token, store_id, relation_id, roles, status, real_name
        s.route("/StoreUser/employeeUpdate", new EmployeeRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st, ShopData.Member m) {
                int own = st.members.get(u.id).roles;
                int roles = ShopData.number(f.get("roles"), 0);
                if (m.roles <= own || !mayGive(own, roles)) {
                    return ShopData.fail("您没有修改该员工的权限");
                }
                int status = ShopData.number(f.get("status"), 0);
                if (status != 1 && status != 2) {
                    return ShopData.fail("员工状态不正确");
                }
                if (ShopData.isEmpty(f.get("real_name"))) {
                    return ShopData.fail("请输入员工的姓名");
                }
                m.roles = roles;
                m.status = status;
                m.real_name = f.get("real_name").trim();
                return ShopData.ok("保存成功", null);
            }
        });

        // Constant.STORE_EMP_DEL: token, store_id, device, relation_id
        s.route("/StoreUser/Userdel", new EmployeeRoute() {
            @Override
            Object handle(Map<String, String> f, ShopData.User u, ShopData.Store st, ShopData.Member m) {
                if (m.roles <= st.members.get(u.id).roles) {
                    return ShopData.fail("您没有删除该员工的权限");
                }
                st.members.remove(m.userId);
                return ShopData.ok("删除成功", null);
            }
        });
    }

    /** A member with role own may give role roles: a manager, clerk or courier below own. */
    private static boolean mayGive(int own, int roles) {
        return roles > own && roles >= ROLE_MANAGER && roles <= ROLE_COURIER;
    }

    private static ShopData.Member byRelation(ShopData.Store st, String relationId) {
        for (ShopData.Member m : st.members.values()) {
            if (m.relationId.equals(relationId)) {
                return m;
            }
        }
        return null;
    }

    /** The member's name in the store, else the user's nickname. */
    static String nameOf(ShopData.Member m) {
        if (!ShopData.isEmpty(m.real_name)) {
            return m.real_name;
        }
        ShopData.User user = ShopData.users.get(m.userId);
        return user == null ? "" : user.nickname;
    }
}
