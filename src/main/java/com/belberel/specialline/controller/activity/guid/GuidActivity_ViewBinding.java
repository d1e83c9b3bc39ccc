/*
 * Attaches GuidActivity's ViewPager and start button to its fields and sends clicks on the start
 * button to gotoHome. The button view is kept in tvStartView so that unbind can remove the click
 * listener as well as clear the fields. Without that step the listener would keep target reachable
 * through the anonymous class.
 */
package com.belberel.specialline.controller.activity.guid;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belberel.specialline.R;

public class GuidActivity_ViewBinding implements Unbinder {
  private GuidActivity target;

  private View tvStartView;

  @UiThread
  public GuidActivity_ViewBinding(GuidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidActivity_ViewBinding(final GuidActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'gotoHome'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // Rapid repeat clicks are dropped, so a double tap does not run gotoHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvStart = null;

    // tvStartView was set in the constructor, and the null check on target rules out a repeated
    // unbind, so it is non-null here.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
