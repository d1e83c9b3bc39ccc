package com.basic.lattercore.util.click;

import android.view.View;

/**
 * Drops a second click on the same view that comes within a short interval of the first.
 */
public final class AntiShakeUtils {

    private static final long INTERNAL_TIME = 500;
    private static final int TAG_KEY = 0x7f7f0001;

    private AntiShakeUtils() {
    }

    public static boolean isInvalidClick(View target) {
        long now = System.currentTimeMillis();
        Object last = target.getTag(TAG_KEY);
        target.setTag(TAG_KEY, now);
        return last instanceof Long && now - (Long) last < INTERNAL_TIME;
    }
}
