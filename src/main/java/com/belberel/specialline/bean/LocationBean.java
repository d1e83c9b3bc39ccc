/*
 * Plain mutable holder for one located position: two coordinates stored as doubles and four text
 * parts, each read and written through its own getter and setter with no checks or conversion.
 */
package com.belberel.specialline.bean;

/**
 * 定位结果，由 LocationUtil 填写，保存在配置的 LOCATIAON 下
 */
public class LocationBean {

    /**
     * Both coordinates read 0.0 until their setters run.
     */
    private double latitude;
    private double longitude;
    /**
     * The four text parts stay null until set, and nothing here joins them into one address line.
     */
    private String province;
    private String city;
    private String district;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
