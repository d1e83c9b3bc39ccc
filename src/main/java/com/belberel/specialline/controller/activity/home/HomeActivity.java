/*
 * Hosts the main screen: a bottom bar with five tabs, each showing one of five root fragments in a
 * shared container, opening on the find-special-line tab. onBindView builds or restores the
 * fragments, starts location and checks for upgrades. Moving to the personal or delivery tab
 * requires a logged-in user, and the delivery tab also requires real-name verification. Event bus
 * messages store the location, switch tabs, track the city picker and handle an expired login, and
 * pressing back twice within three seconds exits.
 */
package com.belberel.specialline.controller.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import butterknife.BindView;

import com.basic.lattercore.app.Suns;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.bean.LocationBean;
import com.belberel.specialline.controller.activity.login.LoginActivity;
import com.belberel.specialline.controller.activity.personalauthentication.PersonalAuthenticationActivity;
import com.belberel.specialline.controller.fragments.fast_delivery.FastDeliveryFragment;
import com.belberel.specialline.controller.fragments.findspecial.FindSpecialFragment;
import com.belberel.specialline.controller.fragments.goodslist.GoodsListFragment;
import com.belberel.specialline.controller.fragments.personal.PersonalCenterFragment;
import com.belberel.specialline.controller.fragments.service.ServiceFragment;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.util.LocationUtil;
import com.belberel.specialline.view.bottombar.BottomBar;
import com.belberel.specialline.view.bottombar.BottomBarTab;
import com.tencent.bugly.beta.Beta;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页宿主
 */
public class HomeActivity extends LineBaseActivity {
    /**
     * Each constant is both a bottom bar position and a slot in mFragments, and the tabs are added
     * in initView in this same order.
     */
    public final static int SERVICE = 0;
    public final static int GOODS_LIST = 1;
    public final static int FAST_DELIVERY = 2;
    public final static int FIND_SPECIAL_LINE = 3;
    public final static int PERSONAL = 4;

    private SunsFragment[] mFragments = new SunsFragment[5];

    @BindView(R.id.bottombar)
    BottomBar bottombar;
    /**
     * The first back press sets this and mHandler clears it three seconds later; a back press
     * while it is true exits.
     */
    private boolean isExit = false;//按返回键退出逻辑
    /**
     * Toggled by events 34 and 35; while it is true, onKeyDown ignores the back key.
     */
    private boolean isCityDialogOpen = false;//是否弹出城市选择器框

