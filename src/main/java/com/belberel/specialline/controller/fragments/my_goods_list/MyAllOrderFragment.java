/*
 * Shows the list of all orders and opens an order detail screen when a row is tapped. SunsFragment
 * inflates the layout id from setLayout. onBindView runs initView, which gives the RecyclerView a
 * vertical layout manager, binds an OrderListAdapter, adds one string item and registers a row
 * click listener. MyAllOrderFragment_ViewBinding assigns and later clears the two view fields.
 */
package com.belberel.specialline.controller.fragments.my_goods_list;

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
import com.belberel.specialline.adapter.OrderListAdapter;
import com.belberel.specialline.controller.activity.orderdetail.OrderDetailActivity;

public class MyAllOrderFragment extends SunsFragment {

    /**
     * This field is non-private so the binding class in this package can assign it.
     */
    @BindView(R.id.rv_my_all_order)
    RecyclerView rvMyAllOrder;
    @BindView(R.id.sl_my_all_order)
    SmartRefreshLayout slMyAllOrder;

    /**
     * A new adapter replaces this one, along with its click listener, on each initView call.
     */
    private OrderListAdapter mOrderListAdapter;
    private int page = 1;

    /**
     * [ Fragment 布局 ]
     *
     * @return
     */
    @Override
    public Object setLayout() {
        return R.layout.fragment_my_all_order;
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
        // The RecyclerView shows no rows without a layout manager, and this one stacks them
        // vertically.
        rvMyAllOrder.setLayoutManager(new LinearLayoutManager(_mActivity));
        mOrderListAdapter = new OrderListAdapter(R.layout.item_order);
        // Attaches the adapter first, so the item added next appears as a row that the click
        // listener can receive.
        mOrderListAdapter.bindToRecyclerView(rvMyAllOrder);
        // Appends a single item, so the list starts with one row.
        mOrderListAdapter.addData("1");
        // BaseQuickAdapter calls onItemClick with the tapped row's adapter, view and position, but
        // the handler uses only the view.
        mOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when AntiShakeUtils.isInvalidClick reports the tap on this view as
                // invalid, so such a tap opens nothing.
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                // Starts OrderDetailActivity from the host activity with an Intent that carries no
                // extras, so every row opens the same screen with no order identified.
                startActivity(new Intent(_mActivity, OrderDetailActivity.class));
            }
        });
    }
}
