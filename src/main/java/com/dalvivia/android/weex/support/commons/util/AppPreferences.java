/*
 * String preferences kept in a HashMap under lower-cased names, so lookups ignore case:
 * set("Fullscreen", "true") is found by getBoolean("fullscreen", false).
 */
package com.dalvivia.android.weex.support.commons.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The preferences of the app config xml, by name.
 */
public class AppPreferences {

    private final Map<String, String> prefs = new HashMap<String, String>();

    public void set(String name, String value) {
        prefs.put(name.toLowerCase(), value);
    }

    public String getString(String name, String defaultValue) {
        String value = prefs.get(name.toLowerCase());
        return value != null ? value : defaultValue;
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = prefs.get(name.toLowerCase());
        // The value is trimmed before parsing, so " TRUE " gives true; any other text gives false.
        return value != null ? Boolean.parseBoolean(value.trim()) : defaultValue;
    }
}
