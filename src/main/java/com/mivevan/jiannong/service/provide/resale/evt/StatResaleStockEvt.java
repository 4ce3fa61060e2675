/*
 * Carries the filter for a statistics query over resale stock records. Plain fields hold exact
 * values. The annotated fields name the property they compare and how: an equality test on the
 * goods' buy type, a prefix pattern on the goods' class id, and lower and upper bounds on the add
 * time and the delivery date. Unlike the query events, it extends ServiceEvt rather than
 * ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.StockStatus;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

/**
 * 统计进货单
 */
@Desc("统计进货单")
public class StatResaleStockEvt extends ServiceEvt {

    /**
     * This field, deliveryDate, goodsId and status carry no operator annotation, unlike the fields
     * from buyType down.
     */
    @Desc("店铺ID")
    private Long storeId;
    @Desc("日期")
    private Date deliveryDate;
    @Desc("商品ID")
    private Long goodsId;
    /**
     * The dotted value reaches through the associated goods, so the test is on the goods' buy type
     * and not on a field of the stock record.
     */
    @Eq(value = "goods.buyType")
    @Desc("商品类型")
    private BuyType buyType;
    /**
     * With suffix % the value becomes a prefix pattern: 12 turns into 12% and matches class ids 12
     * and 1203 alike.
     */
    @Like(value = "goods.classId", suffix = "%")
    @Desc("商品分类id")
    private String classId;

    @Desc("状态")
    private StockStatus status;

    /**
     * Each of the four bounds is independent and may be left null. Nothing here checks that a
     * minimum precedes its maximum, or that deliveryDate falls inside its range.
     */
    @Gte(value = "addTime")
    @Desc("查询创建日期开始")
    private Date minAddTime;

    @Lte(value = "addTime")
    @Desc("查询创建日期结束")
    private Date maxAddTime;

    @Gte(value = "deliveryDate")
    @Desc("查询时货日期开始")
    private Date minDeliveryDate;

    @Lte(value = "deliveryDate")
    @Desc("查询进货日期结束")
    private Date maxDeliveryDate;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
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

    @Override
    public String toString() {
        return "StatResaleStockEvt{" +
                "storeId=" + storeId +
                ", deliveryDate=" + deliveryDate +
                ", goodsId=" + goodsId +
                ", buyType=" + buyType +
                ", classId='" + classId + '\'' +
                ", status=" + status +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", minDeliveryDate=" + minDeliveryDate +
                ", maxDeliveryDate=" + maxDeliveryDate +
                '}';
    }
}
