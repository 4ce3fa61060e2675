/*
 * Serializable ad position result made of an enable flag and the list of ads placed in it, each
 * one an AdvInfo.
 */
package com.mivevan.jiannong.service.provide.infoprovide.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;
import java.util.List;

/**
 * 广告位
 */
@Desc("广告位")
public class AdvPositionInfo implements Serializable {

    @Desc("是否启用")
    private Boolean enable;

    /**
     * The same list reference is stored and returned; it can be null or empty.
     */
    @Desc("广告")
    private List<AdvInfo> advInfoList;

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public List<AdvInfo> getAdvInfoList() {
        return advInfoList;
    }

    public void setAdvInfoList(List<AdvInfo> advInfoList) {
        this.advInfoList = advInfoList;
    }
}
