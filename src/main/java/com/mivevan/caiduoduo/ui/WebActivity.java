package com.mivevan.caiduoduo.ui;

import android.os.Bundle;
import android.webkit.WebViewClient;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * A web page opened inside the app: the extras "url" and "title".
 */
@EActivity
public class WebActivity extends LeaseProtocolActivity {

    @Extra("url")
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Links and redirects stay in this page rather than opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
