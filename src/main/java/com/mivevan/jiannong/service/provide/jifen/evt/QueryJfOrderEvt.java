/*
 * Carries the filter values for searching points-exchange orders and extends ServiceQueryEvt. Some
 * fields carry dao annotations that point them at a differently named property: nickName points at
 * member.nickName, and the four Date bounds point at addTime and finishedTime. loadItems is marked
 * @Ignore and the member id @Principal. The accessors store values with no checks, and every field
 * may stay null.
 */
package com.mivevan.jiannong.service.provide.jifen.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.JfOrderStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询积分订单")
public class QueryJfOrderEvt extends ServiceQueryEvt {
    @Desc("订单ID")
    private Long id;

    @Desc("订单编号")
    private String sn;

    /**
     * Its annotation names the dotted path member.nickName instead of a field of the same name, so
     * the value is tied to that path rather than to a property called nickName.
     */
    @Desc("会员昵称")
    @Eq("member.nickName")
    private String nickName;

    @Desc("会员ID")
    @Principal
    private Long uid;

    @Desc("订单状态")
    private JfOrderStatus status;

    @Desc("收货人")
    private String reciverName;

    @Desc("收货人联系电话")
    private String reciverPhone;

    @Desc("收货人区域")
    private Long reciverArea;

    @Gte("addTime")
    @Desc("查询到最小创建时间")
    private Date minAddTime;

    @Lte("addTime")
    @Desc("查询到最大创建时间")
    private Date maxAddTime;

    /**
     * Pairs with maxFinishedTime in the same way minAddTime pairs with maxAddTime, with both
     * naming finishedTime.
     */
    @Gte("finishedTime")
    @Desc("查询到最小完成时间")
    private Date minFinishedTime;

    @Desc("查询到最大完成时间")
    @Lte("finishedTime")
    private Date maxFinishedTime;

    @Desc("是否已删除")
    private Boolean deleted;

    @Desc("是否加载订单项")
    @Ignore
    private Boolean loadItems;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }


    public JfOrderStatus getStatus() {
        return status;
    }

    public void setStatus(JfOrderStatus status) {
        this.status = status;
    }

    public String getReciverName() {
        return reciverName;
    }

    public void setReciverName(String reciverName) {
        this.reciverName = reciverName;
    }

    public String getReciverPhone() {
        return reciverPhone;
    }

    public void setReciverPhone(String reciverPhone) {
        this.reciverPhone = reciverPhone;
    }

    public Long getReciverArea() {
        return reciverArea;
    }

    public void setReciverArea(Long reciverArea) {
        this.reciverArea = reciverArea;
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

    public Date getMinFinishedTime() {
        return minFinishedTime;
    }

    public void setMinFinishedTime(Date minFinishedTime) {
        this.minFinishedTime = minFinishedTime;
    }

    public Date getMaxFinishedTime() {
        return maxFinishedTime;
    }

    public void setMaxFinishedTime(Date maxFinishedTime) {
        this.maxFinishedTime = maxFinishedTime;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getLoadItems() {
        return loadItems;
    }

    public void setLoadItems(Boolean loadItems) {
        this.loadItems = loadItems;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        // super.toString() is placed straight after the brace with no separator before id=, and
        // nickName is not printed.
        return "QueryJfOrderEvt{" +
                super.toString() +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", uid=" + uid +
                ", status=" + status +
                ", reciverName='" + reciverName + '\'' +
                ", reciverPhone='" + reciverPhone + '\'' +
                ", reciverArea=" + reciverArea +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", minFinishedTime=" + minFinishedTime +
                ", maxFinishedTime=" + maxFinishedTime +
                ", deleted=" + deleted +
                ", loadItems=" + loadItems +
                '}';
    }
}
