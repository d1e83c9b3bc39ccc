// Stand-in for XPopup's BasePopupView: a popup drawn inside the activity's own window.
// show() adds this FrameLayout over the activity content (android.R.id.content) with a dim
// background, builds the popup content from getImplLayoutId() in a container sized by
// getMaxWidth/getMaxHeight/getPopupWidth/getPopupHeight, calls onCreate() on the first show and
// onShow() on every show. dismiss() removes it and calls onDismiss(). A tap on the dim area
// dismisses when dismissOnTouchOutside allows it, and the back key does when
// dismissOnBackPressed allows it. No animations are run.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    /** The options from XPopup.Builder; a popup shown without a builder gets the defaults. */
    public PopupInfo popupInfo;
    /** Holds the popup's own layout and applies the size limits. */
    protected FrameLayout popupContentContainer;

    private boolean created;
    private boolean showing;
    private PopupAnimator popupContentAnimator;
    private OnBackPressedCallback backPressedCallback;
    private float downX;
    private float downY;

    public BasePopupView(Context context) {
        super(context);
    }

    // ---- hooks for subclasses ----

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /**
     * Builds the container and the popup's own view inside it. Runs once, before onCreate().
     */
    protected void initPopupContent() {
        popupContentContainer = new SizedContainer(getContext(), this, fillsWidth());
        popupContentContainer.setClickable(false);
        View impl = createImplView(popupContentContainer);
        if (impl != null) {
            popupContentContainer.addView(impl);
        }
        addView(popupContentContainer, getContentLayoutParams());
    }

    /** Inflates getImplLayoutId() into the container's layout parameters. */
    protected View createImplView(ViewGroup container) {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layoutId, container, false);
    }

    /** Where the content sits inside the popup: centred by default. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /** Whether the content takes the whole available width (bottom and part-shadow popups). */
    protected boolean fillsWidth() {
        return false;
    }

    /** How the popup covers the activity content: all of it by default. */
    protected FrameLayout.LayoutParams getHostLayoutParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // ---- public API ----

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to show in");
        }
        ViewGroup host = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, getHostLayoutParams(host));
        showing = true;
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x7F000000);
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        registerBackPressed(activity);
        popupContentAnimator = getPopupAnimator();
        if (popupContentAnimator != null) {
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
        onShow();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            openSoftInput();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (popupContentAnimator != null) {
            popupContentAnimator.animateDismiss();
        }
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    // ---- touches ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that the content does not use stop here, so nothing under the popup gets them.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dx * dx + dy * dy <= slop * slop && !isInsideContent(event.getX(), event.getY())
                        && popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isInsideContent(float x, float y) {
        if (popupContentContainer == null) {
            return false;
        }
        Rect r = new Rect();
        popupContentContainer.getHitRect(r);
        return r.contains((int) x, (int) y);
    }

    // ---- helpers ----

    private void registerBackPressed(Activity activity) {
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The popup takes the back key while it shows; it closes only when allowed.
                if (popupInfo == null || Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                    dismiss();
                }
            }
        };
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backPressedCallback);
    }

    private void openSoftInput() {
        final EditText editText = findFirstEditText(this);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Measures the popup content within the popup's size hooks: a fixed popup width/height wins,
     * a match_parent content fills up to the maximum, anything else wraps up to it.
     */
    static class SizedContainer extends FrameLayout {
        private final BasePopupView popup;
        private final boolean fillWidth;

        SizedContainer(Context context, BasePopupView popup, boolean fillWidth) {
            super(context);
            this.popup = popup;
            this.fillWidth = fillWidth;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            ViewGroup.LayoutParams lp = child == null ? null : child.getLayoutParams();
            int w = spec(widthMeasureSpec, popup.getMaxWidth(), popup.getPopupWidth(),
                    fillWidth || (lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT));
            int h = spec(heightMeasureSpec, popup.getMaxHeight(), popup.getPopupHeight(),
                    lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT);
            super.onMeasure(w, h);
        }

        private static int spec(int parentSpec, int max, int fixed, boolean fill) {
            int mode = MeasureSpec.getMode(parentSpec);
            int size = MeasureSpec.getSize(parentSpec);
            int limit = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : size;
            if (max > 0) {
                limit = Math.min(limit, max);
            }
            if (fixed > 0) {
                return MeasureSpec.makeMeasureSpec(Math.min(fixed, limit), MeasureSpec.EXACTLY);
            }
            if (fill && limit < Integer.MAX_VALUE / 2) {
                return MeasureSpec.makeMeasureSpec(limit, MeasureSpec.EXACTLY);
            }
            if (limit >= Integer.MAX_VALUE / 2) {
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            return MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
    }
}
