/*
 * Carries the input for a client share submission: who shares, from which client platform, and
 * what is shared. The shared item is described by a share type plus a resource id and a resource
 * type. Only platformType is declared @NotNull, so the other fields may be null when validation
 * runs.
 */
package com.mivevan.jiannong.service.provide.app.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.enums.PlatformType;
import com.mivevan.jiannong.enums.ShareResType;
import com.mivevan.jiannong.enums.ShareType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 客户端分享提交
 */
public class ShareEvt extends ServiceEvt {

    @Principal
    @Desc("当前用户")
    private Long currUid;

    @Desc("客户端类型")
    @Sign
    @NotNull
    private PlatformType platformType;

    @Desc("分享类型")
    private ShareType type;

    @Desc("分享资源ID")
    private String resId;

    @Desc("分享资源类型")
    private ShareResType resType;

    public PlatformType getPlatformType() {
        return platformType;
    }

    public void setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
    }

    public Long getCurrUid() {
        return currUid;
    }

    public void setCurrUid(Long currUid) {
        this.currUid = currUid;
    }

    public ShareType getType() {
        return type;
    }

    public void setType(ShareType type) {
        this.type = type;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public ShareResType getResType() {
        return resType;
    }

    public void setResType(ShareResType resType) {
        this.resType = resType;
    }

    @Override
    public String toString() {
        // currUid and resId are wrapped in single quotes while the enums are not. A null currUid
        // therefore prints as 'null' inside quotes.
        return "ShareEvt{" +
                "platformType=" + platformType +
                ", currUid='" + currUid + '\'' +
                ", type=" + type +
                ", resId='" + resId + '\'' +
                ", resType=" + resType +
                '}';
    }
    
}
