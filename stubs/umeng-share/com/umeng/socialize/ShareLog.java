// Part of the Umeng share stand-in (no Umeng class): keeps the latest share that ShareAction
// made, so tests can read what was shared and where to.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class ShareLog {
    private static Entry last;

    private ShareLog() {
    }

    static synchronized void add(Entry entry) {
        last = entry;
    }

    /** The latest share, or null. */
    public static synchronized Entry last() {
        return last;
    }

    public static synchronized void clear() {
        last = null;
    }

    public static final class Entry {
        public final SHARE_MEDIA platform;
        public final String url;
        public final String title;

        Entry(SHARE_MEDIA platform, String url, String title) {
            this.platform = platform;
            this.url = url;
            this.title = title;
        }
    }
}
