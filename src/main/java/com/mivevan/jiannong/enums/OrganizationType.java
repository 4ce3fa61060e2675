/*
 * Classifies an organization as government, enterprise, non-governmental public-interest body or
 * other, with getDesc returning each label via EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <p>
 * 机构类型
 * </p>
 */
@Desc("机构类型")
public enum OrganizationType {

    /**
     * 政府机构
     */
    @Desc("政府机构")
    GOV,

    /**
     * 企业
     */
    @Desc("企业")
    COMPANY,

    /**
     * 民间公益组织
     */
    @Desc("民间公益组织")
    NGO,

    /**
     * 其他组织
     */
    @Desc("其他组织")
    OTHER;


    /**
     * OTHER is an ordinary constant and nothing here maps unknown strings to it, so valueOf on an
     * unlisted name throws IllegalArgumentException.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
