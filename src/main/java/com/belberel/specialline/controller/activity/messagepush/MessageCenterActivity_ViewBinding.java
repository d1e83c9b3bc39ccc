/*
 * Connects MessageCenterActivity to its layout and disconnects it again. The constructor looks up
 * the required views under the source view, assigns the toolbar fields and gives the two entry
 * views debouncing click listeners that call clickEvent. The two view fields keep those entries so
 * that unbind can remove their listeners. unbind clears the activity's fields and this object's
 * references, so it may be called only once per binding.
 */
package com.belberel.specialline.controller.activity.messagepush;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View view7f090093;

  private View view7f09009f;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // findRequiredView and findRequiredViewAsType fail at binding time if the id is absent, and
    // the description string names the field or method that needed it.
    view = Utils.findRequiredView(source, R.id.cl_activity_message_inform, "method 'clickEvent'");
    view7f090093 = view;
    // DebouncingOnClickListener only calls doClick when its debounce allows the click, so rapid
    // repeat taps do not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_system_message, "method 'clickEvent'");
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws here before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;

    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
