/* Stand-in for the Weex SDK (com.taobao.weex), a renderer and script engine that no registry here serves: only the types and members this project uses; it runs no script. */
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the application, the adapters and the registry of modules and components by name. */
public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> modules = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends WXComponent>> components = new ConcurrentHashMap<>();
    static InitConfig sConfig = new InitConfig();

    public static void addCustomOptions(String key, String value) {
    }

    public static void initialize(Application application, InitConfig config) {
        WXEnvironment.sApplication = application;
        sConfig = config != null ? config : new InitConfig();
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        if (moduleName == null || moduleClass == null) {
            return false;
        }
        modules.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> componentClass) {
        if (type == null || componentClass == null) {
            return false;
        }
        components.put(type, componentClass);
        return true;
    }

    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        return modules.get(moduleName);
    }

    public static Class<? extends WXComponent> getComponentClass(String type) {
        return components.get(type);
    }
}
