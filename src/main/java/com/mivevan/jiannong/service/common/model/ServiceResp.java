/*
 * Generic response envelope holding a code, a message, a detail message, optional operation hints
 * and a payload; a code of 0 means success and is the default. The getResp, success, error and
 * setOperationHints methods change the instance and return it for chaining. A static helper finds
 * a field's type by class name and caches each loaded class's declared fields in a map shared by
 * all instances.
 */
package com.mivevan.jiannong.service.common.model;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 响应实体对象基类
 *
 * @param <T>
 */
public class ServiceResp<T> implements Serializable {
    /**
     * Keyed by fully qualified class name. Only classes that load are stored, so an unknown name
     * is retried on every call.
     */
    private static Map<String, Field[]> modelTypes = new ConcurrentHashMap<>();
    private String detailMessage;
    private Integer code = 0;
    private String message = "操作成功";
    @Desc("操作提示")
    private OperationHints operationHints;

    private T data;

    public ServiceResp() {
    }

    public ServiceResp(OperationHints operationHints) {
        this.operationHints = operationHints;
    }

    public ServiceResp(Integer code) {
        this.code = code;
    }

    public ServiceResp(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public ServiceResp(Integer code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public ServiceResp(T data) {
        this.data = data;
    }

    /**
     * Copies only code and message from the other response; data, detail message and hints stay as
     * they were.
     */
    public ServiceResp<T> getResp(ServiceResp resp) {
        this.code = resp.getCode();
        this.message = resp.getMessage();
        return this;
    }

    /**
     * The message is set to 操作失败 whatever the code, even 0, which isSuccess would still treat as
     * success.
     */
    public ServiceResp<T> getResp(Integer code) {
        this.code = code;
        this.message = "操作失败";
        return this;
    }

    public ServiceResp<T> success(String message) {
        this.code = 0;
        this.message = message;
        return this;
    }

    public ServiceResp<T> error(String message) {
        this.code = -1;
        this.message = message;
        return this;
    }

    public ServiceResp<T> getResp(Integer code, String message) {
        this.code = code;
        this.message = message;
        return this;
    }

    public ServiceResp<T> getResp(Integer code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
        return this;
    }

    /**
     * Creates hints lazily with the no-argument constructor so the button texts keep their
     * defaults; the title is overwritten even when null.
     */
    public ServiceResp<T> setOperationHints(Boolean confirm, String title, String content) {
        if (this.operationHints == null) {
            this.operationHints = new OperationHints();
        }
        operationHints.setConfirm(confirm);
        operationHints.setTitle(title);
        operationHints.setContent(content);
        return this;
    }

    /**
     * 查找类中指定字段的类型，字段信息按类名缓存
     */
    public static Class findModelField(String className, String fieldName) {
        Field[] fields = null;
        if (modelTypes.containsKey(className)) {
            fields = modelTypes.get(className);
        } else {
            try {
                Class<?> aClass = Class.forName(className);
                // getDeclaredFields covers only the named class, so a field inherited from a
                // superclass is not found and yields null.
                fields = aClass.getDeclaredFields();
                Field.setAccessible(fields, true);
                modelTypes.put(className, fields);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (fields != null) {
            for (Field field : fields) {
                // Returns the declared type of the first field with that name.
                if (field.getName().equals(fieldName)) {
                    return field.getType();
                }
            }
        }
        return null;
    }

    /**
     * A null code counts as failure.
     */
    public boolean isSuccess() {
        return code != null && code.intValue() == 0;
    }

    public static <T> ServiceResp<T> instants() {
        return new ServiceResp<>();
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    /**
     * ServiceQueryResp overrides this to report the first record's class.
     */
    public String getInfoType() {
        return getData() != null ? getData().getClass().getName() : null;
    }

    public OperationHints getOperationHints() {
        return operationHints;
    }

    public void setOperationHints(OperationHints operationHints) {
        this.operationHints = operationHints;
    }

    @Override
    public String toString() {
        return "ServiceResp{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", detailMessage='" + detailMessage + '\'' +
                ", data=" + data +
                ", operationHints=" + operationHints +
                '}';
    }
}
