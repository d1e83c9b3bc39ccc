/*
 * Settings screen. On bind it titles the toolbar, hides the log-out row when no user info is
 * stored in the shared configuration, wires toolbar navigation and shows the app's version name.
 * Clicks on the five bound rows all reach onViewClicked. That method drops taps rejected by
 * AntiShakeUtils, then starts another activity, opens a web page in X5WebActivity, or logs out
 * through AppUtil.
 */
package com.belberel.specialline.controller.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.feedback.FeedbackActivity;
import com.belberel.specialline.controller.activity.legal.LegalActivity;
import com.belberel.specialline.controller.activity.versionintroduce.VersionIntroduceActivity;
import com.belberel.specialline.controller.activity.web.X5WebActivity;
import com.belberel.specialline.util.AppUtil;

/**
 *  描述:    设置界面
 */
public class SettingActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rl_law_notice)
    RelativeLayout rlLawNotice;
    @BindView(R.id.rl_version_control)
    RelativeLayout rlVersionControl;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_opinion_feedback)
    RelativeLayout rlOpinionFeedback;
    @BindView(R.id.rl_log_out)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("设置");

        // A missing USER_INFO entry counts as logged out. The check runs once per bind, so logging
        // in or out later does not change the row until the screen is built again.
        if (Suns.getConfigurations().get(SunsType.USER_INFO.name()) == null) {
            //未登录
            rlLogout.setVisibility(View.GONE);
        }
        initToolbarNav(toolbar);

        // Shows the version name after the prefix "版本"; a version name of 1.2.0 becomes "版本1.2.0".
        tvSettingVersion.setText("版本" + AppUtils.getAppVersionName());
    }

    @Override
    public int setLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Each id listed here needs a matching case below, otherwise its click does nothing.
     */
    @OnClick({R.id.rl_about_us,
            R.id.rl_opinion_feedback,
            R.id.rl_log_out,
            R.id.rl_law_notice,
            R.id.rl_version_control})
    public void onViewClicked(View view) {
        // Taps that AntiShakeUtils.isInvalidClick rejects return here, before any activity is
        // started or logout runs.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        switch (view.getId()) {

            case R.id.rl_about_us://关于我们
                // The page title and address travel to the web screen as the "title" and "url"
                // extras.
                Intent intentB = new Intent(mContext, X5WebActivity.class);
                intentB.putExtra("title", "关于我们");
                intentB.putExtra("url", "http://portal.example/#/zhuangxian/about_us");
                startActivity(intentB);
                break;
            case R.id.rl_opinion_feedback://意见反馈
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.rl_log_out://退出登录
                // Only AppUtil.logout is called; this branch does not finish the activity itself.
                AppUtil.logout();
                break;
            case R.id.rl_law_notice://法律声明
                startActivity(new Intent(mContext, LegalActivity.class));
                break;
            case R.id.rl_version_control://版本迭代
                startActivity(new Intent(mContext, VersionIntroduceActivity.class));
                break;
        }
    }


}
