/*
 * Connects GoodsListFragment's annotated fields and click handlers to views found under the
 * fragment's root view. The constructor looks up each required view by id and casts it to the
 * field's type, failing if the view is missing or has the wrong type. The three clickable text
 * views get debounced listeners that call selectOrigin, selectDestination and clickToCallRecords.
 * Those three views are also kept here so that unbind can remove their listeners.
 */
package com.belberel.specialline.controller.fragments.goodslist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private GoodsListFragment target;

  private View tvSelectOriginView;
  private View tvSelectDestinationView;
  private View tvCallRecordsView;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // Clickable views are found and cast in two steps so the raw View can be kept for its
    // listener. Plain fields use findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.tv_select_origin, "field 'tvSelectOrigin' and method 'selectOrigin'");
    target.tvSelectOrigin = Utils.castView(view, R.id.tv_select_origin, "field 'tvSelectOrigin'", TextView.class);
    tvSelectOriginView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, in addition to the AntiShakeUtils check in each handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrigin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'selectDestination'");
    target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
    tvSelectDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDestination(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_records, "field 'tvCallRecords' and method 'clickToCallRecords'");
    target.tvCallRecords = Utils.castView(view, R.id.tv_call_records, "field 'tvCallRecords'", TextView.class);
    tvCallRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToCallRecords(p0);
      }
    });
    target.llProvCityCountryChoose = Utils.findRequiredViewAsType(source, R.id.ll_prov_city_country_choose, "field 'llProvCityCountryChoose'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields and the stored listeners drops this binding's references
    // to the released view hierarchy.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvSelectOrigin = null;
    target.tvSelectDestination = null;
    target.tvCallRecords = null;
    target.llProvCityCountryChoose = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    tvSelectOriginView.setOnClickListener(null);
    tvSelectOriginView = null;
    tvSelectDestinationView.setOnClickListener(null);
    tvSelectDestinationView = null;
    tvCallRecordsView.setOnClickListener(null);
    tvCallRecordsView = null;
  }
}
