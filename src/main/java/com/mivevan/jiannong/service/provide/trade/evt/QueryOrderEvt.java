/*
 * Holds the criteria and loading switches for an order search as one mutable bean that extends
 * ServiceQueryEvt. A caller sets only the fields it needs and leaves the rest null. The
 * annotations mark fields in groups: @Desc gives every field a label, and @Operator("%like%")
 * marks several text fields. @Principal marks buyerId and storeId, @Gte and @Lte name the column a
 * bound refers to, and @Ignore sits on the load switches, on every min/max bound and on several
 * flags. No method here combines or checks the fields; toString prints all of them on one line.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.annotation.Operator;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.enums.ShippingMethod;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * Apart from the two constructors and toString, the class only stores values, and every getter
 * returns its field exactly as it was last set.
 */
@Desc("查询套餐服务")
public class QueryOrderEvt extends ServiceQueryEvt {

    /**
     * This is the single-order lookup key; the QueryOrderEvt(Long) constructor fills only this
     * field, so the other criteria stay null and deleted stays false.
     */
    @Desc("ID")
    private Long id;

    /**
     * This field carries the %like% operator, as do buyerName, buyerMobilePhone, reciverOrg and
     * storeName, while payOrderSn and refundOrderSn carry no operator at all.
     */
    @Desc("订单编号")
    @Operator("%like%")
    private String orderSn;

    @Desc("购买类型")
    private BuyType buyType;

    @Desc("买家id")
    @Principal
    private Long buyerId;

    @Operator("%like%")
    @Desc("买家姓名")
    private String buyerName;

    @Operator("%like%")
    @Desc("买家手机号")
    private String buyerMobilePhone;

    @Desc("入库单位")
    @Operator("%like%")
    private String reciverOrg;

    @Principal(role = MemberType.SELLER)
    @Desc("卖家店铺id")
    private Long storeId;

    @Desc("配送方式")
    private ShippingMethod shippingMethod;

    @Desc("订单状态")
    private OrderStatus status;

    /**
     * This field starts as Boolean false rather than null, so a freshly built query carries
     * deleted=false unless setDeleted is called; setDeleted(null) leaves it null like the fields
     * that start unset.
     */
    @Desc("删除状态")
    private Boolean deleted = false;

    @Desc("卖家店铺名称")
    @Operator("%like%")
    private String storeName;

    /**
     * Like loadGoods, loadGift, loadReturn, loadRefund and loadPayOrder, this switch is a Boolean
     * wrapper with no default, so it can be null, true or false.
     */
    @Ignore
    @Desc("是否加载店铺")
    private Boolean loadStore;

    @Desc("支付单sn")
    private String payOrderSn;

    @Ignore
    @Desc("最小下单时间")
    private Date minAddTime;

    @Ignore
    @Desc("最大下单时间")
    private Date maxAddTime;

    @Desc("送货日期")
    private Date deliveryDate;

    @Ignore
    @Lte("deliveryDate")
    @Desc("最大送货日期")
    private Date maxDeliveryDate;

    @Ignore
    @Gte("deliveryDate")
    @Desc("最小送货日期")
    private Date minDeliveryDate;

    @Ignore
    @Lte("statusTime")
    @Desc("最大状态变更时间")
    private Date maxStatusTime;

    @Ignore
    @Gte("statusTime")
    @Desc("最小状态变更时间")
    private Date minStatusTime;


    @Ignore
    @Desc("是否已评价")
    private Boolean evaluated;

    @Ignore
    @Desc("是否加载订单下的商品")
    private Boolean loadGoods;

    @Ignore
    @Desc("是否加载订单下的赠品")
    private Boolean loadGift;

    @Ignore
    @Desc("是否加载退货记录")
    private Boolean loadReturn;

    @Ignore
    @Desc("是否加载退款单")
    private Boolean loadRefund;

    @Ignore
    @Desc("查询待退款订单")
    private Boolean waitingForRefund;

    @Ignore
    @Desc("是否加载支付单")
    private Boolean loadPayOrder;

