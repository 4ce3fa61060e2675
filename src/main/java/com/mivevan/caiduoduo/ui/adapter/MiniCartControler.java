/*
 * Binds one mini-cart row to a MiniCartItem and turns taps on that row into cart actions. The
 * constructor looks up each child view from the holder once and registers this object as their
 * click listener. handleView then fills the store header (showTop) and the goods line (showBody:
 * image, name, price, suit section, availability styling). Every click handler reads the bound
 * mCartItem, so taps before the first handleView do nothing. Taps are dropped while the
 * ProgressBarHelper2 is showing; otherwise they add or decrease through CartHelper, toggle
 * selection, open the detail screen or forward a clear request.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MiniCartItem;
import com.mivevan.caiduoduo.bean.Tag;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.ui.CommodityDetailActivity_;
import com.mivevan.caiduoduo.ui.view.MiniCartViewHolder;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.squareup.picasso.Picasso;

public class MiniCartControler implements View.OnClickListener {

    private MiniCartViewHolder.CartShowListener showListener;
    /**
     * Told about selection changes by onCheckedChangedForSingle after the item's check flag has
     * been flipped; when null the toggle still happens, just without a callback.
     */
    private CartSelectedListener selectedListener;
    /**
     * Source of every child view; all lookups happen once in initViewById, so later binds reuse
     * the same view references.
     */
    private UniversalViewHolder2 holder;
    /**
     * The item currently bound by handleView; null until the first call, and each click handler
     * checks it (and its body) before acting.
     */
    private MiniCartItem mCartItem;

    // 延迟恢复被点击控件的可用状态
    class EnableReset implements Runnable {
        private View view;
        public EnableReset(View view) {
            this.view = view;
        }
        @Override
        public void run() {
            view.setEnabled(true);
        }
    }

    /***************************************************************************
     ************************ 初始化ViewHolder控制器   start ****************************
     *****************************************************************************/
    private Activity mContext;
    /**
     * initViewById must run before initEvent, because initEvent dereferences the fields it fills.
     */
    public MiniCartControler(Activity mContext, UniversalViewHolder2 holder) {
        this.holder = holder;
        this.mContext = mContext;
        this.initViewById();
        this.initEvent();
    }

    private View csdjCartBody;
    private ImageView ivShopcartBodySelect;
    private ImageView ivShopcartBodyImage;
    private TextView tvShopcartBodyImagebg;
    private TextView tvShopcartBodyName;
    private TextView tvShopcartBodyNum;
    private TextView tvShopcartBodyPrice;
    private LinearLayout llShopcartBodyNumgroup;
    private ImageView ivShopcartBodyDecrease;
    private ImageView ivShopcartBodyAdd;
    private TextView tvShopcartBodyLimit;
    private View csdjCartTop;
    private View llShopcartTopClear;
    private TextView tvShopcartTopTip;
    private TextView tvShopcartTopClear;
    private View viewShopcartBodySelect;
    private View viewShopcartBodyRight;
    private LinearLayout viewShopcartBodyTagNumPrice;
    private FlowLayout viewShopcartBodyTag;
    private ImageView ivShopcartTopSuitTip;
    private LinearLayout viewShopcartTopSuitMore;
    private TextView tvShopcartTopSuitMore;
    private TextView tvShopcartTopSuitContent;
    private LinearLayout viewShopcartTopSuit;
    private View shopcartBodyTopDeliver;
    private View shopcartBodyTopFullDeliver;
    private View shopcartBodySelectBottomFullDeliver;
    private TextView tvShopcartVip;
    private View shopcartBodySelectTopFullDeliver;
    private TextView tvShopGoodRemain;

    // 给viewholder绑定组件
    private void initViewById() {
        csdjCartBody = holder.getViewById(R.id.mini_cart_body);
        viewShopcartBodyRight = holder.getViewById(R.id.ll_shopcart_body_right);
        viewShopcartBodyTagNumPrice = (LinearLayout) holder.getViewById(R.id.view_shopcart_body_tag_num_price);
        ivShopcartBodySelect = (ImageView) holder.getViewById(R.id.iv_shopcart_body_select);

        ivShopcartBodyImage = (ImageView) holder.getViewById(R.id.iv_shopcart_body_image);
        tvShopcartBodyImagebg = (TextView) holder.getViewById(R.id.tv_shopcart_body_imagebg);
        viewShopcartBodyTag = (FlowLayout) holder.getViewById(R.id.view_shopcart_body_tag);
        viewShopcartBodySelect = holder.getViewById(R.id.ll_shopcart_body_left);
        llShopcartBodyNumgroup = (LinearLayout) holder.getViewById(R.id.ll_shopcart_body_numgroup);
        ivShopcartBodyDecrease = (ImageView) holder.getViewById(R.id.iv_shopcart_body_decrease);
        tvShopcartBodyNum = (TextView) holder.getViewById(R.id.tv_shopcart_body_num);
        ivShopcartBodyAdd = (ImageView) holder.getViewById(R.id.iv_shopcart_body_add);

        tvShopcartBodyPrice = (TextView) holder.getViewById(R.id.tv_shopcart_body_price);
        tvShopcartVip =  (TextView) holder.getViewById(R.id.tv_shopcart_vip);
        tvShopcartBodyName = (TextView) holder.getViewById(R.id.tv_shopcart_body_name);
        tvShopGoodRemain = (TextView) holder.getViewById(R.id.tv_goods_remain);
        tvShopcartBodyLimit = (TextView) holder.getViewById(R.id.tv_shopcart_body_limit);

        csdjCartTop = holder.getViewById(R.id.mini_cart_top);
        llShopcartTopClear = holder.getViewById(R.id.view_shopcart_top_clear);
        tvShopcartTopClear = (TextView) holder.getViewById(R.id.tv_shopcart_top_clear);
        tvShopcartTopTip = (TextView) holder.getViewById(R.id.tv_shopcart_top_tip);
        viewShopcartTopSuit = (LinearLayout) holder.getViewById(R.id.view_shopcart_top_suit);
        ivShopcartTopSuitTip = (ImageView) holder.getViewById(R.id.iv_shopcart_top_suit_tip);
        viewShopcartTopSuitMore = (LinearLayout) holder.getViewById(R.id.view_shopcart_top_suit_more);
        tvShopcartTopSuitMore = (TextView) holder.getViewById(R.id.tv_shopcart_top_suit_more);
        tvShopcartTopSuitContent = (TextView) holder.getViewById(R.id.tv_shopcart_top_suit_content);
        shopcartBodyTopDeliver = holder.getViewById(R.id.view_cart_body_line);
        shopcartBodyTopFullDeliver = holder.getViewById(R.id.view_cart_body_cartfullline);
        shopcartBodySelectBottomFullDeliver = holder.getViewById(R.id.view_select_bottomline);
        shopcartBodySelectTopFullDeliver = holder.getViewById(R.id.view_select_topline);
    }

    // 给组件添加事件
    private void initEvent() {
        this.ivShopcartBodyDecrease.setOnClickListener(this);
        this.ivShopcartBodyAdd.setOnClickListener(this);
        this.viewShopcartTopSuitMore.setOnClickListener(this);
        this.tvShopcartTopClear.setOnClickListener(this);
        this.viewShopcartBodySelect.setOnClickListener(this);
        this.viewShopcartBodyRight.setOnClickListener(this);
        this.llShopcartBodyNumgroup.setOnClickListener(this);
    }

    private ProgressBarHelper2 progressBarHelper;
    /**
     * The helper gates onClick (taps are ignored while it is shown) and is shown by
     * onClickAdd/onClickRemove before the cart call; those two call it without a null check, so it
     * has to be set before add or decrease can be tapped.
     */
    public void setParams(ProgressBarHelper2 progressBarHelper) {
        this.progressBarHelper = progressBarHelper;
    }

    private View.OnClickListener onClickListenerForTop;
    /**
     * Receives taps on the clear button with the row's cart top set as the view tag; while null,
     * clear taps do nothing.
     */
    public void setOnClickListenerForTop(View.OnClickListener onClickListenerForTop) {
        this.onClickListenerForTop = onClickListenerForTop;
    }

    /***************************************************************************
     ************************ 初始化ViewHolder控制器   end ****************************
     *****************************************************************************/


    /***************************************************************************
     ************************ ViewHolder数据处理  start ****************************
     *****************************************************************************/
    public void handleView(MiniCartItem mCartItem) {
        this.mCartItem = mCartItem;
        this.showTop();
        this.showBody();
    }

    /**
     * Opens the detail screen with three long extras: store_id from the cart top, good_id and
     * distri_store_id from the body's CartInfo. Nothing happens unless item, top and body are all
     * present.
     */
    private void gotoProductDetail() {
        if(this.mCartItem!=null && this.mCartItem.getCartTop()!=null && this.mCartItem.getCartBody()!=null) {
            Bundle args = new Bundle();
            args.putLong("store_id", this.mCartItem.getCartTop().getStoreId());
            args.putLong("good_id", this.mCartItem.getCartBody().getCartInfo().getGoodsId());
            args.putLong("distri_store_id", this.mCartItem.getCartBody().getCartInfo().getFromStoreId());
            Intent detail = new Intent(this.mContext, CommodityDetailActivity_.class);
            detail.putExtras(args);
            mContext.startActivity(detail);
        }
    }

    /**
     * The clicked view is tagged with the cart top object before being forwarded, so the outer
     * listener can tell which store group the clear request is for by calling getTag.
     */
    private void clearInvalidGoods(View view) {
        if(this.mCartItem!=null && this.mCartItem.getCartTop()!=null && this.mCartItem.getCartBody()!=null) {
            if(this.onClickListenerForTop!=null) {
                view.setTag(this.mCartItem.getCartTop());
                this.onClickListenerForTop.onClick(view);
            }
        }
    }

    private void onClickDelete() {
    }

    /**
     * The progress bar is shown first; while it stays visible onClick drops further taps. The
     * boolean passed to goodsPushPopCart is the only difference from onClickRemove: true here,
     * false there.
     */
    private void onClickAdd() {
        if(this.mCartItem!=null && this.mCartItem.getCartBody()!=null) {
            CartInfo cart = this.mCartItem.getCartBody().getCartInfo();
            progressBarHelper.showProgressBar();
            CartHelper.getInstance().goodsPushPopCart(this.mContext, cart.getStoreId(), null, cart, true);
        }
    }

    /**
     * Same flow as onClickAdd with false as the last argument; called for the decrease button.
     */
    private void onClickRemove() {
        if(this.mCartItem!=null && this.mCartItem.getCartBody()!=null) {
            CartInfo cart = this.mCartItem.getCartBody().getCartInfo();
            progressBarHelper.showProgressBar();
            CartHelper.getInstance().goodsPushPopCart(this.mContext, cart.getStoreId(), null, cart, false);
        }
    }

    private void onClickSuit() {
    }

    /**
     * The header is shown only when the cart top says so, and the clear control inside it only for
     * a sold-out group. The body must also be present even though only the top is read here.
     */
    private void showTop() {
        if(this.mCartItem!=null && this.mCartItem.getCartTop()!=null && this.mCartItem.getCartBody()!=null) {
            if(this.mCartItem.getCartTop().isShow()) {
                csdjCartTop.setVisibility(View.VISIBLE);
                if(this.mCartItem.getCartTop().isSoldOut()){
                    llShopcartTopClear.setVisibility(View.VISIBLE);
                }else{
                    llShopcartTopClear.setVisibility(View.GONE);
                }
            }else{
                csdjCartTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The selector icon reflects the body's check flag, and is enabled and 20 dp wide either way.
     */
    private void showBody() {
        if(this.mCartItem!=null && this.mCartItem.getCartBody()!=null) {
            if(this.mCartItem.getCartBody().isCheckType()){
                setImageSelect(R.drawable.icon_coupon_selected,true,true);
            }else {
                setImageSelect(R.drawable.icon_coupon_unselect,true,true);
            }
            // The last row gets INVISIBLE rather than GONE so the bottom line keeps its space and
            // the row height stays the same as the others.
            if(this.mCartItem.getCartBody().isLast()){
                shopcartBodySelectBottomFullDeliver.setVisibility(View.INVISIBLE);
            }else {
                shopcartBodySelectBottomFullDeliver.setVisibility(View.VISIBLE);
            }
            this.showImageAndNameAndNumAndPrice();
            this.showTagAndPrice();
            this.showSuitInfo();
            // showStock reads mCartItem.getCartBody() without its own null check; it relies on the
            // guard above.
            this.showStock();
        }
    }

    /**
     * Empties both containers so child views added for a previous item do not remain after a
     * recycled row is rebound.
     */
    private void showTagAndPrice() {
        this.viewShopcartBodyTagNumPrice.removeAllViews();
        this.viewShopcartBodyTag.removeAllViews();
    }

    /**
     * 获取标签、价格和数量视图
     */
    private View getTagNumPrice(String price, int buyNum, Tag tag) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.cart_tag_item_view, null);
        TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        this.setPriceSpan(tvPrice, "￥"+price);
        this.setProductTag(tvTag, tag, false);
        tvNum.setText("X"+buyNum);
        return view;
    }

    /**
     * 设置商品标签，返回是否显示了标签
     */
    private boolean setProductTag(TextView tvTag, Tag tag, boolean isNeedOut) {
        boolean isExtTag = false;
        if(tag!=null) {
            String tagText = tag.getIconText();
            String tagBgColor = tag.getColorCode();
            if(!TextUtils.isEmpty(tagText) && !TextUtils.isEmpty(tagBgColor)) {
                isExtTag = true;
                LinearLayout.LayoutParams fl = (LinearLayout.LayoutParams) tvTag.getLayoutParams();
                // Margins in dp: 2 on the left, top and bottom, 0 on the right.
                fl.rightMargin = DensityUtil.dip2px(0);
                fl.bottomMargin = DensityUtil.dip2px(2);
                fl.leftMargin = DensityUtil.dip2px(2);
                fl.topMargin = DensityUtil.dip2px(2);
                tvTag.setSingleLine();
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tvTag.setBackgroundResource(R.drawable.product_tag_bg);
                tvTag.setText(tagText);

                if(isNeedOut) {
                    // DrawableCompat.wrap lets the tint work on platform versions without native
                    // drawable tinting; isNeedOut tints the badge grey instead of the tag colour.
                    Drawable tintDrawable = DrawableCompat.wrap(tvTag.getBackground());
                    DrawableCompat.setTintList(tintDrawable, ColorStateList.valueOf(Color.parseColor("#999999")));
                    tvTag.setBackgroundDrawable(tintDrawable);
                } else {
                    if(!TextUtils.isEmpty(tagBgColor)) {
                        Drawable tintDrawable = DrawableCompat.wrap(tvTag.getBackground());
                        // The colour code is expected without a leading '#', e.g. "ff5757" becomes
                        // "#ff5757"; Color.parseColor throws IllegalArgumentException for a
                        // malformed value.
                        DrawableCompat.setTintList(tintDrawable, ColorStateList.valueOf(Color.parseColor("#"+tagBgColor)));
                        tvTag.setBackgroundDrawable(tintDrawable);
                    }
                }
            }
        }
        return isExtTag;
    }

    /**
     * Hides the suit section when the body is not a suit or the item is missing.
     */
    private void showSuitInfo(){
        if(this.mCartItem!=null && this.mCartItem.getCartBody()!=null) {
            if(!this.mCartItem.getCartBody().isSuit()) {
                viewShopcartTopSuit.setVisibility(View.GONE);
            }
        }else {
            viewShopcartTopSuit.setVisibility(View.GONE);
        }
    }

    /**
     * Type "suit" hides the "more" text and uses the full-tip icon. Other types show the "more"
     * text: a non-empty value replaces its text and keeps the current icon, an empty one picks the
     * exchange or gift icon by type.
     */
    private void handleSuitTextView(String[] tagNames, String tagName, String tagType, String more, int size) {
        if("suit".equals(tagType)) {
            tvShopcartTopSuitMore.setVisibility(View.GONE);
            ivShopcartTopSuitTip.setImageResource(R.drawable.icon_mini_cart_tip_full);
        } else {
            tvShopcartTopSuitMore.setVisibility(View.VISIBLE);
            if(!Strings.isNullOrEmpty(more)) {
                tvShopcartTopSuitMore.setText(more);
            } else {
                if("exchange".equals(tagType)) {
                    ivShopcartTopSuitTip.setImageResource(R.drawable.icon_mini_cart_tip_exchange);
                } else if("gift".equals(tagType)) {
                    ivShopcartTopSuitTip.setImageResource(R.drawable.icon_mini_cart_tip_gift);
                }
            }
        }
        // With a null or empty tagNames the content text is left as it was.
        if(tagNames!=null && tagNames.length!=0) {
            int tagSize = tagNames.length;
            int index = 0;
            StringBuffer content = new StringBuffer();
            // tagSize counts down from the array length, and a full-width comma follows each name
            // except the last, e.g. {"A","B","C"} becomes "A，B，C".
            while(tagSize>0) {
                String tag = tagNames[index++];
                if(tagSize-1 > 0) {
                    content.append(tag+"，");
                } else {
                    content.append(tag);
                }
                tagSize--;
            }
            tvShopcartTopSuitContent.setText(content);
        }
    }

    private void showStock() {
        // 显示背景灰度和名字对价格的灰度
        csdjCartBody.setBackgroundColor(this.mContext.getResources().getColor(R.color.cart_item_grep));
        tvShopcartBodyName.setTextColor(Color.parseColor("#999999"));
        tvShopcartBodyPrice.setTextColor(Color.parseColor("#999999"));
        tvShopcartBodyNum.setTextColor(Color.parseColor("#999999"));
        tvShopcartBodyLimit.setVisibility(View.GONE);
        // Add starts disabled and decrease enabled; the end of the method re-enables add for
        // non-gift goods.
        this.handleNumGroup(false, true);
        boolean isNeedOut = false;
        if(isNeedOut) {
            setImageSelect(R.drawable.icon_cart_disable,false,false);
        } else {
            CartInfo cart = this.mCartItem.getCartBody().getCartInfo();
            // getAvailable is a Boolean, and null counts as available; only an explicit false
            // shows the overlay, with the item's prompt or the default text "失效商品" when the prompt
            // is empty.
            if(cart.getAvailable()==null || cart.getAvailable()) {
                tvShopcartBodyImagebg.setVisibility(View.GONE);
            } else {
                tvShopcartBodyImagebg.setVisibility(View.VISIBLE);
                tvShopcartBodyImagebg.setText(Strings.isNullOrEmpty(cart.getPrompt())?"失效商品" : cart.getPrompt());
            }
            // Resets background and text colours to the normal style after the grey style set at
            // the top of the method.
            csdjCartBody.setBackgroundColor(this.mContext.getResources().getColor(R.color.cart_item_normal));
            tvShopcartBodyName.setTextColor(Color.parseColor("#333333"));
            tvShopcartBodyPrice.setTextColor(Color.parseColor("#ff5757"));
            tvShopcartBodyNum.setTextColor(Color.parseColor("#333333"));

            String strStateName = "";
            String strPromotion = "";
            // When both texts are present they are joined with a space and the method returns
            // early, so add keeps the disabled state set at the top; otherwise the one non-empty
            // text is shown, or the label is hidden.
            if(!Strings.isNullOrEmpty(strStateName)) {
                tvShopcartBodyLimit.setVisibility(View.VISIBLE);
                if(!Strings.isNullOrEmpty(strPromotion)) {
                    tvShopcartBodyLimit.setText(strStateName + " " +strPromotion);
                    return;
                } else {
                    tvShopcartBodyLimit.setText(strStateName);
                }
            } else {
                if(!Strings.isNullOrEmpty(strPromotion)) {
                    tvShopcartBodyLimit.setVisibility(View.VISIBLE);
                    tvShopcartBodyLimit.setText(strPromotion);
                } else {
                    tvShopcartBodyLimit.setVisibility(View.GONE);
                }
            }
            // Gifts keep add disabled; decrease stays enabled in both cases.
            if(this.mCartItem.getCartBody().isGift()) {
                this.handleNumGroup(false, true);
            } else {
                this.handleNumGroup(true, true);
            }
        }
    }

    /**
     * Needs mCartItem and its body to be non-null; the only caller, showBody, checks both.
     */
    private void showImageAndNameAndNumAndPrice() {
        CartInfo cart = this.mCartItem.getCartBody().getCartInfo();
        // The application context ties the image load to the app, not to the activity; the
        // placeholder shows until the image arrives.
        Picasso.with(AppContext.getInstance().getApplicationContext())
                .load(cart.getGoodsImage())
                .placeholder(R.drawable.default_act)
                .into(ivShopcartBodyImage);

        String strName = cart.getGoodsName();
        if(Strings.isNullOrEmpty(strName)) {
            strName = this.mContext.getResources().getString(R.string.cart_body_name_error_tip);
            tvShopcartBodyName.setTextColor(this.mContext.getResources().getColor(R.color.cart_text_error));
            tvShopcartBodyName.setText(strName);
        } else {
            tvShopcartBodyName.setText(strName);
        }
        //剩余可购买也下限为起批量
        if (cart.getGoodsCanBuy()<cart.getBuyMultiple()){
            tvShopGoodRemain.setText("补货中");
        }else {
            tvShopGoodRemain.setText("剩余"+cart.getBuyGoodsCanBuy());
        }
        tvShopcartBodyNum.setText(cart.getBuyNum());
        // The price value is passed as a string to ToolsUtils.fromFenToYuan and shown with a ￥
        // prefix.
        tvShopcartBodyPrice.setText("￥"+ToolsUtils.fromFenToYuan(String.valueOf(cart.getBuyPrice())));
        // getVip is a Boolean, and null counts as not VIP; the label is cleared in that case so a
        // recycled row does not keep a previous item's text.
        if(cart.getVip() != null && cart.getVip()){
            tvShopcartVip.setText("(VIP优惠)");
        }else {
            tvShopcartVip.setText("");
        }
    }

    /**
     * Shrinks only the first character (the currency sign) to 60 % of the text size.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. The string must be
     * non-empty, or setSpan throws IndexOutOfBoundsException.
     */
    private void setPriceSpan(TextView tvPrice, String price) {
        SpannableString spPrice = new SpannableString(price);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
        spPrice.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spPrice);
    }

    /**
     * setClickable(false) stops these views from performing clicks even though onClick is
     * registered on them; the quantity text follows the add button's state.
     */
    private void handleNumGroup(boolean isAddEnabled, boolean isDecreaseEnabled) {
        ivShopcartBodyAdd.setClickable(isAddEnabled);
        ivShopcartBodyDecrease.setClickable(isDecreaseEnabled);
        tvShopcartBodyNum.setClickable(isAddEnabled);
        if(isAddEnabled) {
            ivShopcartBodyAdd.setImageResource(R.drawable.storehome_icon_add);
        } else {
            ivShopcartBodyAdd.setImageResource(R.drawable.storehome_icon_add_disable);
        }
        if(isDecreaseEnabled) {
            ivShopcartBodyDecrease.setImageResource(R.drawable.storehome_icon_decrease);
        } else {
            ivShopcartBodyDecrease.setImageResource(R.drawable.storehome_icon_decrease);
        }
    }

    public void setShowListener(MiniCartViewHolder.CartShowListener showListener) {
        this.showListener = showListener;
    }

    public void setSelectedListener(CartSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /***************************************************************************
     ************************ ViewHolder数据处理  end ****************************
     *****************************************************************************/

    private void setImageSelect(int resId,boolean seleceable,boolean isShow){
        ivShopcartBodySelect.setImageResource(resId);
        ivShopcartBodySelect.setEnabled(seleceable);
        ViewGroup.LayoutParams params = ivShopcartBodySelect.getLayoutParams();
        int width;
        if (isShow){
            width = DensityUtil.dip2px(20);
        }else{
            width = DensityUtil.dip2px(0);
        }
        params.width = width;
        params.height = width;
        ivShopcartBodySelect.setLayoutParams(params);
    }
    /**
     * The check flag is flipped on the item itself, so a later handleView for the same item draws
     * the same state; the listener then receives the already-updated item.
     */
    private void onCheckedChangedForSingle() {
        if(mCartItem!=null && mCartItem.getCartBody()!=null) {
            mCartItem.getCartBody().setCheckType(!mCartItem.getCartBody().isCheckType());
            if(mCartItem.getCartBody().isCheckType()){
                setImageSelect(R.drawable.icon_coupon_selected,true,true);
                if(selectedListener!=null){
                    selectedListener.onSelect(this.mCartItem);
                }
            }else {
                setImageSelect(R.drawable.icon_coupon_unselect,true,true);
                if(selectedListener!=null){
                    selectedListener.onUnSelect(this.mCartItem);
                }
            }
        }
    }

    /**
     * onSelect is called after the item becomes checked and onUnSelect after it becomes unchecked,
     * each with the flag already changed.
     */
    public interface CartSelectedListener {
        void onSelect(MiniCartItem mCartItem);
        void onUnSelect(MiniCartItem mCartItem);
    }

    @Override
    public void onClick(View view) {
        if(this.progressBarHelper!=null && this.progressBarHelper.isShow()) {
            return ;
        }
        int viewId = view.getId();
        // Disable first, then schedule EnableReset; ids without a case below are only disabled
        // briefly.
        view.setEnabled(false);
        view.postDelayed(new EnableReset(view), 300);
        switch (viewId) {
            case R.id.ll_shopcart_body_left:
                onCheckedChangedForSingle();
                break;
            case R.id.ll_shopcart_body_right:
                this.gotoProductDetail();
                break;
            case R.id.iv_shopcart_body_decrease:
                this.onClickRemove();
                break;
            case R.id.iv_shopcart_body_add:
                this.onClickAdd();
                break;
            case R.id.view_shopcart_top_suit_more:
                this.onClickSuit();
                break;
            case R.id.tv_shopcart_top_clear:
                this.clearInvalidGoods(view);
                break;
        }
    }
}
