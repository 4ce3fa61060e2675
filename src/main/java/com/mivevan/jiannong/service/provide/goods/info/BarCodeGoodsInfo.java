/*
 * Holds goods data looked up by bar code: name, price, images, sizes, description and a JSON text
 * of extra info. Lombok @Data generates the accessors, equals, hashCode and toString for every
 * field.
 */
package com.mivevan.jiannong.service.provide.goods.info;

import com.alibaba.fastjson.JSON;
import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

import org.springframework.util.StringUtils;

@Data
@Desc("商品Info")
public class BarCodeGoodsInfo implements Serializable {
    @Desc("商品id")
    private Long    id;

    @Desc("条码sn值")
    private String barCode;

    @Desc("商品名称")
    private String name;

    @Desc("价格")
    private Integer price;

    @Desc("产品主图")
    private String mainImage;

    @Desc("产品图片")
    private String imageList;

    @Desc("关键词")
    private String keyWord;

    @Desc("规格描述")
    private String specDesc;

    @Desc("长度")
    private String goodsLong;

    @Desc("宽度")
    private String width;

    @Desc("高度")
    private String height;

    @Desc("描述")
    private String description;

    @Desc("扩展信息")
    private String extInfo;


    /**
     * Returns null when extInfo is null, empty or only whitespace. Otherwise fastjson parses the
     * text into a JSONObject, which is a Map. Text that is not a JSON object makes parseObject
     * throw.
     */
    public Map<String, Object> getExtInfoMap(){
        String extInfo = this.extInfo;
        if(!StringUtils.hasText(extInfo)){
            return null;
        }
        return JSON.parseObject(extInfo) ;
    }
}
