/*
 * Checks that the token and store id saved through the running application are read back after a
 * new application object is built over the same base context and created, as happens after a
 * process restart.
 */
package com.talnorix.elinweidian.application;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void keepsTheTokenAndStoreAcrossARestart() throws Exception {
        BaseApplication.getInstance().setToken("t-123");
        BaseApplication.getInstance().setStoreId("7");

        // a new process: a new application object over the same stored preferences
        BaseApplication again = new BaseApplication();
        // attachBaseContext is protected on ContextWrapper, so reflection is needed; without a
        // base context the new object has nothing to delegate calls such as preference access to.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(again, RuntimeEnvironment.getApplication().getBaseContext());
        again.onCreate();

        assertEquals("t-123", BaseApplication.getInstance().getToken());
        assertEquals("7", BaseApplication.getInstance().getStoreId());
    }
}
