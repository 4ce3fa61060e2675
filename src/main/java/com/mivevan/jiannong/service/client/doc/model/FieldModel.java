/*
 * Mutable holder describing one field for interface documentation: names and descriptions, the
 * Java type and reflected Field, a default, hints such as nullability, length and regex, flags for
 * signing and ignoring, an alias, option items and a data type string. Every property has a plain
 * getter and setter, and isBoolean is the only derived value.
 */
package com.mivevan.jiannong.service.client.doc.model;

import java.lang.reflect.Field;

/**
 * 字段文档模型
 */
public class FieldModel {

    private String name;

    private String fieldDesc;

    /**
     * Read by isBoolean.
     */
    private Class fieldType;

    private String desc;

    private String def;

    /**
     * Only needSign starts false; nullable, ignore and the other object fields start null, so
     * unboxing them before they are set throws.
     */
    private Boolean needSign = false;

    private Boolean nullable;

    private Integer length;

    private String regex;

    private Field field;

    private Boolean ignore;

    private String alias;

    private OptionItem[] options;

    private String dataType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public void setFieldDesc(String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public Class getFieldType() {
        return fieldType;
    }

    public void setFieldType(Class fieldType) {
        this.fieldType = fieldType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public Boolean getNeedSign() {
        return needSign;
    }

    public void setNeedSign(Boolean needSign) {
        this.needSign = needSign;
    }

    public Boolean getNullable() {
        return nullable;
    }

    public void setNullable(Boolean nullable) {
        this.nullable = nullable;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public Boolean getIgnore() {
        return ignore;
    }

    public void setIgnore(Boolean ignore) {
        this.ignore = ignore;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public OptionItem[] getOptions() {
        return options;
    }

    public void setOptions(OptionItem[] options) {
        this.options = options;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * True for both the wrapper and the primitive boolean type; false while fieldType is unset.
     */
    public boolean isBoolean() {
        return Boolean.class.equals(fieldType) || boolean.class.equals(fieldType);
    }
}
