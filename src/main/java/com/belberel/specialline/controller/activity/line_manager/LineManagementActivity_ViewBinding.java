/*
 * Looks up the toolbar, the tab container and the segment control of LineManagementActivity by id,
 * stores them in its fields, and clears them on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Each lookup throws,
 * naming the field, if the id is missing or the view has the wrong type.
 */
package com.belberel.specialline.controller.activity.line_manager;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.belberel.specialline.R;

public class LineManagementActivity_ViewBinding implements Unbinder {
    private LineManagementActivity target;

    @UiThread
    public LineManagementActivity_ViewBinding(LineManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LineManagementActivity_ViewBinding(LineManagementActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
        target.flTabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'flTabContainer'", FrameLayout.class);
        target.scControl = Utils.findRequiredViewAsType(source, R.id.sc_control, "field 'scControl'", SegmentControl.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LineManagementActivity target = this.target;
        // A second unbind throws, so each binding object can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.flTabContainer = null;
        target.scControl = null;
    }
}
