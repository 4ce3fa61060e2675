/*
 * Names the four phases of a lease: awaiting installation, in use, awaiting return and finished.
 * getDesc fetches each phase's label from EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 租赁状态
 * </P>
 */
@Desc("租赁状态")
public enum LeasedStatus {

    /**
     * 待安装
     */
    @Desc("待安装")
    WAIT,

    /**
     * 使用中
     */
    @Desc("使用中")
    USE,

    /**
     * 待退租
     */
    @Desc("待退租")
    RETURN_WAIT,

    /**
     * 已结束
     */
    @Desc("已结束")
    OVER;

    /**
     * No constant declares a body, so getClass() here is LeasedStatus itself rather than an
     * anonymous subclass; giving a constant a body would change the class passed to EnumsStore.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
