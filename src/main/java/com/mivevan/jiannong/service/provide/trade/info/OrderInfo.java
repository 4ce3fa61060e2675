/*
 * Carries one trade order between the service layers as a plain mutable bean. It holds the order's
 * scalar columns, buyer and receiver details, money amounts as Integer wrappers, and references to
 * related store, goods, shipping, return, refund, payment and account objects. Each field carries
 * @Desc, and the fields picked for export also carry @ExportItem with a sort position and, for
 * money, decimal = true. Besides plain getters and setters, a few read-only getters derive values
 * from stored fields: a refund amount from status, totalAmount and shippingFee, a buy-type
 * description, and QR code text from orderSn. Equality and hashing depend only on id.
 */
package com.mivevan.jiannong.service.provide.trade.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.enums.QrCodeType;
import com.mivevan.jiannong.enums.ShippingMethod;
import com.mivevan.jiannong.service.common.annotation.ExportItem;
import com.mivevan.jiannong.service.provide.account.info.AccountInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable, so serializing an instance also walks every non-null object it
 * references, such as the goods lists and the nested info objects. If any of those is not
 * serializable, writeObject throws NotSerializableException.
 */
@Desc("订单信息")
public class OrderInfo implements Serializable {

    /**
     * This is the only input to equals and hashCode. While an instance sits in a HashSet or serves
     * as a HashMap key, changing id moves it to another hash bucket, and lookups stop finding it.
     */
    @Desc("订单索引id")
    private Long id;

    /**
     * Also the payload of getQrCode. When orderSn is null, the QR text ends in the literal
     * characters null.
     */
    @Desc("订单编号")
    @ExportItem(sort = 13,value = "订单编号")
    private String orderSn;

    @Desc("购买类型")
    private BuyType buyType;

    @Desc("卖家店铺id")
    private Long storeId;

    @Desc("卖家店铺名称")
    @ExportItem(sort = 6,value = "店铺名称")
    private String storeName;

    @Desc("买家id")
    private Long buyerId;

    @Desc("买家姓名")
    @ExportItem(sort = 15,value = "买家名称")
    private String buyerName;

    @Desc("买家手机号")
    @ExportItem(sort = 2,value = "用户名")
    private String buyerMobilePhone;

    @Desc("卖家会员ID")
    private Long sellerId;

    @Desc("配送方式")
    private ShippingMethod shippingMethod;

    @Desc("订单生成时间")
    @ExportItem(sort = 1,value = "下单时间")
    private Date addTime;

    @Desc("支付(付款)时间")
    @ExportItem(sort = 10,value = "支付时间")
    private Date paymentTime;

    @Desc("订单完成时间")
    @ExportItem(sort = 14,value = "订单完成时间")
    private Date finishedTime;

    @Desc("商品总价格")
    @ExportItem(decimal = true,sort = 16,value = "商品总价")
    private Integer totalPrice;

    /**
     * Subtracted from totalAmount in getRefundAmount for every status except PAID. It must
     * therefore be non-null whenever that getter runs on an order in any other status.
     */
    @Desc("运费")
    @ExportItem(decimal = true,sort = 8,value = "运费")
    private Integer shippingFee;

    @Desc("调整金额(单位：分)")
    private Integer offsetAmount;

    @Desc("调整金额原因")
    private String offsetInfo;

    @Desc("优惠券抵扣金额(单位分)")
    @ExportItem(decimal = true,sort = 4,value = "店铺优惠券")
    private Integer couponAmount;

    @Desc("优惠券码")
    private String couponCode;

    @Desc("促销抵扣金额")
    @ExportItem(decimal = true,sort = 5,value = "滿减金额")
    private Integer promotionAmount;

    @Desc("促销信息")
    private String promotionInfo;

    @Desc("促销ID")
    private Long promotionId;

    /**
     * Base value of getRefundAmount in both branches. Like the other amount fields it is an
     * Integer wrapper with no initialiser, so it starts as null.
     */
    @Desc("订单总金额(单位：分)")
    @ExportItem(decimal = true,sort = 3,value = "订单金额(元)")
    private Integer totalAmount;

    /**
     * Starts at 0 rather than null, unlike the other amount fields, so a freshly built instance
     * reports zero discount until the setter changes it. Passing null to setDiscountAmount puts
     * null back.
     */
    @Desc("优惠金额（未计算在应付金额）")
    private Integer discountAmount = 0;

