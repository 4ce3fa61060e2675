/*
 * Fills rows of the mini_cart_item layout with mini cart items and estimates the pixel height
 * those rows take. Each convert builds a fresh MiniCartControler for its row, passes it the
 * progress helper, the top click listener and the adapter's show and selection listeners, then
 * lets it fill the row. Those fields come from setParams and setSelectedListener and are read at
 * bind time, so they should be set before the list binds. getGoodsHeight adds up dimension
 * resources for each item, plus the optional top and prompt tips.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MiniCartItem;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.ui.view.MiniCartViewHolder;
import com.mivevan.caiduoduo.util.DensityUtil;

import java.util.Iterator;
import java.util.List;

public class MiniCartAdapter extends UniversalAdapter2<MiniCartItem> {

    private ProgressBarHelper2 progressBarHelper;
    private String orgCode;
    private long mStoreId;
    private MiniCartViewHolder.CartShowListener showListener;
    private MiniCartControler.CartSelectedListener selectedListener;
    private int tipLineHeight;

    private boolean isShowForPromptTip=false;//是否显示提示信息
    private boolean isShowForTopTip=false;//是否顶部显示提示信息

    public MiniCartAdapter(Context context) {
        super(context, R.layout.mini_cart_item);
    }

    @Override
    public void convert(UniversalViewHolder2 helper, MiniCartItem item, int position) {
        // mContext must be an Activity, or this cast throws ClassCastException.
        MiniCartControler controler=new MiniCartControler((Activity) mContext,helper);
        controler.setParams(progressBarHelper);
        controler.setOnClickListenerForTop(onClickListenerForTop);
        controler.setShowListener(showListener);
        controler.setSelectedListener(selectedListener);
        controler.handleView(item);
    }


    View.OnClickListener onClickListenerForTop = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            v.getId();
        }
    };





    public int getGoodsHeight(){
        int topInvalidateHeight=mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_top_invalidate_height);
        int topTipHeightTop=mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_top_tip_height_top_over);
        int topTipHeightBottom=mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_top_tip_height_bottom_over);
        int suitHeight=mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_top_suit_height);

        int bodyHeight=mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_body_height);
        int bottomIconHeight=mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_bottom_icon_height);

        int limitHeight=mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_body_limit_height)+mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_body_limit_height_over_top)+mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_body_limit_height_over_bottom)+ DensityUtil.dip2px(1.0F);
        int promptHeight=mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_prompt_height);
        int soldOutHeght=mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_top_invalidate_height);

        int result=0;
        // Each item adds this one pixel on top of bodyHeight.
        int goodsHeight=1;
        List<MiniCartItem> list=getDatas();
        Iterator<MiniCartItem> iterator=list.iterator();
        while(iterator.hasNext()){
            MiniCartItem item=iterator.next();
            // Tip, sold-out and suit heights count only when the item's top section is shown, so a
            // suit item with a hidden top adds no suit height. For example, two items with hidden
            // tops, bodyHeight 100, bottomIconHeight 50 and no tips give 2 * (100 + 1) + 50 = 252.
            if(item.getCartTop().isShow()){
                result+=topTipHeightTop+topTipHeightBottom+topInvalidateHeight;
                if( item.getCartTop().isSoldOut()){//售完提示状态
                    // The sold-out state adds the invalidate-height dimension a second time.
                    result+=soldOutHeght;
                }
                if(item.getCartBody().isSuit()){
                    result+=suitHeight;
                }
            }
            result+=bodyHeight;
            result+=goodsHeight;
        }
        // tipLineHeight is the value last passed to setShowForTopTip, or zero if it was never set.
        if(isShowForTopTip){
            result+=(topTipHeightTop+topTipHeightBottom+tipLineHeight);
        }
        if(isShowForPromptTip){
            result+=promptHeight;
        }
        // The bottom icon height is always added, so an empty list still returns that height.
        result+=bottomIconHeight;
        return result;
    }


    public void setParams(ProgressBarHelper2 progressBarHelper,String orgCode,long mStoreId,MiniCartViewHolder.CartShowListener showListener){
        this.progressBarHelper=progressBarHelper;
        this.showListener=showListener;
        this.orgCode=orgCode;
        this.mStoreId=mStoreId;
    }


    public void setSelectedListener(MiniCartControler.CartSelectedListener selectedListener){
        this.selectedListener=selectedListener;
    }

    public void setShowForPromptTip(boolean showForPromptTip) {
        isShowForPromptTip = showForPromptTip;
    }

    /**
     * Stores the line height that getGoodsHeight adds to the top tip margins while the top tip is
     * shown.
     */
    public void setShowForTopTip(boolean showForTopTip,int topTipHeigth) {
        isShowForTopTip = showForTopTip;
        this.tipLineHeight=topTipHeigth;
    }
}
