/*
 * Describes an edit to an existing goods record picked out by id, which Bean Validation requires
 * to be non-null. Every other field carries @UpdateColumn, marking it as a column the edit may
 * set, and the bar code is not among them. Lombok @Data supplies the accessors, with equals,
 * hashCode and toString extending the ServiceEvt versions.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.dao.annotation.update.UpdateColumn;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Desc("编辑商品")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class EditBarCodeGoodsEvt extends ServiceEvt {

    @Desc("商品id")
    @NotNull
    private Long id;

    @Desc("商品名称")
    @UpdateColumn
    private String name;

    @Desc("价格")
    @UpdateColumn
    private Integer price;

    @UpdateColumn
    @Desc("产品主图")
    private String mainImage;

    /**
     * imageList and description keep the same 2048-character cap that applies at creation.
     */
    @UpdateColumn
    @Desc("产品图片")
    @Size(max = 2048)
    private String imageList;

    @UpdateColumn
    @Desc("关键词")
    private String keyWord;

    @UpdateColumn
    @Desc("规格描述")
    private String specDesc;

    @UpdateColumn
    @Desc("宽度")
    private String goodsLong;

    @UpdateColumn
    @Desc("长度")
    private String width;

    @UpdateColumn
    @Desc("高度")
    private String height;

    @UpdateColumn
    @Desc("描述")
    @Size(max = 2048)
    private String description;

    @UpdateColumn
    @Desc("扩展信息")
    private String extInfo;

    public EditBarCodeGoodsEvt() {
    }

    /**
     * Sets only id and leaves every update field null.
     */
    public EditBarCodeGoodsEvt(Long id) {
        this.id = id;
    }

}
