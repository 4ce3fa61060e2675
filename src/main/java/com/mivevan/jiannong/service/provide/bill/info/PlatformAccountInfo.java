/*
 * Holds one serializable ledger entry of the platform account: identifiers, member, amounts,
 * balance, business type and operator, all exposed through plain getters and setters. Annotations
 * do the rest of the work. @Desc labels each field, @ExportItem picks the twelve exported columns
 * and orders them by sort, and @Ignore from the data-access annotations marks goodsName, inAmount
 * and outAmount. The goods-name column is derived: getGoodsName walks orderList and joins the
 * goods names of every order, so orderList must be set for that column to be filled.
 */
package com.mivevan.jiannong.service.provide.bill.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.AmountType;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.ServiceType;
import com.mivevan.jiannong.service.common.annotation.ExportItem;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PlatformAccountInfo implements Serializable {
    @Desc("ID")
    private Long id;

    /**
     * 订单编号
     */
    @Desc("订单编号")
    @ExportItem(value = "账务流水号", sort = 1)
    private String sn;

    /**
     * 业务流水号（如：支付单号、退款单号）
     */
    @Desc("业务流水号（如：支付单号、退款单号）")
    @ExportItem(value = "业务流水号", sort = 2)
    private String businessSn;

    /**
     * 关联商品订单（多笔订单用|分隔）
     */
    @Desc("关联商品订单（多笔订单用|分隔）")
    @ExportItem(value = "商户订单号", sort = 3)
    private String orders;

    /**
     * 商品名称
     */
    @Ignore
    @Desc("商品名称")
    @ExportItem(value = "商品名称", sort = 4)
    private String goodsName;

    /**
     * 订单
     */
    @Desc("订单")
    List<OrderInfo> orderList;

    /**
     * 账务描述
     */
    @Desc("账务描述")
    @ExportItem(value = "备注", sort = 12)
    private String description;

    /**
     * 新增时间
     */
    @Desc("新增时间")
    @ExportItem(value = "发生时间", sort = 5)
    private Date addTime;

    /**
     * 会员ID
     */
    @Desc("会员ID")
    private Long memberId;

    /**
     * 会员名称
     */
    @Desc("会员名称")
    @ExportItem(value = "对方账号", sort = 6)
    private String memberName;

    /**
     * 记账金额
     */
    @Desc("记账金额")
    private Long amount;

    /**
     * 收入金额（+元）
     */
    @Ignore
    @Desc("收入金额（+元）")
    @ExportItem(value = "收入金额（+元）", sort = 7)
    private Long inAmount;

    /**
     * 支出金额（-元）
     */
    @Ignore
    @Desc("支出金额（-元）")
    @ExportItem(value = "支出金额（-元）", sort = 8)
    private Long outAmount;

    /**
     * 金额类型
     */
    @Desc("金额类型")
    private AmountType amountType;

    /**
     * 余额
     */
    @Desc("余额")
    @ExportItem(value = "账户余额（元）", sort = 9)
    private Long balance;

    /**
     * 业务类型
     */
    @Desc("业务类型")
    @ExportItem(value = "业务类型", sort = 11)
    private ServiceType serviceType;

    /**
     * 交易渠道
     */
    @Desc("交易渠道")
    @ExportItem(value = "交易渠道", sort = 10)
    private String serviceChannel;

    /**
     * 操作者角色
     */
    @Desc("操作者角色")
    private OperRole operRole;

    /**
     * 操作者
     */
    @Desc("操作者")
    private String operator;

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

    public String getBusinessSn() {
        return businessSn;
    }

    public void setBusinessSn(String businessSn) {
        this.businessSn = businessSn;
    }

    /**
     * Kept as the plain joined string; nothing in this class ties it to orderList, so the two are
     * set independently.
     */
    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * amount and amountType are stored as given. This class never derives inAmount or outAmount
     * from them, so whoever builds the entry fills each exported amount column separately.
     */
    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public AmountType getAmountType() {
        return amountType;
    }

    public void setAmountType(AmountType amountType) {
        this.amountType = amountType;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceChannel() {
        return serviceChannel;
    }

    public void setServiceChannel(String serviceChannel) {
        this.serviceChannel = serviceChannel;
    }

    /**
     * Returns the held list itself, so changes made through it also change what getGoodsName
     * yields.
     */
    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        this.orderList = orderList;
    }

    /**
     * 由订单列表中的商品名称拼接而成，以|分隔
     */
    public String getGoodsName() {
        // Starts empty, so a null or empty orderList, or orders without goods, yield "" rather
        // than null.
        String goodsName = "";
        if (this.orderList != null && !orderList.isEmpty()) {
            for (OrderInfo orderInfo : orderList) {
                List<OrderGoodsInfo> orderGoodsInfos = orderInfo.getOrderGoodsInfos();
                // Orders whose goods list is null or empty add nothing and are skipped without
                // error.
                if (orderGoodsInfos != null && !orderGoodsInfos.isEmpty()) {
                    for (OrderGoodsInfo orderGoodsInfo : orderGoodsInfos) {
                        // The separator is added only once something has been collected: order A
                        // with Rice and Tea plus order B with Oil gives Rice|Tea|Oil. A null goods
                        // name is concatenated as the text null. A leading empty name leaves the
                        // result empty, so the name after it gets no separator.
                        goodsName = goodsName + (goodsName.isEmpty() ? "" : "|") + orderGoodsInfo.getGoodsName();
                    }
                }
            }
        }
        return goodsName;
    }

    public OperRole getOperRole() {
        return operRole;
    }

    public void setOperRole(OperRole operRole) {
        this.operRole = operRole;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * The stored value is not what getGoodsName returns, since the getter always rebuilds from
     * orderList; this field shows up only in toString.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getInAmount() {
        return inAmount;
    }

    public void setInAmount(Long inAmount) {
        this.inAmount = inAmount;
    }

    public Long getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(Long outAmount) {
        this.outAmount = outAmount;
    }

    @Override
    public String toString() {
        // Prints the stored goodsName field, not the joined value from getGoodsName, and renders
        // orderList through each OrderInfo's own toString.
        return "PlatformAccountInfo{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", businessSn='" + businessSn + '\'' +
                ", orders='" + orders + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", orderList=" + orderList +
                ", description='" + description + '\'' +
                ", addTime=" + addTime +
                ", memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", amount=" + amount +
                ", inAmount=" + inAmount +
                ", outAmount=" + outAmount +
                ", amountType=" + amountType +
                ", balance=" + balance +
                ", serviceType=" + serviceType +
                ", serviceChannel='" + serviceChannel + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
