/*
 * Builds the form for publishing a freight line: the user picks origin and destination cities,
 * transit cities, origin and arrival branch numbers, labels with a note, and optional per-ton and
 * per-cube prices, then submits them to Api.addSL. City and transit-city dialogs write their
 * results straight into fields through confirm listeners. Branch and label choices come back as
 * EventBus messages that onGetMessage handles: code 3 for branches, code 1 for labels.
 * flagSelectBranch is set before the branch picker opens and decides which branch list the code 3
 * reply fills. Label options are fetched once on bind, and a successful submit clears the
 * selections and posts events 25 and 32.
 */
package com.belberel.specialline.controller.fragments.release_line;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.choosebranches.ChooseBranchesActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.SlMarkMsg;
import com.belberel.specialline.json.TponListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.dialogs.LineLabelsDialog;
import com.belberel.specialline.view.dialogs.SelectCityBottomDialog;
import com.belberel.specialline.view.dialogs.SelectTransitCityDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseLineFragment extends SunsFragment {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_line_flag)
    ImageView ivLineFlag;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.view_return)
    View viewReturn;
    @BindView(R.id.tv_noreturn)
    TextView tvNoreturn;
    @BindView(R.id.view_noreturn)
    View viewNoreturn;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_transit_city)
    TextView tvTransitCity;
    @BindView(R.id.tag_cloud_view)
    TagCloudView tagCloudView;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_start_branch)
    TextView tvStartBranch;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_arrived_branch)
    TextView tvArrivedBranch;
    @BindView(R.id.tag_marks)
    TagCloudView tagMarks;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.cl_note)
    ConstraintLayout clNote;
    @BindView(R.id.ll_transit_city)
    LinearLayout llTransitCity;
    @BindView(R.id.ll_start_choose_tpon)
    LinearLayout llStartChooseTpon;
    @BindView(R.id.ll_arrived_choose_tpon)
    LinearLayout llArrivedChooseTpon;
    @BindView(R.id.et_money1)
    EditText etMoney1;
    @BindView(R.id.et_money2)
    EditText etMoney2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /*选择出发地、目的地dialog*/
    private SelectCityBottomDialog selectCityBottomDialog = null;
    /*中转城市list*/
    private List<String> mTransitCityList = new ArrayList<>();
    /*标识是（0）选择出发地网点还是（1）选择目的地网点*/
    private int flagSelectBranch = 0;
    /*出发地城市*/
    private String mStartProvinceName = "";
    private String mStartCityName = "";
    private String mStartCountryName = "";
    /*目的地城市*/
    private String mArrivedProvinceName = "";
    private String mArrivedCityName = "";
    private String mArrivedCountryName = "";
    private String mStartPoint = "";
    private String mArrivedPoint = "";
    /*出发地网点号*/
    ArrayList<String> mStartTpons = new ArrayList<>();
    /*目的地网点号*/
    ArrayList<String> mArrivedTpons = new ArrayList<>();
    /*专线标签*/
    ArrayList<String> mMarks = new ArrayList<>();
    /*是否双向线路，默认单向传2*/
    private String isReturn = "2";
    /*http返回的标签集合*/
    List<String> inputMarkList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_release_line;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initCity();
        getMarkList();
    }

    /**
     * Before the picker activity starts, this sets flagSelectBranch (0 for origin, 1 for arrival)
     * and sticky-posts the current number list under code 5. The later code 3 reply is then stored
     * in the matching list.
     */
    @OnClick({R.id.ll_arrived_choose_tpon, R.id.ll_start_choose_tpon})
    void chooseTpon(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_start_choose_tpon:
                flagSelectBranch = 0;
                EventBusUtils.postSticky(new EventMessage<>(5, mStartTpons));
                break;
            case R.id.ll_arrived_choose_tpon:
                flagSelectBranch = 1;
                EventBusUtils.postSticky(new EventMessage<>(5, mArrivedTpons));
                break;
        }
        Intent intent = new Intent(getContext(), ChooseBranchesActivity.class);
        startActivity(intent);
    }


    /**
     * Both city labels share one handler, and the tapped view's id picks the isOrigin flag, so
     * only the matching set of origin or destination fields is filled.
     */
    @OnClick({R.id.tv_origin, R.id.tv_destination})
    void selectCity(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_destination:
                showSelectCityDialog(false);
                break;
            case R.id.tv_origin:
                showSelectCityDialog(true);
                break;
        }
    }

    @OnClick({R.id.ll_transit_city})
    void selectTransitCity(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        // The dialog starts from the current selection, so reopening it shows the cities already
        // picked.
        SelectTransitCityDialog dialog = new SelectTransitCityDialog(getContext(), mTransitCityList);
        dialog.setOnConfirmClickListener(new SelectTransitCityDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(List<String> list) {
                // A null result keeps the old selection. An empty list brings back the placeholder
                // text and hides the tag cloud.
                if (list != null) {
                    // The field now refers to the dialog's list object itself; releaseLine copies
                    // it into a new list before sending.
                    mTransitCityList = list;
                    if (mTransitCityList.size() > 0) {
                        tvTransitCity.setVisibility(View.GONE);
                        tagCloudView.setVisibility(View.VISIBLE);

                        // Old tags are removed before setTags so that a smaller new selection does
                        // not leave stale city tags behind.
                        tagCloudView.removeAllViews();
                        tagCloudView.setTags(mTransitCityList);
                    } else {
                        tvTransitCity.setVisibility(View.VISIBLE);
                        tagCloudView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The soft keyboard is closed before the popup is shown, so the popup does not open over a
        // half-hidden keyboard.
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }


    /**
     * The one-way tab is highlighted and isReturn is set to "2", the same value the field starts
     * with. The screen's initial state and this tab therefore send the same value.
     */
    @OnClick({R.id.tv_noreturn})
    void noReturn(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        tvNoreturn.setTextColor(getResources().getColor(R.color.red));
        tvReturn.setTextColor(getResources().getColor(R.color.gray_999));
        ivLineFlag.setBackgroundResource(R.drawable.icon_dancheng);
        viewNoreturn.setVisibility(View.VISIBLE);
        viewReturn.setVisibility(View.GONE);
        isReturn = "2";
    }

    /**
     * Mirrors noReturn for a two-way line: the return tab is highlighted, the icon switches, and
     * isReturn becomes "1", which releaseLine sends as is_return.
     */
    @OnClick({R.id.tv_return})
    void isReturn(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        tvNoreturn.setTextColor(getResources().getColor(R.color.gray_999));
        tvReturn.setTextColor(getResources().getColor(R.color.red));
        ivLineFlag.setBackgroundResource(R.drawable.qiehuan_icon);
        viewNoreturn.setVisibility(View.GONE);
        viewReturn.setVisibility(View.VISIBLE);
        isReturn = "1";
    }

    @OnClick({R.id.cl_note})
    void showLineLabels(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        // The dialog receives the server's label options, the labels already chosen and the
        // current note text. mMarks and tvNote in this fragment change only when a code 1 message
        // arrives.
        LineLabelsDialog dialog = new LineLabelsDialog(getContext(), inputMarkList, mMarks, tvNote.getText().toString());
        new XPopup.Builder(getContext())
                .asCustom(dialog)
                .show();
    }

    /**
     * Called once from onBindView. The request is disposed at ON_DESTROY so a late reply does not
     * reach a destroyed fragment.
     */
    private void getMarkList() {
        Api.getMark()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String json) {
                        BasicMsg<SlMarkMsg> msg = JSON.parseObject(json, new TypeReference<BasicMsg<SlMarkMsg>>() {
                        });
                        // Each entry's string is appended to inputMarkList in server order; two
                        // entries "A" and "B" make the options ["A","B"]. On failure the options
                        // list stays as it was.
                        for (int i = 0; i < msg.getMsg().getList().size(); i++) {
                            inputMarkList.add(msg.getMsg().getList().get(i).getStr());
                        }
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object errorMsg) {

                    }
                });
    }

    /**
     * 查找出发地和目的地
     */
    private void showSelectCityDialog(boolean isOrigin) {
        // A new dialog is built on each tap. The isOrigin flag decides the title and which set of
        // fields the result fills.
        selectCityBottomDialog = new SelectCityBottomDialog(getContext(), isOrigin ? "选择出发地" : "选择目的地");
        // An empty selectCode counts as no choice, and the stored names stay unchanged. Otherwise
        // city and county are shown joined by a space, e.g. city "X" and county "Y" display "X Y".
        // The province is stored but not shown.
        selectCityBottomDialog.setOnConfirmClickListener(new SelectCityBottomDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String provinceName, String cityName, String countryName, String selectCode) {
                if (!"".equals(selectCode)) {
                    if (isOrigin) {
                        mStartProvinceName = provinceName;
                        mStartCityName = cityName;
                        mStartCountryName = countryName;
                        tvOrigin.setText(cityName + " " + countryName);
                    } else {
                        mArrivedProvinceName = provinceName;
                        mArrivedCityName = cityName;
                        mArrivedCountryName = countryName;
                        tvDestination.setText(cityName + " " + countryName);
                    }
                }
            }
        });
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        new XPopup.Builder(getContext())
                .asCustom(selectCityBottomDialog)
                .show();
    }

    private void initCity() {

    }

    /**
     * 发布专线
     */
    @OnClick(R.id.btn_submit)
    void releaseLine(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        // Checks run in a fixed order (origin, destination, origin branches, arrival branches),
        // and only the first missing item is reported. Origin and destination are judged by the
        // province name alone, which stays empty until a city dialog confirms with a non-empty
        // code.
        if ("".equals(mStartProvinceName)) {
            SunsToastUtils.showCenterShortToast("请选择出发地");
            return;
        }
        if ("".equals(mArrivedProvinceName)) {
            SunsToastUtils.showCenterShortToast("请选择目的地");
            return;
        }
        if (mStartTpons.size() == 0) {
            SunsToastUtils.showCenterShortToast("请选择至少一个出发网点");
            return;
        }
        if (mArrivedTpons.size() == 0) {
            SunsToastUtils.showCenterShortToast("请选择至少一个到达网点");
            return;
        }

        // The province, city, county, branch and is_return keys are always sent. transfer_cities,
        // price_of_ton, price_of_cube and mark_strs are added only when non-empty. mark is always
        // sent, even as an empty string.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("start_prov_name", mStartProvinceName);
        params.put("start_city_name", mStartCityName);
        params.put("start_county_name", mStartCountryName);
        params.put("arrived_prov_name", mArrivedProvinceName);
        params.put("arrived_city_name", mArrivedCityName);
        params.put("arrived_county_name", mArrivedCountryName);
        params.put("start_tpons", mStartTpons);
        params.put("arrived_tpons", mArrivedTpons);
        params.put("is_return", isReturn);


        // The transit cities are copied into a separate list, so the request is not holding the
        // field's list object, which the success handler clears.
        ArrayList transit_cities = new ArrayList();
        for (int i = 0; i < mTransitCityList.size(); i++) {
            transit_cities.add(mTransitCityList.get(i));
        }
        if (transit_cities.size() > 0) {
            params.put("transfer_cities", transit_cities);
        }

        // Prices are sent as the raw field text without parsing. Typing "12.5" sends the string
        // "12.5", and a blank field leaves the key out.
        if (!"".equals(etMoney1.getText().toString())) {
            params.put("price_of_ton", etMoney1.getText().toString());
        }

        if (!"".equals(etMoney2.getText().toString())) {
            params.put("price_of_cube", etMoney2.getText().toString());
        }

        if (mMarks.size() > 0) {
            params.put("mark_strs", mMarks);
        }

        params.put("mark", tvNote.getText().toString());

        // Only a successful reply resets the form. A failed request leaves every selection in
        // place so the user can submit again.
        Api.addSL(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String json) {
                        //发布成功
                        tvOrigin.setText("");
                        // The views go back to their empty state. The one-way or return choice and
                        // its highlighted tab are left as they were.
                        tvDestination.setText("");
                        tvStartBranch.setText("");
                        tvArrivedBranch.setText("");
                        tvTransitCity.setVisibility(View.VISIBLE);
                        tagCloudView.setVisibility(View.GONE);
                        tagCloudView.removeAllViews();
                        etMoney1.setText("");
                        etMoney2.setText("");
                        tagMarks.removeAllViews();
                        tvNote.setText("");

                        //清空缓存
                        mTransitCityList.clear();
                        // The backing fields are cleared as well, so the next submit's validation
                        // again sees no origin, destination or branches. mStartTpons,
                        // mArrivedTpons and mMarks are cleared in place rather than replaced.
                        flagSelectBranch = 0;
                        mStartProvinceName = "";
                        mStartCityName = "";
                        mStartCountryName = "";
                        mArrivedProvinceName = "";
                        mArrivedCityName = "";
                        mArrivedCountryName = "";
                        mStartPoint = "";
                        mArrivedPoint = "";
                        mStartTpons.clear();
                        mArrivedTpons.clear();
                        mMarks.clear();

                        SunsToastUtils.showCenterShortToast("发布成功！");

                        // Codes 25 and 32 are posted with no data, after the toast, so their
                        // subscribers receive them only once the form has been reset.
                        EventBusUtils.post(new EventMessage<>(25));
                        EventBusUtils.post(new EventMessage<>(32));
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object errorMsg) {

                    }
                });

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * ThreadMode.MAIN delivers the message on the main thread, so the handler can update views
     * directly. Codes other than 3 and 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        switch (message.getCode()) {
            case 3:
                // The code 3 payload is cast unchecked to a list of branch beans; each bean
                // supplies a display name and a branch number.
                List<TponListMsg.ListBean> tpons = (List<TponListMsg.ListBean>) message.getData();
                String branchNames = "";
                //选择的是出发地网点
                if (flagSelectBranch == 0) {
                    mStartTpons.clear();
                    for (int i = 0; i < tpons.size(); i++) {
                        branchNames += tpons.get(i).getTpon_name();
                        if (tpons.size() > 1) {
                            if (i != tpons.size() - 1) {
                                branchNames += ",";
                            }
                        }
                        mStartTpons.add(tpons.get(i).getTpon_num());
                    }
                    tvStartBranch.setText(branchNames);
                } else {
                    mArrivedTpons.clear();
                    for (int i = 0; i < tpons.size(); i++) {
                        branchNames += tpons.get(i).getTpon_name();
                        if (tpons.size() > 1) {
                            if (i != tpons.size() - 1) {
                                branchNames += ",";
                            }
                        }
                        mArrivedTpons.add(tpons.get(i).getTpon_num());
                    }
                    tvArrivedBranch.setText(branchNames);
                }


                break;
            case 1:
                //专线标签
                Map<Object, Object> data = (Map<Object, Object>) message.getData();

                // The label payload is a map keyed by the integers 2 (note text) and 1 (label
                // list).
                String note = data.get(2).toString();
                List markList = (List) data.get(1);
                // mMarks is refilled in place rather than reassigned, so releaseLine sends the
                // latest labels. The tag view is emptied before setTags so that no earlier label
                // remains.
                mMarks.clear();
                mMarks.addAll(markList);
                tagMarks.removeAllViews();
                tagMarks.setTags(mMarks);
                tvNote.setText(note);
                break;
        }
    }
}
