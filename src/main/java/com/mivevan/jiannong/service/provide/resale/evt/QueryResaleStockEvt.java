/*
 * Describes filters for a query over stock order records, extending ServiceQueryEvt. Fields with a
 * DAO annotation name a column or dotted path, for example goods.buyType or store.name, through
 * @Eq, @NotEq, @Like, @In, @Gte or @Lte. Two Boolean options are marked @Ignore, and the rest,
 * such as id, sn, storeId, status and autoStock, carry only @Desc. Range filters come in min/max
 * pairs over clearTime, addTime and delivery dates, and toString prints every field, the ids array
 * through Arrays.toString.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.In;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.dao.annotation.NotEq;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.StockStatus;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Arrays;
import java.util.Date;

@Desc("查询进货单")
public class QueryResaleStockEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @In("id")
    @Desc("ids")
    private Long[] ids;

    /**
     * This plain deliveryDate has no DAO annotation; the range form uses minDeliveryDate and
     * maxDeliveryDate further down.
     */
    @Desc("日期")
    private Date deliveryDate;

    @Desc("编号")
    private String sn;

    @Desc("店铺ID")
    private Long storeId;

    @Desc("店铺信息")
    @Like("store.name")
    private String storeName;

    @Desc("商品ID")
    private Long goodsId;

    @Eq("goods.buyType")
    @Desc("商品类型")
    private BuyType buyType;

    @NotEq("goods.buyType")
    @Desc("排除的商品类型")
    private BuyType excludeBuyType;

    @Eq("goods.serial")
    @Desc("货号")
    private String serial;

    @Like("goods.tag")
    @Desc("标签（可有设置多个，新品 特价）")
    private String tag;

    @Desc("商品名称")
    @Like("goods.name")
    private String name;

    @Desc("商品分类id")
    @Like(value = "goods.classId", suffix = "%")
    private String classId;

    @Desc("状态")
    private StockStatus status;

    @Desc("退货处理状态")
    private Boolean returnStatus;

    @Desc("结算状态")
    private Boolean clearStatus;

    @Desc("查询最小结算时间")
    @Gte("clearTime")
    private Date minClearTime;

    @Desc("查询最大结算时间")
    @Lte("clearTime")
    private Date maxClearTime;

    @Desc("查询创建日期开始")
    @Gte("addTime")
    private Date minAddTime;

    @Desc("查询创建日期结束")
    @Lte("addTime")
    private Date maxAddTime;

    @Desc("仅查询有退货申请的订单")
    @Ignore
    private Boolean onlyQueryReturn;

    @Desc("查询时货日期开始")
    @Gte("deldiveryDate")
    private Date minDeliveryDate;

    @Desc("查询进货日期结束")
    @Lte("deldiveryDate")
    private Date maxDeliveryDate;

    /**
     * No default here, unlike AddResaleStockEvt (false) and ConfirmResaleStockEvt (true), so it
     * stays null until set.
     */
    @Desc("自动进货")
    private Boolean autoStock;

    @Desc("加载自动进货记录")
    @Ignore
    private Boolean loadAutoStock;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this object's
     * filter.
     */
    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public BuyType getExcludeBuyType() {
        return excludeBuyType;
    }

    public void setExcludeBuyType(BuyType excludeBuyType) {
        this.excludeBuyType = excludeBuyType;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public StockStatus getStatus() {
        return status;
    }

    public void setStatus(StockStatus status) {
        this.status = status;
    }

    public Boolean getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Boolean returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Boolean getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(Boolean clearStatus) {
        this.clearStatus = clearStatus;
    }

    public Date getMinClearTime() {
        return minClearTime;
    }

    public void setMinClearTime(Date minClearTime) {
        this.minClearTime = minClearTime;
    }

    public Date getMaxClearTime() {
        return maxClearTime;
    }

    public void setMaxClearTime(Date maxClearTime) {
        this.maxClearTime = maxClearTime;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    public Boolean getOnlyQueryReturn() {
        return onlyQueryReturn;
    }

    public void setOnlyQueryReturn(Boolean onlyQueryReturn) {
        this.onlyQueryReturn = onlyQueryReturn;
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

    public Boolean getAutoStock() {
        return autoStock;
    }

    public void setAutoStock(Boolean autoStock) {
        this.autoStock = autoStock;
    }

    public Boolean getLoadAutoStock() {
        return loadAutoStock;
    }

    public void setLoadAutoStock(Boolean loadAutoStock) {
        this.loadAutoStock = loadAutoStock;
    }

    @Override
    public String toString() {
        // ids goes through Arrays.toString, so its elements print, or null for a null array;
        // String fields are single-quoted.
        return "QueryResaleStockEvt{" +
                "id=" + id +
                ", ids=" + Arrays.toString(ids) +
                ", deliveryDate=" + deliveryDate +
                ", sn='" + sn + '\'' +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", goodsId=" + goodsId +
                ", buyType=" + buyType +
                ", excludeBuyType=" + excludeBuyType +
                ", serial='" + serial + '\'' +
                ", tag='" + tag + '\'' +
                ", name='" + name + '\'' +
                ", classId='" + classId + '\'' +
                ", status=" + status +
                ", returnStatus=" + returnStatus +
                ", clearStatus=" + clearStatus +
                ", minClearTime=" + minClearTime +
                ", maxClearTime=" + maxClearTime +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", onlyQueryReturn=" + onlyQueryReturn +
                ", minDeliveryDate=" + minDeliveryDate +
                ", maxDeliveryDate=" + maxDeliveryDate +
                ", autoStock=" + autoStock +
                ", loadAutoStock=" + loadAutoStock +
                '}';
    }
}
