// Stand-in for LoadSir's LoadService: wraps a target view in a frame where either the target
// itself (success) or one Callback page is showing.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View successView;
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private Callback current;

    LoadService(View target, Callback.OnReloadListener onReloadListener, Map<Class<? extends Callback>, Callback> registered) {
        this.successView = target;
        this.context = target.getContext();
        this.onReloadListener = onReloadListener;
        this.loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            if (lp != null) {
                parent.addView(loadLayout, index, lp);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Each service gets its own page instances, as a page view can sit in one frame only.
        for (Map.Entry<Class<? extends Callback>, Callback> e : registered.entrySet()) {
            Callback own;
            try {
                own = e.getKey().newInstance();
            } catch (Exception notCopyable) {
                own = e.getValue();
            }
            callbacks.put(e.getKey(), own);
        }
    }

    /** Puts the page of this callback class over the target. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            try {
                callback = callbackClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("No callback registered for " + callbackClass.getName(), e);
            }
            callbacks.put(callbackClass, callback);
        }
        if (current == callback) {
            return;
        }
        removeCurrent();
        callback.setCallback(context, onReloadListener);
        View page = callback.getRootView();
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        loadLayout.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        successView.setVisibility(View.INVISIBLE);
        current = callback;
        callback.onAttach(context, page);
    }

    /** Shows the target itself again. */
    public void showSuccess() {
        removeCurrent();
        successView.setVisibility(View.VISIBLE);
    }

    private void removeCurrent() {
        if (current != null) {
            View page = current.getRootView();
            loadLayout.removeView(page);
            current.onDetach();
            current = null;
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        if (current == null) {
            return null;
        }
        return current.getClass();
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
