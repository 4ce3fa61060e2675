/*
 * Target audiences: all users, given users or new users (MEW_USER); this enum has no getDesc.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("目标用户")
public enum TargetMember {
    @Desc("全部用户")
    ALL,
    @Desc("指定用户")
    GIVEN_USER,
    @Desc("新用户")
    MEW_USER
}
