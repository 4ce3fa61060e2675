/*
 * Carries one File in a public field set by the constructor.
 */
package com.mivevan.caiduoduo.eventbus;

import java.io.File;

/**
 * 用户头像裁剪
 */
public class UserAvatarPhotoCrop {
    public File file;

    public UserAvatarPhotoCrop(File file) {
        this.file = file;
    }
}
