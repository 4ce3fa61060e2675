/* Stand-in for the Weex SDK (com.taobao.weex), a renderer and script engine that no registry here serves: only the types and members this project uses; it runs no script. */
package com.taobao.weex;

import com.taobao.weex.ui.WXRenderManager;

public class WXSDKManager {
    private static final WXSDKManager sInstance = new WXSDKManager();
    private final WXRenderManager renderManager = new WXRenderManager();

    public static WXSDKManager getInstance() {
        return sInstance;
    }

    public WXRenderManager getWXRenderManager() {
        return renderManager;
    }
}
