/*
 * Holds the filters for queryCouponQuota: application id, member, member name, cause, an addTime
 * range, status, audit operator and audit result. No field carries a validation constraint, so any
 * may be null. memberName, cause and operResult are marked @Like. minAddTime and maxAddTime carry
 * @Gte and @Lte naming the same addTime property, so together they bound it from both sides.
 */
package com.mivevan.jiannong.service.provide.account.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.CouponQuotaStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 查询代金券额度申请事件
 */
public class QueryCouponQuotaEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("申请会员ID")
    @Principal
    private Long memberId;

    @Desc("申请会员名称")
    @Like
    private String memberName;

    @Desc("申请原因")
    @Like
    private String cause;

    /**
     * Names addTime explicitly, so this field maps to that property rather than to its own name.
     * The end bound below does the same.
     */
    @Desc("查询创建日期开始")
    @Gte("addTime")
    private Date minAddTime;

    @Desc("查询创建日期结束")
    @Lte("addTime")
    private Date maxAddTime;

    /**
     * Typed as CouponQuotaStatus, so only that enum's constants or null can be set.
     */
    @Desc("状态")
    private CouponQuotaStatus status;

    @Desc("审核操作人")
    private String operator;

    @Desc("审核操作结果")
    @Like
    private String operResult;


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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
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

    public CouponQuotaStatus getStatus() {
        return status;
    }

    public void setStatus(CouponQuotaStatus status) {
        this.status = status;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperResult() {
        return operResult;
    }

    public void setOperResult(String operResult) {
        this.operResult = operResult;
    }

    @Override
    public String toString() {
        return "QueryCouponQuotaEvt{" +
                "id=" + id +
                ", memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", cause='" + cause + '\'' +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", status=" + status +
                ", operator='" + operator + '\'' +
                ", operResult='" + operResult + '\'' +
                '}';
    }
}
