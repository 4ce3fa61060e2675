/*
 * Describes a goods receipt for a purchase order at a distribution centre, handled by a city
 * operator, and tracks how much of it has already been split into packages. The available amount
 * is the purchase order's actual number minus packedNum. getShowAvailableNum turns that amount
 * into display text, scaling it by the order's display multiple when the order's byWeight flag is
 * TRUE. Equality and hashing use the id only, and the QR payload is built from sn.
 */
package com.mivevan.jiannong.service.provide.supply.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DistributionReceiveStatus;
import com.mivevan.jiannong.enums.QrCodeType;

import java.io.Serializable;
import java.util.Date;

@Desc("入库单")
public class DistributionReceiveInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("入库单编号")
    private String sn;

    @Desc("采购单id")
    private Long orderId;

    @Desc("采购单")
    private PurchaseOrderInfo order;

    @Desc("配送中心ID")
    private Long centreId;

    @Desc("配送中心")
    private DistributionCentreInfo centre;

    @Desc("城区配送员ID")
    private Long operatorId;

    @Desc("城区配送员")
    private DistributionOperatorInfo operator;

    /**
     * Starts at 0 so getAvailableNum works on a fresh instance. Setting it to null makes that
     * subtraction throw on unboxing.
     */
    @Desc("已分包数量")
    private Integer packedNum = 0;

    @Desc("状态")
    private DistributionReceiveStatus status;

    @Desc("状态说明")
    private String statusRemark;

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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public PurchaseOrderInfo getOrder() {
        return order;
    }

    public void setOrder(PurchaseOrderInfo order) {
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

    public DistributionReceiveStatus getStatus() {
        return status;
    }

    public void setStatus(DistributionReceiveStatus status) {
        this.status = status;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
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

    public Integer getPackedNum() {
        return packedNum;
    }

    public void setPackedNum(Integer packedNum) {
        this.packedNum = packedNum;
    }

    /**
     * 获取二维码数据
     *
     * @return
     */
    public String getQrCode() {
        // Same layout as the other records' payloads: the DISTRIBUTION_RECEIVE constant name, "="
        // and sn.
        return QrCodeType.DISTRIBUTION_RECEIVE.name() + "=" + getSn();
    }

    /**
     * 获取可用数量
     *
     * @return
     */
    public Integer getAvailableNum() {
        // Needs order to be set, since it is dereferenced directly. For example, actual number 10
        // with packedNum 4 gives 6; the result goes negative when packedNum exceeds the actual
        // number.
        return order.getActualNumber() - packedNum;
    }

    /**
     * 获取可用数量
     *
     * @return
     */
    public String getShowAvailableNum() {
        // Anything not above zero yields the fixed unavailable label instead of a number. When
        // byWeight is TRUE and a display multiple exists, the count is divided as a double and
        // trimmed: 2500 over 1000 gives "2.5", and 3000 over 1000 gives "3". Otherwise the raw
        // count is shown. In both branches the display unit is appended only when it is non-null.
        Integer availableNum = getAvailableNum();
        String str = null;
        if (getAvailableNum() > 0) {
            if (order != null && Boolean.TRUE.equals(order.getByWeight()) && order.getShowMultiple() != null) {
                str = (subZeroAndDot(Double.valueOf((double) availableNum / order.getShowMultiple()))) + (order.getShowUnit() != null ? order.getShowUnit() : "");
            } else {
                str = availableNum + (order != null && order.getShowUnit() != null ? order.getShowUnit() : "");
            }
        } else {
            str = "不可用";
        }
        return str;
    }

    /**
     * Trims only strings that contain a dot past position 0, so integer text such as "300" keeps
     * its zeros. The first regex removes the whole run of trailing zeros, e.g. "3.00" becomes
     * "3.", and the second then drops the bare dot to give "3".
     */
    private String subZeroAndDot(Object number) {
        String s = number != null ? number.toString() : null;
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉后面无用的零
            s = s.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return s;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DistributionReceiveInfo that = (DistributionReceiveInfo) o;

        // Equality is by id alone after an exact class check, so two instances without an id are
        // equal.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the centre and operator by id only; the purchase order and orderId are not
        // printed.
        return "DistributionReceiveInfo{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", centreId=" + centreId +
                ", operatorId=" + operatorId +
                ", packedNum=" + packedNum +
                ", status=" + status +
                ", statusRemark='" + statusRemark + '\'' +
                ", addTime=" + addTime +
                ", updateTime=" + updateTime +
                ", memo='" + memo + '\'' +
                '}';
    }
}
