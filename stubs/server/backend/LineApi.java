// Part of the backend stand-in for the app's server: mod "sl" (special lines, browse and call records, labels, notices) and mod "tpon" (branches and their contacts).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LineApi {

    private final Store st;

    LineApi(Store st) {
        this.st = st;
    }

    Object sl(String ctr, Call c) {
        switch (ctr) {
            case "sl_list_of_self_api":
                return myLines(c);
            case "sl_do_add_api":
                return addLine(c);
            case "sl_do_edit_api":
                return editLine(c);
            case "sl_do_refresh_api":
                ownLine(c).refreshTime = st.now();
                return new Obj();
            case "sl_do_del_api":
                ownLine(c).deleted = true;
                return new Obj();
            case "sl_info_of_self_api":
                return Views.line(st, ownLine(c), true);
            case "find_sl_list_api":
                return findLines(c);
            case "find_sl_info_api": {
                Store.User u = c.user();
                Store.Line l = liveLine(c);
                browse(u, l, false);
                return Views.line(st, l, true);
            }
            case "browsed_do_add_api":
                browse(c.user(), liveLine(c), false);
                return new Obj();
            case "set_browsed_to_teld":
                browse(c.user(), liveLine(c), true);
                return new Obj();
            case "get_browsed_list_api":
                return browsedList(c);
            case "get_sl_marks_api": {
                List<Obj> rows = new ArrayList<>();
                for (String[] m : st.marks) {
                    rows.add(new Obj().with("id", m[0]).with("str", m[1]));
                }
                return c.paged(rows, "list", 0);
            }
            case "get_sl_notice_list": {
                List<Obj> rows = new ArrayList<>();
                for (int i = st.notices.size() - 1; i >= 0; i--) {
                    Store.Notice n = st.notices.get(i);
                    rows.add(new Obj().with("id", n.id).with("content", n.content).with("time", Store.t(n.time)));
                }
                return c.paged(rows, "list", 0);
            }
            default:
                throw new ApiError("接口不存在");
        }
    }

    Object tpon(String ctr, Call c) {
        switch (ctr) {
            case "get_tpon_list_api":
                return tponList(c);
            case "tpon_do_add_api":
                return addTpon(c);
            case "tpon_do_edit_api":
                return editTpon(c);
            case "tpon_do_del_api":
                return delTpon(c);
            case "get_link_man_list_api": {
                c.user();
                Store.Tpon t = st.tpons.get(c.s("tpon_num"));
                if (t == null || t.deleted) throw new ApiError("网点不存在");
                List<Obj> rows = new ArrayList<>();
                for (Store.LinkMan m : t.linkMen) {
                    rows.add(Views.linkMan(t, m));
                }
                return c.paged(rows, "list", 0);
            }
            case "link_man_do_add_api": {
                Store.Tpon t = ownTpon(c);
                Store.LinkMan m = newLinkMan(c.s("link_man_name"), c.s("link_man_tel"));
                t.linkMen.add(m);
                return Views.linkMan(t, m);
            }
            case "link_man_do_edit_api": {
                Store.Tpon t = ownTpon(c);
                Store.LinkMan m = linkMan(t, c.has("link_man_id") ? c.s("link_man_id") : c.s("id"));
                String name = c.has("link_man_name") ? c.s("link_man_name") : m.name;
                String tel = c.has("link_man_tel") ? c.s("link_man_tel") : m.tel;
                checkLinkMan(name, tel);
                m.name = name;
                m.tel = tel;
                return Views.linkMan(t, m);
            }
            case "link_man_do_del_api": {
                Store.Tpon t = ownTpon(c);
                t.linkMen.remove(linkMan(t, c.has("link_man_id") ? c.s("link_man_id") : c.s("id")));
                return new Obj();
            }
            default:
                throw new ApiError("接口不存在");
        }
    }

    // ---- lines ----

    private Store.Line liveLine(Call c) {
        Store.Line l = st.lines.get(c.s("sl_num"));
        if (l == null || l.deleted) throw new ApiError("该专线不存在或已删除");
        return l;
    }

    private Store.Line ownLine(Call c) {
        Store.User u = c.user();
        Store.Line l = liveLine(c);
        if (l.owner != u) throw new ApiError("该专线不存在或已删除");
        return l;
    }

    private Object myLines(Call c) {
        Store.User u = c.user();
        List<Store.Line> own = new ArrayList<>();
        for (Store.Line l : st.lines.values()) {
            if (l.owner == u && !l.deleted) own.add(l);
        }
        return linePage(c, own, "list");
    }

    private Object linePage(Call c, List<Store.Line> lines, String key) {
        UserApi.sortLines(lines);
        List<Obj> rows = new ArrayList<>();
        for (Store.Line l : lines) {
            rows.add(Views.line(st, l, false));
        }
        return c.paged(rows, key, 10);
    }

    /** The public list: live lines matching the route filters ("" = any), newest refresh first. */
    private Object findLines(Call c) {
        List<Store.Line> found = new ArrayList<>();
        for (Store.Line l : st.lines.values()) {
            if (!l.deleted && match(c, "start_prov_name", l.startProv) && match(c, "start_city_name", l.startCity)
                    && match(c, "start_county_name", l.startCounty) && match(c, "arrived_prov_name", l.arrivedProv)
                    && match(c, "arrived_city_name", l.arrivedCity)
                    && match(c, "arrived_county_name", l.arrivedCounty)) {
                found.add(l);
            }
        }
        return linePage(c, found, "list");
    }

    static boolean match(Call c, String key, String value) {
        String want = c.s(key);
        return want.isEmpty() || want.equals(value);
    }

    private Object addLine(Call c) {
        Store.User u = c.user();
        if (u.company == null || !"2".equals(u.company.state)) throw new ApiError("企业认证通过后才能发布专线");
        Store.Line l = new Store.Line();
        applyLine(c, l, u, true);
        l.id = st.next();
        l.num = "SL" + l.id;
        l.owner = u;
        l.time = st.now();
        l.refreshTime = l.time;
        st.lines.put(l.num, l);
        return new Obj().with("sl_num", l.num);
    }

    /** A partial update: an absent field stays as it is, an empty list clears it. */
    private Object editLine(Call c) {
        Store.Line l = ownLine(c);
        applyLine(c, l, l.owner, false);
        return new Obj().with("sl_num", l.num);
    }

    /**
     * Checks every sent field first and only then writes them, so a refused edit changes nothing.
     * On add, the route ends and at least one branch at each end are required.
     */
    private void applyLine(Call c, Store.Line l, Store.User u, boolean add) {
        if (add || c.has("start_prov_name")) c.need("start_prov_name", "请选择出发地");
        if (add || c.has("arrived_prov_name")) c.need("arrived_prov_name", "请选择目的地");
        List<String> start = c.list("start_tpons");
        List<String> arrived = c.list("arrived_tpons");
        if ((add || start != null) && (start == null || start.isEmpty())) throw new ApiError("请选择出发网点");
        if ((add || arrived != null) && (arrived == null || arrived.isEmpty())) throw new ApiError("请选择到达网点");
        for (List<String> nums : Arrays.asList(start, arrived)) {
            if (nums == null) continue;
            for (String n : nums) {
                Store.Tpon t = st.tpons.get(n);
                if (t == null || t.deleted || t.owner != u) throw new ApiError("网点不存在");
            }
        }
        List<String> transfer = c.list("transfer_cities");
        if (transfer != null && transfer.size() > 12) throw new ApiError("中转城市最多12个");
        List<String> marks = c.list("mark_strs");
        if (marks != null && marks.size() > 3) throw new ApiError("至多选择三个标签");
        String isReturn = c.s("is_return");
        if (c.has("is_return") && !"1".equals(isReturn) && !"2".equals(isReturn)) throw new ApiError("回程参数错误");
        String mark = c.s("mark");
        if (mark.length() > 140) throw new ApiError("备注最多140字");
        String ton = c.has("price_of_ton") ? Call.money(c.s("price_of_ton"), "请输入正确的价格") : null;
        String cube = c.has("price_of_cube") ? Call.money(c.s("price_of_cube"), "请输入正确的价格") : null;

        if (c.has("start_prov_name")) {
            l.startProv = c.s("start_prov_name");
            l.startCity = c.s("start_city_name");
            l.startCounty = c.s("start_county_name");
        }
        if (c.has("arrived_prov_name")) {
            l.arrivedProv = c.s("arrived_prov_name");
            l.arrivedCity = c.s("arrived_city_name");
            l.arrivedCounty = c.s("arrived_county_name");
        }
        if (start != null) l.startTpons = start;
        if (arrived != null) l.arrivedTpons = arrived;
        if (transfer != null) l.transferCities = transfer;
        if (marks != null) l.markStrs = marks;
        if (c.has("is_return")) l.isReturn = isReturn;
        if (c.has("mark")) l.mark = mark;
        if (ton != null) l.priceOfTon = ton;
        if (cube != null) l.priceOfCube = cube;
    }

    /**
     * Records that the user opened (or, with called, phoned) a line: the record's time moves to
     * now and the line's 人气值 goes up by one. A user's own lines are not recorded.
     */
    private void browse(Store.User u, Store.Line l, boolean called) {
        if (l.owner == u) return;
        Store.Record r = st.record(st.lineRecords, u, l.num, true);
        r.time = st.now();
        l.browsedNum++;
        if (called) {
            r.isTeld = "1";
            r.teldTime = r.time;
        }
    }

    /** The user's records, is_teld "1" (called) or "2" (browsed only), latest first. */
    private Object browsedList(Call c) {
        Store.User u = c.user();
        String isTeld = c.s("is_teld");
        List<Store.Record> mine = new ArrayList<>();
        for (Store.Record r : st.lineRecords) {
            Store.Line l = st.lines.get(r.num);
            if (r.user == u && l != null && !l.deleted && (isTeld.isEmpty() || isTeld.equals(r.isTeld))) {
                mine.add(r);
            }
        }
        sortRecords(mine);
        List<Obj> rows = new ArrayList<>();
        for (Store.Record r : mine) {
            rows.add(Views.line(st, st.lines.get(r.num), false).with("time", Store.t(r.time))
                    .with("is_teld", r.isTeld).with("teld_time", Store.t(r.teldTime)));
        }
        return c.paged(rows, "browsed_list", 10);
    }

    /** Latest activity (browse or call) first. */
    static void sortRecords(List<Store.Record> records) {
        Collections.sort(records, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                long x = Math.max(a.time, a.teldTime);
                long y = Math.max(b.time, b.teldTime);
                if (x != y) return x > y ? -1 : 1;
                return Long.compare(Long.parseLong(b.id), Long.parseLong(a.id));
            }
        });
    }

    // ---- branches ----

    private Store.Tpon ownTpon(Call c) {
        Store.User u = c.user();
        Store.Tpon t = st.tpons.get(c.s("tpon_num"));
        if (t == null || t.deleted || t.owner != u) throw new ApiError("网点不存在");
        return t;
    }

    private Store.LinkMan linkMan(Store.Tpon t, String id) {
        for (Store.LinkMan m : t.linkMen) {
            if (m.id.equals(id)) return m;
        }
        throw new ApiError("联系人不存在");
    }

    private static void checkLinkMan(String name, String tel) {
        if (name == null || name.trim().isEmpty() || tel == null || tel.trim().isEmpty()) {
            throw new ApiError("请填写联系人的相关信息");
        }
    }

    private Store.LinkMan newLinkMan(String name, String tel) {
        checkLinkMan(name, tel);
        Store.LinkMan m = new Store.LinkMan();
        m.id = st.next();
        m.time = st.now();
        m.name = name.trim();
        m.tel = tel.trim();
        return m;
    }

    /** The caller's branches, filtered by addr_prov/city/county_name ("" = any), newest first. */
    private Object tponList(Call c) {
        Store.User u = c.user();
        boolean withLinkMen = "1".equals(c.s("is_get_link_man"));
        List<Obj> rows = new ArrayList<>();
        List<Store.Tpon> all = new ArrayList<>(st.tpons.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Tpon t = all.get(i);
            if (t.owner == u && !t.deleted && match(c, "addr_prov_name", t.prov) && match(c, "addr_city_name", t.city)
                    && match(c, "addr_county_name", t.county)) {
                rows.add(Views.tpon(t, withLinkMen));
            }
        }
        return c.paged(rows, "list", 0);
    }

    /**
     * Adds a branch. Contacts come as link_mans, either a list [{link_man_name, link_man_tel}] or
     * the edit form's {add: [...]}; link_man_list is read as well.
     */
    private Object addTpon(Call c) {
        Store.User u = c.user();
        if (u.company == null || !"2".equals(u.company.state)) throw new ApiError("企业认证通过后才能添加网点");
        Store.Tpon t = new Store.Tpon();
        t.owner = u;
        applyTpon(c, t, true);
        Object men = c.p.get("link_mans") != null ? c.p.get("link_mans") : c.p.get("link_man_list");
        if (men instanceof JSONObject) men = ((JSONObject) men).get("add");
        if (men instanceof JSONArray) {
            for (Object o : (JSONArray) men) {
                JSONObject m = o instanceof JSONObject ? (JSONObject) o : new JSONObject();
                t.linkMen.add(newLinkMan(m.getString("link_man_name"), m.getString("link_man_tel")));
            }
        }
        t.id = st.next();
        t.num = "TP" + t.id;
        t.time = st.now();
        st.tpons.put(t.num, t);
        return Views.tpon(t, true);
    }

    private void applyTpon(Call c, Store.Tpon t, boolean add) {
        if (add || c.has("tpon_name")) t.name = c.need("tpon_name", "请输入网点名称");
        if (add || c.has("addr_prov_name")) {
            t.prov = c.need("addr_prov_name", "请选择网点地址");
            t.city = c.s("addr_city_name");
            t.county = c.s("addr_county_name");
        }
        if (add || c.has("addr_info")) t.info = c.need("addr_info", "请输入详细地址");
        if (c.has("addr_lat")) t.lat = c.s("addr_lat");
        if (c.has("addr_lng")) t.lng = c.s("addr_lng");
    }

    /**
     * Edits a branch: name and address fields that are sent, and link_mans {add: [{link_man_name,
     * link_man_tel}], edit: {id: {link_man_name, link_man_tel}}, del: [id]} (null ids in del are
     * skipped). Everything is checked before anything changes.
     */
    private Object editTpon(Call c) {
        Store.Tpon t = ownTpon(c);
        Store.Tpon probe = new Store.Tpon();
        probe.owner = t.owner;
        applyTpon(c, probe, false);
        JSONObject men = c.p.getJSONObject("link_mans");
        List<Store.LinkMan> added = new ArrayList<>();
        List<Store.LinkMan> removed = new ArrayList<>();
        JSONObject edit = null;
        if (men != null) {
            JSONArray add = men.getJSONArray("add");
            if (add != null) {
                for (Object o : add) {
                    JSONObject m = o instanceof JSONObject ? (JSONObject) o : new JSONObject();
                    added.add(newLinkMan(m.getString("link_man_name"), m.getString("link_man_tel")));
                }
            }
            edit = men.getJSONObject("edit");
            if (edit != null) {
                for (Map.Entry<String, Object> e : edit.entrySet()) {
                    linkMan(t, e.getKey());
                    JSONObject m = e.getValue() instanceof JSONObject ? (JSONObject) e.getValue() : new JSONObject();
                    checkLinkMan(m.getString("link_man_name"), m.getString("link_man_tel"));
                }
            }
            JSONArray del = men.getJSONArray("del");
            if (del != null) {
                for (Object id : del) {
                    if (id != null && !id.toString().isEmpty()) removed.add(linkMan(t, id.toString()));
                }
            }
        }
        if (c.has("tpon_name")) t.name = probe.name;
        if (c.has("addr_prov_name")) {
            t.prov = probe.prov;
            t.city = probe.city;
            t.county = probe.county;
        }
        if (c.has("addr_info")) t.info = probe.info;
        if (c.has("addr_lat")) t.lat = probe.lat;
        if (c.has("addr_lng")) t.lng = probe.lng;
        if (edit != null) {
            for (Map.Entry<String, Object> e : edit.entrySet()) {
                JSONObject m = (JSONObject) e.getValue();
                Store.LinkMan lm = linkMan(t, e.getKey());
                lm.name = m.getString("link_man_name").trim();
                lm.tel = m.getString("link_man_tel").trim();
            }
        }
        t.linkMen.removeAll(removed);
        t.linkMen.addAll(added);
        return Views.tpon(t, true);
    }

    /** Deletes a branch; one that a live line still uses is refused. */
    private Object delTpon(Call c) {
        Store.Tpon t = ownTpon(c);
        for (Store.Line l : st.lines.values()) {
            if (!l.deleted && (l.startTpons.contains(t.num) || l.arrivedTpons.contains(t.num))) {
                throw new ApiError("该网点已用于专线，请先修改专线");
            }
        }
        t.deleted = true;
        return new Obj();
    }
}
