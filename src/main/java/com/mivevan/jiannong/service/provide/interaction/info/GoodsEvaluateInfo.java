/*
 * Serializable review record holding the reviewer's name, a flag, a score, the review text, an
 * image string, an explanation, the reviewed goods' name and image, and the review time. Each
 * getter returns exactly what its setter stored.
 */
package com.mivevan.jiannong.service.provide.interaction.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;
import java.util.Date;

/**
 * 商品评价
 */
@Desc("商品评价")
public class GoodsEvaluateInfo implements Serializable {

    @Desc("评价人")
    private String fromMemberName;

    /**
     * The label reads whether anonymous. fromMemberName is kept as set whatever this flag says, so
     * hiding the name is left to the code that reads the record.
     */
    @Desc("是否匿名")
    private Boolean nonymous;

    /**
     * This is a plain Integer with no range check here, and null is allowed.
     */
    @Desc("评分")
    private Integer scores;

    @Desc("内容")
    private String content;

    @Desc("图片")
    private String image;

    /**
     * The label reads explanation; it is a separate field from content.
     */
    @Desc("解释")
    private String explain;

    @Desc("商品名称")
    private String goodsName;

    @Desc("商品图片")
    private String goodsImage;

    /**
     * java.util.Date is mutable, and the same instance is stored and returned, so changing it from
     * either side changes this record.
     */
    @Desc("评价时间")
    private Date addTime;

    public String getFromMemberName() {
        return fromMemberName;
    }

    public void setFromMemberName(String fromMemberName) {
        this.fromMemberName = fromMemberName;
    }

    public Boolean getNonymous() {
        return nonymous;
    }

    public void setNonymous(Boolean nonymous) {
        this.nonymous = nonymous;
    }

    public Integer getScores() {
        return scores;
    }

    public void setScores(Integer scores) {
        this.scores = scores;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }
}
