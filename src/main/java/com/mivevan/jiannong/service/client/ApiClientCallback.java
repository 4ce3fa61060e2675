package com.mivevan.jiannong.service.client;

import com.mivevan.jiannong.service.common.model.ServiceResp;

public interface ApiClientCallback {

    /**
     * Called from a finally block after every proxied request, success or failure, with
     * doRequest's local response object.
     */
    void doProcess(ServiceResp resp);
}
