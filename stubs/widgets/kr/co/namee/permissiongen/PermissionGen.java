/*
 * Stand-in for the PermissionGen library (no registry serves it): a builder that asks an
 * activity's missing runtime permissions through ActivityCompat.
 */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private final Activity activity;
    private String[] permissions = new String[0];
    private int requestCode;

    private PermissionGen(Activity activity) {
        this.activity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** 只申请尚未授予的权限, 全部已授予时什么也不做 */
    public void request() {
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // With every permission already granted this stub does nothing, whereas PermissionGen
        // itself then calls the method marked @PermissionSuccess for the request code.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    denied.toArray(new String[denied.size()]), requestCode);
        }
    }
}
