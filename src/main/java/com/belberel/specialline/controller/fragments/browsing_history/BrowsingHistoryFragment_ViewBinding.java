/*
 * Connects the browsing-history fragment's list and refresh-layout fields to views under the root
 * view it passes in. A required lookup fails with an exception that names the field when its id is
 * missing or the view has another type. After `unbind`, the fields are null, and calling `unbind`
 * again throws.
 */
package com.belberel.specialline.controller.fragments.browsing_history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

/**
 * Binds the browsing-history list and its refresh layout by id and clears them on unbind.
 */
public class BrowsingHistoryFragment_ViewBinding implements Unbinder {
  private BrowsingHistoryFragment target;

  /**
   * There is only a constructor with `source`. A fragment has no window to search, so it passes
   * the root view it inflated.
   */
  @UiThread
  public BrowsingHistoryFragment_ViewBinding(BrowsingHistoryFragment target, View source) {
    this.target = target;

    target.rvBrowsingHistory = Utils.findRequiredViewAsType(source, R.id.rv_browsing_history, "field 'rvBrowsingHistory'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowsingHistoryFragment target = this.target;
    // Once `target` is null the bindings are gone, so a repeated call is reported instead of
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrowsingHistory = null;
    target.smartRefreshLayout = null;
  }
}
