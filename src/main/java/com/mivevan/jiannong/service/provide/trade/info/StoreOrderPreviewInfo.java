/*
 * Collects one store's share of an order preview: the store, its goods items, the vouchers on
 * offer and the one in use, the full-gift promotion, shipping and the money figures. The numeric
 * fields start at zero, and goodsInfos, vouchers and mansongInfo start as empty objects, so a
 * fresh preview reads as an empty order rather than as nulls. Callers fill in the amounts through
 * setters, because nothing here computes totalAmount. The three helper methods derive figures only
 * from goodsInfos items whose getAvailable() is true. Equality and hash code depend only on
 * storeInfo, so two previews for the same store match whatever their goods or amounts.
 */
package com.mivevan.jiannong.service.provide.trade.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.provide.marketing.info.MansongInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Desc("店铺分组订单预览信息")
public class StoreOrderPreviewInfo implements Serializable {

    @Desc("店铺信息")
    private StoreInfo storeInfo;

    @Desc("购买类型")
    private BuyType buyType;

    /**
     * Starts at 0 rather than null, like the other amount fields, so arithmetic on a preview that
     * has not been filled in does not unbox a null.
     */
    @Desc("商品总件数")
    private Integer total = 0;

    @Desc("商品总价格")
    private Integer totalPrice = 0;

    @Desc("店铺促销优惠金额")
    private Integer promotionAmount = 0;

    @Desc("店铺促销优惠描述（如：满送活动信息）")
    private String promotionDesc;

    @Desc("店铺促销ID")
    private Long promotionId;

    @Desc("优惠金额")
    private Integer discountAmount = 0;

    @Desc("优惠描述")
    private String discountDesc;

    @Desc("店铺优惠券抵用金额（分）")
    private Integer couponAmount = 0;

    @Desc("优惠券码")
    private String couponCode;

    @Desc(" 使用的优惠券")
    private VoucherMemberInfo useVoucherMember;

    @Desc("运费")
    private Integer shippingFee = 0;

    @Desc("运费说明")
    private String shippingInfo;

    /**
     * Nothing here keeps this field in step with the other amounts: setting totalPrice,
     * discountAmount, couponAmount or shippingFee leaves it unchanged until setTotalAmount is
     * called. By the formula in its description, totalPrice 10000, discountAmount 500,
     * couponAmount 1000 and shippingFee 800 give 9300.
     */
    @Desc("应付金额（商品总价格-优惠金额-优惠券抵用金额+运费）")
    private Integer totalAmount = 0;

    @Desc("收货时间")
    private String reciverTime;

    @Desc("商品项列表")
    private List<OrderGoodsInfo> goodsInfos = new ArrayList<>();

    @Desc("可用的店铺优惠券")
    private List<VoucherMemberInfo> vouchers = new ArrayList<>();

    /**
     * Starts as an empty MansongInfo rather than null, so getMansongInfo returns an object until
     * setMansongInfo replaces it.
     */
    @Desc("店铺可用的满送活动 ")
    private MansongInfo mansongInfo = new MansongInfo();

    /**
     * Starts false and is set on its own; it is not derived from whether vouchers is empty.
     */
    @Desc("店铺是否有可用优惠券 ")
    private Boolean hasStoreVoucher = false;

    /**
     * Unlike vouchers, this list starts as null until it is set.
     */
    @Desc("可领的店铺优惠券")
    private List<VoucherInfo> voucherInfos;

    @Desc("收货地址")
    private MemberReceiveInfo memberReceive;



    /**
     * Leaves storeInfo null, so every preview built this way equals every other one built this way
     * under equals.
     */
    public StoreOrderPreviewInfo() {
    }

    /**
     * Sets only the store; every other field keeps its default.
     */
    public StoreOrderPreviewInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    /**
     * Sums getGoodsNum() over available items only, so it counts pieces rather than lines. For
     * example, two available items with quantities 2 and 3 and an unavailable one with 4 give 5.
     * It neither reads nor updates the total field.
     */
    public Integer getGoodsSize() {
        Integer size = 0;
        for (OrderGoodsInfo orderGoodsInfo : goodsInfos) {
            if (orderGoodsInfo.getAvailable()) {
                size += orderGoodsInfo.getGoodsNum();
            }
        }
        return size;
    }

