/*
 * Holds another response payload with the same outer shape as MyDeliveringMsg: a text value max
 * and a list of ListBean records. Each record here also nests two lists, start_tpons and
 * arrived_tpons, whose elements carry their own address and contact fields. Data enters only
 * through setters and leaves through getters. No method parses or validates values, or links the
 * nested lists to the record's own start_ and arrived_ name fields.
 */
package com.belberel.specialline.json;

import java.util.List;

/**
 * This class shares its outer shape with MyDeliveringMsg but has no common supertype. Code that
 * handles both must be written once for each type.
 */
public class MyLineListMsg {

    /**
     * max is a String, as in MyDeliveringMsg, so parse it before any numeric use.
     * Integer.parseInt("20") gives 20 but throws NumberFormatException on "" or null.
     */
    private String max;
    /**
     * This is null until set. getList returns the same list object that setList received, so
     * callers and this object share one mutable list.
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The class is static, so instances are created without an outer MyLineListMsg. Its simple
     * name matches MyDeliveringMsg.ListBean, so a file that uses both must qualify one, for
     * example MyLineListMsg.ListBean.
     */
    public static class ListBean {

        private String id;
        /**
         * state and real_state are separate String fields, and setting one never changes the
         * other.
         */
        private String state;
        private String tel;
        private String name;
        private String real_state;
        private String company_name;
        private String door_header_img;
        private String refresh_time;
        private String browsed_num;
        /**
         * transfer_cities is one String, not a list. Splitting it into several cities is left to
         * the caller, and this class fixes no delimiter.
         */
        private String transfer_cities;
        /**
         * mark and mark_strs are independent Strings, and nothing keeps them in step.
         */
        private String mark;
        private String mark_strs;
        /**
         * The per-ton and per-cube prices are text. new BigDecimal("85.5") gives an exact decimal,
         * but passing "" or null throws an exception, so callers need to check first.
         */
        private String price_of_ton;
        private String price_of_cube;
        /**
         * Both nested lists start as null and are replaced whole by their setters. An absent list
         * and an empty one stay distinguishable, and the getters hand back the stored list itself.
         */
        private List<StartTponsBean> start_tpons;
        /**
         * The elements are ArrivedTponsBean, not StartTponsBean. The two element types have the
         * same fields but no common supertype, so an element can only move between the lists by
         * copying each field into a new object.
         */
        private List<ArrivedTponsBean> arrived_tpons;
        /**
         * time and refresh_time are separate, unparsed Strings. Setting one does not update the
         * other.
         */
        private String time;
        private String user_num;
        private String company_num;
        /**
         * sl_num, user_num and company_num are text, so leading zeros survive. Parsing "007" to an
         * int gives 7 and loses them, so keep these as Strings when matching them against other
         * values.
         */
        private String sl_num;
        /**
         * is_return is a String, not a boolean. Boolean.parseBoolean reads only "true", in any
         * letter case, as true.
         */
        private String is_return;
        /**
         * The start_ and arrived_ name fields are plain Strings kept apart from the nested tpons
         * lists. Nothing ties start_city_name to the addr_city_name of any StartTponsBean.
         */
        private String start_prov_name;
        private String start_city_name;
        private String start_county_name;
        private String arrived_prov_name;
        private String arrived_city_name;
        private String arrived_county_name;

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

        public List<StartTponsBean> getStart_tpons() {
            return start_tpons;
        }

        public void setStart_tpons(List<StartTponsBean> start_tpons) {
            this.start_tpons = start_tpons;
        }

        public List<ArrivedTponsBean> getArrived_tpons() {
            return arrived_tpons;
        }

        public void setArrived_tpons(List<ArrivedTponsBean> arrived_tpons) {
            this.arrived_tpons = arrived_tpons;
        }

        /**
         * Field for field, this type matches ArrivedTponsBean, but a change to one type's fields
         * does not reach the other. Shared handling needs separate code or field-by-field copying.
         */
        public static class StartTponsBean {

            /**
             * Every field is a String and stays null until its setter runs.
             */
            private String id;
            private String tpon_num;
            private String name;
            private String company_name;
            private String company_num;
            private String user_num;
            private String tel;
            private String addr_prov_name;
            private String addr_city_name;
            private String addr_county_name;
            private String addr_info;
            /**
             * addr_lat and addr_lng are text. Double.parseDouble("113.9") gives 113.9, while null
             * throws NullPointerException and "" throws NumberFormatException.
             */
            private String addr_lat;
            private String addr_lng;
            private String time;
            /**
             * tpon_name and name are separate fields, and setting one leaves the other untouched.
             */
            private String tpon_name;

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

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }

        /**
         * This has the same field list as StartTponsBean but is its own static type, so the
         * arrived_tpons list is typed separately from start_tpons.
         */
        public static class ArrivedTponsBean {

            private String id;
            private String tpon_num;
            private String name;
            private String company_name;
            private String company_num;
            private String user_num;
            private String tel;
            private String addr_prov_name;
            private String addr_city_name;
            private String addr_county_name;
            private String addr_info;
            private String addr_lat;
            private String addr_lng;
            /**
             * time, like every field here, is raw text. Comparing two times as Strings gives time
             * order only when both use one fixed-width layout.
             */
            private String time;
            private String tpon_name;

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

            public String getCompany_name() {
                return company_name;
            }

            /**
             * Like the other setters in these beans, this stores the argument unchanged, null
             * included, with no trimming.
             */
            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }
    }
}
