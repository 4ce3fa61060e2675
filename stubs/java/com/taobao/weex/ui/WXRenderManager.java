/* Stand-in for the Weex SDK (com.taobao.weex), a renderer and script engine that no registry here serves: only the types and members this project uses; it runs no script. */
package com.taobao.weex.ui;

import com.taobao.weex.ui.component.WXComponent;

/** No script runs, so no page builds a component tree: no component is found by its ref. */
public class WXRenderManager {
    public WXComponent getWXComponent(String instanceId, String ref) {
        return null;
    }
}
