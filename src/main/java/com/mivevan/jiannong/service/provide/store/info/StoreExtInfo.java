/*
 * Serializable holder for two free-text store settings, a notice and a working time, both kept as
 * plain strings.
 */
package com.mivevan.jiannong.service.provide.store.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 店铺扩展信息
 */
@Desc("店铺扩展信息")
public class StoreExtInfo implements Serializable {

    /**
     * Any string, including null or empty, is stored unchanged by the setter.
     */
    @Desc("公告")
    private String notice;

    /**
     * A String, not a time type, so this class neither checks nor parses any format.
     */
    @Desc("营业时间")
    private String workingTime;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }
}
