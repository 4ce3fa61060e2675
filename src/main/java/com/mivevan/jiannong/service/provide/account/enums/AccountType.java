/*
 * Names the four account kinds: points, prepaid money, coupon and spending quota. getDesc looks up
 * each constant's description in EnumsStore by enum class and name.
 */
package com.mivevan.jiannong.service.provide.account.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

@Desc("帐户类型")
public enum AccountType {
    @Desc("积分") POINTS ,
    @Desc("预存款") MONEY,
    @Desc("代金券") COUPON,
    @Desc("消费额度") QUOTA
    ;
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(),name());
    }
}
