/*
 * Carries one page of cargo listings as a max value plus a list of ListBean rows, each a flat,
 * mutable record of a single cargo item. A row combines the cargo's own data with data about its
 * shipper and an associated company. The cargo data covers counters, timestamps, flags, freight,
 * pickup and delivery addresses with coordinates and contacts, and size and packing. Every row
 * field is a String, including counts, flags, times and coordinates, so callers parse and
 * interpret them. Objects start empty and are filled only through setters or a field-binding
 * mapper; no method computes or checks anything.
 */
package com.belberel.specialline.json;

import java.util.List;

/**
 * Has the same max-plus-list shape as the MsgBean nested in CompanyDetailMsg, but it is a distinct
 * type, so one cannot be used where the other is expected.
 */
public class FindCargoMsg {
    /**
     * Stored as text, so any comparison or arithmetic with it needs parsing first.
     */
    private String max;
    /**
     * Null until set, and distinct from an empty list, so check for null before iterating.
     */
    private List<ListBean> list;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list are visible through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so rows can be created on their own without an enclosing FindCargoMsg.
     * Field names keep the snake_case keys they bind to, and renaming one would break that match
     * for any mapper that binds by field name.
     */
    public static class ListBean {
        /**
         * cargo_num : 货物编号
         * shipper_num : 货主编号
         * browsed_num : 浏览次数
         * teled_num : 联系次数
         * creat_time : 发布时间
         * refresh_time : 刷新时间
         * browsed_time : 打开时间
         * accepted_time : 接单时间
         * pickup_time_start : 提货开始时间
         * pickup_time_end : 提货结束时间
         * is_del : 逻辑删除
         * is_show : 是否显示
         * freight : 运费
         * need_pickup : 是否需要提货
         * need_deliver : 是否需要送货
         * case_prov_name : 提货地址
         * case_link_man : 联系人
         * case_link_tel : 联系方式
         * aim_prov_name : 送货地址
         * aim_link_man : 联系人
         * aim_link_tel : 联系方式
         * cargo_type : 货物类型
         * cargo_name : 货物名称
         * cargo_weight : 货物重量
         * cargo_volume : 货物体积
         * cargo_packing_type : 货物包装类型
         * cargo_packing_num : 货物包装数量
         * cargo_img : 货物图片
         * cargo_video : 货物视频
         * marks : 备注
         * shipper_name : 货主姓名
         * shipper_headimg : 货主头像
         * shipper_tel : 货主联系方式
         * company_name : 公司名称
         * door_header_img : 门头照图片
         */

        //真实状态
        private String real_state;
        /**
         * Independent of cargo_num: both are plain strings, and neither setter derives one from
         * the other.
         */
        private String id;
        private String cargo_num;
        private String shipper_num;
        /**
         * Counts are held as text. Raising one means parsing, adding and writing back; for
         * example, "7" becomes 7, then 8, and is stored as "8". Nothing in this class does that
         * step.
         */
        private String browsed_num;
        private String teled_num;
        /**
         * Every time field is a raw string in whatever format it was given. Nothing here parses or
         * orders them, so checks such as pickup_time_start falling before pickup_time_end are the
         * caller's job.
         */
        private String creat_time;
        private String refresh_time;
        private String browsed_time;
        private String accepted_time;
        private String pickup_time_start;
        private String pickup_time_end;
        /**
         * Separate from real_state, is_del, is_show and company_state. No accessor ties these
         * together, so a caller deciding what to display must read each one it cares about.
         */
        private String state;
        /**
         * Flags are strings, not booleans. A caller must compare them against the values it
         * receives, and null means the flag was never set.
         */
        private String is_del;
        private String is_show;
        /**
         * Freight is text; parse it before any sum, and handle null.
         */
        private String freight;
        /**
         * need_pickup and need_deliver are textual flags like is_del and is_show, with the same
         * null and comparison rules.
         */
        private String need_pickup;
        private String need_deliver;
        /**
         * First of the pickup-side address fields: province, city, county, detail, coordinates and
         * contact. The aim_ fields below repeat the same set for the delivery side, so keep the
         * two sets parallel when adding or renaming a field.
         */
        private String case_prov_name;
        private String case_city_name;
        private String case_county_name;
        private String case_addr_info;
        /**
         * Coordinates are text on both sides; parse them and handle null or non-numeric values
         * before any distance or map use.
         */
        private String case_lat;
        private String case_lng;
        private String case_link_man;
        private String case_link_tel;
        private String aim_prov_name;
        private String aim_city_name;
        private String aim_county_name;
        private String aim_addr_info;
        private String aim_lat;
        private String aim_lng;
        private String aim_link_man;
        private String aim_link_tel;
        private String cargo_type;
        private String cargo_name;
        /**
         * Weight and volume are text with no unit attached here; parse them before comparing or
         * summing.
         */
        private String cargo_weight;
        private String cargo_volume;
        private String cargo_packing_type;
        /**
         * The packing count is a string, so "3" must be parsed to 3 before arithmetic.
         */
        private String cargo_packing_num;
        /**
         * Image and video are single strings each; nothing here splits or resolves them.
         */
        private String cargo_img;
        private String cargo_video;
        private String marks;
        /**
         * Shipper data is stored on every row, so rows from the same shipper each hold their own
         * copy, and nothing here keeps those copies in step.
         */
        private String shipper_name;
        private String shipper_headimg;
        private String shipper_tel;
        /**
         * The company fields sit beside the shipper fields but are set independently. Nothing
         * checks that a company belongs to the row's shipper, and any of them may be null.
         */
        private String company_state;
        private String company_name;
        private String door_header_img;
        private String company_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReal_state() {
            return real_state;
        }

