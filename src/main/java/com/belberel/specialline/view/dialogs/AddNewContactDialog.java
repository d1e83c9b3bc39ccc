package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belberel.specialline.R;

/**
 * 新增/编辑联系人弹窗. The name and phone given to the constructor prefill the inputs. Confirm
 * hands the typed name and phone to the listener; the host keeps them until the branch is sent.
 */
public class AddNewContactDialog extends CenterPopupView {
    private String mName;
    private String mTel;
    /**
     * The form's mode. "3" is a contact collected for a branch form; it is the only mode used, so
     * the remaining arguments (tpon number and contact id) only travel with the dialog.
     */
    private String mMode;
    private String mTponNum;
    private String mLinkManId;
    private onCallBackListener callBackListener;

    public AddNewContactDialog(@NonNull Context context, String name, String tel, String mode, String tponNum, String linkManId) {
        super(context);
        mName = name;
        mTel = tel;
        mMode = mode;
        mTponNum = tponNum;
        mLinkManId = linkManId;
    }

    /**
     * May be set after show(): the listener is read only when confirm is tapped.
     */
    public void setCallBackListener(onCallBackListener onCallBack) {
        this.callBackListener = onCallBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        final EditText etName = findViewById(R.id.et_link_man_name);
        final EditText etTel = findViewById(R.id.et_link_man_tel);
        // An empty name means a new contact, otherwise an existing one is edited.
        tvTitle.setText("".equals(mName) || mName == null ? "新增联系人" : "编辑联系人");
        etName.setText(mName);
        etTel.setText(mTel);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                String name = etName.getText().toString().trim();
                String tel = etTel.getText().toString().trim();
                // Both are required, as on the branch form itself.
                if ("".equals(name) || "".equals(tel)) {
                    SunsToastUtils.showCenterShortToast("请填写联系人的相关信息");
                    return;
                }
                if (callBackListener != null) {
                    callBackListener.onCallBack(name, tel);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_new_contact;
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 80% of the window, e.g. 1080 px gives 864 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .8f);
    }

    public interface onCallBackListener {
        void onCallBack(String name, String tel);
    }
}
