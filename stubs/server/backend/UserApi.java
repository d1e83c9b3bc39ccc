// Part of the backend stand-in for the app's server: mod "user" (login, real name, feedback, 省事宝) and mod "company" (certification, company card).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserApi {

    private final Store st;

    UserApi(Store st) {
        this.st = st;
    }

    Object user(String ctr, Call c) {
        switch (ctr) {
            case "send_tel_ide_api":
                return sendCode(c);
            case "login_and_reg_api":
                return login(c);
            case "automatic_login_api":
                return autoLogin(c);
            case "get_user_info":
                return new Obj().with("user_info", Views.userInfo(c.user()));
            case "do_real_api":
                return doReal(c);
            case "feedback_of_sub_api":
                return feedback(c);
            case "suns_of_sub_api":
                return sunsRequest(c);
            default:
                throw new ApiError("接口不存在");
        }
    }

    Object company(String ctr, Call c) {
        switch (ctr) {
            case "set_company_info_api":
                return setCompany(c);
            case "get_company_basic_info_api":
                return Views.company(c.user().company);
            case "get_company_and_sl_info_api":
                return companyCard(c);
            default:
                throw new ApiError("接口不存在");
        }
    }

    private static String tel(Call c, String key) {
        String tel = c.s(key);
        if (!tel.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号码");
        return tel;
    }

    private Object sendCode(Call c) {
        String tel = tel(c, "tel");
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.smsCodes.put(tel, code);
        st.lastSms.put(tel, code);
        // The stand-in's "SMS gateway" is its log.
        System.out.println("[backend] SMS code for " + tel + ": " + code);
        return new Obj().with("tel", tel);
    }

    private Object login(Call c) {
        if (c.session == null) throw new ApiError("会话无效，请重新打开应用");
        String tel = tel(c, "tel");
        String ide = c.need("ide", "请输入验证码");
        String code = st.smsCodes.get(tel);
        if (code == null) throw new ApiError("请先获取验证码");
        if (!code.equals(ide)) throw new ApiError("验证码错误");
        st.smsCodes.remove(tel);
        Store.User u = st.usersByTel.get(tel);
        if (u == null) {
            u = new Store.User();
            u.id = st.next();
            u.userNum = "U" + u.id;
            u.tel = tel;
            u.time = st.now();
            st.usersByTel.put(tel, u);
        }
        c.session.user = u;
        return new Obj().with("new_auth_code", st.issueAuthCode(u)).with("user_info", Views.userInfo(u));
    }

    private Object autoLogin(Call c) {
        if (c.session == null) throw new ApiError("会话无效，请重新打开应用");
        String code = c.s("auth_code");
        Store.User u = code.isEmpty() ? null : st.authCodes.remove(code);
        if (u == null) throw new ApiError("登录信息已失效，请重新登录");
        c.session.user = u;
        return new Obj().with("new_auth_code", st.issueAuthCode(u)).with("user_info", Views.userInfo(u));
    }

    private Object doReal(Call c) {
        Store.User u = c.user();
        if ("1".equals(u.realState)) throw new ApiError("您已完成实名认证");
        String name = c.need("name", "请输入真实姓名");
        String id = c.need("id_card_num", "请输入身份证号码").toUpperCase();
        if (!id.matches("\\d{17}[\\dX]|\\d{15}")) throw new ApiError("身份证号码格式错误");
        String head = c.need("headimg", "请上传头像");
        checkImage(head);
        for (Store.User other : st.usersByTel.values()) {
            if (other != u && "1".equals(other.realState) && id.equals(other.idCardNum)) {
                throw new ApiError("该身份证号码已被认证");
            }
        }
        u.realState = "1";
        u.name = name;
        u.idCardNum = id;
        u.headimg = head;
        return new Obj().with("user_info", Views.userInfo(u));
    }

    /** An image key the app submits must name an upload this server holds. */
    private void checkImage(String key) {
        if (!st.images.containsKey(key)) throw new ApiError("图片未上传成功，请重新上传");
    }

    private Object feedback(Call c) {
        Store.User u = c.user();
        String text = c.need("text", "请输入反馈内容");
        if (text.length() > 1000) throw new ApiError("反馈内容过长");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("id", st.next());
        f.put("user_num", u.userNum);
        f.put("tel", u.tel);
        f.put("text", text);
        f.put("time", Store.t(st.now()));
        st.feedbacks.add(f);
        return new Obj().with("id", f.get("id"));
    }

    private Object sunsRequest(Call c) {
        Store.User u = c.user();
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", st.next());
        r.put("user_num", u.userNum);
        r.put("company_name", c.need("company_name", "请输入公司名称"));
        r.put("company_prov", c.s("company_prov"));
        r.put("company_city", c.need("company_city", "请选择公司地址"));
        r.put("company_type", c.need("company_type", "请选择公司类型"));
        r.put("name_of_sub", c.need("name_of_sub", "请输入联系人姓名"));
        String tel = c.need("tel_of_sub", "请输入联系电话");
        if (!tel.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw new ApiError("请输入正确的联系电话");
        r.put("tel_of_sub", tel);
        r.put("time", Store.t(st.now()));
        st.sunsRequests.add(r);
        return new Obj().with("id", r.get("id"));
    }

    /** Submits (or resubmits) the company certification; it goes under review (state "1"). */
    private Object setCompany(Call c) {
        Store.User u = c.user();
        if (!"1".equals(u.realState)) throw new ApiError("请先完成实名认证");
        String type = c.s("type");
        if (!"1".equals(type) && !"3".equals(type)) throw new ApiError("请选择企业类型");
        String name = c.need("company_name", "请输入公司名称");
        String prov = c.need("addr_prov_name", "请选择公司地址");
        String info = c.need("addr_info", "请输入详细地址");
        String license = c.need("license_img", "请上传营业执照");
        checkImage(license);
        String door = c.s("door_header_img");
        if ("3".equals(type) && door.isEmpty()) throw new ApiError("请上传门头照");
        if (!door.isEmpty()) checkImage(door);
        // The business card is optional; "," (an empty joined list) means none.
        List<String> cards = c.list("visiting_card_img");
        if (cards == null) cards = new ArrayList<>();
        for (String card : cards) {
            checkImage(card);
        }
        Store.Company co = u.company;
        if (co == null) {
            co = new Store.Company();
            co.id = st.next();
            co.num = "CP" + co.id;
            co.owner = u;
            co.creatTime = st.now();
            st.companies.put(co.num, co);
            u.company = co;
        }
        co.type = type;
        co.name = name;
        co.prov = prov;
        co.city = c.s("addr_city_name");
        co.county = c.s("addr_county_name");
        co.info = info;
        co.lat = c.s("addr_lat");
        co.lng = c.s("addr_lng");
        co.license = license;
        co.door = door;
        co.card = Call.join(cards);
        co.state = "1";
        co.failReason = "";
        co.passTime = 0;
        System.out.println("[backend] company certification of " + u.tel + " (" + name + ") is under review");
        return new Obj().with("company_num", co.num).with("company_state", co.state);
    }

    /**
     * The company card: the company and its lines (sl_list, itself {code, error_info, msg}).
     * company_num "" means the caller's own company. Others see a company only once it passed.
     */
    private Object companyCard(Call c) {
        Store.User viewer = c.userOrNull();
        Store.Company co = st.companies.get(c.s("company_num"));
        if (co == null && c.s("company_num").isEmpty() && viewer != null) co = viewer.company;
        if (co == null || (!"2".equals(co.state) && co.owner != viewer)) throw new ApiError("该公司不存在或未通过认证");
        List<Store.Line> own = new ArrayList<>();
        for (Store.Line l : st.lines.values()) {
            if (l.owner == co.owner && !l.deleted) own.add(l);
        }
        sortLines(own);
        List<Obj> rows = new ArrayList<>();
        for (Store.Line l : own) {
            rows.add(Views.line(st, l, false));
        }
        Obj slList = new Obj().with("code", 0).with("error_info", "").with("msg", c.paged(rows, "list", 0));
        return Views.company(co).with("sl_list", slList);
    }

    /** Newest refresh first; the later-published line first when two refreshed in the same second. */
    static void sortLines(List<Store.Line> lines) {
        Collections.sort(lines, new Comparator<Store.Line>() {
            @Override
            public int compare(Store.Line a, Store.Line b) {
                if (a.refreshTime != b.refreshTime) return a.refreshTime > b.refreshTime ? -1 : 1;
                return Long.compare(Long.parseLong(b.id), Long.parseLong(a.id));
            }
        });
    }

    /** Operator: the certification passes; a notice announces the company on the ticker. */
    void passCompany(String tel) {
        Store.Company co = companyOf(tel);
        co.state = "2";
        co.failReason = "";
        co.passTime = st.now();
        Store.Notice n = new Store.Notice();
        n.id = st.next();
        n.time = st.now();
        n.content = "恭喜" + co.name + "通过企业认证，入驻专线平台";
        st.notices.add(n);
    }

    /** Operator: the certification is rejected with the reason the app shows. */
    void rejectCompany(String tel, String reason) {
        Store.Company co = companyOf(tel);
        co.state = "3";
        co.failReason = reason == null ? "" : reason;
        co.passTime = 0;
    }

    private Store.Company companyOf(String tel) {
        Store.User u = st.usersByTel.get(tel);
        if (u == null || u.company == null) {
            throw new IllegalStateException("no company certification submitted by " + tel);
        }
        return u.company;
    }
}
