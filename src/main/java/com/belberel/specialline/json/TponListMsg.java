/*
 * Holds a two-level set of plain string values: a top-level max value and a list of records, each
 * record carrying its own list of contact entries. Nothing is computed. Every accessor only reads
 * or replaces a field, so values stay exactly as set and remain null until set. Getter and setter
 * names keep the underscores of the fields, so each bean property name equals its field name, for
 * example getTpon_num for tpon_num.
 */
package com.belberel.specialline.json;

import java.util.List;

public class TponListMsg {

    /**
     * Kept as text with no numeric check, so a caller comparing or counting with it must parse it
     * and handle null or non-numeric content itself.
     */
    private String max;
    /**
     * Null when never set, which is not the same as an empty list. The getter returns this same
     * list object, so changes a caller makes to it show up in this message.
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
     * Stores the given list reference, not a copy, so later edits to that list through other
     * references are seen here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record of the list, with identifying numbers, a time, a name, a split address and its
     * own contact list. Being static, it can be created and filled without an outer TponListMsg
     * instance.
     */
    public static class ListBean {

        private String id;
        private String tpon_num;
        private String time;
        private String company_num;
        private String user_num;
        private String tpon_name;
        /**
         * The address is held in pieces from province down to county plus a free-text part.
         * Nothing joins them, so a caller wanting one line must build it and cope with any null
         * piece.
         */
        private String addr_prov_name;
        private String addr_city_name;
        private String addr_county_name;
        private String addr_info;
        /**
         * Coordinates are strings, not doubles, so a blank or malformed value passes through
         * unchanged and only fails when a caller parses it. For example, Double.parseDouble("")
         * throws NumberFormatException.
         */
        private String addr_lat;
        private String addr_lng;
        /**
         * Nested contact entries for this record. Null and empty are both possible, and no code
         * here tells them apart.
         */
        private List<LinkManListBean> link_man_list;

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

        public List<LinkManListBean> getLink_man_list() {
            return link_man_list;
        }

        public void setLink_man_list(List<LinkManListBean> link_man_list) {
            this.link_man_list = link_man_list;
        }

        /**
         * Repeats tpon_num, company_num and user_num alongside its own id and time, so each entry
         * carries the keys of its parent record. Nothing here checks that they agree with the
         * enclosing ListBean.
         */
        public static class LinkManListBean {

            private String id;
            private String tpon_num;
            private String time;
            private String company_num;
            private String user_num;
            private String link_man_name;
            private String link_man_tel;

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

            public String getLink_man_name() {
                return link_man_name;
            }

            public void setLink_man_name(String link_man_name) {
                this.link_man_name = link_man_name;
            }

            public String getLink_man_tel() {
                return link_man_tel;
            }

            public void setLink_man_tel(String link_man_tel) {
                this.link_man_tel = link_man_tel;
            }
        }
    }
}
