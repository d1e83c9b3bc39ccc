/*
 * Shows a bottom sheet whose two buttons share the link passed to the constructor with WeChat
 * friends or with WeChat moments through the Umeng share API; its cancel button just closes it.
 * Both share buttons go through share(), which finds the host activity, builds a web card from the
 * three stored fields and hands it to ShareAction. The outcome comes back later through the
 * listener as a toast, by which time the popup is already gone.
 */
package com.belberel.specialline.view.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.belberel.specialline.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享弹窗. Shares one web link, with its title and description, to a WeChat friend or to the
 * WeChat moments.
 */
public class CompanyNameCardShareDialog extends BottomPopupView {
    /**
     * Set once in the constructor and read only when a share is built, so every share from one
     * popup instance carries the same link, title and description.
     */
    private String mUrl;
    private String mTitle;
    private String mDescription;

    public CompanyNameCardShareDialog(@NonNull Context context, String url, String title, String description) {
        super(context);
        mUrl = url;
        mTitle = title;
        mDescription = description;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //微信好友
        findViewById(R.id.ll_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AntiShakeUtils drops a tap that follows too soon after the last one on this
                // view, so a double tap does not start two shares.
                if (AntiShakeUtils.isInvalidClick(v)) return;
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        //微信朋友圈
        findViewById(R.id.ll_share_wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                dismiss();
            }
        });
    }

    /**
     * The share needs the activity the popup was opened from; the popup closes once the share has
     * been handed to the platform.
     */
    private void share(SHARE_MEDIA platform) {
        // The popup's context may wrap the activity, so the activity is looked up from it. Without
        // an activity there is nothing to start the share from, and the popup closes without
        // sharing.
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (activity == null) {
            dismiss();
            return;
        }
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(mTitle);
        web.setDescription(mDescription);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {

                    }

                    // The listener outlives the popup, which is dismissed right after share()
                    // returns. So each of these toasts (success, failure or cancel) shows over the
                    // host screen, one for whichever outcome the platform reports.
                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                        SunsToastUtils.showCenterShortToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                        SunsToastUtils.showCenterShortToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                        SunsToastUtils.showCenterShortToast("分享已取消");
                    }
                })
                .share();
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_company_name_card_share;
    }
}
