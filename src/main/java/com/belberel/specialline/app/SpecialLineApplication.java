package com.belberel.specialline.app;

import android.app.Application;

import com.basic.lattercore.app.Suns;
import com.belberel.specialline.R;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * Sets up the base module with the backend address from the api_base_url setting, utilcode, and
 * the analytics, upgrade, share and X5 web view SDKs with the keys from the resource settings.
 */
public class SpecialLineApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Suns.init(this, getString(R.string.api_base_url));
        Utils.init(this);
        UMConfigure.init(this, getString(R.string.umeng_app_key), "official", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret));
        Bugly.init(this, getString(R.string.bugly_app_id), false);
        QbSdk.initX5Environment(this, null);
    }
}
