/*
 * Carries a list of call-record entries together with a max value, each entry combining a record's
 * own state with the cargo, its two addresses, its publisher and a company. All values are Strings
 * behind plain get and set accessors, with no validation, conversion or copying. A caller reads
 * getList() and then each entry's getters; both the list and any field may be null if never set.
 */
package com.belberel.specialline.json;

import java.util.List;

/**
 * Shares the max-plus-list layout of GetLinkManListMsg.TeldRecordBean.MsgBean, so code that only
 * touches max and the list works the same on both, though the entry types differ.
 */
public class GoodListCallRecordMsg {

    /**
     * max is text and not derived from the list, so it can disagree with list.size(); numeric use
     * needs parsing: Integer.parseInt("20") gives 20, while null throws NumberFormatException.
     */
    private String max;

    private List<ListBean> list;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    /**
     * Returns the stored list itself, not a copy; the result is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference passed in, so the caller and this object share one list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Flattens record, cargo, address, publisher and company data into one object. Compared with
     * CargoInfoBean, several cargo fields carry a cargo_ prefix here (cargo_state, cargo_is_del,
     * cargo_is_show, cargo_freight, cargo_creat_time), so code moving values between the two must
     * map names by hand.
     */
    public static class ListBean {
        private String time;
        /**
         * real_state sits beside cargo_state as a separate field; nothing links them, so reading
         * one tells nothing about the other.
         */
        private String real_state;
        /**
         * is_teld and teld_time are independent strings; nothing clears teld_time when is_teld
         * changes.
         */
        private String is_teld;
        private String teld_time;
        private String cargo_num;
        private String cargo_creat_time;
        private String cargo_state;
        /**
         * cargo_is_del and cargo_is_show are text flags, so compare them with equals and handle
         * null first.
         */
        private String cargo_is_del;
        private String cargo_is_show;
        private String cargo_freight;
        /**
         * The eight case_ fields and eight aim_ fields form two addresses of identical shape, each
         * with coordinates and a contact name and phone.
         */
        private String case_prov_name;
        private String case_city_name;
        private String case_county_name;
        private String case_addr_info;
        /**
         * Coordinates are strings: Double.parseDouble("30.5") gives 30.5, while null throws
         * NullPointerException and empty text throws NumberFormatException.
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
        private String cargo_weight;
        private String cargo_volume;
        /**
         * The publisher_ fields have no counterpart in GetLinkManListMsg's entries, which use
         * finder_ fields instead, so code shared between the two entry types cannot rely on either
         * set.
         */
        private String publisher_tel;
        private String publisher_name;
        private String publisher_headimg;
        /**
         * cargo_num_total is kept apart from cargo_num and is text, so any arithmetic on it needs
         * parsing first.
         */
        private String cargo_num_total;
        /**
         * The company fields match the names used in both bean types of GetLinkManListMsg, apart
         * from company_num, which this entry lacks.
         */
        private String company_state;
        private String company_name;
        private String door_header_img;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getReal_state() {
            return real_state;
        }

        public void setReal_state(String real_state) {
            this.real_state = real_state;
        }

        public String getIs_teld() {
            return is_teld;
        }

        public void setIs_teld(String is_teld) {
            this.is_teld = is_teld;
        }

        public String getTeld_time() {
            return teld_time;
        }

        public void setTeld_time(String teld_time) {
            this.teld_time = teld_time;
        }

        public String getCargo_num() {
            return cargo_num;
        }

        public void setCargo_num(String cargo_num) {
            this.cargo_num = cargo_num;
        }

        public String getCargo_creat_time() {
            return cargo_creat_time;
        }

        public void setCargo_creat_time(String cargo_creat_time) {
            this.cargo_creat_time = cargo_creat_time;
        }

        public String getCargo_state() {
            return cargo_state;
        }

        public void setCargo_state(String cargo_state) {
            this.cargo_state = cargo_state;
        }

        public String getCargo_is_del() {
            return cargo_is_del;
        }

        public void setCargo_is_del(String cargo_is_del) {
            this.cargo_is_del = cargo_is_del;
        }

        public String getCargo_is_show() {
            return cargo_is_show;
        }

        public void setCargo_is_show(String cargo_is_show) {
            this.cargo_is_show = cargo_is_show;
        }

        public String getCargo_freight() {
            return cargo_freight;
        }

        public void setCargo_freight(String cargo_freight) {
            this.cargo_freight = cargo_freight;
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

        public String getPublisher_tel() {
            return publisher_tel;
        }

        public void setPublisher_tel(String publisher_tel) {
            this.publisher_tel = publisher_tel;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public void setPublisher_name(String publisher_name) {
            this.publisher_name = publisher_name;
        }

        public String getPublisher_headimg() {
            return publisher_headimg;
        }

        public void setPublisher_headimg(String publisher_headimg) {
            this.publisher_headimg = publisher_headimg;
        }

        public String getCargo_num_total() {
            return cargo_num_total;
        }

        public void setCargo_num_total(String cargo_num_total) {
            this.cargo_num_total = cargo_num_total;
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

        public String getDoor_header_img() {
            return door_header_img;
        }

        public void setDoor_header_img(String door_header_img) {
            this.door_header_img = door_header_img;
        }
    }
}