        public void setReal_state(String real_state) {
            this.real_state = real_state;
        }

        public String getCargo_num() {
            return cargo_num;
        }

        public void setCargo_num(String cargo_num) {
            this.cargo_num = cargo_num;
        }

        public String getShipper_num() {
            return shipper_num;
        }

        public void setShipper_num(String shipper_num) {
            this.shipper_num = shipper_num;
        }

        public String getBrowsed_num() {
            return browsed_num;
        }

        public void setBrowsed_num(String browsed_num) {
            this.browsed_num = browsed_num;
        }

        public String getTeled_num() {
            return teled_num;
        }

        public void setTeled_num(String teled_num) {
            this.teled_num = teled_num;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public String getRefresh_time() {
            return refresh_time;
        }

        public void setRefresh_time(String refresh_time) {
            this.refresh_time = refresh_time;
        }

        public String getBrowsed_time() {
            return browsed_time;
        }

        public void setBrowsed_time(String browsed_time) {
            this.browsed_time = browsed_time;
        }

        public String getAccepted_time() {
            return accepted_time;
        }

        public void setAccepted_time(String accepted_time) {
            this.accepted_time = accepted_time;
        }

        public String getPickup_time_start() {
            return pickup_time_start;
        }

        public void setPickup_time_start(String pickup_time_start) {
            this.pickup_time_start = pickup_time_start;
        }

        public String getPickup_time_end() {
            return pickup_time_end;
        }

        public void setPickup_time_end(String pickup_time_end) {
            this.pickup_time_end = pickup_time_end;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getNeed_pickup() {
            return need_pickup;
        }

        public void setNeed_pickup(String need_pickup) {
            this.need_pickup = need_pickup;
        }

        public String getNeed_deliver() {
            return need_deliver;
        }

        public void setNeed_deliver(String need_deliver) {
            this.need_deliver = need_deliver;
        }

        public String getCase_prov_name() {
            return case_prov_name;
        }

        public void setCase_prov_name(String case_prov_name) {
            this.case_prov_name = case_prov_name;
        }

        public String getCase_city_name() {
            return case_city_name;
        }

        public void setCase_city_name(String case_city_name) {
            this.case_city_name = case_city_name;
        }

        public String getCase_county_name() {
            return case_county_name;
        }

        public void setCase_county_name(String case_county_name) {
            this.case_county_name = case_county_name;
        }

        public String getCase_addr_info() {
            return case_addr_info;
        }

        public void setCase_addr_info(String case_addr_info) {
            this.case_addr_info = case_addr_info;
        }

        public String getCase_lat() {
            return case_lat;
        }

        public void setCase_lat(String case_lat) {
            this.case_lat = case_lat;
        }

        public String getCase_lng() {
            return case_lng;
        }

        public void setCase_lng(String case_lng) {
            this.case_lng = case_lng;
        }

        public String getCase_link_man() {
            return case_link_man;
        }

        public void setCase_link_man(String case_link_man) {
            this.case_link_man = case_link_man;
        }

        public String getCase_link_tel() {
            return case_link_tel;
        }

        public void setCase_link_tel(String case_link_tel) {
            this.case_link_tel = case_link_tel;
        }

        public String getAim_prov_name() {
            return aim_prov_name;
        }

        public void setAim_prov_name(String aim_prov_name) {
            this.aim_prov_name = aim_prov_name;
        }

        public String getAim_city_name() {
            return aim_city_name;
        }

        public void setAim_city_name(String aim_city_name) {
            this.aim_city_name = aim_city_name;
        }

        public String getAim_county_name() {
            return aim_county_name;
        }

        public void setAim_county_name(String aim_county_name) {
            this.aim_county_name = aim_county_name;
        }

        public String getAim_addr_info() {
            return aim_addr_info;
        }

        public void setAim_addr_info(String aim_addr_info) {
            this.aim_addr_info = aim_addr_info;
        }

        public String getAim_lat() {
            return aim_lat;
        }

        public void setAim_lat(String aim_lat) {
            this.aim_lat = aim_lat;
        }

        public String getAim_lng() {
            return aim_lng;
        }

        public void setAim_lng(String aim_lng) {
            this.aim_lng = aim_lng;
        }

        public String getAim_link_man() {
            return aim_link_man;
        }

        public void setAim_link_man(String aim_link_man) {
            this.aim_link_man = aim_link_man;
        }

        public String getAim_link_tel() {
            return aim_link_tel;
        }

        public void setAim_link_tel(String aim_link_tel) {
            this.aim_link_tel = aim_link_tel;
        }

        public String getCargo_type() {
            return cargo_type;
        }

        public void setCargo_type(String cargo_type) {
            this.cargo_type = cargo_type;
        }

        public String getCargo_name() {
            return cargo_name;
        }

        public void setCargo_name(String cargo_name) {
            this.cargo_name = cargo_name;
        }

        public String getCargo_weight() {
            return cargo_weight;
        }

        public void setCargo_weight(String cargo_weight) {
            this.cargo_weight = cargo_weight;
        }

        public String getCargo_volume() {
            return cargo_volume;
        }

        public void setCargo_volume(String cargo_volume) {
            this.cargo_volume = cargo_volume;
        }

        public String getCargo_packing_type() {
            return cargo_packing_type;
        }

        public void setCargo_packing_type(String cargo_packing_type) {
            this.cargo_packing_type = cargo_packing_type;
        }

        public String getCargo_packing_num() {
            return cargo_packing_num;
        }

        public void setCargo_packing_num(String cargo_packing_num) {
            this.cargo_packing_num = cargo_packing_num;
        }

        public String getCargo_img() {
            return cargo_img;
        }

        public void setCargo_img(String cargo_img) {
            this.cargo_img = cargo_img;
        }

        public String getCargo_video() {
            return cargo_video;
        }

        public void setCargo_video(String cargo_video) {
            this.cargo_video = cargo_video;
        }

        public String getMarks() {
            return marks;
        }

        public void setMarks(String marks) {
            this.marks = marks;
        }

        public String getShipper_name() {
            return shipper_name;
        }

        public void setShipper_name(String shipper_name) {
            this.shipper_name = shipper_name;
        }

        public String getShipper_headimg() {
            return shipper_headimg;
        }

        public void setShipper_headimg(String shipper_headimg) {
            this.shipper_headimg = shipper_headimg;
        }

        public String getShipper_tel() {
            return shipper_tel;
        }

        public void setShipper_tel(String shipper_tel) {
            this.shipper_tel = shipper_tel;
        }

        public String getCompany_state() {
            return company_state;
        }

        public void setCompany_state(String company_state) {
            this.company_state = company_state;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        /**
         * Like every accessor in this class, it only stores or returns the reference, with no
         * trimming or defaulting, so a value never set reads as null.
         */
        public String getCompany_num() {
            return company_num;
        }

        public void setCompany_num(String company_num) {
            this.company_num = company_num;
        }

        public String getDoor_header_img() {
            return door_header_img;
        }

        public void setDoor_header_img(String door_header_img) {
            this.door_header_img = door_header_img;
        }
    }
}
