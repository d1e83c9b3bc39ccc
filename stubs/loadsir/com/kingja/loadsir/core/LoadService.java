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
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private Callback current;

    LoadService(View target) {
        this.successView = target;
        this.context = target.getContext();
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
    }

    /** Puts the page of this callback class over the target. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        // Unlike LoadSir, which throws for a callback class not added to its builder, this stub
        // creates any class with a public no-argument constructor on first use and keeps it for
        // later calls.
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
        callback.setCallback(context);
        View page = callback.getRootView();
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        loadLayout.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        successView.setVisibility(View.INVISIBLE);
        current = callback;
    }

    /** Shows the target itself again. */
    public void showSuccess() {
        removeCurrent();
        successView.setVisibility(View.VISIBLE);
    }

    private void removeCurrent() {
        if (current != null) {
            loadLayout.removeView(current.getRootView());
            current = null;
        }
    }
}
