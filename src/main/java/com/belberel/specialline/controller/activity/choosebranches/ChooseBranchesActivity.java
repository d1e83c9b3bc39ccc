/*
 * Lets the user pick branches from a list fetched from the server and publishes the picks on the
 * event bus. No request is made on creation: loading starts only when a sticky message with code 5
 * arrives, carrying the tpon numbers chosen before. Once the list loads, those numbers are marked
 * as checked. Tapping a row hands its tpon number to the adapter's addCheckedData. submit collects
 * the loaded items whose numbers are in the checked list, posts them in a code 3 message if there
 * are any, and closes the screen.
 */
package com.belberel.specialline.controller.activity.choosebranches;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.ChooseBranchAdapter;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.TponListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择网点
 */
public class ChooseBranchesActivity extends LineBaseActivity {
    @BindView(R.id.rv_branches)
    RecyclerView rvBranches;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    private ChooseBranchAdapter chooseBranchAdapter;
    /**
     * Tpon numbers delivered by the code 5 message; empty until that message arrives, then
     * replaced as a whole.
     */
    private ArrayList<String> mInitialSelectData = new ArrayList<>();

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    private void initData() {
        Api.getTponList(new WeakHashMap<>()).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        // The list is replaced first, and then each earlier selection is fed to
                        // addCheckedData, so previously chosen branches appear checked on the
                        // fresh data.
                        BasicMsg<TponListMsg> msg = JSON.parseObject(s, new TypeReference<BasicMsg<TponListMsg>>() {
                        });
                        chooseBranchAdapter.setNewData(msg.getMsg().getList());
                        for (int i = 0; i < mInitialSelectData.size(); i++) {
                            chooseBranchAdapter.addCheckedData(mInitialSelectData.get(i));
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object errObj) {

                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_choose_branches;
    }

    private void initView() {
        toolbarTitle.setText("选择网点");
        initToolbarNav(toolbar);
        rvBranches.setLayoutManager(new LinearLayoutManager(mContext));
        rvBranches.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        chooseBranchAdapter = new ChooseBranchAdapter(R.layout.item_choose_branches);
        chooseBranchAdapter.bindToRecyclerView(rvBranches);
        chooseBranchAdapter.setEmptyView(R.layout.empty_choose_branch);
        chooseBranchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseBranchAdapter.addCheckedData(chooseBranchAdapter.getItem(position).getTpon_num());
            }
        });
    }


    @OnClick(R.id.tv_submit)
    void submit(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        List<TponListMsg.ListBean> list = new ArrayList<>();
        // Every loaded item is compared with every checked number, so the result follows list
        // order and any checked number with no loaded item is dropped. Example: items A, B, C with
        // checked [C, A] give [A, C].
        for (int i = 0; i < chooseBranchAdapter.getItemCount(); i++) {
            for (int j = 0; j < chooseBranchAdapter.getCheckedList().size(); j++) {
                if (chooseBranchAdapter.getItem(i).getTpon_num().equals(chooseBranchAdapter.getCheckedList().get(j))) {
                    list.add(chooseBranchAdapter.getItem(i));
                }
            }
        }
        // Nothing is posted for an empty selection, but the screen closes either way.
        if (list.size() > 0) {
            EventBusUtils.post(new EventMessage<>(3, list));
        }
        finish();
    }

    /**
     * Being sticky, a code 5 message posted before this activity subscribed is still delivered.
     * Removing it afterwards stops a later subscriber from receiving the same selection again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventMessage message) {
        if (message.getCode() == 5) {
            // The code 5 payload is cast to a list of tpon number strings.
            this.mInitialSelectData = (ArrayList<String>) message.getData();
            LogUtils.e(mInitialSelectData.toString());
            initData();
            EventBusUtils.removeSticky(message);
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
