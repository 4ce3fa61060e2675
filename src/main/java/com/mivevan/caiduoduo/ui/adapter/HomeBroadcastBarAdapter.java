/*
 * Gives the broadcast bar one line of text per item, taken from each ComponentItemInfo's
 * description; the list is passed straight to DataSetAdapter.
 */
package com.mivevan.caiduoduo.ui.adapter;

import com.mivevan.jiannong.service.provide.ui.info.ComponentItemInfo;
import com.xiaosu.DataSetAdapter;

import java.util.List;

public class HomeBroadcastBarAdapter extends DataSetAdapter<ComponentItemInfo> {
    public HomeBroadcastBarAdapter(List<ComponentItemInfo> componentItemInfos) {
        super(componentItemInfos);
    }

    @Override
    protected String text(ComponentItemInfo componentItemInfo) {
        return componentItemInfo.getDescription();
    }
}
