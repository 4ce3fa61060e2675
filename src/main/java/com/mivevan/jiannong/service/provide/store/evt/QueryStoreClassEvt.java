/*
 * Query for a store's business categories, extending ServiceQueryEvt. Plain filters cover id,
 * store id, commission rate, three category-level strings and a StoreClassStatus value. Fields
 * marked @Ignore hold an enabled flag, flags asking for the store and each category level to be
 * loaded, and a range of creation dates. Unlike the sibling query classes, this one has no @Desc
 * on the class. Every field starts null; one constructor presets only the id, and toString reports
 * all fourteen fields.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.StoreClassStatus;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 查询店铺经营类目事件
 *
 */
public class QueryStoreClassEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("店铺ID")
    private Long storeId;

    /**
     * No default, so null leaves it unset rather than meaning false.
     */
    @Ignore
    @Desc("可用")
    private Boolean enabled;

    @Ignore
    @Desc("是否加载店铺")
    private Boolean loadStore;

    /**
     * Integer with no range or unit check here; null leaves it unset rather than meaning zero.
     */
    @Desc("手续费比例")
    private Integer commisRate;

    /**
     * The underscore names carry into the accessors getClass_1 through getClass_3, so code that
     * maps by property name must use class_1, class_2 and class_3.
     */
    @Desc("一级分类")
    private String class_1;

    /**
     * Each loadClassN flag sits beside its class_N filter but is set on its own: setting one does
     * not set the other.
     */
    @Ignore
    @Desc("是否加载一级分类")
    private Boolean loadClass1;

    @Desc("二级分类")
    private String class_2;

    @Ignore
    @Desc("是否加载二级分类")
    private Boolean loadClass2;

    @Desc("三级分类")
    private String class_3;

    @Ignore
    @Desc("是否加载三级分类")
    private Boolean loadClass3;

    /**
     * Typed as the StoreClassStatus enum, so only its constants or null can be stored.
     */
    @Desc("状态")
    private StoreClassStatus status;

    /**
     * This and maxAddTime are independent: either may be null, and no order between them is
     * checked.
     */
    @Ignore
    @Desc("查询到最小创建日期")
    private Date minAddTime;

    @Ignore
    @Desc("查询到最大创建日期")
    private Date maxAddTime;

    /**
     * Leaves every field null, including all load flags.
     */
    public QueryStoreClassEvt() {
    }

    /**
     * Sets only the id, so every other filter and flag stays null.
     */
    public QueryStoreClassEvt(Long id) {
        this.id = id;
    }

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

    public Integer getCommisRate() {
        return commisRate;
    }

    public void setCommisRate(Integer commisRate) {
        this.commisRate = commisRate;
    }

    public String getClass_1() {
        return class_1;
    }

    public void setClass_1(String class_1) {
        this.class_1 = class_1;
    }

    public Boolean getLoadClass1() {
        return loadClass1;
    }

    public void setLoadClass1(Boolean loadClass1) {
        this.loadClass1 = loadClass1;
    }

    public String getClass_2() {
        return class_2;
    }

    public void setClass_2(String class_2) {
        this.class_2 = class_2;
    }

    public Boolean getLoadClass2() {
        return loadClass2;
    }

    public void setLoadClass2(Boolean loadClass2) {
        this.loadClass2 = loadClass2;
    }

    public String getClass_3() {
        return class_3;
    }

    public void setClass_3(String class_3) {
        this.class_3 = class_3;
    }

    public StoreClassStatus getStatus() {
        return status;
    }

    public void setStatus(StoreClassStatus status) {
        this.status = status;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    /**
     * Declared after the date accessors, apart from the other two level flags, yet it reads and
     * writes loadClass3 in the same way.
     */
    public Boolean getLoadClass3() {
        return loadClass3;
    }

    public void setLoadClass3(Boolean loadClass3) {
        this.loadClass3 = loadClass3;
    }

    public Boolean getLoadStore() {
        return loadStore;
    }

    public void setLoadStore(Boolean loadStore) {
        this.loadStore = loadStore;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order and quotes only the three category
        // strings, so a null level prints as class_1='null'.
        return "QueryStoreClassEvt{" +
                "id=" + id +
                ", storeId=" + storeId +
                ", enabled=" + enabled +
                ", loadStore=" + loadStore +
                ", commisRate=" + commisRate +
                ", class_1='" + class_1 + '\'' +
                ", loadClass1=" + loadClass1 +
                ", class_2='" + class_2 + '\'' +
                ", loadClass2=" + loadClass2 +
                ", class_3='" + class_3 + '\'' +
                ", loadClass3=" + loadClass3 +
                ", status=" + status +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                '}';
    }
}
