/*
 * Shows a bottom sheet of eight fixed company types in a three-column grid and lets the user mark
 * entries through the adapter's checked-data tracking. On confirm it posts the adapter's checked
 * list on the event bus under code 33 and closes. Nothing is returned to the caller directly, so
 * whoever shows the dialog has to listen for that event.
 */
package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.CompanyTypeAdapter;
import com.belberel.specialline.view.decorations.LablesDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyTypeDialog extends BottomPopupView {

    /**
     * Filled by add calls in onCreate rather than replaced, so the eight entries are appended
     * again on every onCreate run.
     */
    private List<String> list = new ArrayList<>();

    public SelectCompanyTypeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvCompanyType = findViewById(R.id.rv_company_type);
        rvCompanyType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Item spacing is 15 dp, converted to pixels for the current screen density.
        rvCompanyType.addItemDecoration(new LablesDecoration(ConvertUtils.dp2px(15)));
        CompanyTypeAdapter companyTypeAdapter = new CompanyTypeAdapter(R.layout.item_company_type);
        companyTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops clicks that AntiShakeUtils reports as invalid for this view; only the
                // remaining ones reach addCheckedData.
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                companyTypeAdapter.addCheckedData(companyTypeAdapter.getItem(position));
            }
        });
        companyTypeAdapter.bindToRecyclerView(rvCompanyType);
        list.add("三方物流");
        list.add("专线物流");
        list.add("仓储物流");
        list.add("车队");
        list.add("实体工厂");
        list.add("贸易商/批发商");
        list.add("个人");
        list.add("其他");
        companyTypeAdapter.setNewData(list);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked items are read at confirm time, so the result reflects every click
                // made since the dialog opened. Code 33 is the key that receivers match on.
                EventBusUtils.post(new EventMessage(33, companyTypeAdapter.getCheckedList()));
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_company_type;
    }
}
