/*
 * Connects HadDoneOrderFragment's view fields to views in the inflated layout. The constructor
 * resolves each id under source and casts it to the field's type. unbind clears the fields and the
 * target, and a second unbind throws.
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

public class HadDoneOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private HadDoneOrderFragment target;

  @UiThread
  public HadDoneOrderFragment_ViewBinding(HadDoneOrderFragment target, View source) {
    this.target = target;

    // Throws when the id is not found under source or the view is not a RecyclerView, and the
    // quoted text names the field.
    target.rvHadDoneOrder = Utils.findRequiredViewAsType(source, R.id.rv_had_done_order, "field 'rvHadDoneOrder'", RecyclerView.class);
    target.slHadDoneOrder = Utils.findRequiredViewAsType(source, R.id.sl_had_done_order, "field 'slHadDoneOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HadDoneOrderFragment target = this.target;
    // Makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the fragment's references to its bound views.
    target.rvHadDoneOrder = null;
    target.slHadDoneOrder = null;
  }
}
