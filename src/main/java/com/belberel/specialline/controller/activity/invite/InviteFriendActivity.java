package com.belberel.specialline.controller.activity.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.view.dialogs.CompanyNameCardShareDialog;

/**
 *  描述:    邀请好友界面. Works without a login: the invite link comes from the start-up
 *  parameters, not from the user.
 */
public class InviteFriendActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("邀请好友");
        initToolbarNav(toolbar);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_invite_friend;
    }

    /**
     * 分享邀请链接
     */
    @OnClick(R.id.tv_invite_friend)
    void invite(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The link is stored by the splash screen from the server parameters. When it is empty, a
        // toast is shown and no dialog opens, as for the other shares.
        String url = SPUtils.getInstance().getString(SunsType.INVITE_SHARE_URL.name());
        if (TextUtils.isEmpty(url)) {
            SunsToastUtils.showCenterShortToast("此功能暂未上限");
            return;
        }
        new XPopup.Builder(mContext)
                .asCustom(new CompanyNameCardShareDialog(mContext, url, "这里居然能查到全国的专线！你也来试试？", "海量专线免费查询！还能自己发布专线信息！牛！！！"))
                .show();
    }
}
