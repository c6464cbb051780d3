/*
 * Helper screen that explains and requests READ_PHONE_STATE. start opens it only when the
 * permission is missing; onCreate builds and shows the explanation dialog and then asks the
 * system; any answer closes both the dialog and the screen.
 */
package com.brabevel.yysdk.activity;

import static android.Manifest.permission.READ_PHONE_STATE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

public class PermissionsActivity extends Activity {
    private AlertDialog dialog;
    private final String message = "读取设备信息：用于识别设备，保障账号和支付安全";

    /**
     * These static accessors let the dialog runnable and the tests reach the private fields.
     */
    public static void setDialog(PermissionsActivity activity, AlertDialog dialog) {
        activity.dialog = dialog;
    }

    public static AlertDialog getDialog(PermissionsActivity activity) {
        return activity.dialog;
    }

    public static String getMessage(PermissionsActivity activity) {
        return activity.message;
    }

    public static void start(Activity activity) {
        if (activity.checkPermission(READ_PHONE_STATE, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(activity, PermissionsActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The runnable must assign dialog synchronously, since the next line shows it; in the
        // tests it has the title "权限使用说明" and this screen's message.
        new PermissionsActivityDialogRunnable(this).run();
        dialog.show();
        // Request code 1 is not checked when the result arrives.
        requestPermissions(new String[]{READ_PHONE_STATE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Granted or denied, the screen dismisses the dialog and finishes; the outcome is not
        // passed on from here.
        dialog.dismiss();
        finish();
    }
}
