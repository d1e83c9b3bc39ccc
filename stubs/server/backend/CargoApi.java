// Part of the backend stand-in for the app's server: mod "cargo" (cargo offers, their browse and call records).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class CargoApi {

    private final Store st;

    CargoApi(Store st) {
        this.st = st;
    }

    Object cargo(String ctr, Call c) {
        switch (ctr) {
            case "cargo_add_api":
                return add(c);
            case "get_cargo_type_api": {
                List<Obj> rows = new ArrayList<>();
                for (String[] t : st.cargoTypes) {
                    rows.add(new Obj().with("id", t[0]).with("name", t[1]));
                }
                return c.paged(rows, "list", 0);
            }
            case "cargo_refresh_api": {
                Store.Cargo g = own(c);
                if ("1".equals(g.isDel)) throw new ApiError("该货源已下线");
                g.refreshTime = st.now();
                return new Obj();
            }
            case "cargo_del_api": {
                Store.Cargo g = own(c);
                if ("1".equals(g.isDel)) throw new ApiError("该货源已下线");
                g.isDel = "1";
                return new Obj();
            }
            case "get_cargo_list_of_self_api":
                return myCargo(c);
            case "find_cargo_api":
                return find(c);
            case "find_cargo_info_api": {
                Store.User u = c.user();
                Store.Cargo g = live(c);
                record(u, g, false);
                return Views.cargo(st, g);
            }
            case "get_cargo_info_of_self_api":
                return ownDetail(c);
            case "browsed_do_add_api":
                record(c.user(), live(c), false);
                return new Obj();
            case "set_browsed_to_teld":
                record(c.user(), live(c), true);
                return new Obj();
            case "find_cargo_record_api":
                return records(c);
            default:
                throw new ApiError("接口不存在");
        }
    }

    private Store.Cargo live(Call c) {
        Store.Cargo g = st.cargos.get(c.s("cargo_num"));
        if (g == null) throw new ApiError("该货源不存在");
        if ("1".equals(g.isDel)) throw new ApiError("该货源已下线");
        return g;
    }

    private Store.Cargo own(Call c) {
        Store.User u = c.user();
        Store.Cargo g = st.cargos.get(c.s("cargo_num"));
        if (g == null || g.shipper != u) throw new ApiError("该货源不存在");
        return g;
    }

    private static String coordinate(Call c, String key, String error) {
        String v = c.need(key, error);
        try {
            Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(error);
        }
        return v;
    }

    private static String phone(Call c, String key, String error) {
        String v = c.s(key);
        if (!v.isEmpty() && !v.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw new ApiError(error);
        return v;
    }

    /** Publishes a cargo offer; the shipper must have passed the real-name check. */
    private Object add(Call c) {
        Store.User u = c.user();
        if (!"1".equals(u.realState)) throw new ApiError("请先完成实名认证");
        Store.Cargo g = new Store.Cargo();
        String[] ends = {"case_", "请选择出发地", "请输入正确的发货人电话", "aim_", "请选择目的地", "请输入正确的收货人电话"};
        for (int i = 0; i < ends.length; i += 3) {
            String e = ends[i];
            g.f.put(e + "prov_name", c.need(e + "prov_name", ends[i + 1]));
            g.f.put(e + "city_name", c.s(e + "city_name"));
            g.f.put(e + "county_name", c.s(e + "county_name"));
            g.f.put(e + "addr_info", c.s(e + "addr_info"));
            g.f.put(e + "lat", coordinate(c, e + "lat", ends[i + 1]));
            g.f.put(e + "lng", coordinate(c, e + "lng", ends[i + 1]));
            g.f.put(e + "link_man", c.s(e + "link_man"));
            g.f.put(e + "link_tel", phone(c, e + "link_tel", ends[i + 2]));
        }
        g.f.put("cargo_type", c.s("cargo_type").isEmpty() ? "默认" : c.s("cargo_type"));
        g.f.put("cargo_name", c.need("cargo_name", "请填写货物名称"));
        String weight = Call.number(c.s("cargo_weight"), "请输入正确的货物重量");
        String volume = Call.number(c.s("cargo_volume"), "请输入正确的货物体积");
        if ("0".equals(weight) && "0".equals(volume)) throw new ApiError("货物总重量/总体积至少填写一项");
        g.f.put("cargo_weight", weight);
        g.f.put("cargo_volume", volume);
        g.f.put("cargo_packing_type", c.s("cargo_packing_type"));
        g.f.put("cargo_packing_num", c.s("cargo_packing_num"));
        g.f.put("cargo_img", c.s("cargo_img"));
        g.f.put("cargo_video", c.s("cargo_video"));
        g.f.put("marks", c.s("marks"));
        g.f.put("freight", Call.money(c.s("freight"), "请输入正确的运费"));
        g.f.put("need_deliver", "1".equals(c.s("need_deliver")) ? "1" : "2");
        g.f.put("need_pickup", "1".equals(c.s("need_pickup")) ? "1" : "2");
        String start = c.s("pickup_time_start");
        String end = c.s("pickup_time_end");
        if (!start.isEmpty() || !end.isEmpty()) {
            try {
                if (Long.parseLong(end) < Long.parseLong(start)) throw new ApiError("提货时间错误");
            } catch (NumberFormatException e) {
                throw new ApiError("提货时间错误");
            }
        }
        g.f.put("pickup_time_start", start);
        g.f.put("pickup_time_end", end);
        g.id = st.next();
        g.num = "CG" + g.id;
        g.shipper = u;
        g.creatTime = st.now();
        g.refreshTime = g.creatTime;
        st.cargos.put(g.num, g);
        return new Obj().with("cargo_num", g.num);
    }

    private static boolean routeMatches(Call c, Store.Cargo g) {
        for (String key : new String[]{"case_prov_name", "case_city_name", "case_county_name", "aim_prov_name",
                "aim_city_name", "aim_county_name"}) {
            if (!LineApi.match(c, key, g.f.get(key))) return false;
        }
        return true;
    }

    private Object page(Call c, List<Store.Cargo> found) {
        Collections.sort(found, new Comparator<Store.Cargo>() {
            @Override
            public int compare(Store.Cargo a, Store.Cargo b) {
                if (a.refreshTime != b.refreshTime) return a.refreshTime > b.refreshTime ? -1 : 1;
                return Long.compare(Long.parseLong(b.id), Long.parseLong(a.id));
            }
        });
        List<Obj> rows = new ArrayList<>();
        for (Store.Cargo g : found) {
            rows.add(Views.cargo(st, g));
        }
        return c.paged(rows, "list", 10);
    }

    /** The public list: live, shown offers matching the route filters ("" = any). */
    private Object find(Call c) {
        List<Store.Cargo> found = new ArrayList<>();
        for (Store.Cargo g : st.cargos.values()) {
            if ("2".equals(g.isDel) && "1".equals(g.isShow) && routeMatches(c, g)) found.add(g);
        }
        return page(c, found);
    }

    /** The caller's own offers; is_del and is_show filter when sent, deleted ones included otherwise. */
    private Object myCargo(Call c) {
        Store.User u = c.user();
        List<Store.Cargo> found = new ArrayList<>();
        for (Store.Cargo g : st.cargos.values()) {
            if (g.shipper == u && LineApi.match(c, "is_del", g.isDel) && LineApi.match(c, "is_show", g.isShow)
                    && routeMatches(c, g)) {
                found.add(g);
            }
        }
        return page(c, found);
    }

    /**
     * Records that the user opened or (called) phoned about an offer. The shipper's own actions
     * are not recorded: SupplyGoodsDetailActivity marks its own cargo when the shipper calls a
     * carrier back, which must not list the shipper among the carriers who made contact.
     */
    private void record(Store.User u, Store.Cargo g, boolean called) {
        if (g.shipper == u) return;
        Store.Record r = st.record(st.cargoRecords, u, g.num, true);
        r.time = st.now();
        if (called) {
            r.isTeld = "1";
            r.teldTime = r.time;
        }
    }

    /** The shipper's view of an offer: the offer and teld_record, the users who called about it. */
    private Object ownDetail(Call c) {
        Store.Cargo g = own(c);
        List<Store.Record> called = new ArrayList<>();
        for (Store.Record r : st.cargoRecords) {
            if (r.num.equals(g.num) && "1".equals(r.isTeld)) called.add(r);
        }
        LineApi.sortRecords(called);
        List<Obj> rows = new ArrayList<>();
        for (Store.Record r : called) {
            Store.User f = r.user;
            Store.Company co = f.company;
            rows.add(new Obj().with("time", Store.t(r.time)).with("is_teld", r.isTeld)
                    .with("teld_time", Store.t(r.teldTime)).with("finder_num", f.userNum).with("finder_tel", f.tel)
                    .with("finder_name", f.name).with("finder_headimg", f.headimg)
                    .with("company_num", co == null ? "" : co.num).with("company_name", co == null ? "" : co.name)
                    .with("company_state", co == null ? "" : co.state)
                    .with("door_header_img", co == null ? "" : co.door));
        }
        Obj out = new Obj();
        if ("1".equals(c.s("is_get_cargo_info"))) out.with("cargo_info", Views.cargo(st, g));
        return out.with("teld_record", new Obj().with("code", 0).with("error_info", "")
                .with("msg", c.paged(rows, "list", 0)));
    }

    /** The caller's records, is_teld "1" (called) or "2" (browsed only), latest first. */
    private Object records(Call c) {
        Store.User u = c.user();
        String isTeld = c.s("is_teld");
        List<Store.Record> mine = new ArrayList<>();
        for (Store.Record r : st.cargoRecords) {
            if (r.user == u && (isTeld.isEmpty() || isTeld.equals(r.isTeld))) mine.add(r);
        }
        LineApi.sortRecords(mine);
        List<Obj> rows = new ArrayList<>();
        for (Store.Record r : mine) {
            Store.Cargo g = st.cargos.get(r.num);
            Store.User p = g.shipper;
            Store.Company co = p.company;
            int total = 0;
            for (Store.Cargo x : st.cargos.values()) {
                if (x.shipper == p) total++;
            }
            Obj row = new Obj().with("time", Store.t(r.time)).with("is_teld", r.isTeld)
                    .with("teld_time", Store.t(r.teldTime)).with("real_state", p.realState)
                    .with("cargo_num", g.num).with("cargo_creat_time", Store.t(g.creatTime))
                    .with("cargo_refresh_time", Store.t(g.refreshTime)).with("cargo_state", "1")
                    .with("cargo_is_del", g.isDel).with("cargo_is_show", g.isShow)
                    .with("cargo_freight", g.f.get("freight"));
            for (String k : new String[]{"prov_name", "city_name", "county_name", "addr_info", "lat", "lng",
                    "link_man", "link_tel"}) {
                row.with("case_" + k, g.f.get("case_" + k)).with("aim_" + k, g.f.get("aim_" + k));
            }
            rows.add(row.with("cargo_type", g.f.get("cargo_type")).with("cargo_name", g.f.get("cargo_name"))
                    .with("cargo_weight", g.f.get("cargo_weight")).with("cargo_volume", g.f.get("cargo_volume"))
                    .with("publisher_num", p.userNum).with("publisher_tel", p.tel).with("publisher_name", p.name)
                    .with("publisher_headimg", p.headimg).with("cargo_num_total", String.valueOf(total))
                    .with("company_num", co == null ? "" : co.num).with("company_state", co == null ? "" : co.state)
                    .with("company_name", co == null ? "" : co.name)
                    .with("door_header_img", co == null ? "" : co.door));
        }
        return c.paged(rows, "list", 10);
    }
}
