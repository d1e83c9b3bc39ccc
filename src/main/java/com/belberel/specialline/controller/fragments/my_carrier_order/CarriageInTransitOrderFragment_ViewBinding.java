/*
 * Binds CarriageInTransitOrderFragment's RecyclerView and SmartRefreshLayout fields to views in
 * its layout and clears them on unbind. The constructor fills both fields by id lookup in source;
 * unbind nulls them and drops the target, so it can succeed only once.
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

public class CarriageInTransitOrderFragment_ViewBinding implements Unbinder {
  private CarriageInTransitOrderFragment target;

  @UiThread
  public CarriageInTransitOrderFragment_ViewBinding(CarriageInTransitOrderFragment target,
      View source) {
    this.target = target;

    // If rv_carriage_in_transit_order is absent from source or is not a RecyclerView, this throws
    // IllegalStateException that names the quoted field.
    target.rvCarriageInTransitOrder = Utils.findRequiredViewAsType(source, R.id.rv_carriage_in_transit_order, "field 'rvCarriageInTransitOrder'", RecyclerView.class);
    target.slCarriageInTransitOrder = Utils.findRequiredViewAsType(source, R.id.sl_carriage_in_transit_order, "field 'slCarriageInTransitOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarriageInTransitOrderFragment target = this.target;
    // The first unbind leaves target null, so any repeat call throws at this check rather than
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarriageInTransitOrder = null;
    target.slCarriageInTransitOrder = null;
  }
}
