/*
 * Helpers for the staff tests: each staff member is registered as a new user and then added
 * through the same SMS-verified employee route an owner uses, and the store's staff are read back
 * through the employee list route. The view and toast helpers drive and check Robolectric screens.
 */
package com.talnorix.elinweidian.employee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.talnorix.elinweidian.ShopTestSupport;

import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowToast;

import shopserver.ShopData;

/** Staff made through the server's own routes, and the store's employee list as it reads it. */
abstract class EmployeeTestSupport extends ShopTestSupport {

    /** A new registered user added to the store with the role; returns {token, phone}. */
    static String[] addStaff(String ownerToken, String storeId, int roles, String name) throws Exception {
        // The phone is registered as its own user first, and that user's token is returned so a
        // test can act as the staff member.
        String phone = newPhone();
        String token = newUser(phone, "secret1");
        // An SMS code is requested for the phone under the owner's token; the add then sends the
        // matching code as verify.
        post("/reg/sendSms", "token", ownerToken, "phone", phone);
        Map<String, Object> r = post("/StoreUser/employeeAdd", "token", ownerToken, "store_id", storeId,
                "phone", phone, "verify", ShopData.smsCode(phone), "real_name", name,
                "roles", String.valueOf(roles));
        // The state is compared with 200.0 because the reply's numbers arrive as doubles; the
        // whole reply is the failure message.
        assertEquals(r.toString(), 200.0, r.get("state"));
        return new String[] {token, phone};
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> staff(String token, String storeId) throws Exception {
        return (List<Map<String, Object>>) data(post("/StoreUser/employeeList", "token", token,
                "store_id", storeId), "employeeArr");
    }

    /**
     * Returns the first entry whose user_name equals name, or null when none does.
     */
    static Map<String, Object> staffNamed(String token, String storeId, String name) throws Exception {
        for (Map<String, Object> m : staff(token, storeId)) {
            if (name.equals(m.get("user_name"))) {
                return m;
            }
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Polls until the latest toast reads text, because some toasts appear only after a server
     * reply.
     */
    static void toastIs(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