    @Override
    public int setLayout() {
        return R.layout.activity_home;
    }


    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
        initLocation();
        initCityData();
        Beta.checkUpgrade(false,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 启用定位
     */
    private void initLocation() {
        LocationUtil.getInstance().startLocalService(mContext);
    }

    private void initView() {
        // Non-null after the activity is recreated with restored fragments, and reusing them
        // avoids adding a second set to fl_container.
        SunsFragment firstFragment = findFragment(ServiceFragment.class);
        if (firstFragment == null) {
            mFragments[SERVICE] = new ServiceFragment();
            mFragments[GOODS_LIST] = new GoodsListFragment();
            mFragments[FAST_DELIVERY] = new FastDeliveryFragment();
            mFragments[FIND_SPECIAL_LINE] = new FindSpecialFragment();
            mFragments[PERSONAL] = new PersonalCenterFragment();
            ISupportFragment[] fragments = new ISupportFragment[5];
            fragments[SERVICE] = mFragments[SERVICE];
            fragments[GOODS_LIST] = mFragments[GOODS_LIST];
            fragments[FAST_DELIVERY] = mFragments[FAST_DELIVERY];
            fragments[FIND_SPECIAL_LINE] = mFragments[FIND_SPECIAL_LINE];
            fragments[PERSONAL] = mFragments[PERSONAL];
            // All five fragments are added in one call, and FIND_SPECIAL_LINE (index 3) is the one
            // shown, matching the tab selected at the end of initView.
            loadMultipleRootFragment(R.id.fl_container, FIND_SPECIAL_LINE, fragments);
        } else {
            mFragments[SERVICE] = firstFragment;
            mFragments[GOODS_LIST] = findFragment(GoodsListFragment.class);
            mFragments[FAST_DELIVERY] = findFragment(FastDeliveryFragment.class);
            mFragments[FIND_SPECIAL_LINE] = findFragment(FindSpecialFragment.class);
            mFragments[PERSONAL] = findFragment(PersonalCenterFragment.class);
        }

        // The tab order must match the index constants, because the listener uses positions 0 to 4
        // directly as mFragments indices.
        bottombar.addItem(new BottomBarTab(this, R.drawable.serviceunclick, "服务"))
                .addItem(new BottomBarTab(this, R.drawable.goodslist, "找货源"))
                .addItem(new BottomBarTab(this, R.drawable.fastdevivery, "发货"))
                .addItem(new BottomBarTab(this, R.drawable.findspecialunclick, "找专线"))
                .addItem(new BottomBarTab(this, R.drawable.personalunclick, "我的"));
        bottombar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // A null USER_INFO entry in the shared configurations means the user is logged
                // out. Example: tapping PERSONAL (4) from FIND_SPECIAL_LINE (3) shows the login
                // prompt and puts the bar back on 3 without swapping fragments.
                if( (position == PERSONAL || position == FAST_DELIVERY )
                        && Suns.getConfigurations().get(SunsType.USER_INFO.name()) == null){//未登陆时不允许跳转到我的界面
                    //未登录状态
                    new XPopup.Builder(mContext)
                            .maxWidth((int) (0.7 * ScreenUtils.getScreenWidth()))
                            .asConfirm("", "您未登陆,请先登录", "暂缓",
                                    "登录", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    SnackbarUtils.dismiss();
                                }
                            }, false)
                            .bindLayout(R.layout.my_confim_popup)
                            .show();
                    // Resets the bar to the previous tab, so the selected tab stays in line with
                    // the fragment that is still visible.
                    bottombar.setCurrentItem(prePosition);
                }else if(position == FAST_DELIVERY){
                    UserInfoMsg.UserInfoBean info = (UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name());
                    // Only real_state "1" opens the tab; any other value, null included, shows the
                    // verification prompt and returns.
                    if("1".equals(info.getReal_state())){
                        EventBusUtils.post(new EventMessage<>(37));
                    }else{
                        //未认证需先认证
                        new XPopup.Builder(mContext)
                                .maxWidth((int) (0.7 * ScreenUtils.getScreenWidth()))
                                .asConfirm("", "您还未实名认证", "暂缓",
                                        "去认证", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                startActivity(new Intent(mContext, PersonalAuthenticationActivity.class));
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                SnackbarUtils.dismiss();
                                            }
                                        }, false)
                                .bindLayout(R.layout.my_confim_popup)
                                .show();
                        bottombar.setCurrentItem(prePosition);
                        return;
                    }
                    // Event 37 has already been posted by the time the delivery fragment is shown
                    // here.
                    showHideFragment(mFragments[position], mFragments[prePosition]);
                    return;
                }else{
                    showHideFragment(mFragments[position], mFragments[prePosition]);
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        // Selecting this tab at start lines the bar up with the fragment that
        // loadMultipleRootFragment showed.
        bottombar.setCurrentItem(FIND_SPECIAL_LINE);

    }

    /**
     * Sticky, so a location posted before this activity subscribed is still delivered. Every
     * EventMessage reaches all three subscriber methods, and each one filters by its own code.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage msg) {
        if (msg.getCode() == 7) {
            LocationBean bean = (LocationBean) msg.getData();
            Suns.getConfigurations().put(SunsType.LOCATIAON.name(), bean);
            // Removing the sticky event keeps it from being delivered again on a later
            // registration.
            EventBusUtils.removeSticky(msg);
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public boolean isRestricted() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changetab(EventMessage msg) {
        switch (msg.getCode()) {
            case 18:
                bottombar.setCurrentItem(FIND_SPECIAL_LINE);
                break;
            case 34://城市选择框弹出
                isCityDialogOpen = true;
                break;
            case 35://城市选择框关闭
                isCityDialogOpen = false;
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Ignores the message contents: any message ends the double-press window by clearing isExit.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the city picker is open, this method does nothing for the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isCityDialogOpen) {
            if (!isExit) {
                isExit = true;
                SunsToastUtils.showCenterShortToast("再按一次退出应用");
                // Example: back at 0 ms sets isExit and schedules the reset for 3000 ms. A second
                // back at 2000 ms finishes and exits the process, while one at 4000 ms starts a
                // new window.
                mHandler.sendEmptyMessageDelayed(0, 3 * 1000);
            } else {
                finish();
                System.exit(0);
            }
        }
        // Returns false whether or not the key was handled, and super.onKeyDown is never called.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginExpired(EventMessage msg) {
        // Only code 36 acts here; other codes that reach this method are left to the other
        // subscribers.
        if (msg.getCode() == 36) {
            SunsToastUtils.showCenterShortToast("登陆信息失效");
            AppUtil.logout();
        }
    }

    private void initCityData() {
    }
}
