/*
 * Holds the filters for queryActivityItem and changeData, which both take this type: item id,
 * owning activity, goods id or name, and status. It extends ServiceQueryEvt rather than
 * ServiceEvt. Any filter left unset stays null.
 */
package com.mivevan.jiannong.service.provide.activity.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ActiveStatus;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询活动项
 */
@Desc("查询活动项")
public class QueryActivityItemEvt extends ServiceQueryEvt {
    //id
    @Desc("id")
    private Long id;
    //活动id
    @Desc("活动id")
    private Long activityId;
    //商品id
    @Desc("商品id")
    private Long goodsId;
    //商品名称
    @Desc("商品名称")
    private String goodsName;
    //状态
    @Desc("状态")
    private ActiveStatus status;
    @Desc("楼层Id")
    @Ignore
    private Long uiFloor;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Typed as the ActiveStatus enum, so only its constants or null can be passed.
     */
    public ActiveStatus getStatus() {
        return status;
    }

    public void setStatus(ActiveStatus status) {
        this.status = status;
    }

    public Long getUiFloor() {
        return uiFloor;
    }

    public void setUiFloor(Long uiFloor) {
        this.uiFloor = uiFloor;
    }

    /**
     * Prints every field, including uiFloor.
     */
    @Override
    public String toString() {
        return "QueryActivityItemEvt{" +
                "id=" + id +
                ", activityId=" + activityId +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", status=" + status +
                ", uiFloor=" + uiFloor +
                '}';
    }
}
