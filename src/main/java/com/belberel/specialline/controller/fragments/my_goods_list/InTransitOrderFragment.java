/*
 * Shows the orders in transit as a vertical list. SunsFragment inflates the layout returned by
 * setLayout. onBindView hands off to initView, which sets a linear layout manager on the
 * RecyclerView, binds an OrderListAdapter and adds three string items.
 * InTransitOrderFragment_ViewBinding sets and clears the two view fields.
 */
package com.belberel.specialline.controller.fragments.my_goods_list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.basic.lattercore.fragments.SunsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.OrderListAdapter;

public class InTransitOrderFragment extends SunsFragment {

    /**
     * This field is kept non-private because the binding class writes it directly.
     */
    @BindView(R.id.rv_in_transit_order)
    RecyclerView rvInTransitOrder;
    @BindView(R.id.sl_in_transit_order)
    SmartRefreshLayout slInTransitOrder;

    /**
     * Each initView call builds a new adapter here.
     */
    private OrderListAdapter mOrderListAdapter;

    /**
     * [ Fragment 布局 ]
     *
     * @return
     */
    @Override
    public Object setLayout() {
        return R.layout.fragment_in_transit_order;
    }

    /**
     * [ 绑定 View ]
     *
     * @param savedInstanceState
     * @param view
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();
    }

    // 初始化 View
    private void initView() {
        // The RecyclerView places no rows without a layout manager, and this one arranges them
        // vertically.
        rvInTransitOrder.setLayoutManager(new LinearLayoutManager(_mActivity));
        mOrderListAdapter = new OrderListAdapter(R.layout.item_order);
        // Binding first means the three addData calls below each add a visible row.
        mOrderListAdapter.bindToRecyclerView(rvInTransitOrder);
        // Each addData call appends one item shown with item_order, which gives three rows here.
        mOrderListAdapter.addData("1");
        mOrderListAdapter.addData("2");
        mOrderListAdapter.addData("3");
    }
}
