/*
 * Shows a screen of system messages. onBindView first runs the base binding, then sets the toolbar
 * title and navigation, lays out a vertical list with a 15 dp line decoration, and fills the
 * list's adapter with two fixed strings. setLayout names the layout resource for the base class.
 */
package com.belberel.specialline.controller.activity.system_message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.ActivityInformAdapter;
import com.belberel.specialline.view.decorations.MyLineDecoration;

public class SystemMessageActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_system_message_list)
    RecyclerView rvSystemMessageList;
    private ActivityInformAdapter systemMessageAdapter;

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("系统信息");
        initToolbarNav(toolbar);
        rvSystemMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        // dp2px converts 15 dp to pixels for the current screen density, so on a density-2 screen
        // the gap is 30 px.
        rvSystemMessageList.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15)));
        systemMessageAdapter = new ActivityInformAdapter(R.layout.item_activity_inform);
        // The adapter is attached to the list before any data is added, so each addData call
        // updates rows the list already shows.
        systemMessageAdapter.bindToRecyclerView(rvSystemMessageList);
        systemMessageAdapter.addData("测试数据1");
        systemMessageAdapter.addData("测试数据2");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_system_message;
    }
}
