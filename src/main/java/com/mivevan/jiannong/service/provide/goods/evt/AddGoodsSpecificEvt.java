/*
 * Carries one spec definition for a goods item: its goods id, sort number, name, display mode and
 * list of values as raw JSON text. Unlike the other events here, it does not extend ServiceEvt, so
 * it has none of that class's members.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.service.domain.Desc;

@Desc("添加商品规格值")
public class AddGoodsSpecificEvt {
    @Desc("商品ID")
    private Long goodsId;
    /**
     * As a Byte, orderNum can only hold -128 to 127, and it stays null unless set.
     */
    @Desc("排序序号")
    private Byte orderNum;
    @Desc("规格名称")
    private String name;
    @Desc("规格显示方式")
    private String displayMode;
    /**
     * The value is kept as raw JSON text, e.g. ["8G","32G"]; it is not parsed or checked here, so
     * malformed JSON passes through unchanged.
     */
    @Desc("规格值（json数组，示例：[\"8G\",\"32G\"]）")
    private String value;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Byte getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Byte orderNum) {
        this.orderNum = orderNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AddGoodsSpecificEvt{" +
                ", goodsId=" + goodsId +
                ", orderNum=" + orderNum +
                ", name='" + name + '\'' +
                ", displayMode='" + displayMode + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