    /**
     * This field holds a single OrderStatus to leave out, as the counterpart of status, so it can
     * name only one status at a time.
     */
    @Ignore
    @Desc("排除的状态")
    private OrderStatus excludedStatus;

    @Desc("退款单号")
    private String refundOrderSn;

    @Ignore
    @Desc("未申请退款")
    private Boolean notRefund;

    @Ignore
    @Desc("商品名称")
    private String goodsName;

    /**
     * The total-amount bounds are Double, whereas QueryOrderGoodsEvt holds its prices as Integer.
     */
    @Ignore
    @Desc("最小订单金额")
    private Double minTotalAmount;

    @Ignore
    @Desc("最大订单金额")
    private Double maxTotalAmount;

    @Ignore
    @Desc("最小支付时间")
    private Date minPaymentTime;

    @Ignore
    @Desc("最大支付时间")
    private Date maxPaymentTime;

    @Ignore
    @Desc("最小完成时间")
    private Date minFinishedTime;

    @Ignore
    @Desc("最大完成时间")
    private Date maxFinishedTime;

    @Ignore
    @Desc("已支付")
    private Boolean paid;

    @Desc("查询订单关键字")
    @Ignore
    private String searchOrderKeyword;

    /**
     * The no-argument constructor leaves every criterion null except deleted, which is false.
     */
    public QueryOrderEvt() {
    }

