/*
 * Binds FeedbackActivity's toolbar, text box, counter and commit button from the layout, and
 * routes commit-button clicks to the activity's clickEvent. unbind() nulls those fields and
 * detaches the listener. A second unbind() throws.
 */
package com.belberel.specialline.controller.activity.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Private copy of the commit button, so the listener can still be removed after the activity's
   * field is nulled.
   */
  private View viewBtnFeedBackCommit;

  /**
   * Searches from the window's decor view, so every id in the activity's window is reachable.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etFeedBackText = Utils.findRequiredViewAsType(source, R.id.et_feed_back_text, "field 'etFeedBackText'", EditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_feed_back_commit, "field 'btnFeedBackCommit' and method 'clickEvent'");
    target.btnFeedBackCommit = Utils.castView(view, R.id.btn_feed_back_commit, "field 'btnFeedBackCommit'", Button.class);
    viewBtnFeedBackCommit = view;
    // The debouncing listener drops rapid repeat taps, and clickEvent also runs its own
    // AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  /**
   * Clears the target before anything else, so a repeated call fails at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etFeedBackText = null;
    target.tvTextNumber = null;
    target.btnFeedBackCommit = null;

    // Removes the listener so a late tap cannot call clickEvent on an activity whose views are
    // already null.
    viewBtnFeedBackCommit.setOnClickListener(null);
    viewBtnFeedBackCommit = null;
  }
}
