/*
 * Parses the extra once the views are bound and hands each JSON element, as a string, to a
 * GuideImageFragment_ together with its position. A page listener shows the start button only on
 * the last page. Both that button and the back key finish the activity.
 */
package com.mivevan.caiduoduo.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.fragment.GuideImageFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 引导页: swipes through the pages in extra "data", a JSON array of {"drawable": resId} or
 * {"image": url}; the last page has the button that closes the guide.
 */
@EActivity(R.layout.activity_guide)
public class GuideActivity extends AbstractFragmentActivity {

    @ViewById(R.id.guide_pager)
    ViewPager viewPager;
    @ViewById(R.id.btn_guide_start)
    Button startButton;
    @Extra("data")
    String data;

    private JsonArray pages;

    @AfterViews
    void initViews() {
        // data must hold a JSON array: malformed text or any other JSON type throws here.
        pages = new JsonParser().parse(data).getAsJsonArray();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each element is written back to JSON text, so each fragment gets a single object
                // such as {"drawable": resId}.
                return GuideImageFragment_.builder().arg("data", pages.get(position).toString()).arg("position", position).build();
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStart(position);
            }
        });
        // onPageSelected does not fire for the first page, so the button state is set once here;
        // with one page the button shows at once.
        showStart(0);
    }

    private void showStart(int position) {
        // With an empty array, size - 1 is -1, so no position shows the button.
        startButton.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Click(R.id.btn_guide_start)
    void clickStart() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // super.onKeyDown is not called, so keys other than back get no default handling here.
        return false;
    }
}
