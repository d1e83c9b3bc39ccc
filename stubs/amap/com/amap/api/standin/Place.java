// Stand-in support for AMap (com.amap.api): one entry of the places data file that the search
// and location stand-ins answer from. Not an AMap class.
package com.amap.api.standin;

public final class Place {
    public final String id;
    public final String name;
    public final String address;
    public final String province;
    public final String city;
    public final String district;
    public final String adcode;
    public final String citycode;
    public final double lat;
    public final double lng;

    Place(String id, String name, String address, String province, String city, String district,
          String adcode, String citycode, double lat, double lng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adcode = adcode;
        this.citycode = citycode;
        this.lat = lat;
        this.lng = lng;
    }

    /** Province, city and district joined, the city left out when it repeats the province (上海市上海市). */
    public String region() {
        StringBuilder sb = new StringBuilder(province);
        if (!city.equals(province)) {
            sb.append(city);
        }
        return sb.append(district).toString();
    }
}
