/*
 * Lists the two account states, available and frozen. getDesc looks up a constant's description in
 * EnumsStore by enum class and constant name.
 */
package com.mivevan.jiannong.service.provide.account.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

@Desc("帐户状态")
public enum AccountStatus {
    @Desc("可用") AVAILABLE,
    @Desc("冻结") FREEZE
    ;
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(),name());
    }
}
