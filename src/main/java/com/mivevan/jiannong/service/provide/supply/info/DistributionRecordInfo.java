/*
 * Describes one delivery record for a purchase order. It holds a city distribution centre and
 * operator with their receive and handling times, then a destination centre and operator (area
 * station or collection point) with their own times. capacity is the quantity on the record, and
 * packedNum is the part already packaged. Their difference drives getAvailableNum and the display
 * text from getShowAvailableNum, while the linked purchase order supplies only the unit, the
 * multiple and the byWeight flag for that text. Equality and hashing use the id only, and
 * getQrCode builds the payload from sn.
 */
package com.mivevan.jiannong.service.provide.supply.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DistributionRecordStatus;
import com.mivevan.jiannong.enums.QrCodeType;

import java.io.Serializable;
import java.util.Date;

@Desc("配送单")
public class DistributionRecordInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("配送单编号")
    private String sn;

    /**
     * orderId and order are set separately; setOrder does not refresh this id.
     */
    @Desc("采购单")
    private Long orderId;

    @Desc("采购单信息")
    private PurchaseOrderInfo order;

    @Desc("城区配送中心")
    private DistributionCentreInfo cityDc;

    @Desc("城区配送员")
    private DistributionOperatorInfo cityOperator;

    /**
     * The four timestamps are plain fields; no method here checks that the city times precede the
     * area times.
     */
    @Desc("城区配送接收时间")
    private Date cityInTime;

    @Desc("城区中心处理时间")
    private Date cityOperTime;

    @Desc("目的地（配送站或代收点）")
    private DistributionCentreInfo areaDc;

    @Desc("小区配送员或代收员")
    private DistributionOperatorInfo areaOperator;


    @Desc("小区配送接收时间")
    private Date areaInTime;

    @Desc("小区配送中心处理时间")
    private Date areaOperTime;


    /**
     * capacity has no default, unlike packedNum, so it must be set before getAvailableNum or
     * getShowAvailableNum is called, or unboxing throws.
     */
    @Desc("数量")
    private Integer capacity;

    @Desc("订单商品ID")
    private Long orderGoodsId;

    /**
     * Starts at 0, so a record with capacity 12 and nothing packed reports 12 available.
     */
    @Desc("已分包数量")
    private Integer packedNum = 0;

    @Desc("状态")
    private DistributionRecordStatus status;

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

    public DistributionCentreInfo getCityDc() {
        return cityDc;
    }

    public void setCityDc(DistributionCentreInfo cityDc) {
        this.cityDc = cityDc;
    }

    public DistributionOperatorInfo getCityOperator() {
        return cityOperator;
    }

    public void setCityOperator(DistributionOperatorInfo cityOperator) {
        this.cityOperator = cityOperator;
    }

    public Date getCityInTime() {
        return cityInTime;
    }

    public void setCityInTime(Date cityInTime) {
        this.cityInTime = cityInTime;
    }

    public Date getCityOperTime() {
        return cityOperTime;
    }

    public void setCityOperTime(Date cityOperTime) {
        this.cityOperTime = cityOperTime;
    }

    public DistributionCentreInfo getAreaDc() {
        return areaDc;
    }

    public void setAreaDc(DistributionCentreInfo areaDc) {
        this.areaDc = areaDc;
    }

    public DistributionOperatorInfo getAreaOperator() {
        return areaOperator;
    }

    public void setAreaOperator(DistributionOperatorInfo areaOperator) {
        this.areaOperator = areaOperator;
    }

    public Date getAreaInTime() {
        return areaInTime;
    }

    public void setAreaInTime(Date areaInTime) {
        this.areaInTime = areaInTime;
    }

    public Date getAreaOperTime() {
        return areaOperTime;
    }

    public void setAreaOperTime(Date areaOperTime) {
        this.areaOperTime = areaOperTime;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public Integer getPackedNum() {
        return packedNum;
    }

    public void setPackedNum(Integer packedNum) {
        this.packedNum = packedNum;
    }

    public DistributionRecordStatus getStatus() {
        return status;
    }

    public void setStatus(DistributionRecordStatus status) {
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

    /**
     * 获取二维码数据
     *
     * @return
     */
    public String getQrCode() {
        // For example, sn "R7" gives "DISTRIBUTION_RECORD=R7"; an unset sn yields
        // "DISTRIBUTION_RECORD=null".
        return QrCodeType.DISTRIBUTION_RECORD.name() + "=" + getSn();
    }

    /**
     * 获取可用数量
     *
     * @return
     */
    public Integer getAvailableNum() {
        // Unlike the receipt record, this reads capacity from the record itself rather than from
        // the purchase order, so order may be null here. For example, capacity 12 and packedNum 5
        // give 7.
        return capacity - packedNum;
    }

    /**
     * Declared after the methods but still part of the default serialized state, and printed by
     * toString.
     */
    @Desc("运输中心ID")
    private Long transportTeamId;
    public Long getTransportTeamId() {
        return this.transportTeamId;
    }
    public void setTransportTeamId(Long transportTeamId) {
        this.transportTeamId = transportTeamId;
    }

    /**
     * 获取可用数量
     *
     * @return
     */
    public String getShowAvailableNum() {
        // Order is optional here. With no order, the count is printed without a unit. The scaled
        // branch is taken only when order is present, its byWeight flag is TRUE and it has a
        // display multiple; e.g. 1500 available with multiple 1000 and unit U gives "1.5U". Counts
        // of zero or below show the fixed unavailable label.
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
     * Same trimming as the receipt record's helper: "1.50" becomes "1.5" and "2.0" becomes "2".
     * Text without a dot past position 0 is returned as is, and null input returns null.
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

        DistributionRecordInfo that = (DistributionRecordInfo) o;

        // Equality is by id only, so two instances with null ids are equal.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        // Returning 0 for a null id keeps hashCode consistent with equals.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints orderId and transportTeamId but not the order object, while centres and operators
        // are nested through their own toString.
        return "DistributionRecordInfo{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", orderId=" + orderId +
                ", transportTeamId=" + transportTeamId +
                ", cityDc=" + cityDc +
                ", cityOperator=" + cityOperator +
                ", cityInTime=" + cityInTime +
                ", cityOperTime=" + cityOperTime +
                ", areaDc=" + areaDc +
                ", areaOperator=" + areaOperator +
                ", areaInTime=" + areaInTime +
                ", areaOperTime=" + areaOperTime +
                ", capacity=" + capacity +
                ", orderGoodsId=" + orderGoodsId +
                ", packedNum=" + packedNum +
                ", status=" + status +
                ", statusRemark='" + statusRemark + '\'' +
                ", addTime=" + addTime +
                ", updateTime=" + updateTime +
                ", memo='" + memo + '\'' +
                '}';
    }
}
