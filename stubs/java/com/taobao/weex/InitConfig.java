/* Stand-in for the Weex SDK (com.taobao.weex), a renderer and script engine that no registry here serves: only the types and members this project uses; it runs no script. */
package com.taobao.weex;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;

public class InitConfig {
    IWXHttpAdapter httpAdapter;
    IWXImgLoaderAdapter imgAdapter;

    public static class Builder {
        private final InitConfig config = new InitConfig();

        public Builder setHttpAdapter(IWXHttpAdapter adapter) {
            config.httpAdapter = adapter;
            return this;
        }

        public Builder setImgAdapter(IWXImgLoaderAdapter adapter) {
            config.imgAdapter = adapter;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }
}
