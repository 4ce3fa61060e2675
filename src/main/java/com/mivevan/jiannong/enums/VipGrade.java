/*
 * Member grades from normal to VIP5, each labelled with @Desc; isVip is true for every grade but
 * NORMAL, and getDesc looks the label up through EnumsStore's cache.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 会员等级
 */
@Desc("会员等级")
public enum VipGrade {
    @Desc("普通会员")
    NORMAL,
    @Desc("VIP1")
    M_VIP_1,
    @Desc("VIP2")
    M_VIP_2,
    @Desc("VIP3")
    M_VIP_3,
    @Desc("VIP4")
    M_VIP_4,
    @Desc("VIP5")
    M_VIP_5;

    public boolean isVip() {
        return this != NORMAL;
    }

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
