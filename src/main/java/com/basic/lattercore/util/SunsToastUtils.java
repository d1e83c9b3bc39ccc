package com.basic.lattercore.util;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts in the middle of the screen.
 */
public final class SunsToastUtils {

    private SunsToastUtils() {
    }

    public static void showCenterShortToast(String text) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(text);
    }
}
