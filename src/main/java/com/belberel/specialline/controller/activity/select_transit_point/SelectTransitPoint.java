/*
 * Screen that only supplies its layout and runs the base activity setup in onBindView, adding no
 * views, listeners or data of its own.
 */
package com.belberel.specialline.controller.activity.select_transit_point;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;

/**
 * <p>文件描述：选择转运点<p>
 */
public class SelectTransitPoint extends LineBaseActivity {
    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_select_transit_point;
    }
}
