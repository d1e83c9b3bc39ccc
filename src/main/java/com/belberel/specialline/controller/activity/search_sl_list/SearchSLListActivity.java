/*
 * Shows a vertical list of search results with a company header above the rows. onBindView runs
 * the base setup first and then initView. initView attaches a linear layout manager and a
 * SearchSLAdapter to the bound RecyclerView, inflates the header, and fills the adapter with four
 * fixed entries.
 */
package com.belberel.specialline.controller.activity.search_sl_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.SearchSLAdapter;

/**
 * 查专线列表
 */
public class SearchSLListActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private SearchSLAdapter adapter;
    private View header;

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // initView reads rv right away, so the view fields must already be bound when this runs; a
        // null rv would throw on its first use.
        initView();
    }

    private void initView() {
        //rv初始化
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchSLAdapter(R.layout.item_search_sl);
        // Attaches the adapter to rv after the layout manager is set; the header and rows added
        // below go through this adapter.
        adapter.bindToRecyclerView(rv);

        //头部
        header = LayoutInflater.from(mContext).inflate(R.layout.head_company,null);
        // The header is inflated with a null parent, so the root layout parameters written in
        // head_company are not applied to it.
        adapter.addHeaderView(header);

        adapter.addData("a");
        adapter.addData("a");
        adapter.addData("a");
        adapter.addData("a");

    }

    @Override
    public int setLayout() {
        return R.layout.activity_search_sl_list;
    }
}
