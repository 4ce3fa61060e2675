/*
 * Names the roles in a complaint: the accuser, the accused and an administrator; its constants
 * carry no @Desc.
 */
package com.mivevan.jiannong.enums;

/**
 * 投诉会员类型
 *
 */
public enum ComplainMemberType {

    ACCUSER,                // 举报人
    ACCUSED,                // 被举报人
    ADMIN;                  // 管理员

    public String getDesc(){
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
