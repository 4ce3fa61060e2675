/*
 * Lazily created singleton whose getPoiSearchList returns a new, empty, modifiable list on every
 * call.
 */
package com.mivevan.caiduoduo.helper;

import com.mivevan.caiduoduo.bean.MyInfoPoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：查询辅助类
 */
public class PoiSearchHelper {
    private static PoiSearchHelper instance = null;
    private PoiSearchHelper() {
    }

    public static PoiSearchHelper getInstance() {
        if(instance == null) {
            instance = new PoiSearchHelper();
        }
        return instance;
    }

    /**
     * 返回查询的地址列表
     */
    public List<MyInfoPoiItem> getPoiSearchList() {
        // A fresh list each time, so callers never share one.
        return new ArrayList<MyInfoPoiItem>();
    }
}
