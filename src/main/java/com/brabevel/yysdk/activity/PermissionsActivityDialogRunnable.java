/*
 * Builds the permission explanation dialog for a PermissionsActivity and stores it back on that
 * activity. The dialog's window is pinned to the top, and it gets a title and the activity's
 * message. It is never shown here; whoever reads it back from the activity must show it.
 */
package com.brabevel.yysdk.activity;

import android.app.AlertDialog;
import android.view.Gravity;

public class PermissionsActivityDialogRunnable implements Runnable {
    public final PermissionsActivity activity;

    public PermissionsActivityDialogRunnable(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //创建权限使用说明对话框
        PermissionsActivity.setDialog(activity, new AlertDialog.Builder(activity).create());
        PermissionsActivity.getDialog(activity).getWindow().setGravity(Gravity.TOP);
        PermissionsActivity.getDialog(activity).setTitle("权限使用说明");
        PermissionsActivity.getDialog(activity).setMessage(PermissionsActivity.getMessage(activity));
    }
}
