/*
 * Represents a payment order that groups several PaymentInfo records, with its amount, paid
 * amount, status, timestamps and links to goods orders and to another payment order. Identity
 * rests on sn alone, because equals and hashCode read nothing else. Fields tagged ExportItem carry
 * a sort number and a label, and the rest are plain state. Display fields such as paySn, payDate
 * and operator are Strings stored alongside paymentInfoList rather than derived from it, so
 * callers must fill them in themselves.
 */
package com.mivevan.jiannong.service.provide.trade.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.PaymentOrderStatus;
import com.mivevan.jiannong.enums.PaymentOrderType;
import com.mivevan.jiannong.service.common.annotation.ExportItem;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 由多个支付记录组成的支付单。
 */
public class PaymentOrderInfo implements Serializable {
    /**
     * sn is the only field equality reads. Changing it while the object is held in a hash-based
     * collection leaves it under its old hash, so later lookups miss it.
     */
    @ExportItem(sort = 1,value = "支付单号")
    private String sn;
    private PaymentOrderType type;
    /**
     * Across the class, the ExportItem sort numbers run 1 to 9 with no repeats: sn 1, paidAmount
     * 2, addTime 3, paymentInfoList 4, paySn 5, payDate 6, operator 7, memberInfo 8, memberId 9.
     * Declaration order differs from that numbering.
     */
    @ExportItem( sort =9,value ="会员ID")
    private Long  memberId;
    private Integer  amount;
    /**
     * decimal = true appears only here; amount and frozenMoney carry no ExportItem at all.
     */
    @ExportItem(sort = 2,decimal = true,value = "已付金额")
    private Integer  paidAmount;
    private PaymentOrderStatus status;
    @Desc("订单生成时间")
   @ExportItem(sort = 3,value = "订单生成时间")
    private Date addTime;
    @Desc("过期时间")
    private Date expirationTime;
    @Desc("修改时间")
    private Date modifyTime;
    @Ignore
    @Desc("支付明细")
    @ExportItem(sort = 4,value = "支付明细")
    private List<PaymentInfo> paymentInfoList;


    @Ignore
    @Desc("用户")
    @ExportItem(sort = 8,value = "会员名")
    private MemberInfo memberInfo;
    @Ignore
    @Desc("交易号")
    @ExportItem(sort = 5,value = "交易号")
    private String  paySn;
    /**
     * payDate is kept as a String, unlike the Date-typed addTime, so any formatting is done by
     * whoever sets it.
     */
    @Ignore
    @Desc("支付时间")
    @ExportItem(sort = 6,value = "支付时间")
    private String payDate;
    @Ignore
    @Desc("操作者")
    @ExportItem(sort = 7,value = "操作者")
    private String operator;
    /**
     * The order refers to another PaymentOrderInfo. Nothing keeps refPayOrderSn equal to that
     * order's sn; each must be set on its own.
     */
    @Ignore
    @Desc("关联支付单")
    private PaymentOrderInfo  refPaymentOrder;
    @Ignore
    @Desc("商品订单列表")
    private List<OrderInfo> orderInfos;
    @Desc("冻结余额")
    private Integer frozenMoney;
    @Desc("关联订单支付")
    private String refPayOrderSn;
    @Ignore
    @Desc("购买方式")
    private BuyType buyType;
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public PaymentOrderType getType() {
        return type;
    }

    public void setType(PaymentOrderType type) {
        this.type = type;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Integer paidAmount) {
        this.paidAmount = paidAmount;
    }

    public PaymentOrderStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentOrderStatus status) {
        this.status = status;
    }

    public List<PaymentInfo> getPaymentInfoList() {
        return paymentInfoList;
    }

    public void setPaymentInfoList(List<PaymentInfo> paymentInfoList) {
        this.paymentInfoList = paymentInfoList;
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

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public List<OrderInfo> getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(List<OrderInfo> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public Date getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Date expirationTime) {
        this.expirationTime = expirationTime;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public String getRefPayOrderSn() {
        return refPayOrderSn;
    }

    public void setRefPayOrderSn(String refPayOrderSn) {
        this.refPayOrderSn = refPayOrderSn;
    }

    public Integer getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(Integer frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public PaymentOrderInfo getRefPaymentOrder() {
        return refPaymentOrder;
    }

    public void setRefPaymentOrder(PaymentOrderInfo refPaymentOrder) {
        this.refPaymentOrder = refPaymentOrder;
    }

    /**
     * Equality follows the same pattern as PaymentInfo but keys on sn: "P1" against "P1" is equal
     * whatever the amounts are. "P1" against null is unequal, and two orders both with a null sn
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                PaymentOrderInfo that = (PaymentOrderInfo) o;
                if (this.sn != null) {
                    result = this.sn.equals(that.sn);
                } else if (that.sn != null) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Matches equals by using String.hashCode of sn, or 0 when sn is null, so equal orders always
     * share a hash.
     */
    @Override
    public int hashCode() {
        return this.sn != null ? this.sn.hashCode() : 0;
    }

    /**
     * refPayOrderSn is printed but refPaymentOrder is not, so two orders that reference each other
     * do not recurse here. paymentInfoList prints each element through PaymentInfo.toString, and
     * memberInfo and orderInfos print through their own toString.
     */
    @Override
    public String toString() {
        return "PaymentOrderInfo{" +
                "sn='" + sn + '\'' +
                ", type=" + type +
                ", memberId=" + memberId +
                ", amount=" + amount +
                ", paidAmount=" + paidAmount +
                ", status=" + status +
                ", addTime=" + addTime +
                ", expirationTime=" + expirationTime +
                ", modifyTime=" + modifyTime +
                ", paymentInfoList=" + paymentInfoList +
                ", paySn='" + paySn + '\'' +
                ", payDate='" + payDate + '\'' +
                ", operator='" + operator + '\'' +
                ", memberInfo=" + memberInfo +
                ", refPayOrderSn=" + refPayOrderSn +
                ", frozenMoney=" + frozenMoney +
                ", orderInfos=" + orderInfos +
                ", buyType=" + buyType +
                '}';
    }
}
