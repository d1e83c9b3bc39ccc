/*
 * Runs a two-level help screen: a topic list (ll1) and three question panels (ll11, ll12, ll13),
 * with either the list or one panel showing. showTopic hides the list and reveals the panel for
 * the tapped topic. gotohtml turns a tapped question into a page URL under domain plus a title,
 * and opens X5WebActivity with them. The toolbar's navigation button and the back key follow the
 * same rule: if the list is showing, the activity finishes; otherwise every panel is hidden and
 * the list returns.
 */
package com.belberel.specialline.controller.activity.usehelp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.web.X5WebActivity;

/**
 * 使用帮助
 */
public class UseHelpActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_1_1_1)
    LinearLayout ll111;
    @BindView(R.id.ll_1_1_2)
    LinearLayout ll112;

    /**
     * Prefix for every help page URL. gotohtml appends a hash-route path to it, so changing this
     * value moves all seven pages at once.
     */
    private String domain = "https://help.example";
    @BindView(R.id.ll_1_1_3)
    LinearLayout ll113;
    @BindView(R.id.ll_1_1)
    LinearLayout ll11;
    @BindView(R.id.ll_1_2_1)
    LinearLayout ll121;
    @BindView(R.id.ll_1_2_2)
    LinearLayout ll122;
    @BindView(R.id.ll_1_2_3)
    LinearLayout ll123;
    @BindView(R.id.ll_1_2)
    LinearLayout ll12;
    @BindView(R.id.ll_1_3_1)
    LinearLayout ll131;
    @BindView(R.id.ll_1_3)
    LinearLayout ll13;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("使用帮助");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        // The navigation button also works as an in-screen back: from a question panel it returns
        // to the topic list instead of closing the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ll1's visibility is the only record of which level is showing. No separate field
                // tracks it.
                if (ll1.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    // Hiding all three panels, not just the open one, resets the screen without
                    // needing to know which topic was chosen.
                    ll1.setVisibility(View.VISIBLE);
                    ll11.setVisibility(View.GONE);
                    ll12.setVisibility(View.GONE);
                    ll13.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.ll_login, R.id.ll_product, R.id.ll_service})

    void showTopic(View view) {
        // Returns early when AntiShakeUtils flags the click as invalid.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // Only the three ids in the annotation reach this method, so after the list is hidden
        // exactly one panel becomes visible.
        ll1.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.ll_login:
                ll11.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_product:
                ll12.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_service:
                ll13.setVisibility(View.VISIBLE);
                break;

        }
    }

    @OnClick({R.id.ll_1_1_1, R.id.ll_1_1_2, R.id.ll_1_1_3, R.id.ll_1_2_1, R.id.ll_1_2_2, R.id.ll_1_2_3, R.id.ll_1_3_1})
    void gotohtml(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // Both strings start empty, and the switch fills them. Each id in the annotation has a
        // case.
        String htmlName = "";
        String titleName = "";
        switch (view.getId()) {
            case R.id.ll_1_1_1:
                htmlName = domain + "/#/zhuangxian/reg1";
                titleName = "如何注册省事专线？";
                break;
            case R.id.ll_1_1_2:
                htmlName = domain + "/#/zhuangxian/reg2";
                titleName = "无法获取验证码？";
                break;
            case R.id.ll_1_1_3:
                htmlName = domain + "/#/zhuangxian/reg3";
                titleName = "认证怎么一直不通过？";
                break;
            case R.id.ll_1_2_1:
                htmlName = domain + "/#/zhuangxian/gongneng1";
                titleName = "如何使用省事专线发布线路？";
                break;
            case R.id.ll_1_2_2:
                htmlName = domain + "/#/zhuangxian/gongneng2";
                titleName = "如何修改单价、刷新线路、编辑线路？";
                break;
            case R.id.ll_1_2_3:
                htmlName = domain + "/#/zhuangxian/gongneng3";
                titleName = "如何寻找专线？";
                break;
            case R.id.ll_1_3_1:
                htmlName = domain + "/#/zhuangxian/fuwu1";
                titleName = "如何使用省事专线办理加油、ETC......?";
                break;
        }
        // Passes the chosen page as extras named "url" and "title". This activity is not finished,
        // so it stays beneath the web screen.
        Intent intent = new Intent(mContext, X5WebActivity.class);
        intent.putExtra("title", titleName);
        intent.putExtra("url", htmlName);
        startActivity(intent);

    }

    @Override
    public int setLayout() {
        // Every id bound by UseHelpActivity_ViewBinding must exist in this layout.
        return R.layout.activity_use_help;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same two-step back rule as the toolbar navigation button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ll1.getVisibility() == View.VISIBLE) {
                LogUtils.e("visible");
                finish();
            } else {
                ll1.setVisibility(View.VISIBLE);
                ll11.setVisibility(View.GONE);
                ll12.setVisibility(View.GONE);
                ll13.setVisibility(View.GONE);

            }
        }
        // Returns false for every key, including back, which reports the event as not consumed.
        return false;
    }
}
