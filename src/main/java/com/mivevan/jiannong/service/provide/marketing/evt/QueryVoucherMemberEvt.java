/*
 * Holds the criteria for looking up vouchers issued to members, as a mutable bean whose fields are
 * set and read through plain getters and setters with no logic between them. Every field starts
 * out null, so a caller sets only the criteria it needs. Most fields carry only a @Desc label.
 * Some are marked @Ignore, and the used-time pair and excludeStatus carry @Eq and @Operator
 * annotations that name a column and a comparison. toString prints all nineteen fields.
 */
package com.mivevan.jiannong.service.provide.marketing.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.annotation.Operator;
import com.mivevan.jiannong.enums.VoucherStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Arrays;
import java.util.Date;

/**
 * 会员优惠券查询条件
 */
@Desc("查询发放的优惠券")
public class QueryVoucherMemberEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("优惠券编码")
    private String code;

    @Desc("优惠券ID")
    private Long voucherId;

    @Ignore
    @Desc("是否平台级优惠券，否则为店铺级")
    private Boolean hasPlatform;

    /**
     * Its label says a null store stands for a platform-level voucher, the same split that
     * hasPlatform expresses as a flag.
     */
    @Desc("所属店铺（为空是平台级）")
    private Long storeId;

    /**
     * Unlike the numeric ids elsewhere in this class, class ids are held as strings.
     */
    @Ignore
    @Desc("指定商品分类")
    private String[] classIds;


    @Desc("优惠券状态")
    private VoucherStatus status;

    @Ignore
    @Desc("查询到最小发放日期")
    private Date minActiveTime;

    @Ignore
    @Desc("查询到最大发放日期")
    private Date maxActiveTime;

    @Principal
    @Desc("所有者id (会员ID)")
    private Long ownerId;

    @Desc("所有者名称")
    private String ownerName;

    @Desc("使用该优惠券的订单编号")
    private String orderSn;

    @Ignore
    @Desc("是否已过期（结束日期）")
    private Boolean exped;

    /**
     * Its label gives yuan, while UseVoucherEvt labels its prices in fen, so 100 here matches
     * 10000 there.
     */
    @Ignore
    @Desc("订单金额（元）")
    private Integer price;

    @Ignore
    @Desc("当前日期")
    private Date currDate;

    @Ignore
    @Desc("是否加载绑定的分类")
    private Boolean loadGoodsClass;

    /**
     * Annotated with column use_time and operator <=, so it bounds use time from above. With
     * minUsedTime (>=) on the same column, min T1 and max T2 keep rows where T1 <= use_time <= T2,
     * both ends included.
     */
    @Desc("查询到最大使用时间")
    @Eq("use_time")
    @Operator("<=")
    private Date maxUsedTime;

    @Desc("查询到最小使用时间")
    @Eq("use_time")
    @Operator(">=")
    private Date minUsedTime;

    /**
     * Annotated with column status and operator <>, so it names one status to leave out. It is
     * separate from status, which names the one status to match.
     */
    @Desc("排除的状态")
    @Eq("status")
    @Operator("<>")
    private VoucherStatus excludeStatus;



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

    public Boolean getHasPlatform() {
        return hasPlatform;
    }

    public void setHasPlatform(Boolean hasPlatform) {
        this.hasPlatform = hasPlatform;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the stored array itself rather than a copy, so changes a caller makes to it show up
     * in this event.
     */
    public String[] getClassIds() {
        return classIds;
    }

    public void setClassIds(String[] classIds) {
        this.classIds = classIds;
    }

    public VoucherStatus getStatus() {
        return status;
    }

    public void setStatus(VoucherStatus status) {
        this.status = status;
    }

    public Date getMinActiveTime() {
        return minActiveTime;
    }

    public void setMinActiveTime(Date minActiveTime) {
        this.minActiveTime = minActiveTime;
    }

    public Date getMaxActiveTime() {
        return maxActiveTime;
    }

    public void setMaxActiveTime(Date maxActiveTime) {
        this.maxActiveTime = maxActiveTime;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Boolean getExped() {
        return exped;
    }

    public void setExped(Boolean exped) {
        this.exped = exped;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Date getCurrDate() {
        return currDate;
    }

    public void setCurrDate(Date currDate) {
        this.currDate = currDate;
    }

    public Boolean getLoadGoodsClass() {
        return loadGoodsClass;
    }

    public void setLoadGoodsClass(Boolean loadGoodsClass) {
        this.loadGoodsClass = loadGoodsClass;
    }

    public Date getMaxUsedTime() {
        return maxUsedTime;
    }

    public void setMaxUsedTime(Date maxUsedTime) {
        this.maxUsedTime = maxUsedTime;
    }

    public Date getMinUsedTime() {
        return minUsedTime;
    }

    public void setMinUsedTime(Date minUsedTime) {
        this.minUsedTime = minUsedTime;
    }

    public VoucherStatus getExcludeStatus() {
        return excludeStatus;
    }

    public void setExcludeStatus(VoucherStatus excludeStatus) {
        this.excludeStatus = excludeStatus;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the class ids' contents rather than the array's identity. A null
        // String field prints as 'null' inside its quotes.
        return "QueryVoucherMemberEvt{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", voucherId=" + voucherId +
                ", hasPlatform=" + hasPlatform +
                ", storeId=" + storeId +
                ", classIds=" + Arrays.toString(classIds) +
                ", status=" + status +
                ", minActiveTime=" + minActiveTime +
                ", maxActiveTime=" + maxActiveTime +
                ", ownerId=" + ownerId +
                ", ownerName='" + ownerName + '\'' +
                ", orderSn='" + orderSn + '\'' +
                ", exped=" + exped +
                ", price=" + price +
                ", currDate=" + currDate +
                ", loadGoodsClass=" + loadGoodsClass +
                ", maxUsedTime=" + maxUsedTime +
                ", minUsedTime=" + minUsedTime +
                ", excludeStatus=" + excludeStatus +
                '}';
    }
}
