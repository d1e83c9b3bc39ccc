/*
 * Connects UseHelpActivity to its layout. The constructor finds each required view by id, casts
 * it, and stores it in the activity's field. For the ten clickable rows it also attaches a
 * listener that forwards to showTopic or gotohtml. Each clickable view is also kept in this
 * object, so unbind can detach its listener after clearing the activity's fields. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.belberel.specialline.controller.activity.usehelp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

/**
 * ButterKnife binder that fills the activity's view fields and wires clicks to showTopic and
 * gotohtml. unbind reverses both. Ids, field names and method names here must match the
 * annotations in UseHelpActivity.
 */
public class UseHelpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is also how a repeated unbind
   * is detected.
   */
  private UseHelpActivity target;

  /**
   * Clickable views are held here rather than read back from target, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View llLoginClickView;

  private View llProductClickView;

  private View llServiceClickView;

  private View ll111ClickView;

  private View ll112ClickView;

  private View ll113ClickView;

  private View ll121ClickView;

  private View ll122ClickView;

  private View ll123ClickView;

  private View ll131ClickView;

  @UiThread
  public UseHelpActivity_ViewBinding(UseHelpActivity target) {
    // Uses the decor view as the root, so every id in the window's hierarchy, the toolbar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseHelpActivity_ViewBinding(final UseHelpActivity target, View source) {
    this.target = target;

    // Reused holder: each clickable row is found once as a plain View, then cast for the field and
    // given its listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // The description names both the field and the method, and it appears in the error message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'showTopic'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginClickView = view;
    // ButterKnife's debouncing listener filters repeated clicks before calling the handler.
    // showTopic and gotohtml add their own AntiShakeUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is the row itself, so the switch on getId in showTopic picks the matching
        // panel.
        target.showTopic(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product, "field 'llProduct' and method 'showTopic'");
    target.llProduct = Utils.castView(view, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    llProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showTopic(clickedView);
      }
    });
    // The version text view gets a field but no click handler.
    target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'showTopic'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showTopic(clickedView);
      }
    });
    // ll1, ll11, ll12 and ll13 are containers switched by visibility, so they get fields but no
    // listeners.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // All seven question rows route to gotohtml, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_1_1_1, "field 'll111' and method 'gotohtml'");
    target.ll111 = Utils.castView(view, R.id.ll_1_1_1, "field 'll111'", LinearLayout.class);
    ll111ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotohtml(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1_1_2, "field 'll112' and method 'gotohtml'");
    target.ll112 = Utils.castView(view, R.id.ll_1_1_2, "field 'll112'", LinearLayout.class);
    ll112ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotohtml(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1_1_3, "field 'll113' and method 'gotohtml'");
    target.ll113 = Utils.castView(view, R.id.ll_1_1_3, "field 'll113'", LinearLayout.class);
    ll113ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotohtml(clickedView);
      }
    });
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_1_1, "field 'll11'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_1_2_1, "field 'll121' and method 'gotohtml'");
    target.ll121 = Utils.castView(view, R.id.ll_1_2_1, "field 'll121'", LinearLayout.class);
    ll121ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotohtml(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1_2_2, "field 'll122' and method 'gotohtml'");
    target.ll122 = Utils.castView(view, R.id.ll_1_2_2, "field 'll122'", LinearLayout.class);
    ll122ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotohtml(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1_2_3, "field 'll123' and method 'gotohtml'");
    target.ll123 = Utils.castView(view, R.id.ll_1_2_3, "field 'll123'", LinearLayout.class);
    ll123ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotohtml(clickedView);
      }
    });
    target.ll12 = Utils.findRequiredViewAsType(source, R.id.ll_1_2, "field 'll12'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_1_3_1, "field 'll131' and method 'gotohtml'");
    target.ll131 = Utils.castView(view, R.id.ll_1_3_1, "field 'll131'", LinearLayout.class);
    ll131ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotohtml(clickedView);
      }
    });
    // ll13 is bound last. By this point all seventeen fields of the activity are set.
    target.ll13 = Utils.findRequiredViewAsType(source, R.id.ll_1_3, "field 'll13'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once; a later call then finds null and
    // throws.
    UseHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Code still holding the activity must not use
    // these fields after this point.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llLogin = null;
    target.llProduct = null;
    target.tvSettingVersion = null;
    target.llService = null;
    target.ll1 = null;
    target.ll111 = null;
    target.ll112 = null;
    target.ll113 = null;
    target.ll11 = null;
    target.ll121 = null;
    target.ll122 = null;
    target.ll123 = null;
    target.ll12 = null;
    target.ll131 = null;
    target.ll13 = null;

    // Each listener is removed before the reference is dropped, so a later click cannot call
    // showTopic or gotohtml on the unbound activity.
    llLoginClickView.setOnClickListener(null);
    llLoginClickView = null;
    llProductClickView.setOnClickListener(null);
    llProductClickView = null;
    llServiceClickView.setOnClickListener(null);
    llServiceClickView = null;
    ll111ClickView.setOnClickListener(null);
    ll111ClickView = null;
    ll112ClickView.setOnClickListener(null);
    ll112ClickView = null;
    ll113ClickView.setOnClickListener(null);
    ll113ClickView = null;
    ll121ClickView.setOnClickListener(null);
    ll121ClickView = null;
    ll122ClickView.setOnClickListener(null);
    ll122ClickView = null;
    ll123ClickView.setOnClickListener(null);
    ll123ClickView = null;
    ll131ClickView.setOnClickListener(null);
    ll131ClickView = null;
  }
}
