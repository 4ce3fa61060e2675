/*
 * Keeps an ordered, de-duplicated set of xml resource names. init parses each one with
 * ConfigXmlParser and registers its module and component entries with WXSDKEngine, loading each
 * class by name. Names must be added before init runs, because init reads only the names present
 * at that moment.
 */
package com.dalvivia.android.weex.support.pluginmanager;

import android.app.Application;
import android.util.Log;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Registers with the Weex engine every module and component named in the plugin config xml files.
 */
public class PluginManager {

    private static final String TAG = "PluginManager";

    private static final Set<String> configXmlResNames = new LinkedHashSet<String>();

    public static void addConfigXmlResNames(String... names) {
        if (names != null) {
            for (String name : names) {
                // Null and blank names are skipped and spaces are trimmed, so " weex " and "weex"
                // count once.
                if (name != null && name.trim().length() > 0) {
                    configXmlResNames.add(name.trim());
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void init(Application application) {
        for (String name : configXmlResNames) {
            ConfigXmlParser parser = new ConfigXmlParser();
            parser.parse(application, name);
            for (PluginEntry entry : parser.getPluginModules().values()) {
                // Each entry has its own try, so a class that cannot be loaded or registered is
                // logged and the remaining entries still register.
                try {
                    WXSDKEngine.registerModule(entry.api, (Class<? extends WXModule>) Class.forName(entry.pluginClass));
                } catch (Exception e) {
                    Log.e(TAG, "register module " + entry.api + ":" + entry.pluginClass, e);
                }
            }
            for (PluginEntry entry : parser.getPluginComponents().values()) {
                try {
                    WXSDKEngine.registerComponent(entry.api, (Class<? extends WXComponent>) Class.forName(entry.pluginClass));
                } catch (Exception e) {
                    Log.e(TAG, "register component " + entry.api + ":" + entry.pluginClass, e);
                }
            }
        }
    }
}
