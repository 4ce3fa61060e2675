/*
 * Enum whose single constant stores a message string in a private field.
 */
package com.mivevan.jiannong.service.common.enums;

public enum ReturnCode {

    CODE_1("");
    private String message;

    ReturnCode(String message) {
        this.message = message;
    }
}
