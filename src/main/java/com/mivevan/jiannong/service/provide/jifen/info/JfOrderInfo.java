/*
 * Holds one points-redemption order as a plain serializable bean. It carries the order id and
 * number, the member who placed it, the total points and the status. It also keeps the recipient's
 * contact and delivery details, the timestamps, a soft-delete flag and the list of goods lines.
 * Every field is reached only through its own getter and setter, with no logic between them, so
 * callers fill and read it freely. Fields marked @NotNull are checked only when a Bean Validation
 * validator is run over the object.
 */
package com.mivevan.jiannong.service.provide.jifen.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.JfOrderStatus;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 积分兑换订单信息
 */
@Desc("积分兑换订单")
public class JfOrderInfo implements Serializable {

    /**
     * Fixed stream identifier for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8432124173027211171L;

    @Desc("订单ID")
    private Long id;

    @Desc("订单编号")
    @NotNull
    private String sn;

    @Desc("会员ID")
    @NotNull
    private Long uid;

    /**
     * Member details kept next to uid; not constrained, and left out of toString.
     */
    @Desc("会员信息")
    private MemberInfo memberInfo;

    @Desc("总积分数")
    @NotNull
    private Integer totalPrice;

    @Desc("订单状态")
    @NotNull
    private JfOrderStatus status;

    /**
     * The five recipient fields and shippingMemo carry no constraint, so any of them may stay
     * null.
     */
    @Desc("收货人")
    private String reciverName;

    @Desc("收货人联系电话")
    private String reciverPhone;

    @Desc("收货人区域")
    private String reciverArea;

    @Desc("收货人地址")
    private String reciverAddress;

    @Desc("可收货时段")
    private String reciverTime;

    @Desc("发货备注")
    private String shippingMemo;

    /**
     * Dates are mutable and the getters return the stored instance, so changing a returned Date
     * changes this order.
     */
    @Desc("创建时间")
    @NotNull
    private Date addTime;

    @Desc("修改时间")
    @NotNull
    private Date modifyTime;

    @Desc("完成时间")
    private Date finishedTime;

    @Desc("附言")
    private String memo;

    /**
     * Boxed Boolean, so it has three states: null, true and false; a caller unboxing it to a
     * primitive gets a NullPointerException on null.
     */
    @Desc("是否已删除")
    private Boolean deleted;

    /**
     * Goods lines of the order; the getter and setter hand over the same list reference, so
     * changes made through either side show in the other.
     */
    @Ignore
    @Desc("商品项")
    private List<JfOrderItemInfo> goodsItems;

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

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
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

    public String getReciverArea() {
        return reciverArea;
    }

    public void setReciverArea(String reciverArea) {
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

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Date getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(Date finishedTime) {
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

    public List<JfOrderItemInfo> getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(List<JfOrderItemInfo> goodsItems) {
        this.goodsItems = goodsItems;
    }

    @Override
    public String toString() {
        // Builds the text from every field except memberInfo; nulls print as "null", reciverArea
        // appears without quotes unlike the other strings, and goodsItems is printed with the
        // list's own toString.
        return "JfOrderInfo{" +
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
                ", goodsItems=" + goodsItems +
                '}';
    }
}
