/*
 * Serializable page result that pairs a list of records with a total and echoes the requested
 * page, size and query type. All fields are boxed or reference types that start null, so a reader
 * must not assume any of them is set. The getters hand back the stored list itself.
 */
package com.mivevan.jiannong.service.common.model;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.enums.QueryType;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 */
public class PageInfo<T> implements Serializable {

    /**
     * Java serialization of a page succeeds only if the list and every element in it are
     * Serializable.
     */
    @Desc("记录")
    private List<T> records;

    @Desc("总数")
    private Integer total;

    @Desc("查询页码")
    private Integer queryPage;

    @Desc("查询大小")
    private Integer querySize;

    @Desc("查询类型")
    private QueryType queryType;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getQueryPage() {
        return queryPage;
    }

    public void setQueryPage(Integer queryPage) {
        this.queryPage = queryPage;
    }

    public Integer getQuerySize() {
        return querySize;
    }

    public void setQuerySize(Integer querySize) {
        this.querySize = querySize;
    }

    public QueryType getQueryType() {
        return queryType;
    }

    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }
}
