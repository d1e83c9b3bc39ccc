/*
 * Shows a centered popup, up to 70% of the window width, with three actions. One opens
 * CompanyAuthenticationActivity, one dials a fixed service number, and one posts event code 18
 * through EventBusUtils. The first and last actions close the popup, while the dial action leaves
 * it open. A caller can register a callback that runs on every dismissal.
 */
package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.companyauthentication.CompanyAuthenticationActivity;

public class IdentificationDialog extends CenterPopupView {
    public IdentificationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_go_to_company_authentication = findViewById(R.id.tv_go_to_company_authentication);
        TextView tv_contact_service = findViewById(R.id.tv_contact_service);
        TextView tv_go_to_find_special_line = findViewById(R.id.tv_go_to_find_special_line);

        //去完善认证信息
        tv_go_to_company_authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                ActivityUtils.startActivity(new Intent(getContext(), CompanyAuthenticationActivity.class));
                dismiss();
            }
        });
        //联系客服
        tv_contact_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Dials the hard-coded number and, unlike the other two actions, does not dismiss
                // the popup.
                PhoneUtils.dial("0000-0000000");
            }
        });
        //去找专线
        tv_go_to_find_special_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Posts an EventMessage with code 18 and no payload; whatever handles it
                // subscribes elsewhere.
                EventBusUtils.post(new EventMessage<>(18));
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picker_select_action;
    }

    @Override
    protected int getMaxWidth() {
        // Width cap is 70% of the window width, for example 720 px gives 504 px.
        return (int) (XPopupUtils.getWindowWidth(getContext())*.7f);
    }

    /**
     * Null until setOnCallBackListener is called, in which case dismissal notifies nobody.
     */
    private onCallBackListener callBackListener;

    public void setOnCallBackListener(onCallBackListener onCallBack) {
        this.callBackListener = onCallBack;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs after the base dismissal handling on any path that reaches onDismiss, including
        // both button actions that call dismiss.
        if (callBackListener != null) {
            callBackListener.onCallBack();
        }
    }

    public interface onCallBackListener {
        void onCallBack();
    }
}
