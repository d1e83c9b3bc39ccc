/*
 * Supplies the layout for the legal notice screen and, once its views are bound, sets the toolbar
 * title and wires the toolbar's navigation.
 */
package com.belberel.specialline.controller.activity.legal;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;

/**
 *  描述:    法律声明界面. The notice is fixed text kept in the layout.
 */
public class LegalActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("法律声明");
        initToolbarNav(toolbar);
    }

    @Override
    public int setLayout() {
        // The layout must contain both toolbar_title and toolbar, since the generated binding
        // treats both ids as required.
        return R.layout.activity_legal;
    }
}
