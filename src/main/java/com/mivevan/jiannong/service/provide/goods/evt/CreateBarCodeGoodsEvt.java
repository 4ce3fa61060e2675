/*
 * Holds what is needed to create a goods record identified by a bar code: name, price, images,
 * dimensions, description and extension info. Lombok generates the accessors, and its equals,
 * hashCode and toString include the ServiceEvt superclass state. Bean Validation marks barCode,
 * name, price and mainImage as required.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Desc("创建条码商品")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CreateBarCodeGoodsEvt extends ServiceEvt {


    /**
     * Under Bean Validation, barCode must be non-null and at most 64 characters long.
     */
    @Desc("商品条码")
    @NotNull
    @Size(max = 64)
    private String barCode;

    @Desc("商品名称")
    @NotNull
    private String name;

    @Desc("价格")
    @NotNull
    private Integer price;

    @Desc("产品主图")
    @NotNull
    private String mainImage;

    /**
     * imageList and description are each capped at 2048 characters.
     */
    @Desc("产品图片")
    @Size(max = 2048)
    private String imageList;

    @Desc("关键词")
    private String keyWord;

    @Desc("规格描述")
    private String specDesc;

    @Desc("宽度")
    private String goodsLong;

    @Desc("长度")
    private String width;

    @Desc("高度")
    private String height;

    @Desc("描述")
    @Size(max = 2048)
    private String description;

    @Desc("扩展信息")
    private String extInfo;


}
