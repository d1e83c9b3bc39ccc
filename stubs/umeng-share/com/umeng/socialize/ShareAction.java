// Stand-in for Umeng share's ShareAction: collects platform, media and listener, and share()
// "sends" it: the share is recorded in ShareLog and the listener hears onStart then onResult on
// the main thread (there is no WeChat or QQ to hand it to).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        if (target == null) {
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(null, new IllegalStateException("no platform set"));
                    }
                });
            }
            return;
        }
        ShareLog.add(new ShareLog.Entry(target,
                web == null ? null : web.toUrl(),
                web == null ? null : web.getTitle()));
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(target);
                    callback.onResult(target);
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
