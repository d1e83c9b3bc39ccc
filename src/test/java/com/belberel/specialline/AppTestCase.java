package com.belberel.specialline;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.basic.lattercore.app.RsaType;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.LoginMsg;
import com.belberel.specialline.json.Resource;
import com.belberel.specialline.net.Api;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in on the address of api_base_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer server;
    private static int telCounter = (int) (System.currentTimeMillis() % 100000);

    @Before
    public void setUpApp() throws Exception {
        if (server == null) {
            server = BackendServer.start(Integer.getInteger("backend.port", 8399));
        }
        Application app = RuntimeEnvironment.getApplication();
        // The port may be moved off api_base_url's so that several builds can test at once.
        Suns.init(app, server.baseUrl());
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA");
        // One sandbox serves every test: drop what an earlier test left in memory, utilcode's
        // cached preferences included.
        SPUtils.getInstance().clear();
        for (SunsType type : SunsType.values()) {
            Suns.getConfigurations().remove(type.name());
        }
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        // ButterKnife re-opens its click guard from a posted message that a test may have left
        // unrun.
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.set(null, true);
    }

    /**
     * Lets the replies to this test's screens land while its configuration still holds: the
     * activities stay alive after a test, and a late reply would otherwise reach the next one.
     */
    @After
    public void settleReplies() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** A mobile number no other test has used. */
    protected static String newTel() {
        return "139" + String.format("%08d", ++telCounter);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Subscribes on the app's own pipeline and waits for the reply body. */
    protected static String call(Observable<String> request) {
        final AtomicReference<Object> result = new AtomicReference<>();
        request.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                result.set(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                result.set(throwable);
            }
        });
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.get() != null;
            }
        });
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return (String) result.get();
    }

    /** Loads the server parameters and stores them as SplashActivity does. */
    protected static void loadParameters() {
        BasicMsg<Resource> msg = JSON.parseObject(call(Api.getResources()), new TypeReference<BasicMsg<Resource>>() {
        });
        SPUtils.getInstance().put(RsaType.RSA_SESSIONID.name(), msg.getMsg().getSession_id());
        SPUtils.getInstance().put(RsaType.RSA_KEY.name(), msg.getMsg().getRsa_pub_key());
        Suns.getConfigurations().put(SunsType.IMG_HTTP_ADDR.name(), msg.getMsg().getBucket().getSunsslimg());
        SPUtils.getInstance().put(SunsType.SL_SHARE_URL.name(), msg.getMsg().getUrls().getSl_share_url());
        SPUtils.getInstance().put(SunsType.CARGO_SHARE_URL.name(), msg.getMsg().getUrls().getCargo_share_url());
        SPUtils.getInstance().put(SunsType.INVITE_SHARE_URL.name(), msg.getMsg().getUrls().getInvite_share_url());
        SPUtils.getInstance().put(SunsType.COMPANY_SHARE_URL.name(), msg.getMsg().getUrls().getCompany_share_url());
    }

    /** Logs a new user in through the Api and keeps the user as LoginActivity does. */
    protected static LoginMsg login(String tel) {
        loadParameters();
        call(Api.sendVerifyCode(tel));
        BasicMsg<LoginMsg> msg = JSON.parseObject(call(Api.login(tel, server.lastSmsCode(tel))), new TypeReference<BasicMsg<LoginMsg>>() {
        });
        Suns.getConfigurations().put(SunsType.USER_INFO.name(), msg.getMsg().getUser_info());
        SPUtils.getInstance().put(SunsType.AUTH_CODE.name(), msg.getMsg().getNew_auth_code());
        return msg.getMsg();
    }

    /** Starts an activity as the system would for the intent. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast, whichever way utilcode showed it. */
    protected static String latestToast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The popup shown last over the activity, or null. */
    protected static BasePopupView popup(Activity activity) {
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** Pulls the view down by touch from its top, far past a refresh header, and lets go. */
    protected static void pullToRefresh(View view) {
        float pull = 300 * view.getResources().getDisplayMetrics().density;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 20, actions[i], view.getWidth() / 2f,
                    1 + pull * Math.min(i, 2) / 2, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Scrolls the list back to its first row, as a user does before pulling it to refresh. */
    protected static void scrollToTop(final RecyclerView list) {
        list.scrollToPosition(0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !list.canScrollVertically(-1);
            }
        });
    }

    /** Sets the device's network: null turns it off; the info an earlier call returned turns it back on. */
    protected static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        return before;
    }

    /** Pulls the refresh layout once it is still, with the network off: the failure stops its spinner. */
    protected static void failedRefreshStops(final View refreshLayout) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        network(null);
        pullToRefresh(refreshLayout);
        assertTrue(refreshing(refreshLayout));
        waitToast("网络异常，请检查您的网络");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !refreshing(refreshLayout);
            }
        });
    }

    /**
     * Reaches the list's end with the network off: the failed page leaves a retry footer, and a tap
     * on it, back online, asks for that same page, so that the list then holds this many rows.
     */
    protected static void failedLoadMoreRetries(final RecyclerView list, int rows) {
        NetworkInfo online = network(null);
        final int loaded = adapter(list).getData().size();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsText(row(list, loaded), "加载失败，请点我重试");
            }
        });
        network(online);
        tap(row(list, loaded));
        row(list, loaded);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !adapter(list).isLoading() && adapter(list).getData().size() > loaded;
            }
        });
        assertEquals(rows, adapter(list).getData().size());
    }

    /** True while the refresh layout shows its refreshing header. */
    protected static boolean refreshing(View refreshLayout) {
        return showsText(refreshLayout, "正在刷新...");
    }

    /** True when a visible TextView under the view shows exactly this text. */
    protected static boolean showsText(View view, String text) {
        return find(view, text) != null;
    }

    /** The visible TextView under the view that shows exactly this text, the topmost first; or null. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view as a user would: lets the screen's pending and delayed work run (ButterKnife
     * re-opens its click guard from a posted message), waits out AntiShakeUtils for a view tapped
     * before, clicks and idles.
     */
    protected static void tap(View view) {
        settle(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the visible view that shows the text (or the clickable view holding it). */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Idles the main looper for a second of its clock, then waits out AntiShakeUtils' 500 ms (wall
     * clock) since the tap it keeps in the view's tag 0x7f7f0001.
     */
    protected static void settle(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Object last = view.getTag(0x7f7f0001);
        long wait = last instanceof Long ? (Long) last + 510 - System.currentTimeMillis() : 0;
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Scrolls the data row (after the list's headers) into view, lays the list out and returns the row. */
    protected static View row(final RecyclerView list, int position) {
        final int at = position + adapter(list).getHeaderLayoutCount();
        list.scrollToPosition(at);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layOut(list, 1920);
                return list.findViewHolderForAdapterPosition(at) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Lays the list out 1080 pixels wide and this high. */
    protected static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** Waits until the list shows a row holding this text, and returns the row. */
    protected static View row(final RecyclerView list, final String text) {
        final View[] found = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (showsText(list.getChildAt(i), text)) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Waits until the activity shows the text. */
    protected static void waitShows(final Activity activity, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsText(activity.getWindow().getDecorView(), text);
            }
        });
    }

    /** Waits until the latest toast reads the text. */
    protected static void waitToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(latestToast());
            }
        });
    }

    /** Taps the city grid's item of that name. */
    protected static void tapCity(View popup, int gridId, String name) {
        RecyclerView grid = popup.findViewById(gridId);
        List<?> data = adapter(grid).getData();
        for (int i = 0; i < data.size(); i++) {
            try {
                if (name.equals(data.get(i).getClass().getMethod("getName").invoke(data.get(i)))) {
                    tap(row(grid, i));
                    return;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /** Picks province, city and county (or "全市") in the bottom city dialog over the activity. */
    protected static void pickPlace(Activity act, int opener, String province, String city, String county) {
        tap(act.findViewById(opener));
        BasePopupView dialog = popup(act);
        tapCity(dialog, R.id.rv_province, province);
        tapCity(dialog, R.id.rv_city, city);
        tapCity(dialog, R.id.rv_country, county);
    }

    /** Hands DeliveringActivity a place the way the map picker does (event 51). */
    protected static void pickPlaceOnMap(String snippet, String prov, String city, String county, double lat, double lng) {
        PoiItem item = new PoiItem("p" + snippet, new LatLonPoint(lat, lng), snippet, snippet);
        item.setProvinceName(prov);
        item.setCityName(city);
        item.setAdName(county);
        EventBusUtils.post(new EventMessage<PoiItem>(51, item));
    }
}
