/*
 * Holds one POI search result as plain mutable fields filled through setters: the place's title,
 * address, city, district and its Location.
 */
package com.mivevan.caiduoduo.bean;

/**
 * A place found by the POI search.
 */
public class MyInfoPoiItem {
    private String title;
    private String address;
    private String city;
    private String district;
    /**
     * Location is the app's own bean from this package, the same type that LocationHelper fills
     * with lat, lng and the address parts.
     */
    private Location location;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
