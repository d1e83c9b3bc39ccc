/*
 * onCreate runs in a fixed order: content, view binding, subclass setup, then event registration;
 * onDestroy closes the loading dialog and undoes registration and binding before the framework
 * teardown. Besides this it offers a toolbar back arrow, a stream converter tied to destruction,
 * and a reusable loading dialog.
 */
package com.belberel.specialline;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.basic.lattercore.util.event.EventBusUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: sets the layout from setLayout, binds the views, calls onBindView, and
 * registers with EventBus when isRegisteredEventBus says so, until onDestroy.
 */
public abstract class LineBaseActivity extends SupportActivity {

    /**
     * Refers to this activity from onCreate on.
     */
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * Built on the first showLoading(true) and reused after that; null before then.
     */
    private Dialog mLoadingDialog;

    public abstract int setLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayout());
        // Must follow setContentView, since binding looks the views up in the content just set.
        mUnbinder = ButterKnife.bind(this);
        onBindView(savedInstanceState);
        // Follows onBindView so sticky events delivered on registration find the screen set up.
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
    }

    protected void onBindView(@Nullable Bundle savedInstanceState) {
    }

    protected boolean isRegisteredEventBus() {
        return false;
    }

    /**
     * Gives the toolbar a back arrow that closes the screen.
     */
    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected <T> AutoDisposeConverter<T> getAutoDispose() {
        // Subscriptions that use this converter are disposed at ON_DESTROY, so their results do
        // not reach a destroyed screen.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Shows or hides a modal loading indicator; hiding it twice is harmless.
     */
    public void showLoading(boolean show) {
        if (show) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new Dialog(this);
                mLoadingDialog.setContentView(new ProgressBar(this));
                // Back presses and outside taps are ignored, so only showLoading(false) or
                // onDestroy closes it.
                mLoadingDialog.setCancelable(false);
                if (mLoadingDialog.getWindow() != null) {
                    mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            // Skips showing on a finishing activity and avoids a second show of a dialog that is
            // already visible.
            if (!isFinishing() && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        showLoading(false);
        // Must give the same answer as in onCreate so that registration and unregistration pair
        // up.
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
