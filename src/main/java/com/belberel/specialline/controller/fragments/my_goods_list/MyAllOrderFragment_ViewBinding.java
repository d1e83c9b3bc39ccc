/*
 * Connects MyAllOrderFragment's view fields to views found by id under a source view. unbind nulls
 * those fields and the stored fragment, and a second unbind throws.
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

public class MyAllOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private MyAllOrderFragment target;

  @UiThread
  public MyAllOrderFragment_ViewBinding(MyAllOrderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, and the quoted text names the
    // field in the error.
    target.rvMyAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_all_order, "field 'rvMyAllOrder'", RecyclerView.class);
    target.slMyAllOrder = Utils.findRequiredViewAsType(source, R.id.sl_my_all_order, "field 'slMyAllOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllOrderFragment target = this.target;
    // A repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references to both views.
    target.rvMyAllOrder = null;
    target.slMyAllOrder = null;
  }
}
