/*
 * Shows the carrier's in-transit orders as a vertical RecyclerView with five fixed entries, and
 * opens OrderDetailActivity when a row is tapped. onBindView runs initView, which sets the layout
 * manager, binds the adapter, appends data and installs the click listener.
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
 * 承运人-我的承运订单列表【运输中】
 */
public class CarriageInTransitOrderFragment extends SunsFragment {
    /**
     * Assigned by CarriageInTransitOrderFragment_ViewBinding from rv_carriage_in_transit_order;
     * null before binding and after unbind.
     */
    @BindView(R.id.rv_carriage_in_transit_order)
    RecyclerView rvCarriageInTransitOrder;

    @BindView(R.id.sl_carriage_in_transit_order)
    SmartRefreshLayout slCarriageInTransitOrder;

    private CarriageOrderListAdapter mCarriageOrderListAdapter;

    @Override
    public Object setLayout() {
        return R.layout.fragment_carriage_in_transit_order;
    }

    /**
     * initView calls straight into rvCarriageInTransitOrder, so the binding must be in place
     * before this runs or a NullPointerException results.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();
    }

    private void initView() {
        //【承运人】-我的承运订单列表-运输中
        rvCarriageInTransitOrder.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Every initView call creates a new adapter with item_carriage_order rows, replacing the
        // one held before.
        mCarriageOrderListAdapter = new CarriageOrderListAdapter(R.layout.item_carriage_order);
        // No empty layout is set here, so if the data were empty the RecyclerView would show no
        // rows and no placeholder.
        mCarriageOrderListAdapter.bindToRecyclerView(rvCarriageInTransitOrder);
        // Five addData calls append "1" through "5" in order, so the list shows five rows.
        mCarriageOrderListAdapter.addData("1");
        mCarriageOrderListAdapter.addData("2");
        mCarriageOrderListAdapter.addData("3");
        mCarriageOrderListAdapter.addData("4");
        mCarriageOrderListAdapter.addData("5");
        mCarriageOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When AntiShakeUtils.isInvalidClick rejects the tap on this view, the handler
                // returns without starting anything.
                if (AntiShakeUtils.isInvalidClick(view))return;
                // The intent carries no position or extras, so every one of the five rows opens
                // the same OrderDetailActivity.
                startActivity(new Intent(_mActivity, OrderDetailActivity.class));
            }
        });
    }
}
