/*
 * Holds one browsing-history reply as plain mutable objects: a top-level max string and a list of
 * browsed entries. Each entry carries route, price, contact and company text plus its own list of
 * start addresses. Every accessor only reads or writes its own field, with no validation,
 * conversion or copying, so nulls, empty strings and the exact list instance given to a setter
 * pass straight through to callers. Field names are snake_case and match the accessor suffixes one
 * to one. Under a mapper that binds JSON keys by field name, renaming a field would change the key
 * it reads.
 */
package com.belberel.specialline.json;

import java.util.List;

/**
 * 浏览历史列表
 */
public class HistoryListMsg {

    /**
     * Kept as a String rather than a number, so any comparison or arithmetic a caller does needs
     * its own parse. Null means it was never set.
     */
    private String max;
    /**
     * Null until set. The getter returns this same list instance, so any change a caller makes to
     * it is seen by every other holder of this object.
     */
    private List<BrowsedListBean> browsed_list;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public List<BrowsedListBean> getBrowsed_list() {
        return browsed_list;
    }

    public void setBrowsed_list(List<BrowsedListBean> browsed_list) {
        this.browsed_list = browsed_list;
    }

    /**
     * One history entry. The start and the arrival location are each split into separate province,
     * city and county strings, which are never joined here, so display code has to combine them
     * itself.
     */
    public static class BrowsedListBean {

        private String transfer_cities;
        /**
         * Both prices are strings, so an empty or non-numeric value is stored as is and only fails
         * where a caller parses it.
         */
        private String price_of_ton;
        private String price_of_cube;
        private String tel;
        private String company_name;
        private String door_header_img;
        private String arrived_prov_name;
        private String arrived_city_name;
        private String arrived_county_name;
        /**
         * Its element type is the nested StartTponsBean below, which is a different class from
         * LineDetailMsg.StartTponsBean (that one adds tel, name, company_name and link_man), so
         * objects of one cannot go into a list of the other.
         */
        private List<StartTponsBean> start_tpons;
        private String time;
        /**
         * is_teld and teld_time are plain strings with no link enforced between them, so setting
         * one leaves the other untouched.
         */
        private String is_teld;
        private String teld_time;
        private String sl_num;
        private String start_prov_name;
        private String start_city_name;
        private String start_county_name;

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

        public String getSl_num() {
            return sl_num;
        }

        public void setSl_num(String sl_num) {
            this.sl_num = sl_num;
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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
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

        public List<StartTponsBean> getStart_tpons() {
            return start_tpons;
        }

        public void setStart_tpons(List<StartTponsBean> start_tpons) {
            this.start_tpons = start_tpons;
        }

        /**
         * One start address, split into province, city, county and free-text parts plus a pair of
         * coordinates.
         */
        public static class StartTponsBean {
            /**
             * id, time and the *_num strings are stored as given. Nothing checks them for
             * uniqueness, so the list may hold entries with duplicate ids.
             */
            private String id;
            private String time;
            private String company_num;
            private String tpon_num;
            private String user_num;
            private String tpon_name;
            private String addr_prov_name;
            private String addr_city_name;
            private String addr_county_name;
            private String addr_info;
            /**
             * Latitude and longitude are strings, so a caller using them as coordinates must parse
             * both and handle null or blank values first.
             */
            private String addr_lat;
            private String addr_lng;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTpon_num() {
                return tpon_num;
            }

            public void setTpon_num(String tpon_num) {
                this.tpon_num = tpon_num;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getCompany_num() {
                return company_num;
            }

            public void setCompany_num(String company_num) {
                this.company_num = company_num;
            }

            public String getUser_num() {
                return user_num;
            }

            public void setUser_num(String user_num) {
                this.user_num = user_num;
            }

            public String getTpon_name() {
                return tpon_name;
            }

            public void setTpon_name(String tpon_name) {
                this.tpon_name = tpon_name;
            }

            public String getAddr_prov_name() {
                return addr_prov_name;
            }

            public void setAddr_prov_name(String addr_prov_name) {
                this.addr_prov_name = addr_prov_name;
            }

            public String getAddr_city_name() {
                return addr_city_name;
            }

            public void setAddr_city_name(String addr_city_name) {
                this.addr_city_name = addr_city_name;
            }

            public String getAddr_county_name() {
                return addr_county_name;
            }

            public void setAddr_county_name(String addr_county_name) {
                this.addr_county_name = addr_county_name;
            }

            public String getAddr_info() {
                return addr_info;
            }

            public void setAddr_info(String addr_info) {
                this.addr_info = addr_info;
            }

            public String getAddr_lat() {
                return addr_lat;
            }

            public void setAddr_lat(String addr_lat) {
                this.addr_lat = addr_lat;
            }

            public String getAddr_lng() {
                return addr_lng;
            }

            public void setAddr_lng(String addr_lng) {
                this.addr_lng = addr_lng;
            }
        }
    }
}
