/*
 * Serializable record of one access-control entry for an authorized account, holding an IP, an
 * access type and an ordinal, linked to the account by accountId. Equality and hashing use the id
 * alone. Two instances with the same id are equal whatever their other fields hold, and two
 * instances with null ids are also equal to each other.
 */
package com.mivevan.jiannong.service.provide.auth.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.AuthAccessType;

import java.io.Serializable;

/**
 * 授权帐号权限访问控制
 */
@Desc("授权帐号权限访问控制")
public class AuthAccessInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("用户帐号ID")
    private Long accountId;

    @Desc("用户IP")
    private String ip;

    @Ignore
    @Desc("访问类型")
    private AuthAccessType type;

    @Desc("序号")
    private Integer ord;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check compares getClass() instead of using instanceof, a subclass instance
        // never equals a plain AuthAccessInfo, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        AuthAccessInfo authAccessInfo = (AuthAccessInfo) o;
        return id != null ? id.equals(authAccessInfo.id) : authAccessInfo.id == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0. This keeps hashCode consistent with equals, which treats all
        // null-id instances as equal.
        return id != null ? id.hashCode() : 0;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public AuthAccessType getType() {
        return type;
    }

    public void setType(AuthAccessType type) {
        this.type = type;
    }

    public Integer getOrd() {
        return ord;
    }

    public void setOrd(Integer ord) {
        this.ord = ord;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AuthAccessInfo{");
        sb.append("id=").append(id);
        sb.append(", accountId=").append(accountId);
        sb.append(", ip='").append(ip).append('\'');
        sb.append(", type=").append(type);
        sb.append(", ord=").append(ord);
        sb.append('}');
        return sb.toString();
    }
}
