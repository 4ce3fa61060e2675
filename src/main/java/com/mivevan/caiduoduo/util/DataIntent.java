package com.mivevan.caiduoduo.util;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Hands an object that can't be put in an Intent (a listener) to the screen it starts: the object
 * stays here and the extra carries its key.
 */
public class DataIntent {
    private static final Map<String, Object> OBJECTS = new HashMap<>();

    public static synchronized void put(Bundle bundle, String extraName, Object obj) {
        String key = UUID.randomUUID().toString();
        OBJECTS.put(key, obj);
        bundle.putString(extraName, key);
    }

    public static synchronized boolean isContainsKey(String key) {
        return key != null && OBJECTS.containsKey(key);
    }

    public static synchronized Object get(Intent intent, String extraName) {
        return OBJECTS.get(intent.getStringExtra(extraName));
    }

    public static synchronized void deleteObjectByKey(String key) {
        OBJECTS.remove(key);
    }
}
