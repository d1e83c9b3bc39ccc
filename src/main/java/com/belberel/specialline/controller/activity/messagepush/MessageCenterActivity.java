/*
 * Message center screen with a toolbar and two entries, one opening the activity message list and
 * one opening the system message list. The toolbar fields and clickEvent are wired by
 * MessageCenterActivity_ViewBinding, which finds the views and forwards clicks on both entries
 * here.
 */
package com.belberel.specialline.controller.activity.messagepush;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.activity_inform.ActivityInformActivity;
import com.belberel.specialline.controller.activity.system_message.SystemMessageActivity;

public class MessageCenterActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // The title, including its count, is a fixed string and is not derived from any loaded
        // message data.
        toolbarTitle.setText("消息(8)");
        initToolbarNav(toolbar);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_message_center;
    }


    @OnClick({R.id.cl_activity_message_inform, R.id.cl_system_message})
    void clickEvent(View v) {
        // Both entries share this handler and are told apart by view id; any other id falls to the
        // empty default and does nothing.
        switch (v.getId()) {
            //点击查看活动消息
            case R.id.cl_activity_message_inform:
                startActivity(new Intent(mContext, ActivityInformActivity.class));
                break;

            //点击查看系统消息
            case R.id.cl_system_message:
                startActivity(new Intent(mContext, SystemMessageActivity.class));
                break;
            default:
        }
    }
}
