// Stand-in for XPopup's PopupAnimator: the animation hooks a popup calls on show and dismiss.
// The stand-in shows popups without animation, so subclasses only reset the target to its place.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
    public View targetView;

    public PopupAnimator(View target, PopupAnimation popupAnimation) {
        this.targetView = target;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
