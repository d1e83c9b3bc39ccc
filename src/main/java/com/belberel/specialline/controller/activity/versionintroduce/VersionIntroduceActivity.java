/*
 * Shows the app's version name on a screen whose back arrow closes it, and starts a manual upgrade
 * check through Bugly Beta when the update text is tapped. onBindView sets up the toolbar and
 * status bar and fills in the version, while a tap runs update and then checkUpgrade.
 */
package com.belberel.specialline.controller.activity.versionintroduce;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.gyf.immersionbar.ImmersionBar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.tencent.bugly.beta.Beta;

public class VersionIntroduceActivity extends LineBaseActivity {


    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_update)
    TextView tvUpdate;


    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Gives the status bar a white background with dark icons so they stay visible, and
        // fitsSystemWindows keeps the content from drawing under it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // The label shows the version name string, not the numeric version code, after the word
        // for version.
        tvVersionCode.setText("版本 "+ AppUtils.getAppVersionName());
    }



    @OnClick(R.id.tv_update)
    void update(View view) {
        // Drops rapid repeat taps so that one press doesn't start several checks.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        checkUpgrade(this);
    }

    public  void checkUpgrade(Context context) {
        // The toast appears at once, and nothing in this class receives the check's result.
        SunsToastUtils.showCenterShortToast("正在检测新版本...");
        Beta.checkUpgrade(true, false);//手动检测版本更新
    }

    @Override
    public int setLayout() {
        return R.layout.activity_version_control;
    }
}
