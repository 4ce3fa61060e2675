/*
 * Mutable holder describing one interface method for documentation: name, description and note, an
 * open flag, the reflected Method and a method string, the service type and bean name, request
 * (evt) and response types, a data type and two lists of field models. Each property has a plain
 * getter and setter and nothing is derived.
 */
package com.mivevan.jiannong.service.client.doc.model;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 接口方法文档模型
 */
public class ItemModel {

    private String name;

    /**
     * A Boolean object, so it reads null until set.
     */
    private Boolean open;

    /**
     * Holds the reflected Method, while the method field below holds a string.
     */
    private Method methodType;

    private String method;

    private Class serviceType;

    private String serviceBeanName;

    private String desc;

    private Class evtType;

    private Class respType;

    private List<FieldModel> evtFields;

    private List<FieldModel> dataFields;

    private Class dataType;

    private String note;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public Method getMethodType() {
        return methodType;
    }

    public void setMethodType(Method methodType) {
        this.methodType = methodType;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Class getEvtType() {
        return evtType;
    }

    public void setEvtType(Class evtType) {
        this.evtType = evtType;
    }

    public Class getRespType() {
        return respType;
    }

    public void setRespType(Class respType) {
        this.respType = respType;
    }

    /**
     * Returns the stored list itself, so changes made to it show in this model.
     */
    public List<FieldModel> getEvtFields() {
        return evtFields;
    }

    public void setEvtFields(List<FieldModel> evtFields) {
        this.evtFields = evtFields;
    }

    public List<FieldModel> getDataFields() {
        return dataFields;
    }

    public void setDataFields(List<FieldModel> dataFields) {
        this.dataFields = dataFields;
    }

    public Class getDataType() {
        return dataType;
    }

    public void setDataType(Class dataType) {
        this.dataType = dataType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
