/*
 * Carries filter values for querying task records of members: record id, member uid, task,
 * resource and operator, plus two bounds on the last update time. Like the other query requests
 * here, it extends ServiceQueryEvt and holds only fields, accessors and a toString. Unlike the
 * other query requests, its toString also includes the parent's text.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询做任务记录")
public class QueryMemberTaskEvt extends ServiceQueryEvt{

    @Desc("ID")
    private Long id;

    @Desc("会员ID")
    @Principal
    private Long uid;

    @Desc("任务ID")
    private Long taskId;

    @Desc("操作资源ID")
    private String resId;

    @Desc("操作者")
    private String operator;

    /**
     * These two bounds carry only Ignore and no Gte or Lte annotation naming a target property,
     * unlike the add-time pair in QueryMemberPromotionEvt.
     */
    @Desc("查询到最小更新时间")
    @Ignore
    private Date minLastUpdateTime;

    @Desc("查询到最大更新时间")
    @Ignore
    private Date maxLastUpdateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Date getMinLastUpdateTime() {
        return minLastUpdateTime;
    }

    public void setMinLastUpdateTime(Date minLastUpdateTime) {
        this.minLastUpdateTime = minLastUpdateTime;
    }

    public Date getMaxLastUpdateTime() {
        return maxLastUpdateTime;
    }

    public void setMaxLastUpdateTime(Date maxLastUpdateTime) {
        this.maxLastUpdateTime = maxLastUpdateTime;
    }

    @Override
    public String toString() {
        // The parent's toString is placed right after the opening brace with no separator, so the
        // output reads QueryMemberTaskEvt{, then the parent's text, then id= with nothing in
        // between.
        return "QueryMemberTaskEvt{" +
                super.toString() +
                "id=" + id +
                ", uid=" + uid +
                ", taskId=" + taskId +
                ", resId='" + resId + '\'' +
                ", operator='" + operator + '\'' +
                ", minLastUpdateTime=" + minLastUpdateTime +
                ", maxLastUpdateTime=" + maxLastUpdateTime +
                '}';
    }
}
