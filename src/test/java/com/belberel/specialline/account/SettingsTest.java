/*
 * Exercises the settings screen and the simple screens reached from it or from home: logout,
 * feedback, help topics, version, the web screen, the service tab, invite sharing, the message
 * centre and the WeChat callback activity. Each test starts its screen directly with `start` or
 * through `HomeActivity`, taps views found by id, and checks what was started with `follow`,
 * `assertStarted` or `assertWebPage`. Tests that need a user call `login` first. The others run
 * without one, which changes what settings shows.
 */
package com.belberel.specialline.account;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;


import com.basic.lattercore.app.Suns;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.feedback.FeedbackActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.invite.InviteFriendActivity;
import com.belberel.specialline.controller.activity.legal.LegalActivity;
import com.belberel.specialline.controller.activity.messagepush.MessageCenterActivity;
import com.belberel.specialline.controller.activity.setting.SettingActivity;
import com.belberel.specialline.controller.activity.usehelp.UseHelpActivity;
import com.belberel.specialline.controller.activity.versionintroduce.VersionIntroduceActivity;
import com.belberel.specialline.controller.activity.web.X5WebActivity;
import com.belberel.specialline.controller.activity.wxapi.WXEntryActivity;
import com.belberel.specialline.controller.fragments.findspecial.FindSpecialFragment;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.socialize.ShareLog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs A7, A9 to A12 and A16 to A19: settings and the plain pages around them. */
public class SettingsTest extends AccountTestCase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // A9: settings open about, feedback, legal notice and version; logged out there is no logout row.
    @Test
    public void settingsRowsOpenTheirScreens() {
        // No login here, so the logout row must stay hidden.
        SettingActivity setting = start(SettingActivity.class, new Intent());
        // The row joins 版本 and the version name with no space between them. The version screen's
        // own label adds a space.
        assertEquals("版本" + AppUtils.getAppVersionName(), text(setting, R.id.tv_setting_version));
        assertFalse(setting.findViewById(R.id.rl_log_out).isShown());
        tap(setting.findViewById(R.id.rl_about_us));
        assertWebPage("关于我们", "http://portal.example/#/zhuangxian/about_us");
        tap(setting.findViewById(R.id.rl_opinion_feedback));
        assertStarted(FeedbackActivity.class);
        tap(setting.findViewById(R.id.rl_version_control));
        assertStarted(VersionIntroduceActivity.class);
        tap(setting.findViewById(R.id.rl_law_notice));
        // `follow` yields the screen that settings started as an activity, so its own views can be
        // read.
        Activity legal = follow(setting);
        assertEquals(LegalActivity.class, legal.getClass());
        assertEquals("法律声明", text(legal, R.id.toolbar_title));
    }

    // A9: logout clears code, user and city history, and home shows 找专线.
    @Test
    public void logoutClearsTheUserAndShowsFindLines() {
        login(newTel());
        // A city history is stored first so the test can show that logout clears it as well as the
        // user.
        SPUtils.getInstance().put(SunsType.HISTORY_FIND_CARGO_START_CITY.name(), "杭州市");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final Object loggedIn = Suns.getConfigurations().get(SunsType.USER_INFO.name());
        tap(home.findViewById(R.id.bottombar), "我的");
        // The user info that 我的 reloads lands before the logout, not after it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Suns.getConfigurations().get(SunsType.USER_INFO.name()) != loggedIn;
            }
        });
        // Settings is reached from the tab with a loaded user, so its logout row is shown.
        tap(home.findViewById(R.id.rl_setting));
        SettingActivity setting = (SettingActivity) follow(home);
        assertTrue(setting.findViewById(R.id.rl_log_out).isShown());
        tap(setting.findViewById(R.id.rl_log_out));
        // These checks come before any wait, so the tap itself must finish settings and clear the
        // stored user, the auth code and the city history.
        assertTrue(setting.isFinishing());
        assertNull(Suns.getConfigurations().get(SunsType.USER_INFO.name()));
        assertEquals("", SPUtils.getInstance().getString(SunsType.AUTH_CODE.name()));
        assertEquals("", SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_START_CITY.name()));
        // The condition is already true. The call serves only for what `waitUntil` runs before
        // checking, which the home checks after it depend on.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        // Home stays open after logout and shows the find-lines fragment.
        assertFalse(home.isFinishing());
        assertTrue(((FindSpecialFragment) home.findFragment(FindSpecialFragment.class)).getView().isShown());
    }

    // A10: an empty text is refused; a text is counted, sent and acknowledged.
    @Test
    public void feedbackIsSent() {
        login(newTel());
        final FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        // Committing with no text only shows the toast.
        tap(feedback.findViewById(R.id.btn_feed_back_commit));
        assertEquals("请填写您的意见", latestToast());
        ((EditText) feedback.findViewById(R.id.et_feed_back_text)).setText("希望增加夜间配送");
        // The counter shows the text's length: the eight characters of 希望增加夜间配送 give 8.
        assertEquals("8", text(feedback, R.id.tv_text_number));
        tap(feedback.findViewById(R.id.btn_feed_back_commit));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The confirmation popup appears only after the server replies, so it is waited
                // for.
                return popup(feedback) != null;
            }
        });
        assertTrue(showsText(popup(feedback), "我们已经收到,感谢您的反馈。"));
        // The server must have recorded the text itself.
        assertTrue(server.feedbacks().contains("希望增加夜间配送"));
        tap(popup(feedback), "确认");
        // Confirming the popup closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    // A11: a topic shows its questions, a question opens its page, back returns to the topics.
    @Test
    public void useHelpTopicsAndQuestions() {
        UseHelpActivity help = start(UseHelpActivity.class, new Intent());
        // Choosing the product topic hides the topic list `ll_1` and shows that topic's questions
        // in `ll_1_2`.
        tap(help.findViewById(R.id.ll_product));
        assertFalse(help.findViewById(R.id.ll_1).isShown());
        assertTrue(help.findViewById(R.id.ll_1_2).isShown());
        tap(help.findViewById(R.id.ll_1_2_2));
        assertWebPage("如何修改单价、刷新线路、编辑线路？", "https://help.example/#/zhuangxian/gongneng2");
        // Back is sent straight to `onKeyDown`. The first press returns from the questions to the
        // topics and keeps the screen open; the second press finishes it.
        help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(help.findViewById(R.id.ll_1).isShown());
        assertFalse(help.findViewById(R.id.ll_1_2).isShown());
        assertFalse(help.isFinishing());
        help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(help.isFinishing());
    }

    // A12: the version is shown and the update check starts (Bugly's service is out of reach here).
    @Test
    public void versionShowsAndChecks() {
        VersionIntroduceActivity version = start(VersionIntroduceActivity.class, new Intent());
        assertEquals("版本 " + AppUtils.getAppVersionName(), text(version, R.id.tv_version_code));
        tap(version.findViewById(R.id.tv_update));
        // Only the toast and the screen staying open are checked.
        assertEquals("正在检测新版本...", latestToast());
        assertFalse(version.isFinishing());
    }

    // A7: a web page shows its title and loads its url.
    @Test
    public void webPageShowsTitleAndUrl() {
        // The web screen takes its title and address as `title` and `url` extras. The address
        // points at the test server, so the page can load during the test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebActivity.class)
                .putExtra("title", "关于我们").putExtra("url", server.baseUrl() + "?about");
        final X5WebActivity web = start(X5WebActivity.class, intent);
        assertEquals("关于我们", text(web, R.id.toolbar_title));
        final com.tencent.smtt.sdk.WebView view = web.findViewById(R.id.webview);
        // The address is polled because the page load continues after `start` returns.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (server.baseUrl() + "?about").equals(view.getUrl());
            }
        });
    }

    // A16: the service tab's five pages and the invite entry.
    @Test
    public void serviceTabOpensItsPages() {
        loadParameters();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.bottombar), "服务");
        // `ids`, `titles` and `urls` are parallel arrays: entry i of each describes one service
        // page.
        int[] ids = {R.id.cl_etc, R.id.cl_refuel, R.id.cl_buycar, R.id.cl_insurance, R.id.cl_buy_tire};
        String[] titles = {"ETC", "优惠加油", "购车入口", "保险服务", "轮胎购买"};
        String[] urls = {"https://pages.logistics.example/view/etc/etc_index.html",
                "https://pages.logistics.example/view/oilCard/index.html",
                "https://pages.logistics.example/view/buyCar/index.html",
                "https://pages.logistics.example/view/insurance/pc_index.html",
                "https://pages.logistics.example/view/tyre/index.html"};
        for (int i = 0; i < ids.length; i++) {
            tap(home.findViewById(ids[i]));
            assertWebPage(titles[i], urls[i]);
        }
        tap(home.findViewById(R.id.cl_invite_people));
        assertStarted(InviteFriendActivity.class);
    }

    // A17: the invite link is shared to WeChat through the share dialog.
    @Test
    public void inviteIsSharedToWeChat() {
        loadParameters();
        // The log is cleared first so `ShareLog.last()` can only be the share this test makes.
        ShareLog.clear();
        final InviteFriendActivity invite = start(InviteFriendActivity.class, new Intent());
        assertEquals("邀请好友", text(invite, R.id.toolbar_title));
        tap(invite.findViewById(R.id.tv_invite_friend));
        // 朋友圈 in the share popup leads to `SHARE_MEDIA.WEIXIN_CIRCLE`, as the entry check
        // confirms.
        tap(popup(invite), "朋友圈");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "分享成功".equals(latestToast());
            }
        });
        ShareLog.Entry entry = ShareLog.last();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, entry.platform);
        // The shared link must be the invite address stored in `SPUtils` under `INVITE_SHARE_URL`.
        assertEquals(SPUtils.getInstance().getString(SunsType.INVITE_SHARE_URL.name()), entry.url);
        assertEquals("这里居然能查到全国的专线！你也来试试？", entry.title);
        // The share popup must be gone once sharing is done.
        assertNull(popup(invite));
    }

    // A18: the message centre opens the system and activity messages with their rows.
    @Test
    public void messageCentreOpensItsLists() {
        MessageCenterActivity centre = start(MessageCenterActivity.class, new Intent());
        // The title shows a count in brackets, 8 with the test server's messages.
        assertEquals("消息(8)", text(centre, R.id.toolbar_title));
        tap(centre.findViewById(R.id.cl_system_message));
        // Each row starts its own list screen, whose title and rows are then checked.
        Activity system = follow(centre);
        assertEquals("系统信息", text(system, R.id.toolbar_title));
        assertTrue(showsText(system.findViewById(R.id.rv_system_message_list), "测试数据2"));
        tap(centre.findViewById(R.id.cl_activity_message_inform));
        Activity inform = follow(centre);
        assertEquals("活动消息", text(inform, R.id.toolbar_title));
        assertTrue(showsText(inform.findViewById(R.id.rv_activity_inform_list), "测试数据1"));
    }

    // A19: WeChat's callback address resolves to the app's callback activity.
    @Test
    public void weChatCallbackIsRegistered() {
        // The component is built as the package name plus `.wxapi.WXEntryActivity`, the place
        // WeChat calls back to. A non-null `resolveActivity` shows the manifest declares an
        // activity under that exact name.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // Started without any WeChat data, the activity finishes itself.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
    }
}
