/*
 * Connects CarriageAllOrderFragment's two view fields to views in its layout and clears them
 * again. The constructor looks up each view by id and assigns it to the target; unbind nulls both
 * fields and may succeed only once.
 */
package com.belberel.specialline.controller.fragments.my_carrier_order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

public class CarriageAllOrderFragment_ViewBinding implements Unbinder {
  private CarriageAllOrderFragment target;

  @UiThread
  public CarriageAllOrderFragment_ViewBinding(CarriageAllOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another class; the quoted field name goes into that message.
    target.rvCarriageAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_carriage_all_order, "field 'rvCarriageAllOrder'", RecyclerView.class);
    target.slCarriageAllOrder = Utils.findRequiredViewAsType(source, R.id.sl_carriage_all_order, "field 'slCarriageAllOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarriageAllOrderFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarriageAllOrder = null;
    target.slCarriageAllOrder = null;
  }
}
