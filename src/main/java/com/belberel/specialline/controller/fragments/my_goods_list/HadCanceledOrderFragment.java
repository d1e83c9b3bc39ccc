/*
 * Shows the cancelled orders as a vertical list. The base SunsFragment inflates the layout id
 * returned by setLayout. onBindView then runs initView, which gives the RecyclerView a linear
 * layout manager, binds an OrderListAdapter to it and adds five string items.
 * HadCanceledOrderFragment_ViewBinding fills and later clears the two view fields.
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

public class HadCanceledOrderFragment extends SunsFragment {

    /**
     * This field must stay non-private, because HadCanceledOrderFragment_ViewBinding writes to it
     * directly.
     */
    @BindView(R.id.rv_had_cancel_order)
    RecyclerView rvHadCancelOrder;
    @BindView(R.id.sl_had_cancel_order)
    SmartRefreshLayout slHadCancelOrder;

    /**
     * Each initView call replaces this adapter with a new one.
     */
    private OrderListAdapter mOrderListAdapter;

    /**
     * [ Fragment 布局 ]
     *
     * @return
     */
    @Override
    public Object setLayout() {
        return R.layout.fragment_had_canceled_order;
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
        // Without a layout manager the RecyclerView would show no rows, and this one lays them out
        // in a vertical column.
        rvHadCancelOrder.setLayoutManager(new LinearLayoutManager(_mActivity));
        mOrderListAdapter = new OrderListAdapter(R.layout.item_order);
        // Binding comes before the addData calls, so each appended item becomes a visible row.
        mOrderListAdapter.bindToRecyclerView(rvHadCancelOrder);
        // Five addData calls follow, each appending one item shown with item_order.
        mOrderListAdapter.addData("1");
        mOrderListAdapter.addData("2");
        mOrderListAdapter.addData("3");
        mOrderListAdapter.addData("4");
        mOrderListAdapter.addData("5");
    }
}
