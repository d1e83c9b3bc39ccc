// Stand-in for LoadSir's Callback: one state page (loading, error, ...) that a LoadService can put
// over its target. The page comes from the layout that onCreateView() names; with none it is a
// blank page.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class Callback {
    private View rootView;
    private Context context;

    public Callback() {
    }

    protected abstract int onCreateView();

    public void setCallback(Context context) {
        this.context = context;
    }

    /** The page, built once. */
    public View getRootView() {
        if (rootView != null) {
            return rootView;
        }
        int layoutId = onCreateView();
        if (layoutId != 0) {
            rootView = LayoutInflater.from(context).inflate(layoutId, null, false);
        } else {
            rootView = new FrameLayout(context);
        }
        return rootView;
    }
}
