/*
 * Shows a contact's name and phone number in a bottom popup and, on a tap of the contact row,
 * swaps it for a centered confirm popup showing the number. Confirming first calls
 * Api.setBrowsedToTeld with the stored mSlNum. A loading dialog stays up while that request runs,
 * and the number is dialed only once the request emits a value. The row tap stops early for a
 * debounced click or when AppUtil.showNeedValidationDialog returns true. The cancel button only
 * closes the popup.
 */
package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.R;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.util.AppUtil;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 联系方式指示弹窗
 */
public class ContactTelDialog extends BottomPopupView {
    private String mName;
    private String mTel;
    /**
     * Sent to Api.setBrowsedToTeld before dialing; it is never shown in the popup.
     */
    private String mSlNum;

    public ContactTelDialog(@NonNull Context context, String name, String tel, String slNum) {
        super(context);
        mName = name;
        mTel = tel;
        mSlNum = slNum;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_contact_person_name = findViewById(R.id.tv_contact_person_name);
        TextView tv_contact_person_tel = findViewById(R.id.tv_contact_person_tel);
        tv_contact_person_name.setText(mName);
        tv_contact_person_tel.setText(mTel);
        findViewById(R.id.ll_contact_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AntiShakeUtils marks invalid are dropped, so repeated taps cannot
                // stack confirm popups.
                if (AntiShakeUtils.isInvalidClick(v)) return;
                //弹窗
                if (AppUtil.showNeedValidationDialog(getContext()))
                    return;
                // This bottom popup closes before the confirm popup opens, so the two are never
                // shown together.
                dismiss();
                // Caps the confirm popup at 70% of screen width, for example 1080 px gives 756 px;
                // the empty first argument leaves the title blank.
                new XPopup.Builder(getContext())
                        .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                        .asConfirm(
                                "",
                                mTel,
                                "稍后",
                                "呼叫",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        dismiss();
                                        // The loading dialog is shown in onSubscribe and dismissed
                                        // from onNext, onError and onComplete, so it closes
                                        // whichever way the request ends.
                                        RxDialogShapeLoading loading = new RxDialogShapeLoading(getContext());
                                        Api.setBrowsedToTeld(mSlNum).subscribe(new Observer<String>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                loading.show();
                                            }

                                            @Override
                                            public void onNext(String s) {
                                                // Dialing happens only on an emitted value, so a
                                                // failed request closes the loader without placing
                                                // the call.
                                                PhoneUtils.dial(mTel);
                                                loading.dismiss();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                loading.dismiss();
                                            }

                                            @Override
                                            public void onComplete() {
                                                loading.dismiss();
                                            }
                                        });
                                    }
                                },
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        dismiss();
                                    }
                                }, false).bindLayout(R.layout.call_to_serivce_dialog).show();
            }
        });
        // Plain close button, debounced like the contact row.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_contact_tel;
    }
}
