// Part of the backend stand-in for the app's server: how stored records are written out, with the field names the app's json classes read.
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply shapes shared by several calls. Every value is a string ("" when absent) unless the app
 * reads a list; extra fields are harmless because the app's parser skips unknown names.
 */
final class Views {

    private Views() {
    }

    /** user_info as json/UserInfoMsg.UserInfoBean reads it. */
    static Obj userInfo(Store.User u) {
        Store.Company c = u.company;
        return new Obj().with("id", u.id).with("user_num", u.userNum).with("time", Store.t(u.time))
                .with("use_state", "1").with("real_state", u.realState).with("trans_type", "")
                .with("staff_id", "").with("tel", u.tel).with("name", u.name)
                .with("balance1", "0.00").with("balance2", "0.00").with("balance3", "0.00").with("balance4", "0.00")
                .with("id_card_num", u.idCardNum).with("headimg", u.headimg).with("my_video", "").with("wx", "")
                .with("sex", "").with("birthday", "").with("id_card_img1", "").with("id_card_img2", "")
                .with("agent_id", "").with("reg_by", "").with("way_by", "").with("score", "0")
                .with("post_prov_name", "").with("post_city_name", "").with("post_county_name", "")
                .with("post_addr_info", "").with("addressee", "").with("addressee_tel", "")
                .with("company_num", c == null ? "" : c.num).with("company_name", c == null ? "" : c.name)
                .with("company_type", c == null ? "" : c.type).with("company_state", c == null ? "" : c.state)
                .with("company_addr_prov_name", c == null ? "" : c.prov)
                .with("company_addr_city_name", c == null ? "" : c.city)
                .with("company_addr_county_name", c == null ? "" : c.county)
                .with("company_addr_info", c == null ? "" : c.info)
                .with("company_license_img", c == null ? "" : c.license)
                .with("company_door_header_img", c == null ? "" : c.door)
                .with("company_visiting_card_img", c == null ? "" : c.card);
    }

    /** A company record (CompanyBasicMsg and the top of CompanyDetailMsg); null gives all "". */
    static Obj company(Store.Company c) {
        Store.Company e = c != null ? c : new Store.Company();
        Store.User o = e.owner;
        return new Obj().with("id", e.id).with("company_num", e.num).with("user_num", o == null ? "" : o.userNum)
                .with("real_state", o == null ? "" : o.realState).with("creat_time", Store.t(e.creatTime))
                .with("pass_time", Store.t(e.passTime)).with("type", e.type).with("company_name", e.name)
                .with("addr_prov_name", e.prov).with("addr_city_name", e.city).with("addr_county_name", e.county)
                .with("addr_info", e.info).with("addr_lat", e.lat).with("addr_lng", e.lng)
                .with("license_img", e.license).with("door_header_img", e.door).with("visiting_card_img", e.card)
                .with("user_name", o == null ? "" : o.name).with("user_tel", o == null ? "" : o.tel)
                .with("company_state", e.state).with("fail_reason", e.failReason);
    }

    static Obj linkMan(Store.Tpon t, Store.LinkMan m) {
        Store.Company c = t.owner.company;
        return new Obj().with("id", m.id).with("time", Store.t(m.time)).with("tpon_num", t.num)
                .with("company_num", c == null ? "" : c.num).with("user_num", t.owner.userNum)
                .with("link_man_name", m.name).with("link_man_tel", m.tel);
    }

    /**
     * A branch. Both coordinate spellings are written: addr_lat/addr_lng (most readers) and
     * lat/lng (FindSLListMsg.StartTponsBean). name/tel are the first contact's, else the owner's.
     * Contacts go out as link_man (LineDetailMsg) and link_man_list (TponListMsg).
     */
    static Obj tpon(Store.Tpon t, boolean withLinkMen) {
        Store.Company c = t.owner.company;
        Store.LinkMan first = t.linkMen.isEmpty() ? null : t.linkMen.get(0);
        Obj o = new Obj().with("id", t.id).with("tpon_num", t.num).with("time", Store.t(t.time))
                .with("company_num", c == null ? "" : c.num).with("company_name", c == null ? "" : c.name)
                .with("user_num", t.owner.userNum).with("tpon_name", t.name)
                .with("addr_prov_name", t.prov).with("addr_city_name", t.city).with("addr_county_name", t.county)
                .with("addr_info", t.info).with("addr_lat", t.lat).with("addr_lng", t.lng)
                .with("lat", t.lat).with("lng", t.lng)
                .with("name", first != null ? first.name : t.owner.name)
                .with("tel", first != null ? first.tel : t.owner.tel);
        if (withLinkMen) {
            List<Obj> men = new ArrayList<>();
            for (Store.LinkMan m : t.linkMen) {
                men.add(linkMan(t, m));
            }
            o.with("link_man", men).with("link_man_list", men);
        }
        return o;
    }

