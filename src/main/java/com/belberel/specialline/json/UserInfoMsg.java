/*
 * Wraps a single user_info object that holds one user's profile as flat string fields. These cover
 * account states, contact details, four balance values, identity-card data, image and video
 * references, a postal address, and a company block with its own address and images. A reader
 * reaches the profile only through getUser_info(), which returns null until setUser_info has been
 * called. Every accessor just reads or replaces a field, and nothing is validated, converted or
 * derived.
 */
package com.belberel.specialline.json;

/**
 * 用户信息实体类
 */
public class UserInfoMsg {

    /**
     * Null until set. Callers must check it before calling any getter on it, or they get a
     * NullPointerException.
     */
    private UserInfoBean user_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * Stores the given reference, not a copy, so later changes made to that bean through other
     * references show up here.
     */
    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Static nested, so it can be created and filled on its own and then passed to setUser_info.
     * Property names keep the field underscores, for example getUser_num for user_num.
     */
    public static class UserInfoBean {

        private String id;
        private String user_num;
        private String time;
        /**
         * State values are free text and no set of allowed values is defined here. Any comparison
         * against codes is done by callers, which must handle null.
         */
        private String use_state;
        private String real_state;
        private String trans_type;
        private String staff_id;
        /**
         * Phone and name are plain strings with no format or length check in this class.
         */
        private String tel;
        private String name;
        /**
         * The four balance values are strings, not numbers, so arithmetic needs parsing first. new
         * BigDecimal(null) and Double.parseDouble(null) throw NullPointerException, and an empty
         * string throws NumberFormatException, so callers must guard those cases.
         */
        private String balance1;
        private String balance2;
        private String balance3;
        private String balance4;
        /**
         * Identity-card number and the two card images are held exactly as received, with no
         * masking or formatting in this class.
         */
        private String id_card_num;
        /**
         * Image and video fields hold whatever reference string was supplied. This class neither
         * loads nor checks them.
         */
        private String headimg;
        private String my_video;
        private String wx;
        private String sex;
        /**
         * Birthday and time are unparsed strings, so no date format is enforced here. Comparing
         * two of them as strings orders them correctly only if both share one fixed-width format.
         */
        private String birthday;
        private String id_card_img1;
        private String id_card_img2;
        private String agent_id;
        private String reg_by;
        private String way_by;
        /**
         * Score is text too. String comparison puts "9" after "10", so parse it before ranking or
         * summing.
         */
        private String score;
        /**
         * Postal address split into province, city, county and free-text detail, with addressee
         * and addressee_tel as separate fields. A caller building a label must join them and
         * handle any null part.
         */
        private String post_prov_name;
        private String post_city_name;
        private String post_county_name;
        private String post_addr_info;
        private String addressee;
        private String addressee_tel;
        /**
         * The company fields sit in the same flat bean as the personal ones, so a user without a
         * company simply has these left unset. Nothing here marks which case applies.
         */
        private String company_num;
        private String company_name;
        private String company_type;
        private String company_state;
        /**
         * Company address uses the same four-part split as the postal address but in separate
         * fields, so the two addresses can differ and are never copied into each other here.
         */
        private String company_addr_prov_name;
        private String company_addr_city_name;
        private String company_addr_county_name;
        private String company_addr_info;
        /**
         * Three company image references, stored unchanged like the other image fields.
         */
        private String company_license_img;
        private String company_door_header_img;
        private String company_visiting_card_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUse_state() {
            return use_state;
        }

        public void setUse_state(String use_state) {
            this.use_state = use_state;
        }

        public String getReal_state() {
            return real_state;
        }

        public void setReal_state(String real_state) {
            this.real_state = real_state;
        }

        public String getTrans_type() {
            return trans_type;
        }

