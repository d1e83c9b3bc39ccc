package com.belberel.specialline.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.belberel.specialline.AppTestCase;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.LoginMsg;

import com.alibaba.fastjson.JSONObject;
import com.belberel.specialline.Seeds;
import com.basic.lattercore.util.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ApiTest extends AppTestCase {

    @Test
    public void codeLoginGivesAnAuthCodeThatAutomaticLoginAccepts() {
        String tel = newTel();
        LoginMsg first = login(tel);
        assertEquals(tel, first.getUser_info().getTel());
        assertFalse(first.getNew_auth_code().isEmpty());

        BasicMsg<LoginMsg> again = JSON.parseObject(call(Api.autoLogin(first.getNew_auth_code())),
                new TypeReference<BasicMsg<LoginMsg>>() {
                });
        assertEquals(0, again.getCode());
        assertEquals(first.getUser_info().getId(), again.getMsg().getUser_info().getId());
        assertNotEquals(first.getNew_auth_code(), again.getMsg().getNew_auth_code());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersText() {
        String tel = newTel();
        loadParameters();
        call(Api.sendVerifyCode(tel));
        String wrong = "000000".equals(server.lastSmsCode(tel)) ? "111111" : "000000";
        Throwable error = failure(Api.login(tel, wrong));
        assertEquals(ApiExcepiton.class, error.getClass());
        assertEquals("验证码错误", latestToast());
    }

    private static JSONObject lhasaToXining(int page) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("start_prov_name", "西藏自治区");
        map.put("start_city_name", "拉萨市");
        map.put("arrived_prov_name", "青海省");
        map.put("arrived_city_name", "西宁市");
        map.put("p", page);
        map.put("num", 10);
        return JSON.parseObject(call(Api.findSlList(map))).getJSONObject("msg");
    }

    @Test
    public void listsPageWithTheTotalAndFilterByRoute() {
        Seeds.carrier("高原物流");
        for (int i = 0; i < 11; i++) {
            Seeds.line("西藏自治区", "拉萨市", "青海省", "西宁市");
        }
        Seeds.line("西藏自治区", "拉萨市", "甘肃省", "兰州市");
        loadParameters();
        assertEquals("11", lhasaToXining(1).getString("max"));
        assertEquals(10, lhasaToXining(1).getJSONArray("list").size());
        assertEquals(1, lhasaToXining(2).getJSONArray("list").size());

        WeakHashMap<String, Object> none = new WeakHashMap<>();
        none.put("start_city_name", "拉萨市");
        none.put("arrived_city_name", "三亚市");
        JSONObject empty = JSON.parseObject(call(Api.findSlList(none)));
        assertEquals(0, (int) empty.getInteger("code"));
        assertEquals("0", empty.getJSONObject("msg").getString("max"));
        assertTrue(empty.getJSONObject("msg").getJSONArray("list").isEmpty());
    }

    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getCode());
    }

    @Test
    public void anonymousSessionIsToldItIsNotLoggedIn() {
        loadParameters();
        EventBus.getDefault().register(this);
        Throwable error = failure(Api.getUserInfo());
        assertEquals("登录过期，重新登录", error.getMessage());
        assertTrue(events.contains(36));
    }

    @Test
    public void aCallShowsInTheCallersRecordsAndNotInTheOwners() {
        Seeds.carrier("顺达专线");
        String sl = Seeds.line("湖北省", "武汉市", "湖南省", "长沙市");
        login(newTel());
        call(Api.findSlInfo(sl));
        JSONObject browsed = JSON.parseObject(call(Api.getBrowsedList("2", 1))).getJSONObject("msg");
        assertTrue(browsed.toJSONString().contains(sl));
        call(Api.setBrowsedToTeld(sl));
        JSONObject called = JSON.parseObject(call(Api.getBrowsedList("1", 1))).getJSONObject("msg");
        assertEquals("1", called.getString("max"));
        assertTrue(called.toJSONString().contains(sl));
    }
}
