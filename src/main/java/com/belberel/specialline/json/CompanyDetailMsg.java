/*
 * Holds one company record together with an embedded page of that company's line listings, as
 * plain mutable fields with no logic beyond getters and setters. The outer object carries
 * identity, address, coordinates, image references and contact data. sl_list nests a block with an
 * int code and an error_info text beside a msg payload; msg wraps a max value and a list of
 * ListBean rows, each describing one start-to-arrival line with prices and marks. Every value
 * except code is a String, so numbers must be parsed by whoever reads them. Nothing is filled in
 * on construction: fields stay null, and code stays 0, until a setter or a field-binding mapper
 * assigns them.
 */
package com.belberel.specialline.json;

import java.util.List;

/**
 * Field names keep their snake_case spelling rather than Java style. A mapper that binds by field
 * name only matches keys spelled exactly the same way, so renaming a field here would leave it
 * unset after parsing.
 */
public class CompanyDetailMsg {
    /**
     * company_name : 公司名称
     * addr_prov_name : 省
     * addr_city_name : 城市
     * addr_county_name : 区县
     * addr_info : 详细地址
     * addr_lat : 纬度
     * addr_lng : 经度
     * license_img : 营业执照图片
     * door_header_img : 门头照图片
     * visiting_card_img : 名片图片
     * user_name : 联系人
     * user_tel : 联系方式
     * creat_time : 发布时间
     */

    private String id;
    //真实状态
    private String real_state;
    //公司编号
    private String company_num;
    //客户编号
    private String user_num;
    //发布时间
    private String creat_time;
    //通过时间
    private String pass_time;
    /**
     * Kept as raw text; no accessor checks or restricts its values.
     */
    private String type;
    private String company_name;
    private String addr_prov_name;
    private String addr_city_name;
    private String addr_county_name;
    private String addr_info;
    /**
     * Latitude and longitude are stored as text. A caller placing the company on a map must parse
     * both and handle null or non-numeric values itself, because nothing here converts or
     * validates them.
     */
    private String addr_lat;
    private String addr_lng;
    /**
     * The three image fields hold whatever string they are given; nothing here checks them or
     * builds a full path from them.
     */
    private String license_img;
    private String door_header_img;
    private String visiting_card_img;
    private String user_name;
    private String user_tel;
    /**
     * Independent of real_state above: each is set and read on its own, and neither setter touches
     * the other.
     */
    private String company_state;
    /**
     * The nested block has its own code and error_info, so it can report a result of its own apart
     * from the outer record. It is null until set, so check it, and then its msg and list, before
     * chaining getSl_list().getMsg().getList().
     */
    private SlListBean sl_list;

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

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getPass_time() {
        return pass_time;
    }

    public void setPass_time(String pass_time) {
        this.pass_time = pass_time;
    }

    public String getCompany_state() {
        return company_state;
    }

    public void setCompany_state(String company_state) {
        this.company_state = company_state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public String getLicense_img() {
        return license_img;
    }

    public void setLicense_img(String license_img) {
        this.license_img = license_img;
    }

    public String getDoor_header_img() {
        return door_header_img;
    }

    public void setDoor_header_img(String door_header_img) {
        this.door_header_img = door_header_img;
    }

    public String getVisiting_card_img() {
        return visiting_card_img;
    }

    public void setVisiting_card_img(String visiting_card_img) {
        this.visiting_card_img = visiting_card_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    /**
     * Returns the stored object itself rather than a copy, so changes made through it are seen by
     * this record.
     */
    public SlListBean getSl_list() {
        return sl_list;
    }

    public void setSl_list(SlListBean sl_list) {
        this.sl_list = sl_list;
    }

    /**
     * Declared static, so it can be created without an enclosing CompanyDetailMsg. It pairs an int
     * code and an error_info text with a msg payload; the three are set independently, and nothing
     * here keeps them consistent.
     */
    public static class SlListBean {
        /**
         * The only primitive field in this file. If it is never set it reads 0 rather than null,
         * so a 0 cannot be told apart from an absent value.
         */
        private int code;
        private String error_info;
        private MsgBean msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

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
         * Has the same max-plus-list shape as FindCargoMsg, but it is a separate type, so values
         * cannot be passed between the two without copying field by field.
         */
        public static class MsgBean {
            /**
             * Held as text, not a number. Any arithmetic on it needs parsing first: for example,
             * "20" must become 20 before adding 1 gives 21.
             */
            private String max;
            /**
             * Null until set. A missing list and an empty list are different states here, so
             * iterate only after a null check.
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
             * Stores the caller's list without copying, so later changes to that list show through
             * getList.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One line row. Its company_num and user_num repeat fields of the same name on the
             * outer record, and nothing here checks that they match the enclosing company.
             */
            public static class ListBean {
                private String company_num;
                private String sl_num;
                private String id;
                private String time;
                private String user_num;
                private String start_prov_name;
                private String start_city_name;
                private String start_county_name;
                /**
                 * start_tpons and arrived_tpons are kept exactly as given; no accessor splits or
                 * parses them.
                 */
                private String start_tpons;
                private String arrived_prov_name;
                private String arrived_city_name;
                private String arrived_county_name;
                private String arrived_tpons;
                /**
                 * A single String. Nothing here splits it into separate cities or defines a
                 * separator, so that is left to the reader.
                 */
                private String transfer_cities;
                /**
                 * Both prices are text. Multiplying a price_of_ton of "120" by 3 means parsing it
                 * to 120 first to get 360, and a null or blank value must be handled before that
                 * parse.
                 */
                private String price_of_ton;
                private String price_of_cube;
                /**
                 * mark_strs and mark are two independent strings; neither setter derives one from
                 * the other.
                 */
                private String mark_strs;
                private String mark;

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

                public String getStart_tpons() {
                    return start_tpons;
                }

                public void setStart_tpons(String start_tpons) {
                    this.start_tpons = start_tpons;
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
            }
        }
    }
}
