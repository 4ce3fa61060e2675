/*
 * Settings bean for an API client: server address, client id and secret, timeout in seconds and
 * whether gzip is on, each with a plain getter and setter.
 */
package com.mivevan.jiannong.service.client;

/**
 * 接口客户端配置
 */
public class ApiClientConfig {

    /**
     * Base address without a trailing slash, e.g. "http://host/api".
     */
    private String serverAddr;

    private String clientId;

    private String clientSecret;

    /**
     * Read and write timeout in seconds.
     */
    private int timeout = 30;

    /**
     * Off unless set, while timeout starts at 30.
     */
    private boolean gzipEnable;

    public String getServerAddr() {
        return serverAddr;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * No range check; the value is stored as given.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isGzipEnable() {
        return gzipEnable;
    }

    public void setGzipEnable(boolean gzipEnable) {
        this.gzipEnable = gzipEnable;
    }
}
