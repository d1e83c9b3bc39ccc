// Stand-in for XPopup's CenterPopupView: a popup whose content sits in the middle of the screen,
// at most 86% of the window wide unless a maximum width is given.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        int max = popupInfo == null ? 0 : popupInfo.maxWidth;
        return max > 0 ? max : (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f);
    }
}
