package com.dalvivia.android.weex.support.pluginmanager;

/**
 * One feature of the plugin config xml: the name pages call it by (api), the class, whether it is
 * loaded at start-up, and whether it is a module or a component.
 */
public class PluginEntry {
    public final String api;
    public final String pluginClass;
    public final boolean onload;
    public final String category;

    public PluginEntry(String api, String pluginClass, boolean onload, String category) {
        this.api = api;
        this.pluginClass = pluginClass;
        this.onload = onload;
        this.category = category;
    }
}
