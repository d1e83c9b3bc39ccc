/*
 * Turns the subclass's setLayout result into the root view, binds it, hands it to onBindView, then
 * registers for events; onDestroyView undoes the registration and binding before the view goes.
 */
package com.basic.lattercore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.basic.lattercore.util.event.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every page: inflates the layout that setLayout gives (an id or a view), binds the views,
 * calls onBindView, and registers with EventBus when isRegisteredEventBus says so.
 */
public abstract class SunsFragment extends SupportFragment {

    /**
     * Set in onCreateView and released in onDestroyView; stays null if no view was made, hence the
     * null check there.
     */
    private Unbinder mUnbinder;

    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = setLayout();
        View rootView;
        if (layout instanceof Integer) {
            // An Integer is taken as a layout id and inflated with attachToRoot false, because the
            // fragment system attaches the returned view itself.
            rootView = inflater.inflate((Integer) layout, container, false);
        } else if (layout instanceof View) {
            rootView = (View) layout;
        } else {
            throw new ClassCastException("setLayout() must return a layout id or a View");
        }
        // Binding comes before onBindView so the injected view fields are already set when the
        // subclass runs.
        mUnbinder = ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        // Comes after onBindView so sticky events delivered on registration find the views ready.
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