    @Desc("优惠说明")
    private String discountInfo;

    @Desc("预下单总金额(单位：分)")
    private Integer preTotalAmount;

    /**
     * Selects the branch of getRefundAmount: only the PAID constant keeps the shipping fee inside
     * the refund. A null status fails the PAID test and takes the subtracting branch.
     */
    @Desc("订单状态")
    @ExportItem(sort = 7,value = "订单状态")
    private OrderStatus status;

    @Desc("状态备注")
    private String statusRemark;

    @Desc("状态变更日期")
    private Date statusTime;

    @Desc("送货日期")
    private Date deliveryDate;

    @Desc("删除状态")
    private Boolean deleted;

    @Desc("订单附言")
    private String memo;

    /**
     * Boolean wrapper, so besides true and false it reads null on an instance where it was never
     * set. Code that tests it directly in a condition unboxes it and throws NullPointerException
     * on null.
     */
    @Desc("评价状态 0未评价，1已评价")
    @ExportItem(sort = 11,value = "是否评价")
    private Boolean evaluationed;

    @Desc("入库单位")
    @ExportItem(sort = 2,value = "入库单位")
    private String reciverOrg;

    @Desc("收货人姓名")
    private String reciverName;

    @Desc("收货人联系电话")
    private String reciverPhone;

    @Desc("收货人区域")
    private String reciverArea;

    @Ignore
    @Desc("收货人区域信息")
    private String reciverAreaInfo;

    @Desc("收货人地址")
    private String reciverAddress;

    @Desc("收货时段")
    private String reciverTime;

    @Desc("发票信息")
    private String invoiceInfo;

    @Desc("锁定到期时间")
    private Date lockExpire;

    @Desc("WEB WX APP")
    private ClientType orderFrom;

    @Desc("订单赠送积分")
    private Integer points;

    @Desc("支付单号")
    @ExportItem(sort = 9,value = "支付单号")
    private String payOrderSn;

    @Desc("退款单号")
    private String refundOrderSn;

    /**
     * Initialised to false, so getVip returns false rather than null on a new instance. It is a
     * separate field from packed below, and toString leaves it out.
     */
    @Desc("是否已配货")
    private Boolean vip = false;

    /**
     * The setter stores the given list reference and the getter returns it unchanged, for both
     * this list and gifts. A caller that modifies a returned list therefore modifies this order's
     * list too.
     */
    @Ignore
    @Desc("商品")
    private List<OrderGoodsInfo> orderGoodsInfos;

    /**
     * No initialiser, so unlike vip it reads null until a setter runs.
     */
    @Ignore
    @Desc("是否已配货")
    private Boolean packed;

    @Ignore
    @Desc("赠品")
    private List<OrderGoodsInfo> gifts;

    /**
     * Plain stored text. Nothing in this class fills it from orderGoodsInfos, so whoever builds
     * the order must set it, and toString does not print it.
     */
    @Desc("商品信息（取第一件商品名称）")
    private String goodsInfo;

    @Ignore
    @Desc("卖家")
    private StoreInfo storeInfo;

    @Ignore
    @Desc("发货")
    private ShippingInfo shippingInfo;

    @Ignore
    @Desc("退货记录")
    private ReturnInfo returnInfo;

    @Ignore
    @Desc("退款单信息")
    private RefundOrderInfo refundOrderInfo;

    @Ignore
    @Desc("支付单信息")
    private PaymentOrderInfo paymentOrderInfo;

    @Ignore
    @Desc("账户信息")
    private AccountInfo accountInfo;

    @Ignore
    @Desc("是否还可评价")
    private Boolean allowEvaluate;

    /**
     * Null is an expected value here; the description ties null to the by-category case. Unboxing
     * it without a null check throws NullPointerException.
     */
    @Desc("手续费比例（按店铺计算时需设置，按经营类目则为空）")
    private Integer commisRate;

    /**
     * The three currStatus fields hold status text and its date as Strings rather than as
     * OrderStatus or Date. Nothing links them to status or statusTime, so whoever sets them must
     * keep them in step.
     */
    @Ignore
    @Desc("当前状态")
    private String currStatus;

    @Ignore
    @Desc("当前状态说明")
    private String currStatusNote;

