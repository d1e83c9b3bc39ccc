/*
 * Shows a feedback form: a text box whose character count is mirrored into a counter, and a commit
 * button that sends the text through Api.feedBackText. On success it shows a confirmation dialog
 * whose confirm button closes the screen. The views are filled in by FeedbackActivity_ViewBinding,
 * whose commit-button listener calls clickEvent.
 */
package com.belberel.specialline.controller.activity.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class FeedbackActivity extends LineBaseActivity {

    /**
     * Package-private so the binding class in this package can assign it. Null after unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.et_feed_back_text)
    EditText etFeedBackText;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.btn_feed_back_commit)
    Button btnFeedBackCommit;

    /**
     * Calls super first, then sets the toolbar title and navigation, then attaches the counter
     * listener.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("意见反馈");
        initToolbarNav(toolbar);
        initData();
    }

    private void initData() {
        etFeedBackText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full current length on every change. For example, pasting 12
                // characters into an empty box sets the counter to 12.
                tvTextNumber.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_feed_back_commit)
    void clickEvent(View view) {
        // Returns early when AntiShakeUtils reports the click as invalid, so no request is sent
        // for that tap.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Only an exactly empty box is rejected. Text made of spaces alone is still sent.
        if ("".equals(etFeedBackText.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写您的意见");
            return;
        }
        // The subscription is tied to this activity's lifecycle through AutoDispose, so it is
        // disposed when the activity ends and its callbacks then no longer run.
        Api.feedBackText(etFeedBackText.getText().toString()).as(AutoDispose.
                autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String o) {
                // The dialog cannot be dismissed by tapping outside and is at most 70% of the
                // screen width. On a 1080-pixel-wide screen that is 756 pixels.
                new XPopup.Builder(mContext).dismissOnTouchOutside(false).maxWidth((int)(0.7 * ScreenUtils.getScreenWidth())).
                        asConfirm("", "我们已经收到,感谢您的反馈。", "好的",
                                "确认", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming closes the feedback screen, while cancelling
                                        // leaves it open with the text intact.
                                        finish();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }, false).bindLayout(R.layout.dialog_feedback_ensure).show();
            }

            @Override
            public void onFail(boolean isNetError, Object o) {

            }
        });
    }

    /**
     * Layout resource for this screen, holding the ids the binding class looks up.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_feedback;
    }

}
