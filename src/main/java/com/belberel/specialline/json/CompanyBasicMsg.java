/*
 * Holds a company's verification details as plain strings: its name, its type, a postal address
 * with coordinates, three image references and the reason a verification failed. Every field has a
 * matching getter and setter and no other logic. The field names are snake_case, so a mapper that
 * binds by field or accessor name reads keys spelled the same way.
 */
package com.belberel.specialline.json;

/**
 * 企业认证基本信息
 */
public class CompanyBasicMsg {

    /**
     * Every field stays null until it is set, so a reply that omits a key leaves the matching
     * getter returning null rather than "".
     */
    private String company_name;
    /**
     * "1" or "3"; which one means a special-line company is decided by the callers.
     */
    private String type;
    /**
     * The address is split into province, city and county names, plus free text in addr_info; this
     * class neither joins nor checks these parts.
     */
    private String addr_prov_name;
    private String addr_city_name;
    private String addr_county_name;
    private String addr_info;
    /**
     * Latitude and longitude are kept as text, as they are sent.
     */
    private String addr_lat;
    private String addr_lng;
    /**
     * Image values are object keys on the image host, not full URLs. "" means no image; for the
     * business card "," also means none.
     */
    private String license_img;
    /**
     * Stored and returned exactly as given; this class does not test for "" or "," itself, so
     * callers must do that.
     */
    private String door_header_img;
    private String visiting_card_img;
    /**
     * 认证不通过理由
     */
    private String fail_reason;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Returns the raw string, so it must be compared with equals against "1" or "3", not parsed as
     * a number.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }
}
