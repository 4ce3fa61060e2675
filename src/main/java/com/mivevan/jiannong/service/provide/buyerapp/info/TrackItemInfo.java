/*
 * Serializable trace entry with five display strings and a free-form data map. The time is kept as
 * text, so whatever format a caller supplies is stored unchecked.
 */
package com.mivevan.jiannong.service.provide.buyerapp.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;
import java.util.Map;

/**
 * 溯源项
 */
@Desc("溯源项")
public class TrackItemInfo implements Serializable {

    @Desc("标题")
    private String title;

    @Desc("说明")
    private String note;

    @Desc("时间")
    private String time;

    @Desc("图标")
    private String icon;

    @Desc("联系电话")
    private String contactPhone;

    /**
     * Map<String,Object> lets each entry carry arbitrary extra values. Java serialization needs
     * the map and every value in it to be serializable. The getter hands out the stored map
     * itself, so a caller's changes to it show up in this object.
     */
    @Desc("数据")
    private Map<String,Object> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Map<String,Object> getData() {
        return data;
    }

    public void setData(Map<String,Object> data) {
        this.data = data;
    }
}
