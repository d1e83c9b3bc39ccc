/*
 * Models the full detail of one line record as mutable beans. It holds route names split by
 * province, city and county for both ends, prices, several status strings, contact and company
 * text, a view count, and two lists of address entries, one for the start side and one for the
 * arrival side. Each address entry can hold its own list of contact people. Accessors only get or
 * set a field, with no checks, conversions or copies, so the object graph a caller reads is
 * exactly the one that was set. ArrivedTponsBean and LinkManBeanX repeat the address and contact
 * shapes as separate classes.
 */
package com.belberel.specialline.json;

import java.util.List;

/**
 * Unlike the history entry, this class also carries id, state, real_state, mark, mark_strs,
 * refresh_time, browsed_num and an arrival list, so a HistoryListMsg.BrowsedListBean cannot stand
 * in for it.
 */
public class LineDetailMsg {

    /**
     * Prices stay strings, so blank or non-numeric values are kept unchanged and only fail where a
     * caller parses them.
     */
    private String price_of_ton;
    private String price_of_cube;
    /**
     * A string rather than a boolean. Nothing here defines which values count as true, so callers
     * decide what each string means.
     */
    private String is_return;
    /**
     * The only primitive field. If it is never set it reads 0, so a missing count and a real count
     * of zero look the same to callers, while every other field reads null when unset.
     */
    private int browsed_num;
    /**
     * refresh_time and time are separate strings, and no ordering between them is enforced.
     */
    private String refresh_time;
    /**
     * A single string for all transfer cities. Splitting it into separate cities is left to the
     * caller.
     */
    private String transfer_cities;
    /**
     * state and real_state are independent strings, so setting one never changes the other.
     */
    private String state;
    private String id;
    /**
     * mark_strs and mark are kept apart with no link between them, so updating one leaves the
     * other as it was.
     */
    private String mark_strs;
    private String mark;
    /**
     * The line's own phone. Each address entry below has its own tel too, and the two are not
     * linked.
     */
    private String tel;
    private String real_state;
    /**
     * user_num, company_num and sl_num are stored as given. The same *_num names recur on every
     * address entry and contact, and nothing here keeps those values equal.
     */
    private String user_num;
    private String company_num;
    private String sl_num;
    private String company_name;
    /**
     * Stored as plain text, with no check that it refers to a real image.
     */
    private String door_header_img;
    private String start_prov_name;
    private String start_city_name;
    private String start_county_name;
    private String arrived_prov_name;
    private String arrived_city_name;
    private String arrived_county_name;
    /**
     * start_tpons and arrived_tpons share the element type StartTponsBean, so both lists are read
     * with the same accessors, link_man included.
     */
    private List<StartTponsBean> start_tpons;
    private List<StartTponsBean> arrived_tpons;
    private String time;
    private String name;

    /**
     * id is a String, so callers comparing ids with equals compare them as text.
     */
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

    public int getBrowsed_num() {
        return browsed_num;
    }

    /**
     * Accepts any int, including negative values, without a range check.
     */
    public void setBrowsed_num(int browsed_num) {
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

    /**
     * Returns null if the list was never set, so callers iterating it need a null check first.
     */
    public List<StartTponsBean> getArrived_tpons() {
        return arrived_tpons;
    }

    /**
     * Takes a list of StartTponsBean, not ArrivedTponsBean, so arrival entries built as
     * ArrivedTponsBean cannot be passed here directly and must be converted field by field.
     */
    public void setArrived_tpons(List<StartTponsBean> arrived_tpons) {
        this.arrived_tpons = arrived_tpons;
    }

    /**
     * One address entry, used on both ends of the line. Besides the address parts it carries tel,
     * name, company_name and a list of contact people, which the history version of this entry
     * does not have.
     */
    public static class StartTponsBean {
        private String id;
        private String tpon_num;
        private String time;
        private String company_num;
        private String user_num;
        private String tpon_name;
        private String addr_prov_name;
        private String addr_city_name;
        private String addr_county_name;
        private String addr_info;
        /**
         * Coordinates are strings, so parse and null-check both before any map or distance work.
         */
        private String addr_lat;
        private String addr_lng;
        private String tel;
        private String name;
        private String company_name;
        /**
         * Null if never set. Each LinkManBean repeats tpon_num, company_num and user_num, and
         * nothing here checks that they match this entry's own values.
         */
        private List<LinkManBean> link_man;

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

        /**
         * Returns the stored list itself, so adding a contact through it changes this entry
         * directly.
         */
        public List<LinkManBean> getLink_man() {
            return link_man;
        }

        public void setLink_man(List<LinkManBean> link_man) {
            this.link_man = link_man;
        }

        /**
         * One contact person for an address entry. It holds a name and a phone string plus the
         * same id, time and *_num strings as its parent.
         */
        public static class LinkManBean {

            private String id;
            private String time;
            private String tpon_num;
            private String company_num;
            private String user_num;
            private String link_man_name;
            /**
             * The phone is kept as given, with no format or length check.
             */
            private String link_man_tel;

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

            public String getTpon_num() {
                return tpon_num;
            }

            public void setTpon_num(String tpon_num) {
                this.tpon_num = tpon_num;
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

    /**
     * Has the same field set as StartTponsBean, in a different declaration order, with its contact
     * list typed as LinkManBeanX. Being a separate class, its instances cannot be assigned to
     * StartTponsBean or put into the lists above.
     */
    public static class ArrivedTponsBean {
        private String id;
        private String time;
        private String tpon_num;
        private String company_num;
        private String user_num;
        private String name;
        private String tpon_name;
        private String addr_prov_name;
        private String addr_city_name;
        private String addr_county_name;
        private String addr_info;
        private String addr_lat;
        private String addr_lng;
        private String tel;
        private String company_name;

        /**
         * Each element is a LinkManBeanX, which has the same fields as LinkManBean but is a
         * distinct type, so contacts have to be copied to move between the two.
         */
        private List<LinkManBeanX> link_man;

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

        public List<LinkManBeanX> getLink_man() {
            return link_man;
        }

        public void setLink_man(List<LinkManBeanX> link_man) {
            this.link_man = link_man;
        }

        /**
         * Same fields as LinkManBean, and its accessors likewise pass values through unchanged.
         */
        public static class LinkManBeanX {
            private String id;
            private String time;
            private String tpon_num;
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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTpon_num() {
                return tpon_num;
            }

            public void setTpon_num(String tpon_num) {
                this.tpon_num = tpon_num;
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

            /**
             * Stores the phone exactly as given, like LinkManBean.setLink_man_tel.
             */
            public void setLink_man_tel(String link_man_tel) {
                this.link_man_tel = link_man_tel;
            }
        }
    }
}
