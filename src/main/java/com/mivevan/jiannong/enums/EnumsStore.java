package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 枚举描述：取枚举常量上 @Desc 的值，按 类名.常量名 缓存
 */
public class EnumsStore {

    private static final Map<String, String> descs = new ConcurrentHashMap<>();

    /**
     * Returns null when the class has no such constant or the constant has no @Desc.
     */
    public static String getDesc(Class enumClass, String name) {
        if (enumClass == null || name == null) {
            return null;
        }
        String key = enumClass.getName() + "." + name;
        String desc = descs.get(key);
        if (desc == null) {
            try {
                Desc ann = enumClass.getField(name).getAnnotation(Desc.class);
                if (ann == null) {
                    return null;
                }
                desc = ann.value();
                descs.put(key, desc);
            } catch (NoSuchFieldException e) {
                return null;
            }
        }
        return desc;
    }
}
