/*
 * Carries one product review for InteractionService.goodsEvaluate, keyed by the order-goods id. It
 * holds a score, the review text and an anonymity flag, plus an optional image list and an
 * optional flag to skip the review-timeout check.
 */
package com.mivevan.jiannong.service.provide.interaction.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 描述:商品评论
 */
@Desc("商品评价")
public class GoodsEvaluateEvt extends ServiceEvt {

    @NotNull
    @Desc("订单商品ID")
    private Long orderGoodsId;

    @NotNull
    @Desc("评分（1-5分）")
    private Integer scores;


    @NotNull
    @Desc("信誉评价内容")
    private String content;


    @NotNull
    @Desc("是否匿名评价")
    private Boolean nonymous = true;


    /**
     * One string holds all the images, split on commas: "a.jpg,b.jpg" names two images.
     */
    @Desc("晒单图片，用,分割")
    private String image;


    /**
     * Has no default, so it stays null unless a caller sets it.
     */
    @Desc("忽略评价超时检查")
    private Boolean ignoreExpired;

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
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

    public Boolean getNonymous() {
        return nonymous;
    }

    public void setNonymous(Boolean nonymous) {
        this.nonymous = nonymous;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getIgnoreExpired() {
        return ignoreExpired;
    }

    public void setIgnoreExpired(Boolean ignoreExpired) {
        this.ignoreExpired = ignoreExpired;
    }

    @Override
    public String toString() {
        return "GoodsEvaluateEvt{" +
                "orderGoodsId=" + orderGoodsId +
                ", scores=" + scores +
                ", content='" + content + '\'' +
                ", nonymous=" + nonymous +
                ", image='" + image + '\'' +
                ", ignoreExpired=" + ignoreExpired +
                '}';
    }
}
