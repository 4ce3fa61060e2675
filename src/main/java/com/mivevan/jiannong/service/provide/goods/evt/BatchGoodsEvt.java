/*
 * Carries the input for an operation over several goods at once: an array of goods IDs together
 * with the slogan and status to apply to them, exposed through plain getters and setters on a
 * ServiceEvt subclass.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.GoodsStatus;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

@Desc("批量操作商品")
public class BatchGoodsEvt extends ServiceEvt {

    @Ignore
    @Desc("商品ID")
    private Long[] ids;

    @Desc("广告语")
    private String slogan;

    @Desc("状态")
    private GoodsStatus status;

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public GoodsStatus getStatus() {
        return status;
    }

    public void setStatus(GoodsStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "BatchGoodsEvt{" +
                "ids=" + Arrays.toString(ids) +
                ", status=" + status +
                '}';
    }
}
