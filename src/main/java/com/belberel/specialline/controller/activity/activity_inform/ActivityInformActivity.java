/*
 * Shows the activity message screen. The base class inflates the layout named by setLayout, and
 * onBindView then sets the title and back navigation and fills a vertical list, with dividers,
 * whose rows are plain strings.
 */
package com.belberel.specialline.controller.activity.activity_inform;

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

/**
 * Screen that lists activity messages in a vertical list under the toolbar.
 */
public class ActivityInformActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_activity_inform_list)
    RecyclerView rvActivityInformList;
    private ActivityInformAdapter activityInformAdapter;

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("活动消息");
        initToolbarNav(toolbar);
        rvActivityInformList.setLayoutManager(new LinearLayoutManager(mContext));
        // Dividers get 15 dp converted to pixels for the screen density, e.g. 45 px at density 3.
        rvActivityInformList.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15)));
        activityInformAdapter = new ActivityInformAdapter(R.layout.item_activity_inform);
        // Binding attaches the adapter to the list, so the rows added below appear without a
        // separate setAdapter call.
        activityInformAdapter.bindToRecyclerView(rvActivityInformList);
        // No message api exists, so the rows are fixed, as on the system message screen.
        activityInformAdapter.addData("测试数据1");
        activityInformAdapter.addData("测试数据2");
    }

    /**
     * The layout must contain the toolbar_title, toolbar and rv_activity_inform_list views, which
     * the binding looks up by id.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_activity_inform;
    }
}
