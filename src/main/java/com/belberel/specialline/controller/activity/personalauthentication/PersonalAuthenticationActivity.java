/*
 * Runs the real-name verification form. The photo flow fetches an upload token with
 * Api.getNewQiniuToken, uploads the picked image with FileUploadUtil and stores the returned url
 * in mKey. Submitting checks the photo, name, ID number and agreement box, then calls
 * Api.realNameAuthentication. On success it marks the cached user info as real_state "1" and shows
 * an IdentificationDialog whose callback closes the screen. The agreement links open X5WebActivity
 * with "title" and "url" extras.
 */
package com.belberel.specialline.controller.activity.personalauthentication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.web.X5WebActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.QiNiuTokenMsg;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.util.FileUploadUtil;
import com.belberel.specialline.view.dialogs.IdentificationDialog;
import com.belberel.specialline.view.dialogs.SelectPhotoDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *  @desc      : 实名认证协议界面
 * </pre>
 */

public class PersonalAuthenticationActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.et_identity_card_name)
    EditText etIdentityCardName;
    @BindView(R.id.et_identity_card_number)
    EditText etIdentityCardNumber;
    @BindView(R.id.rb_agreement)
    RadioButton rbAgreement;
    /*提交认证*/
    @OnClick(R.id.tv_apply_for_identification)
    void commitEvent(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        commitAuthentication();
    }

    @OnClick(R.id.iv_avatar)
    void showSelectPictureDialog(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        // SelectPhotoDialog's result comes back through onActivityResult, under either
        // REQUEST_TAKE_PHOTO or CHOOSE_REQUEST.
        new XPopup.Builder(this).asCustom(new SelectPhotoDialog(this)).show();
    }

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * Empty until an upload succeeds, and then holds the url returned by the uploader.
     * commitAuthentication refuses to submit while it is empty.
     */
    private String mKey = "";



    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("个人认证");
        initToolbarNav(toolbar);

    }

    private void errorMessage(String message) {
        // Each call styles the default toast maker with white 14 text, centre gravity and the hint
        // background before showing the message.
        ToastUtils.getDefaultMaker().setTextColor(Color.WHITE);
        ToastUtils.getDefaultMaker().setTextSize(14);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.dialog_hint_shape);
        ToastUtils.showShort(message);
    }

    private void errorMessageDialog(String message) {
        // The popup is limited to 0.7 of the screen width, truncated to an int: a 1001 px screen
        // gives 700.7, so 700. The confirm action dials customer service, cancel does nothing, and
        // false keeps the cancel button shown.
        new XPopup.Builder(this).maxWidth((int)(ScreenUtils.getScreenWidth() * 0.7)).asConfirm("", message, "好的", "联系客服", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                PhoneUtils.dial("0000-0000000");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, false).bindLayout(R.layout.my_confim_popup).show();
    }

    /*提交认证*/
    private void commitAuthentication() {
        // The checks run in a fixed order: photo, name, ID number, agreement. The first failure
        // shows its toast and stops. Text is compared to "" as typed, not trimmed.
        if ("".equals(mKey)) {
            SunsToastUtils.showCenterShortToast("请上传本人肩部以上五官清晰头像照片");
            return;
        }
        if ("".equals(etIdentityCardName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入您的真实姓名");
            return;
        }
        if ("".equals(etIdentityCardNumber.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入正确的身份证号");
            return;
        }
        if (!rbAgreement.isChecked()) {
            SunsToastUtils.showCenterShortToast("请勾选同意协议");
            return;
        }

        // Arguments go as ID number, then name, then the photo url. AutoDispose ties the
        // subscription to this activity's lifecycle.
        Api.realNameAuthentication(etIdentityCardNumber.getText().toString(), etIdentityCardName.getText().toString(), mKey)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        ((UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name())).setReal_state("1");
                        IdentificationDialog submitAuthenticationDialog = new IdentificationDialog(mContext);
                        new XPopup.Builder(mContext).asCustom(submitAuthenticationDialog).show();
                        // The dialog's callback finishes this activity, which ends the flow after
                        // a successful submission.
                        submitAuthenticationDialog.setOnCallBackListener(new IdentificationDialog.onCallBackListener() {
                            @Override
                            public void onCallBack() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFail(boolean isNetwork, Object errorMsg) {

                    }
                });
    }

    /*跳转协议*/
    @OnClick({R.id.tv_customer_agreement, R.id.tv_agreement})
    void gotoAgreement(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        // Each agreement link opens X5WebActivity with its own title and url extras.
        switch (v.getId()) {
            case R.id.tv_customer_agreement:
                Intent mIntent = new Intent(mContext, X5WebActivity.class);
                mIntent.putExtra("title", "用户授权协议");
                mIntent.putExtra("url", "https://admin.example/res/img/%E7%94%A8%E6%88%B7%E6%8E%88%E6%9D%83%E5%8D%8F%E8%AE%AE%EF%BC%88%E5%85%AC%E7%94%A8%EF%BC%89.png");
                startActivity(mIntent);
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(mContext, X5WebActivity.class);
                intent.putExtra("title", "省事专线隐私协议");
                intent.putExtra("url", "http://admin.example/#/zhuangxian/user_manage");
                startActivity(intent);
                break;
        }

    }

    /* ========================================================
     * 七牛图片上传===============================================
     * ======================================================== */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful picks are handled. A cancelled pick leaves the avatar and mKey
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择的请求码
                case SelectPhotoDialog.REQUEST_TAKE_PHOTO:
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and an empty list would throw here.
                    final String path = selectList.get(0).getPath();
                    // onSubscribe shows the loading indicator. Each later outcome, whether an
                    // upload success, an upload error or a token error, hides it again.
                    Api.getNewQiniuToken("suns-sl-img").as(getAutoDispose()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading(true);
                        }

                        @Override
                        public void onNext(String msg) {
                            // TypeReference keeps the generic type, so getMsg() returns a
                            // QiNiuTokenMsg whose sign and key are passed to the uploader.
                            BasicMsg<QiNiuTokenMsg> imgMsg = JSON.parseObject(msg, new TypeReference<BasicMsg<QiNiuTokenMsg>>() {
                            });
                            String sign = imgMsg.getMsg().getSign();
                            final String key = imgMsg.getMsg().getKey();

                            FileUploadUtil.getInstance().uploadImg(path, key, sign, new FileUploadUtil.FileManagerCallback() {

                                @Override
                                public void onSuccess(String url) {
                                    showLoading(false);
                                    // The avatar shows the local file, while mKey takes the url
                                    // from the uploader that commitAuthentication sends.
                                    Glide.with(mContext)
                                            .load(path)
                                            .into(ivAvatar);
                                    mKey = url;
                                }

                                @Override
                                public void onError(String errormsg) {
                                    // On a failed upload mKey keeps any earlier url, so a previous
                                    // successful upload still counts.
                                    showLoading(false);
                                    errorMessage(errormsg);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed token request only hides the loading indicator and shows no
                            // message.
                            showLoading(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
            }
        }

    }


    @Override
    public int setLayout() {
        return R.layout.activity_personal_certificate;
    }

}
