/*
 * Shows carrier orders in five tabs (all, to confirm, in transit, done, cancelled), each backed by
 * its own fragment in a ViewPager linked to a TabLayout. initView builds the fragments in the
 * order of mTitles and gives each its title under the key "text". It hands the list and titles to
 * MyOrderViewpagerAdapter, then replaces every tab with the adapter's custom view. Highlighting is
 * done by hand: the first tab's header is set red at start, and the listener from setListener
 * makes a tab's header red when selected and black when unselected. onBindView calls initView
 * before setListener, so the custom views exist before any callback reads them.
 */
package com.belberel.specialline.controller.activity.carriage_order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.MyOrderViewpagerAdapter;
import com.belberel.specialline.controller.fragments.my_carrier_order.CarriageAllOrderFragment;
import com.belberel.specialline.controller.fragments.my_carrier_order.CarriageBeConfirmOrder;
import com.belberel.specialline.controller.fragments.my_carrier_order.CarriageHadCancelFragment;
import com.belberel.specialline.controller.fragments.my_carrier_order.CarriageHadDoneOrderFragment;
import com.belberel.specialline.controller.fragments.my_carrier_order.CarriageInTransitOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 承运订单
 */
public class CarriageOrderActivity extends LineBaseActivity {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  MaterialToolbar toolbar;
  @BindView(R.id.tl_carriage_order)
  TabLayout tlCarriageOrder;
  @BindView(R.id.vp_carriage_order)
  ViewPager vpCarriageOrder;

  /**
   * Tab titles in page order; the counts in parentheses are literal text, not computed values.
   */
  private String[] mTitles = {"全部 (32)", "待确认 (2)", "运输中 (10)", "已完成 (10)", "已取消 (10)"};
  private List<Fragment> mFragments;
  private MyOrderViewpagerAdapter myOrderViewpagerAdapter;

  @Override
  protected void onBindView(Bundle savedInstanceState) {
    super.onBindView(savedInstanceState);
    initView();
    setListener();
  }

  @Override
  public int setLayout() {
    return R.layout.activity_carriage_order;
  }

  public void initView() {
    toolbarTitle.setText("订单列表");
    initToolbarNav(toolbar);
    mFragments = new ArrayList<>();
    // Each index from 0 to 4 matches exactly one if block, so mFragments ends with one fragment
    // per title, in title order. A title at index 5 or later would get no fragment, and the list
    // would then be shorter than mTitles.
    for (int i = 0; i < mTitles.length; i++) {

      Bundle bundle = null;
      if (0 == i) {
        Fragment fragment = new CarriageAllOrderFragment();
        bundle = new Bundle();
        bundle.putString("text", mTitles[i]);
        fragment.setArguments(bundle);
        mFragments.add(fragment);
      }
      if (1 == i) {
        Fragment fragment = new CarriageBeConfirmOrder();
        bundle = new Bundle();
        bundle.putString("text", mTitles[i]);
        fragment.setArguments(bundle);
        mFragments.add(fragment);
      }
      if (2 == i) {
        Fragment fragment = new CarriageInTransitOrderFragment();
        bundle = new Bundle();
        bundle.putString("text", mTitles[i]);
        fragment.setArguments(bundle);
        mFragments.add(fragment);
      }
      if (3 == i) {
        Fragment fragment = new CarriageHadDoneOrderFragment();
        bundle = new Bundle();
        bundle.putString("text", mTitles[i]);
        fragment.setArguments(bundle);
        mFragments.add(fragment);
      }
      if (4 == i) {
        Fragment fragment = new CarriageHadCancelFragment();
        bundle = new Bundle();
        bundle.putString("text", mTitles[i]);
        fragment.setArguments(bundle);
        mFragments.add(fragment);
      }
    }
    myOrderViewpagerAdapter = new MyOrderViewpagerAdapter(mFragments, mTitles, getSupportFragmentManager(), mContext);
    // With only five pages, a limit of 6 on each side keeps every page's fragment attached once it
    // is created, instead of releasing distant ones.
    vpCarriageOrder.setOffscreenPageLimit(6);
    vpCarriageOrder.setAdapter(myOrderViewpagerAdapter);
    vpCarriageOrder.setCurrentItem(0);
    // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
    // afterwards, as the loop below does.
    tlCarriageOrder.setupWithViewPager(vpCarriageOrder);
    for (int i = 0; i < tlCarriageOrder.getTabCount(); i++) {
      TabLayout.Tab tab = tlCarriageOrder.getTabAt(i);
      if (tab == null) {
        continue;
      }
      tab.setCustomView(myOrderViewpagerAdapter.getTabView(i));
    }
    //第一个为默认选中
    View view = tlCarriageOrder.getTabAt(0).getCustomView();
    // Tab 0 is already selected before the listener is added in setListener, so no onTabSelected
    // call colours it; it is painted red here directly.
    TextView tv = view.findViewById(R.id.tv_header);
    tv.setTextColor(Color.RED);
  }

  public void setListener() {
    tlCarriageOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Each custom view must contain tv_header; selecting a tab turns it red, unselecting turns
        // it black, and reselecting changes nothing.
        View view = tab.getCustomView();
        TextView tv = view.findViewById(R.id.tv_header);
        tv.setTextColor(Color.RED);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView tv = view.findViewById(R.id.tv_header);
        tv.setTextColor(Color.BLACK);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }
}
