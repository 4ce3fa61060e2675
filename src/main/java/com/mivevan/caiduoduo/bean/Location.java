package com.mivevan.caiduoduo.bean;

/**
 * A located position and its address, as the location SDK reports it. areaCode is the city code.
 */
public class Location {
    public double lat;
    public double lng;
    public String province;
    public String city;
    public String areaCode;
    public String address;
    public String district;
    public String street;
    public String streetNumber;
}
