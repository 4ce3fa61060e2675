/*
 * Names the goods to delete, either as a single id or as an array of ids. Lombok supplies only the
 * getters, while the setters and the three constructors are written by hand.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.dao.annotation.In;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.beans.ConstructorProperties;

/**
 * 删除条码商品Evt
 */
@Desc("删除商品")
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DelBarCodeGoodsEvt extends ServiceEvt {

    @Desc("商品id")
    @Getter
    private Long id;

    @In(value = "id")
    @Desc("商品id集合")
    @Getter
    private Long[] ids;

    public void setId(Long id) {
        this.id = id;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public DelBarCodeGoodsEvt(Long id) {
        this.id = id;
    }

    @ConstructorProperties({"id", "ids"})
    public DelBarCodeGoodsEvt(Long id, Long[] ids) {
        this.id = id;
        this.ids = ids;
    }

    public DelBarCodeGoodsEvt() {
    }
}