    /**
     * A line as the list and detail messages read it (FindSLListMsg, MyLineListMsg, LineDetailMsg,
     * HistoryListMsg). transfer_cities and mark_strs are comma-joined; state is the owner's
     * company state and real_state the owner's, which together make the certified badge.
     */
    static Obj line(Store st, Store.Line l, boolean withLinkMen) {
        Store.User u = l.owner;
        Store.Company c = u.company;
        return new Obj().with("id", l.id).with("sl_num", l.num).with("time", Store.t(l.time))
                .with("refresh_time", Store.t(l.refreshTime)).with("state", c == null ? "" : c.state)
                .with("browsed_num", String.valueOf(l.browsedNum)).with("user_num", u.userNum)
                .with("company_num", c == null ? "" : c.num).with("company_name", c == null ? "" : c.name)
                .with("door_header_img", c == null ? "" : c.door).with("real_state", u.realState)
                .with("tel", u.tel).with("name", u.name).with("is_return", l.isReturn)
                .with("start_prov_name", l.startProv).with("start_city_name", l.startCity)
                .with("start_county_name", l.startCounty).with("arrived_prov_name", l.arrivedProv)
                .with("arrived_city_name", l.arrivedCity).with("arrived_county_name", l.arrivedCounty)
                .with("start_tpons", tpons(st, l.startTpons, withLinkMen))
                .with("arrived_tpons", tpons(st, l.arrivedTpons, withLinkMen))
                .with("transfer_cities", Call.join(l.transferCities))
                .with("price_of_ton", l.priceOfTon).with("price_of_cube", l.priceOfCube)
                .with("mark_strs", Call.join(l.markStrs)).with("mark", l.mark);
    }

    private static List<Obj> tpons(Store st, List<String> nums, boolean withLinkMen) {
        List<Obj> out = new ArrayList<>();
        for (String n : nums) {
            Store.Tpon t = st.tpons.get(n);
            if (t != null && !t.deleted) out.add(tpon(t, withLinkMen));
        }
        return out;
    }

    /**
     * A cargo offer as FindCargoMsg, MyDeliveringMsg and FindCargoOrderDetailMsg read it, with the
     * shipper and the shipper's company. browsed_num counts the users who opened it, teled_num
     * (and teld_num, MyDeliveringMsg's spelling) those who called.
     */
    static Obj cargo(Store st, Store.Cargo g) {
        int browsed = 0;
        int teld = 0;
        for (Store.Record r : st.cargoRecords) {
            if (r.num.equals(g.num)) {
                browsed++;
                if ("1".equals(r.isTeld)) teld++;
            }
        }
        Store.User u = g.shipper;
        Store.Company c = u.company;
        Obj o = new Obj().with("id", g.id).with("cargo_num", g.num).with("shipper_num", u.userNum)
                .with("browsed_num", String.valueOf(browsed)).with("teled_num", String.valueOf(teld))
                .with("teld_num", String.valueOf(teld)).with("creat_time", Store.t(g.creatTime))
                .with("refresh_time", Store.t(g.refreshTime)).with("browsed_time", "").with("accepted_time", "")
                .with("state", "1").with("is_del", g.isDel).with("is_show", g.isShow);
        o.putAll(g.f);
        return o.with("shipper_name", u.name).with("shipper_headimg", u.headimg).with("shipper_tel", u.tel)
                .with("real_state", u.realState).with("company_num", c == null ? "" : c.num)
                .with("company_name", c == null ? "" : c.name).with("company_state", c == null ? "" : c.state)
                .with("door_header_img", c == null ? "" : c.door)
                .with("company_prov_name", c == null ? "" : c.prov).with("company_city_name", c == null ? "" : c.city)
                .with("company_county_name", c == null ? "" : c.county)
                .with("company_addr_info", c == null ? "" : c.info)
                .with("company_addr_lat", c == null ? "" : c.lat).with("company_addr_lng", c == null ? "" : c.lng);
    }
}
