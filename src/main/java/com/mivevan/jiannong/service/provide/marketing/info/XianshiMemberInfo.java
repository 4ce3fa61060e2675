/*
 * Pairs one member ID with one xianshi activity ID in a serializable bean with plain accessors.
 * Unlike XianshiGoodsInfo, neither field has @NotNull or a @Desc label, so both may be null, and
 * toString prints them for logging.
 */
package com.mivevan.jiannong.service.provide.marketing.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * <p>
 * 描述：限时促销会员关系
 * </p>
 *
 */
@Desc("限时促销会员关系")
public class XianshiMemberInfo implements Serializable {

    private Long xianshiId;

    private Long memberId;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getXianshiId() {
        return xianshiId;
    }

    public void setXianshiId(Long xianshiId) {
        this.xianshiId = xianshiId;
    }

    @Override
    public String toString() {
        return "XianshiMemberInfo{" +
                "memberId=" + memberId +
                ", xianshiId=" + xianshiId +
                '}';
    }
}
