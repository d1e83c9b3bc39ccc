/*
 * ButterKnife binding for VersionIntroduceActivity: the constructor finds the toolbar, the version
 * text and the update text in the given view tree and stores them in the activity's fields, and
 * unbind clears them again. The update view also gets a DebouncingOnClickListener that forwards
 * taps to the activity's update method. It is kept in tvUpdateView so that unbind can detach that
 * listener.
 */
package com.belberel.specialline.controller.activity.versionintroduce;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class VersionIntroduceActivity_ViewBinding implements Unbinder {
  private VersionIntroduceActivity target;

  private View tvUpdateView;

  @UiThread
  public VersionIntroduceActivity_ViewBinding(VersionIntroduceActivity target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionIntroduceActivity_ViewBinding(final VersionIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'update'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.update(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionIntroduceActivity target = this.target;
    // Nulling target before the fields makes a second unbind fail at once with this exception
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVersionCode = null;
    target.tvUpdate = null;

    // Removing the listener drops its reference to the activity held by the view.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