    public QueryOrderEvt(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerMobilePhone() {
        return buyerMobilePhone;
    }

    public void setBuyerMobilePhone(String buyerMobilePhone) {
        this.buyerMobilePhone = buyerMobilePhone;
    }

    public String getReciverOrg() {
        return reciverOrg;
    }

    public void setReciverOrg(String reciverOrg) {
        this.reciverOrg = reciverOrg;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(ShippingMethod shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    /**
     * This getter can return null after setDeleted(null), so unboxing the result straight into a
     * boolean would throw NullPointerException.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Boolean getLoadStore() {
        return loadStore;
    }

    public void setLoadStore(Boolean loadStore) {
        this.loadStore = loadStore;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    /**
     * The setter stores the Date reference without copying it, so if the caller later mutates that
     * Date, the query's bound changes too; the same holds for every Date setter here.
     */
    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    public Boolean getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
    }

    public Boolean getLoadGoods() {
        return loadGoods;
    }

    public void setLoadGoods(Boolean loadGoods) {
        this.loadGoods = loadGoods;
    }

    public Boolean getLoadGift() {
        return loadGift;
    }

    public void setLoadGift(Boolean loadGift) {
        this.loadGift = loadGift;
    }

    public Boolean getLoadReturn() {
        return loadReturn;
    }

    public void setLoadReturn(Boolean loadReturn) {
        this.loadReturn = loadReturn;
    }

    public Boolean getLoadRefund() {
        return loadRefund;
    }

    public void setLoadRefund(Boolean loadRefund) {
        this.loadRefund = loadRefund;
    }

    public Boolean getWaitingForRefund() {
        return waitingForRefund;
    }

    public void setWaitingForRefund(Boolean waitingForRefund) {
        this.waitingForRefund = waitingForRefund;
    }

    public Boolean getLoadPayOrder() {
        return loadPayOrder;
    }

    public void setLoadPayOrder(Boolean loadPayOrder) {
        this.loadPayOrder = loadPayOrder;
    }

    public OrderStatus getExcludedStatus() {
        return excludedStatus;
    }

    public void setExcludedStatus(OrderStatus excludedStatus) {
        this.excludedStatus = excludedStatus;
    }

    public String getRefundOrderSn() {
        return refundOrderSn;
    }

    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
    }

    public Boolean getNotRefund() {
        return notRefund;
    }

    public void setNotRefund(Boolean notRefund) {
        this.notRefund = notRefund;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Double getMinTotalAmount() {
        return minTotalAmount;
    }

    public void setMinTotalAmount(Double minTotalAmount) {
        this.minTotalAmount = minTotalAmount;
    }

    public Double getMaxTotalAmount() {
        return maxTotalAmount;
    }

    public void setMaxTotalAmount(Double maxTotalAmount) {
        this.maxTotalAmount = maxTotalAmount;
    }

    public Date getMinPaymentTime() {
        return minPaymentTime;
    }

    public void setMinPaymentTime(Date minPaymentTime) {
        this.minPaymentTime = minPaymentTime;
    }

    public Date getMaxPaymentTime() {
        return maxPaymentTime;
    }

    public void setMaxPaymentTime(Date maxPaymentTime) {
        this.maxPaymentTime = maxPaymentTime;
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

    public Boolean getPaid() {
        return paid;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public String getSearchOrderKeyword() {
        return searchOrderKeyword;
    }

    public void setSearchOrderKeyword(String searchOrderKeyword) {
        this.searchOrderKeyword = searchOrderKeyword;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getMinDeliveryDate() {
        return minDeliveryDate;
    }

    public void setMinDeliveryDate(Date minDeliveryDate) {
        this.minDeliveryDate = minDeliveryDate;
    }

    public Date getMaxDeliveryDate() {
        return maxDeliveryDate;
    }

    public void setMaxDeliveryDate(Date maxDeliveryDate) {
        this.maxDeliveryDate = maxDeliveryDate;
    }

    public Date getMinStatusTime() {
        return minStatusTime;
    }

    public void setMinStatusTime(Date minStatusTime) {
        this.minStatusTime = minStatusTime;
    }

    public Date getMaxStatusTime() {
        return maxStatusTime;
    }

    public void setMaxStatusTime(Date maxStatusTime) {
        this.maxStatusTime = maxStatusTime;
    }

    @Override
    public String toString() {
        // Fields are printed in a fixed order, and String values sit inside single quotes, so a
        // null String shows as 'null'. For example, new QueryOrderEvt(7L) starts with
        // QueryOrderEvt{id=7, orderSn='null', buyType=null. State inherited from ServiceQueryEvt
        // is not printed.
        return "QueryOrderEvt{" +
                "id=" + id +
                ", orderSn='" + orderSn + '\'' +
                ", buyType=" + buyType +
                ", buyerId=" + buyerId +
                ", buyerName='" + buyerName + '\'' +
                ", buyerMobilePhone='" + buyerMobilePhone + '\'' +
                ", reciverOrg='" + reciverOrg + '\'' +
                ", storeId=" + storeId +
                ", shippingMethod=" + shippingMethod +
                ", status=" + status +
                ", deleted=" + deleted +
                ", storeName='" + storeName + '\'' +
                ", loadStore=" + loadStore +
                ", payOrderSn='" + payOrderSn + '\'' +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", evaluated=" + evaluated +
                ", loadGoods=" + loadGoods +
                ", loadGift=" + loadGift +
                ", loadReturn=" + loadReturn +
                ", loadRefund=" + loadRefund +
                ", waitingForRefund=" + waitingForRefund +
                ", loadPayOrder=" + loadPayOrder +
                ", excludedStatus=" + excludedStatus +
                ", refundOrderSn='" + refundOrderSn + '\'' +
                ", notRefund=" + notRefund +
                ", goodsName='" + goodsName + '\'' +
                ", minTotalAmount=" + minTotalAmount +
                ", maxTotalAmount=" + maxTotalAmount +
                ", minPaymentTime=" + minPaymentTime +
                ", maxPaymentTime=" + maxPaymentTime +
                ", minFinishedTime=" + minFinishedTime +
                ", maxFinishedTime=" + maxFinishedTime +
                ", paid=" + paid +
                ", searchOrderKeyword='" + searchOrderKeyword + '\'' +
                ", deliveryDate=" + deliveryDate +
                ", minDeliveryDate=" + minDeliveryDate +
                ", maxDeliveryDate=" + maxDeliveryDate +
                ", minStatusTime=" + minStatusTime +
                ", maxStatusTime=" + maxStatusTime +
                '}';
    }
}
