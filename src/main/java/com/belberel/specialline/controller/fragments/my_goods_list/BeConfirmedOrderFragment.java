/*
 * Shows the orders waiting for confirmation as a vertical list. The base SunsFragment takes its
 * layout id from setLayout. Once the view exists, onBindView calls initView, which connects a
 * RecyclerView to an OrderListAdapter and fills it with two string items.
 * BeConfirmedOrderFragment_ViewBinding sets the two view fields from the inflated view and clears
 * them again in unbind.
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

public class BeConfirmedOrderFragment extends SunsFragment {

    /**
     * This field is package-private, not private, so the binding class in the same package can
     * assign it directly.
     */
    @BindView(R.id.rv_be_confirmed_order)
    RecyclerView rvBeConfirmedOrder;
    @BindView(R.id.sl_be_confirmed_order)
    SmartRefreshLayout slBeConfirmedOrder;

    /**
     * Each initView call creates a new adapter here.
     */
    private OrderListAdapter mOrderListAdapter;

    /**
     * [ Fragment 布局 ]
     *
     * @return
     */
    @Override
    public Object setLayout() {
        return R.layout.fragment_be_confirmed_order;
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
        // A RecyclerView lays out no rows until it has a layout manager, and a LinearLayoutManager
        // stacks rows vertically by default.
        rvBeConfirmedOrder.setLayoutManager(new LinearLayoutManager(_mActivity));
        mOrderListAdapter = new OrderListAdapter(R.layout.item_order);
        // Attaches the adapter to the list, so items added afterwards show up as rows.
        mOrderListAdapter.bindToRecyclerView(rvBeConfirmedOrder);
        // Each addData call appends one item shown with item_order, which gives two rows in total.
        mOrderListAdapter.addData("1");
        mOrderListAdapter.addData("2");
    }
}
