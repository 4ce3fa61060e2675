package com.mivevan.caiduoduo.bean;

/**
 * A row of the city picker; shown through an ArrayAdapter, so toString() is the area name.
 */
public class MyInfoCityItem {
    private String areaName;
    private int areaCode;
    private int parentAreaId;
    private int areaLevel;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void setParentAreaId(int parentAreaId) {
        this.parentAreaId = parentAreaId;
    }

    public void setAreaLevel(int areaLevel) {
        this.areaLevel = areaLevel;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
