package com.mivevan.caiduoduo.ui;

import android.os.Bundle;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * A help-center topic: the articles of the CMS class in extra "id".
 */
@EActivity
public class ArticleWebActivity extends LeaseProtocolActivity {

    @Extra("id")
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("帮助中心");
        loadArticles((long) id);
    }
}
