/*
 * Request for changing a seller account, keyed by the required user id, with group number,
 * super-admin flag, quick-link setting and last login time. Only id is marked @NotNull, so every
 * other field may be null. toString prints all five fields and quotes only quickLink.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * 类描述：修改商户信息
 */
@Desc("修改商户信息")
public class EditSellerEvt extends ServiceEvt{
    @Desc("用户ID")
    @NotNull
    private Long id;

    @Desc("卖家组编号")
    private Long gid;

    /**
     * Boolean rather than boolean, so null stays distinct from false.
     */
    @Desc("是否超级管理员")
    private Boolean root;

    @Desc("卖家快捷操作")
    private String quickLink;

    /**
     * java.util.Date is mutable, and the getter and setter pass the same object through, so
     * changing it after setting alters this request.
     */
    @Desc("最后登录时间")
    private Date lastLoginTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public Boolean getRoot() {
        return root;
    }

    public void setRoot(Boolean root) {
        this.root = root;
    }

    public String getQuickLink() {
        return quickLink;
    }

    public void setQuickLink(String quickLink) {
        this.quickLink = quickLink;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EditSellerEvt{");
        sb.append("id=").append(id);
        sb.append(", gid=").append(gid);
        sb.append(", root=").append(root);
        sb.append(", quickLink='").append(quickLink).append('\'');
        sb.append(", lastLoginTime=").append(lastLoginTime);
        sb.append('}');
        return sb.toString();
    }
}
