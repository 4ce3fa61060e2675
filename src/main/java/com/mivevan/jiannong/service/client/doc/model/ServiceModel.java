/*
 * Mutable holder describing one service interface: a name, description, open flag, the interface
 * class, a bean name and its ItemModel list. Every field starts null and is filled through
 * setters. isApiService is the only derived value, and it is read from the interface's
 * annotations.
 */
package com.mivevan.jiannong.service.client.doc.model;

import com.dalvivia.commons.service.domain.ApiService;
import java.util.List;

/**
 * 接口服务文档模型
 */
public class ServiceModel {

    private Boolean open;

    private String desc;

    private String name;

    /**
     * This is a raw Class, so any type can be stored here; isApiService inspects its annotations.
     */
    private Class serviceType;

    private String serviceBeanName;

    private List<ItemModel> items;

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class getServiceType() {
        return serviceType;
    }

    public void setServiceType(Class serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceBeanName() {
        return serviceBeanName;
    }

    public void setServiceBeanName(String serviceBeanName) {
        this.serviceBeanName = serviceBeanName;
    }

    public List<ItemModel> getItems() {
        return items;
    }

    public void setItems(List<ItemModel> items) {
        this.items = items;
    }

    /**
     * True when the service interface carries @ApiService.
     */
    public boolean isApiService() {
        // A null serviceType gives false rather than throwing. isAnnotationPresent only sees
        // annotations kept at run time.
        return serviceType != null && serviceType.isAnnotationPresent(ApiService.class);
    }
}