    @Ignore
    @Desc("当前状态日期")
    private String currStatusTime;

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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(ShippingMethod shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Date getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(Date finishedTime) {
        this.finishedTime = finishedTime;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(Integer shippingFee) {
        this.shippingFee = shippingFee;
    }

    public Integer getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(Integer offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public Integer getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(Integer couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(Integer promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(String promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Boolean getEvaluationed() {
        return evaluationed;
    }

    public void setEvaluationed(Boolean evaluationed) {
        this.evaluationed = evaluationed;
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

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public Date getLockExpire() {
        return lockExpire;
    }

    public void setLockExpire(Date lockExpire) {
        this.lockExpire = lockExpire;
    }

    public ClientType getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(ClientType orderFrom) {
        this.orderFrom = orderFrom;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public String getRefundOrderSn() {
        return refundOrderSn;
    }

    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public List<OrderGoodsInfo> getOrderGoodsInfos() {
        return orderGoodsInfos;
    }

    public void setOrderGoodsInfos(List<OrderGoodsInfo> orderGoodsInfos) {
        this.orderGoodsInfos = orderGoodsInfos;
    }

    public List<OrderGoodsInfo> getGifts() {
        return gifts;
    }

    public void setGifts(List<OrderGoodsInfo> gifts) {
        this.gifts = gifts;
    }

    public ReturnInfo getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(ReturnInfo returnInfo) {
        this.returnInfo = returnInfo;
    }

    public RefundOrderInfo getRefundOrderInfo() {
        return refundOrderInfo;
    }

    public void setRefundOrderInfo(RefundOrderInfo refundOrderInfo) {
        this.refundOrderInfo = refundOrderInfo;
    }

    public PaymentOrderInfo getPaymentOrderInfo() {
        return paymentOrderInfo;
    }

    public void setPaymentOrderInfo(PaymentOrderInfo paymentOrderInfo) {
        this.paymentOrderInfo = paymentOrderInfo;
    }

    public ShippingInfo getShippingInfo() {
        return shippingInfo;
    }

    public void setShippingInfo(ShippingInfo shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    public String getOffsetInfo() {
        return offsetInfo;
    }

    public void setOffsetInfo(String offsetInfo) {
        this.offsetInfo = offsetInfo;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public String getReciverOrg() {
        return reciverOrg;
    }

    public void setReciverOrg(String reciverOrg) {
        this.reciverOrg = reciverOrg;
    }

    public Integer getCommisRate() {
        return commisRate;
    }

    public void setCommisRate(Integer commisRate) {
        this.commisRate = commisRate;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public String getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(String currStatus) {
        this.currStatus = currStatus;
    }

    public String getCurrStatusNote() {
        return currStatusNote;
    }

    public void setCurrStatusNote(String currStatusNote) {
        this.currStatusNote = currStatusNote;
    }

    public String getCurrStatusTime() {
        return currStatusTime;
    }

    public void setCurrStatusTime(String currStatusTime) {
        this.currStatusTime = currStatusTime;
    }

    /**
     * Returns totalAmount unchanged when status equals OrderStatus.PAID, and otherwise totalAmount
     * minus shippingFee. Calling equals on the constant keeps a null status from throwing; it
     * simply lands in the second branch. Example: totalAmount 5000 and shippingFee 800 give 5000
     * for a PAID order and 4200 for any other status. The second branch unboxes both fields, so a
     * null in either throws NullPointerException. The result is null only when the PAID branch
     * returns a null totalAmount.
     */
    public Integer getRefundAmount(){
        return OrderStatus.PAID.equals(status)
                ? totalAmount
                : totalAmount - shippingFee;
    }

    public String getReciverAreaInfo() {
        return reciverAreaInfo;
    }

    public void setReciverAreaInfo(String reciverAreaInfo) {
        this.reciverAreaInfo = reciverAreaInfo;
    }

    public Boolean getAllowEvaluate() {
        return allowEvaluate;
    }

    public void setAllowEvaluate(Boolean allowEvaluate) {
        this.allowEvaluate = allowEvaluate;
    }

    /**
     * Null-safe: a missing buyType yields null instead of throwing. There is no matching setter,
     * so the value always follows buyType.
     */
    public String getBuyTypeDesc(){
        return buyType != null ? buyType.getDesc() : null;
    }

    public Boolean getPacked() {
        return packed;
    }

    public void setPacked(Boolean packed) {
        this.packed = packed;
    }

    public Integer getPreTotalAmount() {
        return preTotalAmount;
    }

    public void setPreTotalAmount(Integer preTotalAmount) {
        this.preTotalAmount = preTotalAmount;
    }

    public Date getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(Date statusTime) {
        this.statusTime = statusTime;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    /**
     * Joins the string form of QrCodeType.MEMBER_ORDER, an equals sign and orderSn. For orderSn
     * ORD1, the result is that string form followed by =ORD1. It is rebuilt on every call and has
     * no setter.
     */
    public String getQrCode(){
        return QrCodeType.MEMBER_ORDER + "=" + orderSn;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, skipping the field comparison.
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain OrderInfo. This keeps equals symmetric in both directions.
        if (o == null || getClass() != o.getClass()) return false;

        OrderInfo orderInfo = (OrderInfo) o;

        // Compares ids only. Two orders whose ids are both null count as equal even if every other
        // field differs.
        return id != null ? id.equals(orderInfo.id) : orderInfo.id == null;

    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: equal ids give equal hashes, and every instance with a
        // null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }


    @Override
    public String toString() {
        // Concatenates almost every field, calling toString on the nested objects and goods lists,
        // which can make the text long for orders with many goods. goodsInfo and vip are not
        // printed.
        return "OrderInfo{" +
                "id=" + id +
                ", orderSn='" + orderSn + '\'' +
                ", buyType=" + buyType +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", buyerId=" + buyerId +
                ", buyerName='" + buyerName + '\'' +
                ", buyerMobilePhone='" + buyerMobilePhone + '\'' +
                ", sellerId=" + sellerId +
                ", shippingMethod=" + shippingMethod +
                ", addTime=" + addTime +
                ", paymentTime=" + paymentTime +
                ", finishedTime=" + finishedTime +
                ", totalPrice=" + totalPrice +
                ", shippingFee=" + shippingFee +
                ", offsetAmount=" + offsetAmount +
                ", offsetInfo='" + offsetInfo + '\'' +
                ", couponAmount=" + couponAmount +
                ", couponCode='" + couponCode + '\'' +
                ", promotionAmount=" + promotionAmount +
                ", promotionInfo='" + promotionInfo + '\'' +
                ", promotionId=" + promotionId +
                ", totalAmount=" + totalAmount +
                ", discountAmount=" + discountAmount +
                ", discountInfo='" + discountInfo + '\'' +
                ", preTotalAmount=" + preTotalAmount +
                ", status=" + status +
                ", statusRemark='" + statusRemark + '\'' +
                ", statusTime=" + statusTime +
                ", deliveryDate=" + deliveryDate +
                ", deleted=" + deleted +
                ", memo='" + memo + '\'' +
                ", evaluationed=" + evaluationed +
                ", reciverOrg='" + reciverOrg + '\'' +
                ", reciverName='" + reciverName + '\'' +
                ", reciverPhone='" + reciverPhone + '\'' +
                ", reciverArea='" + reciverArea + '\'' +
                ", reciverAreaInfo='" + reciverAreaInfo + '\'' +
                ", reciverAddress='" + reciverAddress + '\'' +
                ", reciverTime='" + reciverTime + '\'' +
                ", invoiceInfo='" + invoiceInfo + '\'' +
                ", lockExpire=" + lockExpire +
                ", orderFrom=" + orderFrom +
                ", points=" + points +
                ", payOrderSn='" + payOrderSn + '\'' +
                ", refundOrderSn='" + refundOrderSn + '\'' +
                ", orderGoodsInfos=" + orderGoodsInfos +
                ", shippingInfo=" + shippingInfo +
                ", gifts=" + gifts +
                ", returnInfo=" + returnInfo +
                ", refundOrderInfo=" + refundOrderInfo +
                ", paymentOrderInfo=" + paymentOrderInfo +
                ", accountInfo=" + accountInfo +
                ", commisRate=" + commisRate +
                ", currStatus='" + currStatus + '\'' +
                ", currStatusNote='" + currStatusNote + '\'' +
                ", currStatusTime='" + currStatusTime + '\'' +
                ", allowEvaluate=" + allowEvaluate +
                ", packed=" + packed +
                '}';
    }
}
