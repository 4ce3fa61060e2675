package com.mivevan.jiannong.service.client;

import com.mivevan.jiannong.service.common.model.ServiceResp;

public interface ApiClientCallback {

    /**
     * Called from a finally block after every proxied request, success or failure, with
     * the reply that the request returns.
     */
    void doProcess(ServiceResp resp);
}