    /**
     * Returns null only when goodsInfos is null; an empty list gives an empty array.
     */
    public String[] getGoodsClassIds() {
        String[] classArr = null;
        if (goodsInfos != null) {
            // The set drops repeated class IDs, so items that share a class give one entry, and
            // HashSet puts no fixed order on the resulting array.
            Set<String> classSet = new HashSet<>();
            for (OrderGoodsInfo orderGoodsInfo : goodsInfos) {
                if (orderGoodsInfo.getAvailable()) {
                    classSet.add(orderGoodsInfo.getGoodsClassId());
                }
            }
            classArr = classSet.toArray(new String[classSet.size()]);
        }
        return classArr;
    }

    /**
     * Sums price times quantity over available items whose class ID starts with goodsClassId, and
     * a null argument matches every available item. Because the match is by prefix, an argument
     * "A" also takes in items of class "AB". For example, a matching available item with price 500
     * and quantity 3 adds 1500.
     */
    public Integer getClassPrice(String goodsClassId) {
        Integer size = 0;
        for (OrderGoodsInfo orderGoodsInfo : goodsInfos) {
            if (orderGoodsInfo.getAvailable()) {

                if (goodsClassId == null || orderGoodsInfo.getGoodsClassId().startsWith(goodsClassId)) {
                    // The multiplication and the sum are done in int arithmetic, so a total above
                    // Integer.MAX_VALUE wraps around to a negative number.
                    size += orderGoodsInfo.getGoodsPrice() * orderGoodsInfo.getGoodsNum();
                }
            }
        }
        return size;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(Integer promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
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

    public VoucherMemberInfo getUseVoucherMember() {
        return useVoucherMember;
    }

    public void setUseVoucherMember(VoucherMemberInfo useVoucherMember) {
        this.useVoucherMember = useVoucherMember;
    }

    public Integer getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(Integer shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getShippingInfo() {
        return shippingInfo;
    }

    public void setShippingInfo(String shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns the live list, so items added through it are counted by the helper methods.
     */
    public List<OrderGoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    /**
     * Replaces the list reference; if null is passed, getGoodsClassIds then returns null.
     */
    public void setGoodsInfos(List<OrderGoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    public List<VoucherMemberInfo> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<VoucherMemberInfo> vouchers) {
        this.vouchers = vouchers;
    }

    public MansongInfo getMansongInfo() {
        return mansongInfo;
    }

    public void setMansongInfo(MansongInfo mansongInfo) {
        this.mansongInfo = mansongInfo;
    }

    public Boolean getHasStoreVoucher() {
        return hasStoreVoucher;
    }

    public void setHasStoreVoucher(Boolean hasStoreVoucher) {
        this.hasStoreVoucher = hasStoreVoucher;
    }

    public List<VoucherInfo> getVoucherInfos() {
        return voucherInfos;
    }

    public void setVoucherInfos(List<VoucherInfo> voucherInfos) {
        this.voucherInfos = voucherInfos;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public MemberReceiveInfo getMemberReceive() {
        return memberReceive;
    }

    public void setMemberReceive(MemberReceiveInfo memberReceive) {
        this.memberReceive = memberReceive;
    }

    public String getReciverTime() {
        return reciverTime;
    }

    public void setReciverTime(String reciverTime) {
        this.reciverTime = reciverTime;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals an instance of this
     * class, and then compares only storeInfo through its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoreOrderPreviewInfo that = (StoreOrderPreviewInfo) o;

        return storeInfo != null ? storeInfo.equals(that.storeInfo) : that.storeInfo == null;
    }

    @Override
    public int hashCode() {
        return storeInfo != null ? storeInfo.hashCode() : 0;
    }

    /**
     * Prints every field, with nested objects and lists expanded through their own toString.
     */
    @Override
    public String toString() {
        return "StoreOrderPreviewInfo{" +
                "storeInfo=" + storeInfo +
                ", buyType=" + buyType +
                ", total=" + total +
                ", totalPrice=" + totalPrice +
                ", promotionAmount=" + promotionAmount +
                ", promotionDesc='" + promotionDesc + '\'' +
                ", promotionId=" + promotionId +
                ", discountAmount=" + discountAmount +
                ", discountDesc='" + discountDesc + '\'' +
                ", couponAmount=" + couponAmount +
                ", couponCode='" + couponCode + '\'' +
                ", useVoucherMember=" + useVoucherMember +
                ", shippingFee=" + shippingFee +
                ", shippingInfo=" + shippingInfo +
                ", totalAmount=" + totalAmount +
                ", goodsInfos=" + goodsInfos +
                ", vouchers=" + vouchers +
                ", mansongInfo=" + mansongInfo +
                ", hasStoreVoucher=" + hasStoreVoucher +
                ", voucherInfos=" + voucherInfos +
                ", memberReceive=" + memberReceive +
                ", reciverTime='" + reciverTime + '\'' +
                '}';
    }
}
