/*
 * Connects InTransitOrderFragment's view fields to views looked up by id under a source view.
 * unbind then nulls those fields and the stored target, and calling unbind again throws an
 * IllegalStateException.
 */
package com.belberel.specialline.controller.fragments.my_goods_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

public class InTransitOrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that state is what the guard in unbind checks.
   */
  private InTransitOrderFragment target;

  @UiThread
  public InTransitOrderFragment_ViewBinding(InTransitOrderFragment target, View source) {
    this.target = target;

    // Fails with an exception when the id is missing or the found view is not a RecyclerView, and
    // the quoted string names the field.
    target.rvInTransitOrder = Utils.findRequiredViewAsType(source, R.id.rv_in_transit_order, "field 'rvInTransitOrder'", RecyclerView.class);
    target.slInTransitOrder = Utils.findRequiredViewAsType(source, R.id.sl_in_transit_order, "field 'slInTransitOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InTransitOrderFragment target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's hold on the list and the refresh layout.
    target.rvInTransitOrder = null;
    target.slInTransitOrder = null;
  }
}
