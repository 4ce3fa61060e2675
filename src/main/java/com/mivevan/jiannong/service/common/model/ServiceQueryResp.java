/*
 * Query response whose data is a PageInfo page. Its helpers inspect the first record, and its
 * constructor copies page, type and size from the request.
 */
package com.mivevan.jiannong.service.common.model;

/**
 * 查询响应实体对象基类
 *
 * @param <T>
 */
public class ServiceQueryResp<T> extends ServiceResp<PageInfo<T>> {
    public boolean isNotEmpty() {
        return isSuccess() && getData() != null && getData().getRecords() != null && !getData().getRecords().isEmpty();
    }

    public T getOne() {
        return isNotEmpty() ? getData().getRecords().get(0) : null;
    }

    /**
     * If either argument is null nothing is set, so data stays null and isNotEmpty reports false.
     */
    public ServiceQueryResp(PageInfo<T> data, ServiceQueryEvt evt) {
        if (data != null && evt != null) {
            setData(data);
            getData().setQueryPage(evt.getQueryPage());
            getData().setQueryType(evt.getQueryType());
            getData().setQuerySize(evt.getQuerySize());
        }
    }

    public static <T> ServiceQueryResp<T> newInstance(ServiceQueryEvt evt) {
        return new ServiceQueryResp<>(new PageInfo<>(), evt);
    }

    public ServiceQueryResp setPageInfo(PageInfo<T> pageInfo) {
        setData(pageInfo);
        return this;
    }

    public ServiceQueryResp() {

    }

    @Override
    public String getInfoType() {
        // Reports the class of the first record, not of the PageInfo wrapper.
        return isNotEmpty() ? getData().getRecords().get(0).getClass().getName() : null;
    }
}
