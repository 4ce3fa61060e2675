/*
 * Carries the values for changing one points-exchange order: the order id, receiver details,
 * status, timestamps, serial number, memos, point total and member id. Unlike the other event
 * classes beside it, it does not extend ServiceEvt but implements java.io.Serializable directly.
 * Each field has a plain getter and setter with no checks, and toString prints all sixteen fields
 * for logging.
 */
package com.mivevan.jiannong.service.provide.jifen.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.JfOrderStatus;

import javax.validation.constraints.NotNull;

@Desc("修改积分订单")
public class EditJfOrderEvt implements java.io.Serializable {

    @Desc("收货人区域")
    private Long reciverArea;

    @Desc("收货人地址")
    private String reciverAddress;

    @Desc("ID")
    @NotNull
    private Long id;

    @Desc("收货人")
    private String reciverName;

    @Desc("收货人联系电话")
    private String reciverPhone;

    @Desc("可收货时段")
    private String reciverTime;

    @Desc("是否已删除")
    private Boolean deleted;

    /**
     * Typed as the JfOrderStatus enum, so only its constants or null can be set.
     */
    @Desc("订单状态")
    private JfOrderStatus status;

    /**
     * The three Date fields are stored and returned by reference, not copied. A caller that
     * mutates a Date after setting it also changes the value held here.
     */
    @Desc("创建时间")
    private java.util.Date addTime;

    @Desc("完成时间")
    private java.util.Date finishedTime;

    @Desc("订单编号")
    private String sn;

    @Desc("附言")
    private String memo;

    @Desc("发货备注")
    private String shippingMemo;

    /**
     * Held as an Integer count of points rather than a decimal amount, so it stays null when the
     * caller leaves it unset.
     */
    @Desc("总积分数")
    private Integer totalPrice;

    @Desc("会员ID")
    private Long uid;

    @Desc("修改时间")
    private java.util.Date modifyTime;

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

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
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

    public String getReciverAddress() {
        return reciverAddress;
    }

    public void setReciverAddress(String reciverAddress) {
        this.reciverAddress = reciverAddress;
    }

    public String getReciverTime() {
        return reciverTime;
    }

    public void setReciverTime(String reciverTime) {
        this.reciverTime = reciverTime;
    }

    public String getShippingMemo() {
        return shippingMemo;
    }

    public void setShippingMemo(String shippingMemo) {
        this.shippingMemo = shippingMemo;
    }

    public java.util.Date getAddTime() {
        return addTime;
    }

    public void setAddTime(java.util.Date addTime) {
        this.addTime = addTime;
    }

    public java.util.Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(java.util.Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public java.util.Date getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(java.util.Date finishedTime) {
        this.finishedTime = finishedTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the rest are printed bare. For example, a
        // null receiver name shows as reciverName='null', while a null id shows as id=null.
        return "EditJfOrderEvt{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", uid=" + uid +
                ", totalPrice=" + totalPrice +
                ", status=" + status +
                ", reciverName='" + reciverName + '\'' +
                ", reciverPhone='" + reciverPhone + '\'' +
                ", reciverArea=" + reciverArea +
                ", reciverAddress='" + reciverAddress + '\'' +
                ", reciverTime='" + reciverTime + '\'' +
                ", shippingMemo='" + shippingMemo + '\'' +
                ", addTime=" + addTime +
                ", modifyTime=" + modifyTime +
                ", finishedTime=" + finishedTime +
                ", memo='" + memo + '\'' +
                ", deleted=" + deleted +
                '}';
    }
}
