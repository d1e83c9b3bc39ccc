/*
 * Binds the results screen's views to DeliverySucessActivity fields and routes clicks on its two
 * buttons to findSl and continueDelivery. Lookups and listeners are set up in the constructor, and
 * unbind clears them once.
 */
package com.belberel.specialline.controller.activity.delivery_sucess;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

/**
 * Holds the target plus the two clicked views, which unbind needs to detach listeners.
 */
public class DeliverySucessActivity_ViewBinding implements Unbinder {
  private DeliverySucessActivity target;

  private View tvFindSlView;

  private View tvContinueView;

  @UiThread
  public DeliverySucessActivity_ViewBinding(DeliverySucessActivity target) {
    // Searches from the decor view, so the required ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverySucessActivity_ViewBinding(final DeliverySucessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Found as a plain View so the same instance serves the field, the click listener and unbind.
    view = Utils.findRequiredView(source, R.id.tv_find_sl, "field 'tvFindSl' and method 'findSl'");
    target.tvFindSl = Utils.castView(view, R.id.tv_find_sl, "field 'tvFindSl'", TextView.class);
    tvFindSlView = view;
    // Debounced, so quick repeat taps do not invoke findSl twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findSl(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'continueDelivery'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueDelivery(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverySucessActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rv = null;
    target.tvFindSl = null;
    target.tvContinue = null;
    target.tvTip = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvFindSlView.setOnClickListener(null);
    tvFindSlView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}
