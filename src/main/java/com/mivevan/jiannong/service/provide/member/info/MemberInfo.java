/*
 * Holds a member's profile as returned to callers: ID, user name, nickname, display name, mobile
 * phone, avatar URL, a token and a nested AreaInfo for the member's area. Every field is a
 * nullable reference type with a plain getter and setter. Nothing in this class derives showName
 * from the other name fields.
 */
package com.mivevan.jiannong.service.provide.member.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.system.info.AreaInfo;
import java.io.Serializable;

/**
 * 会员信息
 */
@Desc("会员信息")
public class MemberInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("用户名")
    private String userName;

    @Desc("昵称")
    private String nickName;

    @Desc("显示名")
    private String showName;

    @Desc("手机号码")
    private String mobilePhone;

    @Desc("头像")
    private String avatarUrl;

    /**
     * A plain field on a Serializable object, so it is written out with the rest of the object
     * whenever an instance is serialized.
     */
    @Desc("令牌")
    private String token;

    @Desc("所在地区")
    private AreaInfo areaInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }
}
