/*
 * How vouchers are granted: claimed for free or issued as a group; getDesc resolves labels through
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("优惠券发放方式")
public enum VoucherGrantMode {

    @Desc("免费领取")
    FREE,
    @Desc("组合发放")
    GROUP;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
