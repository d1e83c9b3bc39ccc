/*
 * Holds a list response: a max value plus a list of ListBean entries, each with its own nested
 * list of StartTponsBean coordinate pairs. Data moves one way, from the outer object to each entry
 * to each coordinate pair, and every level is a plain field holder with getters and setters and no
 * logic. The nested classes are static, so they can be created without an enclosing instance.
 * Nothing is validated, and every list stays null until it is set.
 */
package com.belberel.specialline.json;

import java.util.List;

public class FindSLListMsg {

    /**
     * max is kept as text, and the class ties it to nothing. In particular, it is never checked
     * against list.size().
     */
    private String max;
    /**
     * Stays null until setList runs, so callers should guard against null before iterating.
     */
    private List<ListBean> list;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to the
     * returned list are visible through this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference directly, so later changes to that list by whoever passed it in
     * show up here as well. Passing null is allowed.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static so it can be instantiated on its own. A non-static inner class would need an
     * enclosing FindSLListMsg instance, which reflection-based instantiation of list entries does
     * not supply.
     */
    public static class ListBean {
        private String id;
        private String time;
        private String state;
        private String refresh_time;
        /**
         * A String here, while FindCargoOrderDetailMsg keeps browsed_num as an int. Code that
         * moves the value between the two must convert it and handle null or non-numeric text.
         */
        private String browsed_num;
        private String user_num;
        private String company_num;
        private String sl_num;
        private String is_return;
        /**
         * The start_ and arrived_ blocks each hold province, city and county names. Only the start
         * side carries structured coordinates, through start_tpons.
         */
        private String start_prov_name;
        private String start_city_name;
        private String start_county_name;
        private String arrived_prov_name;
        private String arrived_city_name;
        private String arrived_county_name;
        /**
         * A single String, while the matching start_tpons field is a typed list of coordinate
         * pairs. Code that treats both ends alike has to handle the two shapes separately.
         */
        private String arrived_tpons;
        private String transfer_cities;
        /**
         * Both prices are text, so arithmetic or sorting by price needs a parse that copes with
         * null and malformed values.
         */
        private String price_of_ton;
        private String price_of_cube;
        private String mark_strs;
        private String mark;
        private String tel;
        private String name;
        private String real_state;
        private String company_name;
        private String door_header_img;
        /**
         * A nested list of coordinate pairs, null until setStart_tpons runs.
         */
        private List<StartTponsBean> start_tpons;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRefresh_time() {
            return refresh_time;
        }

        public void setRefresh_time(String refresh_time) {
            this.refresh_time = refresh_time;
        }

        public String getBrowsed_num() {
            return browsed_num;
        }

        public void setBrowsed_num(String browsed_num) {
            this.browsed_num = browsed_num;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getCompany_num() {
            return company_num;
        }

        public void setCompany_num(String company_num) {
            this.company_num = company_num;
        }

        public String getSl_num() {
            return sl_num;
        }

        public void setSl_num(String sl_num) {
            this.sl_num = sl_num;
        }

        public String getIs_return() {
            return is_return;
        }

        public void setIs_return(String is_return) {
            this.is_return = is_return;
        }

        public String getStart_prov_name() {
            return start_prov_name;
        }

        public void setStart_prov_name(String start_prov_name) {
            this.start_prov_name = start_prov_name;
        }

        public String getStart_city_name() {
            return start_city_name;
        }

        public void setStart_city_name(String start_city_name) {
            this.start_city_name = start_city_name;
        }

        public String getStart_county_name() {
            return start_county_name;
        }

        public void setStart_county_name(String start_county_name) {
            this.start_county_name = start_county_name;
        }

        public String getArrived_prov_name() {
            return arrived_prov_name;
        }

        public void setArrived_prov_name(String arrived_prov_name) {
            this.arrived_prov_name = arrived_prov_name;
        }

        public String getArrived_city_name() {
            return arrived_city_name;
        }

        public void setArrived_city_name(String arrived_city_name) {
            this.arrived_city_name = arrived_city_name;
        }

        public String getArrived_county_name() {
            return arrived_county_name;
        }

        public void setArrived_county_name(String arrived_county_name) {
            this.arrived_county_name = arrived_county_name;
        }

        public String getArrived_tpons() {
            return arrived_tpons;
        }

        public void setArrived_tpons(String arrived_tpons) {
            this.arrived_tpons = arrived_tpons;
        }

        public String getTransfer_cities() {
            return transfer_cities;
        }

        public void setTransfer_cities(String transfer_cities) {
            this.transfer_cities = transfer_cities;
        }

        public String getPrice_of_ton() {
            return price_of_ton;
        }

        public void setPrice_of_ton(String price_of_ton) {
            this.price_of_ton = price_of_ton;
        }

        public String getPrice_of_cube() {
            return price_of_cube;
        }

        public void setPrice_of_cube(String price_of_cube) {
            this.price_of_cube = price_of_cube;
        }

        public String getMark_strs() {
            return mark_strs;
        }

        public void setMark_strs(String mark_strs) {
            this.mark_strs = mark_strs;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReal_state() {
            return real_state;
        }

        public void setReal_state(String real_state) {
            this.real_state = real_state;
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

        /**
         * Returns the stored list reference unchanged, so edits through it change this entry.
         */
        public List<StartTponsBean> getStart_tpons() {
            return start_tpons;
        }

        public void setStart_tpons(List<StartTponsBean> start_tpons) {
            this.start_tpons = start_tpons;
        }

        /**
         * Also static, so it can be created on its own. Each instance is one lat/lng pair stored
         * as two strings.
         */
        public static class StartTponsBean {
            private String lat;
            private String lng;

            /**
             * Returns the stored text. Callers need both lat and lng present and numeric before
             * treating the pair as a position.
             */
            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
