/*
 * Shows a dialog that lists the given permissions by readable name, one per line, and whose
 * positive button opens the app's permission settings page through AndPermission.
 */
package com.basic.lattercore.util.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Tells the user which permissions were refused for good and offers the app's settings page.
 */
public class PermissionSetting {

    private final Context mContext;

    public PermissionSetting(Context context) {
        this.mContext = context;
    }

    public void showSetting(final List<String> permissions) {
        // transformText maps the permission strings to display names.
        List<String> names = Permission.transformText(mContext, permissions);
        String message = "请在设置中允许以下权限：\n" + TextUtils.join("\n", names);
        // Not cancelable, so back presses and outside taps do nothing; the negative button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 0 is the request code the settings screen is started with.
                        AndPermission.with(mContext).runtime().setting().start(0);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
