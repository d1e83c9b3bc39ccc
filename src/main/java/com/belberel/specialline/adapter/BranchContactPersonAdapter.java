package com.belberel.specialline.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.R;
import com.belberel.specialline.json.LineDetailMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.util.AppUtil;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 专线详情网点列表adapter. Each row shows a branch with its address and its contacts; tapping a
 * contact offers to call it.
 */
public class BranchContactPersonAdapter extends BaseQuickAdapter<LineDetailMsg.StartTponsBean, BaseViewHolder> {
    /**
     * The line the branches belong to. A call to one of its contacts is recorded against it. Stays
     * "" when the host never sets it (the owner's own line), and then the call is not recorded.
     */
    private String mSlNum = "";

    public BranchContactPersonAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSlNum(String slNum) {
        mSlNum = slNum == null ? "" : slNum;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LineDetailMsg.StartTponsBean item) {
        helper.setText(R.id.tv_branch_name, item.getTpon_name());
        // For example "江苏省南京市鼓楼区中山路1号".
        helper.setText(R.id.tv_branch_address, item.getAddr_prov_name() + item.getAddr_city_name()
                + item.getAddr_county_name() + item.getAddr_info());
        // The route button reaches the host's child click listener.
        helper.addOnClickListener(R.id.tv_check_location);

        RecyclerView rvContactPeople = helper.getView(R.id.rv_branch_contact_people);
        // A recycled row keeps its list and adapter; only the data is replaced.
        ContactTelDialogAdapter contactAdapter;
        if (rvContactPeople.getAdapter() instanceof ContactTelDialogAdapter) {
            contactAdapter = (ContactTelDialogAdapter) rvContactPeople.getAdapter();
        } else {
            // The contacts never scroll by themselves; the page scrolls them.
            rvContactPeople.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            contactAdapter = new ContactTelDialogAdapter(R.layout.item_branch_contact_tel);
            contactAdapter.bindToRecyclerView(rvContactPeople);
            final ContactTelDialogAdapter clickAdapter = contactAdapter;
            contactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (AntiShakeUtils.isInvalidClick(view)) return;
                    callLinkMan(clickAdapter.getItem(position).getLink_man_tel());
                }
            });
        }
        contactAdapter.setNewData(item.getLink_man());
    }

    /**
     * Runs the call-count gate, then a confirm, then records the call on the line and dials. When
     * recording fails nothing is dialed.
     */
    private void callLinkMan(final String tel) {
        //弹窗
        if (AppUtil.showNeedValidationDialog(mContext))
            return;
        // The popup is capped at 70% of screen width, e.g. 1080 px gives 756 px.
        new XPopup.Builder(mContext)
                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                .asConfirm("", tel, "稍后", "呼叫",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The owner's own line has no number here: dial straight away.
                                if (TextUtils.isEmpty(mSlNum)) {
                                    PhoneUtils.dial(tel);
                                    return;
                                }
                                final RxDialogShapeLoading loading = new RxDialogShapeLoading(mContext);
                                Api.setBrowsedToTeld(mSlNum).subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        loading.show();
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        PhoneUtils.dial(tel);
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
                            }
                        }, false)
                .bindLayout(R.layout.call_to_serivce_dialog)
                .show();
    }
}
