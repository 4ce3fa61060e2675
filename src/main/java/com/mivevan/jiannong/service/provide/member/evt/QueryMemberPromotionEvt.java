/*
 * Holds filter values for looking up member promotion records: exact values for id, member,
 * promotion type, promoted user and promotion code, plus a pair of dates that both refer to
 * addTime. It extends ServiceQueryEvt and adds only fields, plain accessors and a toString. A
 * caller sets the filters it needs and leaves the rest null.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.PromotionType;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

public class QueryMemberPromotionEvt extends ServiceQueryEvt{

    @Desc("ID")
    private Long id;

    @Desc("会员ID")
    private Long memberId;

    @Desc("推广类型")
    private PromotionType type;

    @Desc("被推广用户标识")
    private String uuid;

    @Desc("推广码")
    private String code;

    /**
     * minAddTime and maxAddTime point their Gte and Lte annotations at the same addTime property,
     * so the two fields form one range on that property rather than naming properties of their
     * own; both are also marked Ignore.
     */
    @Desc("最小注册时间")
    @Gte("addTime")
    @Ignore
    private Date minAddTime;

    @Desc("最大注册时间")
    @Lte("addTime")
    @Ignore
    private Date maxAddTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public PromotionType getType() {
        return type;
    }

    public void setType(PromotionType type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    @Override
    public String toString() {
        // Only the fields declared here are printed; nothing inherited from ServiceQueryEvt
        // appears, and the Date values use Date's own toString, so a null bound prints as null.
        return "QueryMemberPromotionEvt{" +
                "id=" + id +
                ", memberId=" + memberId +
                ", type=" + type +
                ", uuid='" + uuid + '\'' +
                ", code='" + code + '\'' +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                '}';
    }
}
