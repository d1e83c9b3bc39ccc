/*
 * Holds the detail record for a single cargo order as plain fields with a getter and a setter for
 * each, and nothing else. It has no logic, no shared state and no required call order: an instance
 * starts empty, setters fill fields one at a time, and getters read them back unchanged. Every
 * value is text except browsed_num, which is an int. The accessor names keep the underscored field
 * names, so JavaBeans introspection derives property names such as "cargo_num" that match the
 * fields exactly. Any mapper that works either by field or by accessor therefore sees the same
 * keys.
 */
package com.belberel.specialline.json;

public class FindCargoOrderDetailMsg {

    /**
     * No constructor sets anything, so each String field reads as null until its setter runs, and
     * callers must expect null for any key that was never supplied.
     */
    private String id;
    private String cargo_num;
    private String shipper_num;
    /**
     * The only primitive field. When it is never set it reads as 0, so a count that was missing
     * cannot be told apart from a real zero. FindSLListMsg.ListBean keeps its browsed_num as a
     * String instead.
     */
    private int browsed_num;
    /**
     * Kept as a String even though browsed_num beside it is an int, so any count arithmetic on it
     * needs a parse first, and a null or non-numeric value makes that parse throw.
     */
    private String teled_num;
    /**
     * All the *_time fields are stored as raw text with no format enforced here. Any comparison or
     * date arithmetic has to parse them first, and null means the value was never set.
     */
    private String creat_time;
    private String refresh_time;
    private String browsed_time;
    private String accepted_time;
    private String pickup_time_start;
    private String pickup_time_end;
    /**
     * state, is_del, is_show and real_state are plain strings to which this class gives no meaning
     * or allowed set of values. Checks against them are string comparisons, and those comparisons
     * must cope with null.
     */
    private String state;
    private String is_del;
    private String is_show;
    private String real_state;
    /**
     * Freight is text, not a number. Totals or formatting need a parse, and a parse of null or of
     * non-numeric text throws.
     */
    private String freight;
    private String need_pickup;
    private String need_deliver;
    /**
     * The case_ fields form one address block: province, city, county, a free-text address,
     * coordinates, a contact name and a contact tel. The aim_ block below repeats the same
     * eight-field layout, so a change to one block usually needs the matching change in the other.
     */
    private String case_prov_name;
    private String case_city_name;
    private String case_county_name;
    private String case_addr_info;
    /**
     * Coordinates are strings. To use them as numbers, for example with Double.parseDouble, both
     * values must be present and numeric, and a null or malformed value throws at the parse.
     */
    private String case_lat;
    private String case_lng;
    private String case_link_man;
    private String case_link_tel;
    /**
     * Mirrors the case_ block field for field, with the same string-typed coordinates and contact
     * data.
     */
    private String aim_prov_name;
    private String aim_city_name;
    private String aim_county_name;
    private String aim_addr_info;
    private String aim_lat;
    private String aim_lng;
    private String aim_link_man;
    private String aim_link_tel;
    /**
     * Weight, volume and packing count are all text, so totals or unit conversions must parse them
     * first and handle null.
     */
    private String cargo_type;
    private String cargo_name;
    private String cargo_weight;
    private String cargo_volume;
    private String cargo_packing_type;
    private String cargo_packing_num;
    private String cargo_img;
    private String cargo_video;
    private String marks;
    private String shipper_name;
    private String shipper_tel;
    /**
     * The company_ block follows the same address-plus-coordinates pattern as the case_ and aim_
     * blocks, except that its coordinates are named company_addr_lat and company_addr_lng, and
     * company_state sits among the address fields. The order in which fields are declared has no
     * effect on name-based mapping.
     */
    private String company_num;
    private String company_name;
    private String door_header_img;
    private String company_prov_name;
    private String company_state;
    private String company_city_name;
    private String company_county_name;
    private String company_addr_info;
    private String company_addr_lat;
    private String company_addr_lng;

    /**
     * Every getter in this class returns its field as it is, and every setter assigns without
     * validation or conversion. Empty strings, nulls and malformed numbers are all stored exactly
     * as passed in.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * These accessors sit out of declaration order, before cargo_num. Member order does not matter
     * to Java or to name-based mapping, so they can be moved freely.
     */
    public String getReal_state() {
        return real_state;
    }

    public void setReal_state(String real_state) {
        this.real_state = real_state;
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

    /**
     * Returns 0 both for a record that was never assigned a value and for one whose count really
     * is zero.
     */
    public int getBrowsed_num() {
        return browsed_num;
    }

    /**
     * Any int is accepted, including negative values, because no range check is applied.
     */
    public void setBrowsed_num(int browsed_num) {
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

    /**
     * Returns the stored text. If a caller needs numeric coordinates, it must parse this value
     * together with getCase_lng and handle a null or malformed value.
     */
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

    public String getDoor_header_img() {
        return door_header_img;
    }

    public void setDoor_header_img(String door_header_img) {
        this.door_header_img = door_header_img;
    }

    public String getCompany_prov_name() {
        return company_prov_name;
    }

    public void setCompany_prov_name(String company_prov_name) {
        this.company_prov_name = company_prov_name;
    }

    public String getCompany_state() {
        return company_state;
    }

    public void setCompany_state(String company_state) {
        this.company_state = company_state;
    }

    public String getCompany_city_name() {
        return company_city_name;
    }

    public void setCompany_city_name(String company_city_name) {
        this.company_city_name = company_city_name;
    }

    public String getCompany_county_name() {
        return company_county_name;
    }

    public void setCompany_county_name(String company_county_name) {
        this.company_county_name = company_county_name;
    }

    public String getCompany_addr_info() {
        return company_addr_info;
    }

    public void setCompany_addr_info(String company_addr_info) {
        this.company_addr_info = company_addr_info;
    }

    /**
     * Coordinates are text here too. The names differ from the case_/aim_ pattern, using addr_lat
     * rather than lat, so code that handles all three blocks generically cannot rely on one naming
     * scheme.
     */
    public String getCompany_addr_lat() {
        return company_addr_lat;
    }

    public void setCompany_addr_lat(String company_addr_lat) {
        this.company_addr_lat = company_addr_lat;
    }

    public String getCompany_addr_lng() {
        return company_addr_lng;
    }

    public void setCompany_addr_lng(String company_addr_lng) {
        this.company_addr_lng = company_addr_lng;
    }
}
