/*
 * Holds one cargo record together with a list of contact records for it, as plain mutable objects
 * with no logic beyond field access. The outer class carries two nested values: a CargoInfoBean
 * with the cargo's own details, and a TeldRecordBean that wraps a status code, an error text and a
 * MsgBean. The MsgBean in turn holds a max value and a list of ListBean entries. To reach an entry
 * a caller walks getTeld_record(), getMsg() and getList(), and any step may return null if it was
 * never set. No method checks, converts or copies anything, so all parsing and null handling falls
 * to the caller.
 */
package com.belberel.specialline.json;

import java.util.List;

/**
 * @description 货源联系人列表
 */

public class GetLinkManListMsg {

    /**
     * Null until setCargo_info is called; the getter hands back this same instance, so changes
     * made through it show up here.
     */
    private CargoInfoBean cargo_info;
    /**
     * Set independently of cargo_info, so an object can hold cargo details while this stays null,
     * or the reverse.
     */
    private TeldRecordBean teld_record;

    public CargoInfoBean getCargo_info() {
        return cargo_info;
    }

    public void setCargo_info(CargoInfoBean cargo_info) {
        this.cargo_info = cargo_info;
    }

    public TeldRecordBean getTeld_record() {
        return teld_record;
    }

    public void setTeld_record(TeldRecordBean teld_record) {
        this.teld_record = teld_record;
    }

    /**
     * Every field here is a String, including counts, times, flags, coordinates and amounts, so
     * numeric use needs parsing and a guard for null or non-numeric text; each accessor is a plain
     * get or set of one field.
     */
    public static class CargoInfoBean {
        private String id;
        private String cargo_num;
        private String shipper_num;
        /**
         * browsed_num and teled_num are counts stored as text, so adding to one means parsing it
         * first: Integer.parseInt("3") + 1 gives 4, while a null or empty value makes that call
         * throw NumberFormatException.
         */
        private String browsed_num;
        private String teled_num;
        /**
         * The time fields are kept as raw strings in whatever form was set, so comparing two of
         * them as strings only orders them correctly if both share one fixed-width format.
         */
        private String creat_time;
        private String refresh_time;
        private String browsed_time;
        private String accepted_time;
        /**
         * pickup_time_start and pickup_time_end are independent; nothing here checks that the
         * start comes before the end or that both are present.
         */
        private String pickup_time_start;
        private String pickup_time_end;
        /**
         * state, is_del and is_show are codes kept as text, so tests must compare with equals
         * rather than ==, and a null value must be handled before calling equals on it.
         */
        private String state;
        private String is_del;
        private String is_show;
        /**
         * freight is text rather than a number; parsing it through BigDecimal keeps a value such
         * as "12.50" exact, which double does not guarantee.
         */
        private String freight;
        private String need_pickup;
        private String need_deliver;
        /**
         * The case_ group and the aim_ group further down have the same eight-field shape
         * (province, city, county, address, latitude, longitude, contact name, contact phone), so
         * code that formats one address can serve the other by passing the matching getters.
         */
        private String case_prov_name;
        private String case_city_name;
        private String case_county_name;
        private String case_addr_info;
        /**
         * Latitude and longitude are separate strings; a map or distance calculation needs both
         * parsed, and a missing one leaves the point unusable.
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
         * Weight and volume are text with no unit field in this class, so comparing or summing
         * them assumes every value uses the same unit.
         */
        private String cargo_weight;
        private String cargo_volume;
        private String cargo_packing_type;
        /**
         * The packing count is text like the other numbers here, so arithmetic on it needs parsing
         * and a null check.
         */
        private String cargo_packing_num;
        private String cargo_img;
        private String cargo_video;
        private String marks;
        /**
         * shipper_name and shipper_tel are separate from case_link_man and case_link_tel; nothing
         * here keeps either pair in step with the other.
         */
        private String shipper_name;
        private String shipper_tel;
        /**
         * company_state, company_name, company_num and door_header_img reappear with the same
         * names on each contact entry in MsgBean.ListBean, so cargo-side and contact-side company
         * data can be read through matching getters.
         */
        private String company_state;
        private String company_name;
        private String company_num;
        private String door_header_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

    /**
     * Wraps the contact list with a result code and an error text; code is an int while every
     * other scalar in this file is a String.
     */
    public static class TeldRecordBean {

        /**
         * As a primitive, code starts at 0 and cannot be null, so an object whose code was never
         * set reads the same as one explicitly set to 0.
         */
        private int code;
        private MsgBean msg;
        /**
         * error_info and msg are independent; nothing here enforces that only one of them is
         * filled, so reading one says nothing about whether the other is empty.
         */
        private String error_info;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Can return null even after code has been set, since the two are set separately.
         */
        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public String getError_info() {
            return error_info;
        }

        public void setError_info(String error_info) {
            this.error_info = error_info;
        }

        /**
         * Uses the same max-plus-list layout as GoodListCallRecordMsg, but the entry type is a
         * different nested class with fewer fields.
         */
        public static class MsgBean {

            /**
             * max is text and not tied to the list: nothing updates it when the list is replaced,
             * so it can differ from getList().size().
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
             * Returns the stored list itself, so adding or removing through the result changes
             * this object; the result is null until setList runs, so check it before iterating.
             */
            public List<ListBean> getList() {
                return list;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later changes the caller
             * makes to that list are seen here as well.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One entry per contact record. Its simple name matches
             * GoodListCallRecordMsg.ListBean, so code using both must refer to them through their
             * outer classes to tell them apart.
             */
            public static class ListBean {
                /**
                 * time and teld_time are separate text fields with no ordering checked between
                 * them, and is_teld is a string rather than a boolean, so tests on it compare
                 * text.
                 */
                private String time;
                private String is_teld;
                private String teld_time;
                /**
                 * The finder_ fields describe the contact on this entry and are unrelated to the
                 * shipper fields on CargoInfoBean; nothing copies values between them.
                 */
                private String finder_tel;
                private String finder_name;
                private String finder_headimg;
                private String company_num;
                private String company_name;
                private String company_state;
                private String door_header_img;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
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

                public String getFinder_tel() {
                    return finder_tel;
                }

                public void setFinder_tel(String finder_tel) {
                    this.finder_tel = finder_tel;
                }

                public String getFinder_name() {
                    return finder_name;
                }

                public void setFinder_name(String finder_name) {
                    this.finder_name = finder_name;
                }

                public String getFinder_headimg() {
                    return finder_headimg;
                }

                public void setFinder_headimg(String finder_headimg) {
                    this.finder_headimg = finder_headimg;
                }

                public String getCompany_num() {
                    return company_num;
                }

                public void setCompany_num(String company_num) {
                    this.company_num = company_num;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getCompany_state() {
                    return company_state;
                }

                public void setCompany_state(String company_state) {
                    this.company_state = company_state;
                }

                public String getDoor_header_img() {
                    return door_header_img;
                }

                public void setDoor_header_img(String door_header_img) {
                    this.door_header_img = door_header_img;
                }
            }
        }
    }
}
