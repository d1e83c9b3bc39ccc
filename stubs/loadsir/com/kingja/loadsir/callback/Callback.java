// Stand-in for LoadSir's Callback: one state page (loading, error, ...) that a LoadService can put
// over its target. The page comes from the layout that onCreateView() names, or from
// onBuildView(Context) when that gives 0; with neither it is a blank page.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    protected abstract int onCreateView();

    /** Builds the page in code when onCreateView() gives no layout. */
    protected View onBuildView(Context context) {
        return null;
    }

    /** Return true to handle a tap on the page yourself instead of asking for a reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public Context getContext() {
        return context;
    }

    public void setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /** The page, built once. */
    public View getRootView() {
        if (rootView != null) {
            return rootView;
        }
        int layoutId = onCreateView();
        View view = null;
        if (layoutId != 0) {
            view = LayoutInflater.from(context).inflate(layoutId, null, false);
        } else {
            view = onBuildView(context);
        }
        if (view == null) {
            view = new FrameLayout(context);
        }
        rootView = view;
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        onViewCreate(context, rootView);
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
