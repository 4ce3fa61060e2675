package com.mivevan.caiduoduo.bean;

import java.util.HashMap;
import java.util.Map;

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
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public String toString() {
        return "lat:" + lat + ";lng:" + lng + ";province:" + province + ";city:" + city + ";address:" + address + ";areaCode:" + areaCode + ";district:" + district + ";street:" + street + ";streetNumber:" + streetNumber;
    }
}
