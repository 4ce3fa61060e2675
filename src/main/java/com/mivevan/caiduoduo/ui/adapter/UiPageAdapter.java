/*
 * Abstract RecyclerView adapter base whose toForward turns a component item's click action into an
 * Activity launch. The action type picks the target screen, and the action value goes in as an
 * extra, parsed to a long where the target takes a numeric id. Subclasses must still supply the
 * RecyclerView binding methods. Every Intent is built and started with the Context given to the
 * constructor. Any exception from parsing or launching is caught and printed, so a bad item opens
 * nothing.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalvivia.android.weex.support.WXPageActivity;
import com.mivevan.caiduoduo.ui.CommodityDetailActivity_;
import com.mivevan.caiduoduo.ui.SearchStoreActivity_;
import com.mivevan.caiduoduo.ui.StoreHomeActivity_;
import com.mivevan.caiduoduo.ui.UiPageActivity_;
import com.mivevan.caiduoduo.ui.WebActivity_;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.enums.ClickActionType;
import com.mivevan.jiannong.service.provide.ui.info.ComponentItemInfo;

public abstract class UiPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Builds and starts every Intent in toForward.
     */
    private Context context;

    public UiPageAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null info, or an action type that matches no branch, does nothing.
     */
    public void toForward(ComponentItemInfo info) {
        try {
            if (info != null) {

                if (ClickActionType.GOOD_NUMBER == info.getActionType()) {
                    if(!Strings.isNullOrEmpty(info.getActionValue())){
                        // The action value is goodId or goodId_storeId. For example "12_7" gives
                        // good 12 and store 7, and "12" gives good 12 with a null store id.
                        String[] arr = info.getActionValue().split("_");
                        Long distriStoreId = null;
                        if (arr.length > 1) {
                            // A non-numeric store part only leaves distriStoreId null, and the
                            // detail page still opens.
                            try {
                                distriStoreId = Long.parseLong(arr[1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Intent intent = new Intent(context, CommodityDetailActivity_.class);
                        // A non-numeric good id throws here and is swallowed by the outer catch,
                        // so no page opens.
                        intent.putExtra("good_id", Long.parseLong(arr[0]));
                        // This is passed as a boxed Long, so the extra may be null.
                        intent.putExtra("distri_store_id", distriStoreId);
                        context.startActivity(intent);
                    }
                } else if (ClickActionType.SPECIAL == info.getActionType()) {
                    Intent intent = new Intent(context, UiPageActivity_.class);
                    // The special page index must be numeric; otherwise the outer catch swallows
                    // the error.
                    intent.putExtra("index", Long.parseLong(info.getActionValue()));
                    context.startActivity(intent);
                } else if (ClickActionType.LINK == info.getActionType()) {
                    Intent intent = new Intent(context, WebActivity_.class);
                    intent.putExtra("url", info.getActionValue());
                    intent.putExtra("title", info.getName());
                    context.startActivity(intent);
                } else if (ClickActionType.STORE_KEY_WORD == info.getActionType() || ClickActionType.GOOD_KEYWORD == info.getActionType()) {
                    Intent intent = new Intent(context, SearchStoreActivity_.class);
                    intent.putExtra("key", info.getActionValue());
                    context.startActivity(intent);
                } else if (ClickActionType.CLASS_ID == info.getActionType()) {
                    Intent intent = new Intent(context, SearchStoreActivity_.class);
                    // The category id is passed as the raw string, not parsed, together with
                    // search mode 0.
                    intent.putExtra("search_mode", 0);
                    intent.putExtra("categoryId", info.getActionValue());
                    context.startActivity(intent);
                } else if (ClickActionType.STORE_ID == info.getActionType()) {
                    Intent intent = new Intent(context, StoreHomeActivity_.class);
                    intent.putExtra("store_id", Long.parseLong(info.getActionValue()));
                    context.startActivity(intent);
                } else if(ClickActionType.WEEX_PAGE_LINK == info.getActionType()){
                    // A Weex page receives the action value as its bundle URL.
                    Intent intent = new Intent(context, WXPageActivity.class);
                    intent.putExtra("bundleUrl", info.getActionValue());
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Catches the parse failures of the branches above and any launch failure, then prints
            // them.
            e.printStackTrace();
        }
    }
}
