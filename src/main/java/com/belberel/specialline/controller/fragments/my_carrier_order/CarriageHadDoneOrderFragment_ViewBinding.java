/*
 * Attaches CarriageHadDoneOrderFragment's RecyclerView and SmartRefreshLayout fields to views in
 * its layout and clears them on unbind. The constructor sets both fields by id lookup in source;
 * unbind nulls them and forgets the target, succeeding only once.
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

public class CarriageHadDoneOrderFragment_ViewBinding implements Unbinder {
  private CarriageHadDoneOrderFragment target;

  @UiThread
  public CarriageHadDoneOrderFragment_ViewBinding(CarriageHadDoneOrderFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if rv_carriage_done_order is missing from source or is not a
    // RecyclerView; the quoted field name appears in the message.
    target.rvCarriageDoneOrder = Utils.findRequiredViewAsType(source, R.id.rv_carriage_done_order, "field 'rvCarriageDoneOrder'", RecyclerView.class);
    target.slCarriageDoneOrder = Utils.findRequiredViewAsType(source, R.id.sl_carriage_done_order, "field 'slCarriageDoneOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarriageHadDoneOrderFragment target = this.target;
    // target is cleared by the first unbind, so a later call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarriageDoneOrder = null;
    target.slCarriageDoneOrder = null;
  }
}
