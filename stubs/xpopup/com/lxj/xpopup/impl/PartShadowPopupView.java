// Stand-in for XPopup's PartShadowPopupView: a popup that drops down under its anchor view
// (XPopup.Builder.atView). It covers only the part of the activity content below the anchor,
// dimmed, with the content at its top; what lies above the anchor (the anchor included) stays
// usable while it shows.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected boolean fillsWidth() {
        return true;
    }

    @Override
    protected FrameLayout.LayoutParams getHostLayoutParams(ViewGroup host) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor != null) {
            int[] anchorPos = new int[2];
            int[] hostPos = new int[2];
            anchor.getLocationInWindow(anchorPos);
            host.getLocationInWindow(hostPos);
            lp.topMargin = Math.max(0, anchorPos[1] - hostPos[1] + anchor.getHeight());
        }
        return lp;
    }
}
