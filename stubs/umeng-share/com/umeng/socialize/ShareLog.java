// Part of the Umeng share stand-in (no Umeng class): keeps every share that ShareAction made, so
// tests can read what was shared, where to, in order.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShareLog {
    private static final List<Entry> ENTRIES = new ArrayList<>();

    private ShareLog() {
    }

    static synchronized void add(Entry entry) {
        ENTRIES.add(entry);
    }

    /** All shares so far, oldest first. */
    public static synchronized List<Entry> all() {
        return Collections.unmodifiableList(new ArrayList<>(ENTRIES));
    }

    /** The latest share, or null. */
    public static synchronized Entry last() {
        return ENTRIES.isEmpty() ? null : ENTRIES.get(ENTRIES.size() - 1);
    }

    public static synchronized void clear() {
        ENTRIES.clear();
    }

    public static final class Entry {
        public final SHARE_MEDIA platform;
        public final String url;
        public final String title;
        public final String description;
        public final String text;

        Entry(SHARE_MEDIA platform, String url, String title, String description, String text) {
            this.platform = platform;
            this.url = url;
            this.title = title;
            this.description = description;
            this.text = text;
        }

        @Override
        public String toString() {
            return platform + " " + url + " " + title + " " + description + (text == null ? "" : " " + text);
        }
    }
}
