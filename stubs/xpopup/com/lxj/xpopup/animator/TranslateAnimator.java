// Stand-in for XPopup's TranslateAnimator: would slide the target in from an edge; here the target
// simply stays where it is laid out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {

    public TranslateAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void initAnimator() {
        reset();
    }

    @Override
    public void animateShow() {
        reset();
    }

    @Override
    public void animateDismiss() {
    }

    private void reset() {
        if (targetView != null) {
            targetView.setTranslationX(0f);
            targetView.setTranslationY(0f);
        }
    }
}