        public void setTrans_type(String trans_type) {
            this.trans_type = trans_type;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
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

        public String getBalance1() {
            return balance1;
        }

        public void setBalance1(String balance1) {
            this.balance1 = balance1;
        }

        public String getBalance2() {
            return balance2;
        }

        public void setBalance2(String balance2) {
            this.balance2 = balance2;
        }

        public String getBalance3() {
            return balance3;
        }

        public void setBalance3(String balance3) {
            this.balance3 = balance3;
        }

        public String getBalance4() {
            return balance4;
        }

        public void setBalance4(String balance4) {
            this.balance4 = balance4;
        }

        public String getId_card_num() {
            return id_card_num;
        }

        public void setId_card_num(String id_card_num) {
            this.id_card_num = id_card_num;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getMy_video() {
            return my_video;
        }

        public void setMy_video(String my_video) {
            this.my_video = my_video;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getId_card_img1() {
            return id_card_img1;
        }

        public void setId_card_img1(String id_card_img1) {
            this.id_card_img1 = id_card_img1;
        }

        public String getId_card_img2() {
            return id_card_img2;
        }

        public void setId_card_img2(String id_card_img2) {
            this.id_card_img2 = id_card_img2;
        }

        public String getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(String agent_id) {
            this.agent_id = agent_id;
        }

        public String getReg_by() {
            return reg_by;
        }

        public void setReg_by(String reg_by) {
            this.reg_by = reg_by;
        }

        public String getWay_by() {
            return way_by;
        }

        public void setWay_by(String way_by) {
            this.way_by = way_by;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPost_prov_name() {
            return post_prov_name;
        }

        public void setPost_prov_name(String post_prov_name) {
            this.post_prov_name = post_prov_name;
        }

        public String getPost_city_name() {
            return post_city_name;
        }

        public void setPost_city_name(String post_city_name) {
            this.post_city_name = post_city_name;
        }

        public String getPost_county_name() {
            return post_county_name;
        }

        public void setPost_county_name(String post_county_name) {
            this.post_county_name = post_county_name;
        }

        public String getPost_addr_info() {
            return post_addr_info;
        }

        public void setPost_addr_info(String post_addr_info) {
            this.post_addr_info = post_addr_info;
        }

        public String getAddressee() {
            return addressee;
        }

        public void setAddressee(String addressee) {
            this.addressee = addressee;
        }

        public String getAddressee_tel() {
            return addressee_tel;
        }

        public void setAddressee_tel(String addressee_tel) {
            this.addressee_tel = addressee_tel;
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

        public String getCompany_type() {
            return company_type;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        public String getCompany_state() {
            return company_state;
        }

        public void setCompany_state(String company_state) {
            this.company_state = company_state;
        }

        public String getCompany_addr_prov_name() {
            return company_addr_prov_name;
        }

        public void setCompany_addr_prov_name(String company_addr_prov_name) {
            this.company_addr_prov_name = company_addr_prov_name;
        }

        public String getCompany_addr_city_name() {
            return company_addr_city_name;
        }

        public void setCompany_addr_city_name(String company_addr_city_name) {
            this.company_addr_city_name = company_addr_city_name;
        }

        public String getCompany_addr_county_name() {
            return company_addr_county_name;
        }

        public void setCompany_addr_county_name(String company_addr_county_name) {
            this.company_addr_county_name = company_addr_county_name;
        }

        public String getCompany_addr_info() {
            return company_addr_info;
        }

        public void setCompany_addr_info(String company_addr_info) {
            this.company_addr_info = company_addr_info;
        }

        public String getCompany_license_img() {
            return company_license_img;
        }

        public void setCompany_license_img(String company_license_img) {
            this.company_license_img = company_license_img;
        }

        public String getCompany_door_header_img() {
            return company_door_header_img;
        }

        public void setCompany_door_header_img(String company_door_header_img) {
            this.company_door_header_img = company_door_header_img;
        }

        public String getCompany_visiting_card_img() {
            return company_visiting_card_img;
        }

        public void setCompany_visiting_card_img(String company_visiting_card_img) {
            this.company_visiting_card_img = company_visiting_card_img;
        }
    }
}
