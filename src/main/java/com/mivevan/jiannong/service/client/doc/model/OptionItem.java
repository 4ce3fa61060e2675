/*
 * Immutable pair of a display name and a value, both set only by the constructor because no
 * setters exist.
 */
package com.mivevan.jiannong.service.client.doc.model;

/**
 * 下拉选项：显示名与取值
 */
public class OptionItem {

    private String name;

    private String value;

    public OptionItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
