/*
 * Records which party bears the shipping fee, buyer or seller, with a label for each obtained via
 * getDesc.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>运费承担</P>
 */
@Desc("运费承担")
public enum LogisticfarePayfrom {

    /**
     * 买家
     */
    @Desc("买家")
    BURER,

    /**
     * 卖家
     */
    @Desc("卖家")
    SELLER;


    /**
     * Passes LogisticfarePayfrom.class and the identifier exactly as declared, "BURER" or
     * "SELLER".
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
