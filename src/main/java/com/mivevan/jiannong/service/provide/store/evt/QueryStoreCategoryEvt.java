/*
 * Query for a store's own category tree, extending ServiceQueryEvt. Id, store id, name, parent id
 * and sort are filters, with name the only field marked @Like. Two @Ignore flags ask for
 * sub-categories to be loaded or for first-level entries. All fields start null and toString
 * reports each of them.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询店铺分类（category）事件
 *
 */
@Desc("查询店铺分类（category）")
public class QueryStoreCategoryEvt extends ServiceQueryEvt {

    @Desc("id")
    private Long id;

    @Desc("所属店铺Id")
    private Long storeId;

    @Like
    @Desc("店铺分类名称")
    private String name;

    /**
     * Independent of level1 below: both can be set at once, and this class does not reconcile
     * them.
     */
    @Desc("父id")
    private Long parentId;

    /**
     * An Integer, so null leaves the sort value unset rather than meaning zero.
     */
    @Desc("排序")
    private Integer sort;

    @Ignore
    @Desc("是否加载子")
    private Boolean loadSub;

    @Ignore
    @Desc("是否为一级")
    private Boolean level1;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Boolean getLoadSub() {
        return loadSub;
    }

    public void setLoadSub(Boolean loadSub) {
        this.loadSub = loadSub;
    }

    public Boolean getLevel1() {
        return level1;
    }

    public void setLevel1(Boolean level1) {
        this.level1 = level1;
    }

    @Override
    public String toString() {
        // Reports all seven fields in declaration order, quoting only name.
        return "QueryStoreCategoryEvt{" +
                "id=" + id +
                ", storeId=" + storeId +
                ", name='" + name + '\'' +
                ", parentId=" + parentId +
                ", sort=" + sort +
                ", loadSub=" + loadSub +
                ", level1=" + level1 +
                '}';
    }
}
