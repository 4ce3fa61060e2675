/*
 * Filter event for querying client versions, extending ServiceQueryEvt. Some fields carry no query
 * annotation: id, code, platformType, version, appCode, forcibly and apk. name is marked @Like.
 * Two pairs of bound fields carry annotations naming another property: publicTime for the date
 * pair and code for the integer pair. publiced alone carries @Ignore. Each field has a plain
 * getter and setter, and toString lists all thirteen fields.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.dalvivia.commons.dao.annotation.Gt;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lt;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.PlatformType;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("创建客户端版本信息")
public class QueryAppVersionEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("版本号")
    private Integer code;

    @Desc("客户端类型")
    private PlatformType platformType;

    @Desc("显示版本")
    private String version;

    @Desc("应用编码")
    private String appCode;

    @Desc("应用名称")
    @Like
    private String name;

    /**
     * Paired with maxPublicTime; both annotations name publicTime rather than the field's own
     * name, which ties the two dates to that one property.
     */
    @Desc("起始时间")
    @Gte("publicTime")
    private Date minPublicTime;

    /**
     * Upper counterpart to minPublicTime, also naming publicTime.
     */
    @Desc("结束时间")
    @Lte("publicTime")
    private Date maxPublicTime;

    @Desc("是否已发布")
    @Ignore
    private Boolean publiced;

    @Desc("是否强制更新")
    private Boolean forcibly;

    @Gt("code")
    @Desc("查询到最小版本号")
    public Integer minCode;

    @Lt("code")
    @Desc("查询到最大版本号")
    public Integer maxCode;

    /**
     * Boolean filter with no query annotation, like forcibly.
     */
    @Desc("是否apk下载")
    private Boolean apk;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }

    public void setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getMinPublicTime() {
        return minPublicTime;
    }

    public void setMinPublicTime(Date minPublicTime) {
        this.minPublicTime = minPublicTime;
    }

    public Date getMaxPublicTime() {
        return maxPublicTime;
    }

    public void setMaxPublicTime(Date maxPublicTime) {
        this.maxPublicTime = maxPublicTime;
    }

    public Boolean getPubliced() {
        return publiced;
    }

    public void setPubliced(Boolean publiced) {
        this.publiced = publiced;
    }

    public Boolean getForcibly() {
        return forcibly;
    }

    public void setForcibly(Boolean forcibly) {
        this.forcibly = forcibly;
    }

    public Integer getMinCode() {
        return minCode;
    }

    public void setMinCode(Integer minCode) {
        this.minCode = minCode;
    }

    public Integer getMaxCode() {
        return maxCode;
    }

    public void setMaxCode(Integer maxCode) {
        this.maxCode = maxCode;
    }

    public Boolean getApk() {
        return apk;
    }

    public void setApk(Boolean apk) {
        this.apk = apk;
    }

    /**
     * Quotes the String fields and prints the dates, enum, numbers and Booleans bare, so nulls
     * show as null.
     */
    @Override
    public String toString() {
        return "QueryAppVersionEvt{" +
                "id=" + id +
                ", code=" + code +
                ", platformType=" + platformType +
                ", version='" + version + '\'' +
                ", appCode='" + appCode + '\'' +
                ", name='" + name + '\'' +
                ", minPublicTime=" + minPublicTime +
                ", maxPublicTime=" + maxPublicTime +
                ", publiced=" + publiced +
                ", forcibly=" + forcibly +
                ", minCode=" + minCode +
                ", maxCode=" + maxCode +
                ", apk=" + apk +
                '}';
    }

}
