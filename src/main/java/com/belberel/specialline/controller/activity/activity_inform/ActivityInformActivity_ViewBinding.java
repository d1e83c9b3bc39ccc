/*
 * Binds the three view fields of ActivityInformActivity by id and sets them back to null on
 * unbind, so the activity can reach its views only between the two calls.
 */
package com.belberel.specialline.controller.activity.activity_inform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class ActivityInformActivity_ViewBinding implements Unbinder {
  private ActivityInformActivity target;

  @UiThread
  public ActivityInformActivity_ViewBinding(ActivityInformActivity target) {
    // An activity's views are searched from its window's decor view, which holds the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInformActivity_ViewBinding(ActivityInformActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvActivityInformList = Utils.findRequiredViewAsType(source, R.id.rv_activity_inform_list, "field 'rvActivityInformList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInformActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvActivityInformList = null;
  }
}
