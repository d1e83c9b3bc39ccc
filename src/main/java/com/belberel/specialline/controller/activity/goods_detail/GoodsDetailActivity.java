/*
 * Shows the goods detail screen, which only sets a fixed toolbar title and the toolbar's back
 * navigation.
 */
package com.belberel.specialline.controller.activity.goods_detail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;

/**
 * 商品详情页
 */

public class GoodsDetailActivity extends LineBaseActivity {
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public int setLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();

    }

    /**
     * The title is a fixed string; nothing from the intent or any data source is read here.
     */
    private void initView() {
        toolbarTitle.setText("货物详情");
        initToolbarNav(toolbar);
    }

}
