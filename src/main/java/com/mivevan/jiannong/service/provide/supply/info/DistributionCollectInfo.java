/*
 * Describes one collection record that links a member order to a collection centre and a
 * collection operator, with a status, a pickup code and timestamps. Each link is kept twice, as a
 * numeric id and as an optional loaded object. The setters update the two independently, so
 * callers must keep them in step. Identity rests on the id alone: equals and hashCode ignore every
 * other field, and getQrCode derives its payload from sn.
 */
package com.mivevan.jiannong.service.provide.supply.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DistributionCollectStatus;
import com.mivevan.jiannong.enums.QrCodeType;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;

import java.io.Serializable;
import java.util.Date;

@Desc("代收单")
public class DistributionCollectInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("代收单编号")
    private String sn;

    /**
     * Read together with order; setOrder leaves this id untouched, and setOrderId leaves the
     * object untouched.
     */
    @Desc("会员订单ID")
    private Long orderId;

    @Desc("会员订单")
    private OrderInfo order;

    @Desc("代收点ID")
    private Long centreId;

    @Desc("代收点")
    private DistributionCentreInfo centre;

    @Desc("代收员ID")
    private Long operatorId;

    @Desc("代收员")
    private DistributionOperatorInfo operator;

    /**
     * Status is an enum, so Java serialization writes it by constant name; renaming a constant
     * breaks reading back data that was written earlier.
     */
    @Desc("状态")
    private DistributionCollectStatus status;

    @Desc("状态说明")
    private String statusRemark;

    @Desc("提取码")
    private String receiveCode;

    @Desc("提取时间")
    private Date receiveTime;

    /**
     * 添加时间
     */
    @Desc("创建日期")
    private Date addTime;

    /**
     * 最近修改
     */
    @Desc("更新日期")
    private Date updateTime;

    /**
     * 有关订单的附加说明
     */
    @Desc("附言")
    private String memo;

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

    public OrderInfo getOrder() {
        return order;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    public Long getCentreId() {
        return centreId;
    }

    public void setCentreId(Long centreId) {
        this.centreId = centreId;
    }

    public DistributionCentreInfo getCentre() {
        return centre;
    }

    public void setCentre(DistributionCentreInfo centre) {
        this.centre = centre;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public DistributionOperatorInfo getOperator() {
        return operator;
    }

    public void setOperator(DistributionOperatorInfo operator) {
        this.operator = operator;
    }

    public DistributionCollectStatus getStatus() {
        return status;
    }

    public void setStatus(DistributionCollectStatus status) {
        this.status = status;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 获取二维码数据
     *
     * @return
     */
    public String getQrCode() {
        // The payload is the enum constant name, an equals sign and the serial number, e.g. sn
        // "A100" gives "DISTRIBUTION_COLLECT=A100". With sn unset, the text ends in "=null", so sn
        // must be assigned before a code is produced.
        return QrCodeType.DISTRIBUTION_COLLECT.name() + "=" + getSn();
    }


    /**
     * Two records are equal when their classes match exactly and their ids are equal. Two records
     * that both lack an id also compare equal, so unsaved instances collapse into one entry in a
     * HashSet.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DistributionCollectInfo that = (DistributionCollectInfo) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, matching equals, so equal records always hash alike.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the order only through orderId, while centre and operator are expanded through
        // their own toString output.
        return "DistributionCollectInfo{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", orderId=" + orderId +
                ", centreId=" + centreId +
                ", centre=" + centre +
                ", operatorId=" + operatorId +
                ", operator=" + operator +
                ", status=" + status +
                ", statusRemark='" + statusRemark + '\'' +
                ", receiveCode='" + receiveCode + '\'' +
                ", receiveTime=" + receiveTime +
                ", addTime=" + addTime +
                ", updateTime=" + updateTime +
                ", memo='" + memo + '\'' +
                '}';
    }
}
