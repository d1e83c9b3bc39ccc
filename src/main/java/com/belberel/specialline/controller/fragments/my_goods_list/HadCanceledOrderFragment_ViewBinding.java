/*
 * Connects HadCanceledOrderFragment's RecyclerView and SmartRefreshLayout fields to views found by
 * id under a source view. unbind later resets those fields and the stored target, and a repeated
 * unbind throws instead of running twice.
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

public class HadCanceledOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are gone.
   */
  private HadCanceledOrderFragment target;

  @UiThread
  public HadCanceledOrderFragment_ViewBinding(HadCanceledOrderFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception when the id is absent or the found view has another type,
    // and the quoted string names the field in the message.
    target.rvHadCancelOrder = Utils.findRequiredViewAsType(source, R.id.rv_had_cancel_order, "field 'rvHadCancelOrder'", RecyclerView.class);
    target.slHadCancelOrder = Utils.findRequiredViewAsType(source, R.id.sl_had_cancel_order, "field 'slHadCancelOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HadCanceledOrderFragment target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's hold on both views.
    target.rvHadCancelOrder = null;
    target.slHadCancelOrder = null;
  }
}
