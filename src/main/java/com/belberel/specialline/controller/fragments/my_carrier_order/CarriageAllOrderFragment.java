/*
 * Shows the carrier's full order list as a vertical RecyclerView holding one fixed entry, and
 * opens OrderDetailActivity when a row is tapped. onBindView hands off to initView, which sets the
 * layout manager, adapter, empty layout, data and click listener in that order.
 */
package com.belberel.specialline.controller.fragments.my_carrier_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.CarriageOrderListAdapter;
import com.belberel.specialline.controller.activity.orderdetail.OrderDetailActivity;

/**
 * 承运人-我的承运订单列表
 */
public class CarriageAllOrderFragment extends SunsFragment {
    /**
     * Assigned by CarriageAllOrderFragment_ViewBinding from rv_carriage_all_order; it is null
     * before binding and again after unbind.
     */
    @BindView(R.id.rv_carriage_all_order)
    RecyclerView rvCarriageAllOrder;
    @BindView(R.id.sl_carriage_all_order)
    SmartRefreshLayout slCarriageAllOrder;

    private CarriageOrderListAdapter mCarriageOrderListAdapter;

    @Override
    public Object setLayout() {
        return R.layout.fragment_carriage_all_order;
    }

    /**
     * initView dereferences the bound view fields, so they must already be set when this runs, or
     * setLayoutManager throws a NullPointerException.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();
    }

    private void initView() {
        //【承运人】-我的承运订单列表
        rvCarriageAllOrder.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Rows are inflated from item_carriage_order; each initView call builds a new adapter and
        // replaces the previous one.
        mCarriageOrderListAdapter = new CarriageOrderListAdapter(R.layout.item_carriage_order);
        mCarriageOrderListAdapter.bindToRecyclerView(rvCarriageAllOrder);
        // The empty layout shows only while the adapter holds no items, so with the entry added
        // next it stays hidden.
        mCarriageOrderListAdapter.setEmptyView(R.layout.empty_nomal,rvCarriageAllOrder);
        // addData appends, so the list holds the single string "1" here.
        mCarriageOrderListAdapter.addData("1");
        mCarriageOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that AntiShakeUtils.isInvalidClick rejects for this view are dropped before
                // any activity starts.
                if (AntiShakeUtils.isInvalidClick(view))return;
                // The intent carries no extras, so every row opens the same OrderDetailActivity
                // whatever its position.
                startActivity(new Intent(_mActivity, OrderDetailActivity.class));
            }
        });
    }
}
