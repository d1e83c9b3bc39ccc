/*
 * Shows the order detail screen, whose layout comes from setLayout. onBindView titles the toolbar
 * and wires its navigation, and a tap on the goods block opens GoodsDetailActivity.
 * OrderDetailActivity_ViewBinding assigns the annotated view fields and routes clicks to
 * clickEvent.
 */
package com.belberel.specialline.controller.activity.orderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.goods_detail.GoodsDetailActivity;

/**
 * <pre>
 *     @desc      : 订单详情页面
 * </pre>
 */
public class OrderDetailActivity extends LineBaseActivity {

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.cl_order_goods_detail)
    ConstraintLayout clOrderGoodsDetail;


    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("订单详情");
        initToolbarNav(toolbar);
    }

    @OnClick({R.id.cl_order_goods_detail})
    void clickEvent(View v) {
        // Returns early when AntiShakeUtils reports the tap as invalid, so quick repeat taps don't
        // open several goods pages.
        if (AntiShakeUtils.isInvalidClick(v))
            return;

        // The handler branches on view id, so more ids can be added to the @OnClick list; it has
        // only one case now.
        switch (v.getId()) {
            case R.id.cl_order_goods_detail:
                startActivity(new Intent(mContext, GoodsDetailActivity.class));
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_detail;
    }
}
