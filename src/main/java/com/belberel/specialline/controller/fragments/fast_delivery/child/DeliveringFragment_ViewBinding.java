/*
 * Connects DeliveringFragment's RecyclerView, refresh layout and submit button to views in the
 * given root, and routes submit clicks to gotoDelivery. unbind nulls the three fields and detaches
 * the click listener.
 */
package com.belberel.specialline.controller.fragments.fast_delivery.child;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

public class DeliveringFragment_ViewBinding implements Unbinder {
  private DeliveringFragment target;

  /**
   * Keeps the submit view so unbind can still remove its listener after the fragment's tvSubmit
   * field has been nulled.
   */
  private View view7f090415;

  @UiThread
  public DeliveringFragment_ViewBinding(final DeliveringFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The error text names both the field and the method, so a missing tv_submit reports both
    // places that need it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'gotoDelivery'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090415 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread pass. gotoDelivery adds its own anti-shake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDelivery(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveringFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefreshLayout = null;
    target.tvSubmit = null;

    // Detaching the listener drops the listener's hold on the fragment, which it captured as
    // target.
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
  }
}
