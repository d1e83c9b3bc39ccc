/*
 * Connects OrderDetailActivity's view fields and its click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each id under a root view and casts it to the
 * field's type. It keeps the clickable view in its own field so unbind can later remove that
 * view's listener. unbind must be called only once per binding.
 */
package com.belberel.specialline.controller.activity.orderdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View clOrderGoodsDetailView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a failed lookup reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.cl_order_goods_detail, "field 'clOrderGoodsDetail' and method 'clickEvent'");
    target.clOrderGoodsDetail = Utils.castView(view, R.id.cl_order_goods_detail, "field 'clOrderGoodsDetail'", ConstraintLayout.class);
    clOrderGoodsDetailView = view;
    // Clicks reach clickEvent through the listener's doClick, which passes on the tapped view so
    // the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clOrderGoodsDetail = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // The anonymous listener captures the activity, so removing it stops the view from holding a
    // reference to the activity.
    clOrderGoodsDetailView.setOnClickListener(null);
    clOrderGoodsDetailView = null;
  }
}
