/*
 * Runs the permission flow. checkAndRequestPermissions calls back at once when every permission is
 * already granted; otherwise it shows an explanatory dialog whose confirm button starts the
 * XXPermissions request. requestPermissions reports a full grant to the callback and may open the
 * app's permission settings page. A SharedPreferences flag shared by all requests lets the first
 * denial ever pass silently, while later denials open that settings page.
 */
package fennonia.com.bgzwsxoj.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import fennonia.com.bgzwsxoj.view.PermissionsInfoDialog;

public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();
    }

    private static void requestPermissions(Activity activity, final PermissionCallback callback, String... permissions) {
        XXPermissions request = XXPermissions.with(activity);
        request.permission(permissions);
        request.request(new OnPermissionCallback() {
            // Belongs to this request's callback object, so the settings page opens at most once
            // per request, whichever of onGranted or onDenied fires.
            boolean refusedOnce = false;

            @Override
            public void onGranted(List<String> permissionList, boolean allGranted) {
                // 如果所有权限都被授予，则通过回调通知调用者。
                if (allGranted) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    // 如果有权限被拒绝，而且没有打开系统设置，则打开系统设置页面。
                    if (!refusedOnce) {
                        openAppSettings(activity, permissionList);
                        refusedOnce = true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissionList, boolean doNotAskAgain) {
                // 通过SharedPreferences记录用户是否首次拒绝授予权限，非首次拒绝时打开应用设置让用户手动授予权限
                final SharedPreferences sharedPreferences = activity.getSharedPreferences("FirstRefusePermission", Context.MODE_PRIVATE);
                // The flag defaults to true and is only ever set to false, here. The first denial
                // just records that, and every later denial, for any permission, opens settings.
                if (!sharedPreferences.getBoolean("FirstRefusePermission", true)) {
                    if (!refusedOnce) {
                        openAppSettings(activity, permissionList);
                        refusedOnce = true;
                    }
                } else {
                    sharedPreferences.edit().putBoolean("FirstRefusePermission", false).apply();
                }
            }
        });
    }

    private static void openAppSettings(Activity activity, List<String> deniedList) {
        XXPermissions.startPermissionActivity(activity, deniedList);
    }

    public static void checkAndRequestPermissions(FragmentManager fragmentManager, Activity activity, String info, final PermissionCallback callback, String... permissions) {
        PermissionsInfoDialog infoDialog = new PermissionsInfoDialog(info);
        infoDialog.setConfirmListener(view -> requestPermissions(activity, callback, permissions));
        // Cancel and close do nothing, so dismissing the dialog that way never calls the callback.
        infoDialog.setCancelListener(view -> {
        });
        infoDialog.setCloseListener(view -> {
        });
        // 检查所有权限是否都已经授予
        boolean isAllGranted = XXPermissions.isGranted(activity, permissions);
        if (!isAllGranted) {
            infoDialog.setContent(info);
            infoDialog.show(fragmentManager, "requestPermissionsTurnHaveDialog");
        } else {
            // On the already-granted path the callback is invoked without a null check, so callers
            // must pass one.
            callback.onGranted();
        }
    }
}
