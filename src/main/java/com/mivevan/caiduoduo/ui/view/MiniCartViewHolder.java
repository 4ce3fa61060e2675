/*
 * Builds a collapsible mini-cart bar for one store and attaches it to the given parent. The
 * constructor inflates the layout, binds the views and wires the adapter and click handling.
 * requestData turns a StoreCartInfo into one adapter row per CartInfo, all checked, and fills in
 * the line count and payable amount; a null argument switches the bar to its empty state. The
 * header select icon, the adapter's select callbacks and computeSelectCount keep three things in
 * step: the first row's top flag (2 all selected, 1 not), the icon, and the "已选择" text.
 * showMiniCart and hideMiniCart open and close the panel, track isShow and notify an optional
 * CartShowListener.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MiniCartItem;
import com.mivevan.caiduoduo.bean.MiniCartItemForBody;
import com.mivevan.caiduoduo.bean.MiniCartItemForTop;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.ui.MainTabActivity_;
import com.mivevan.caiduoduo.ui.adapter.MiniCartAdapter;
import com.mivevan.caiduoduo.ui.adapter.MiniCartControler;
import com.mivevan.caiduoduo.util.CartAnimationUtil;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * <p>
 * Title:MiniCartViewHolder - <br>
 * 购物车实现类
 * (1)初始化无商品
 * (2)有商品显示
 * (3)选择、取消选择项
 * (4)清空购物车
 * (5)点击
 * (6)请求显示购物车数据
 * </p>
 */
public class MiniCartViewHolder implements View.OnClickListener {
    /**
     * Held as an Activity because it is used to start MainTabActivity_, to build the AlertView and
     * to pass to the login and cart helpers.
     */
    private Activity mContext;
    /**
     * Root of the inflated minicart_bar; its height is the full height used by setPlaceHeight and
     * by the expand distance in showMiniCart.
     */
    private View view;
    // 购物车底部
    private View viewCartBottom;
    // 购物车顶部背景底部留白区域
    private View viewCartTopBg;
    // 购物车商品上的提示条
    private View viewCartTopTip;
    // 购物车顶部背景留白区域
    private View viewCartTopEmpty;
    // 清空购物车view区域
    private View viewCartClear;

    // 购物车全选状态
    private ImageView ivCartTopSelect;
    private TextView tvCartClear;
    // 已选择
    private TextView tvCartTopInfo;
    /**
     * Second-line variant of the selection tip, shown instead of tvCartTopInfo when the text is
     * wider than the tip area allows.
     */
    private TextView tvCartTopInfo2;
    // 商品RecyclerVew
    private RecyclerView rvCartContent;

    /**
     * Bottom total area. It toggles the panel when clicked, but showMiniCart removes its listener
     * while the panel is open and hideMiniCart restores it.
     */
    private View viewCartBottomContent;
    // 底部应付金额
    private AutofitTextView tvCartBottomPay;
    private View viewCartBottomDeliver;
    //下
    private TextView tvCartBottomLower;
    // 运费
    private TextView tvCartBottomShipment;
    // 去结算
    private Button tvCartBottomGotoSettlement;
    // 切换到合计Button
    private View viewCartBottomGoto;
    // 切换
    private ImageView ivCartBottomGoto;
    // 购物车提示数量
    private TextView tvCartBottomNum;

    // 提示Tip
    private View viewPromptTip;
    private TextView tvPromptTip;

    private MiniCartAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private ProgressBarHelper2 progressBarHelper;
    /**
     * Width in pixels from the mini_cart_bottom_width dimension; it is passed to both the collapse
     * and the expand animation. It stays -1 only until initData runs.
     */
    private int bottomLeftWidth = -1;

    /**
     * Subtracted from the root width in setTopInfo to get the usable line width for the two-line
     * tip.
     */
    private int topInvalidateHeight = -1;
    /**
     * True while the panel is expanded; only showMiniCart sets it and only hideMiniCart clears it.
     */
    private boolean isShow;

    /**
     * Header text of the form "(已选择N件)", or empty when nothing is checked; setTopInfo hides both
     * tip views when it is empty.
     */
    private String strInfo;

    private boolean isinitCart = false;
    /**
     * Outside observer. hide() is called only when hideMiniCart runs with isListener true, and
     * show() only when showMiniCart runs with isAnimate true.
     */
    private CartShowListener showListener;
    /**
     * Chooses what the bottom button does in onClick: go to settlement (true, the default) or open
     * the cart tab.
     */
    private boolean isToSettlement = true;

    private String orgCode;
    private long mStoreId;
    private String mStoreName;

    /**
     * Last data passed to requestData; null stands for an empty cart.
     */
    private StoreCartInfo storeCartInfo;

    /**
     * Order matters: the dimensions are read first, then the views are bound, and only then does
     * initEvent use them. The layout is inflated with attachToRoot false, so it is added to the
     * parent explicitly at the end.
     */
    public MiniCartViewHolder(Activity context, ViewGroup parent) {
        this.mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.minicart_bar, parent, false);
        initData();
        initView();
        initEvent();
        parent.addView(view);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        bottomLeftWidth = mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_bottom_width);
        topInvalidateHeight = mContext.getResources().getDimensionPixelSize(R.dimen.mini_cart_top_invalidate_height);
    }

    private void initView() {
        viewCartBottom = view.findViewById(R.id.view_cart_bottom);
        viewCartTopBg = view.findViewById(R.id.view_cart_top_bg);
        viewCartTopTip = view.findViewById(R.id.view_shopcart_top_select);
        viewCartTopEmpty = view.findViewById(R.id.view_cart_top_empty);
        viewCartClear = view.findViewById(R.id.view_shopcart_clear);

        ivCartTopSelect = (ImageView) view.findViewById(R.id.iv_shopcart_top_select);
        tvCartClear = (TextView) view.findViewById(R.id.tv_shopcart_clear);
        tvCartTopInfo = (TextView) view.findViewById(R.id.tv_shopcart_top_select);
        tvCartTopInfo2 = (TextView) view.findViewById(R.id.tv_shopcart_top_select2);
        rvCartContent = (RecyclerView) view.findViewById(R.id.rv_cart_content);
        viewCartBottomContent = view.findViewById(R.id.view_cart_bottom_content);
        tvCartBottomPay = (AutofitTextView) view.findViewById(R.id.tv_cart_bottom_pay);
        viewCartBottomDeliver = view.findViewById(R.id.view_cart_bottom_deliver);

        tvCartBottomLower = (TextView) view.findViewById(R.id.tv_cart_bottom_lower);
        tvCartBottomShipment = (TextView) view.findViewById(R.id.tv_cart_bottom_shipment);
        tvCartBottomGotoSettlement = (Button) view.findViewById(R.id.tv_cart_bottom_goto_settlement);
        viewCartBottomGoto = view.findViewById(R.id.view_cart_bottom_goto);
        ivCartBottomGoto = (ImageView) view.findViewById(R.id.iv_cart_bottom_goto);
        tvCartBottomNum = (TextView) view.findViewById(R.id.tv_cart_bottom_num);

        viewPromptTip = view.findViewById(R.id.view_prompt_tip);
        tvPromptTip = (TextView) view.findViewById(R.id.tv_prompt_tip);

        // 进度条
        progressBarHelper = new ProgressBarHelper2();
        // Binds the loading indicator to the goods list; requestData, hiddenProgressBar and
        // onCheckedChangedForAll show or hide it.
        progressBarHelper.init(rvCartContent, true);

        tvCartBottomGotoSettlement.setTextColor(Color.parseColor("#ffffff"));
    }

    private void initEvent() {
        // selectedListener is a field initializer, so it is already set by the time the
        // constructor reaches this method.
        mAdapter = new MiniCartAdapter(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        rvCartContent.setLayoutManager(layoutManager);
        rvCartContent.setAdapter(mAdapter);

        mAdapter.setSelectedListener(selectedListener);

        // viewCartBottomGoto and viewCartBottomContent are not registered here; initHaveGoodView
        // and hideMiniCart attach their listeners, and initNoGoodView removes them.
        viewCartClear.setOnClickListener(this);
        viewCartBottom.setOnClickListener(this);
        viewCartTopEmpty.setOnClickListener(this);
        tvCartClear.setOnClickListener(this);
        tvCartBottomGotoSettlement.setOnClickListener(this);
        ivCartTopSelect.setOnClickListener(this);
    }

    /**
     * 选择上层回调
     */
    private MiniCartControler.CartSelectedListener selectedListener = new MiniCartControler.CartSelectedListener() {
        // Called by the adapter when a row is checked. It scans every row that has a body. For
        // example, with three rows checked true, true, false it finds a row that is not checked,
        // leaves the header as it is and only recounts, which gives "(已选择2件)".
        @Override
        public void onSelect(MiniCartItem cartItem) {
            boolean isAllSelected = true;
            List<MiniCartItem> list = mAdapter.getDatas();
            for (MiniCartItem item : list) {
                if (item.getCartBody() != null) {
                    // 是否被选中
                    if (!item.getCartBody().isCheckType()) {
                        isAllSelected = false;
                        break;
                    }
                }
            }
            // 是否全选
            if (isAllSelected) {
                // Row 0 carries the all-selected flag because requestData sets the select state
                // only on the first row's top; the list cannot be empty here because a row raised
                // the callback.
                list.get(0).getCartTop().setIsSelect(2);
                ivCartTopSelect.setImageResource(R.drawable.icon_coupon_selected);
            }
            // 计算已经选择的个数
            computeSelectCount();
        }

        // Any uncheck clears the all-selected flag (1) on row 0 and shows the unselected icon; no
        // scan is needed.
        @Override
        public void onUnSelect(MiniCartItem cartItem) {
            MiniCartItem mCartItem = mAdapter.getDatas().get(0);
            if (mCartItem != null && mCartItem.getCartTop() != null) {
                mCartItem.getCartTop().setIsSelect(1);
                ivCartTopSelect.setImageResource(R.drawable.icon_coupon_unselect);
            }
            // 计算已经选择的个数
            computeSelectCount();
        }
    };

    /**
     * 设置组织信息
     *
     * @param orgCode
     * @param storeId
     * @param storeName
     */
    public void setParams(String orgCode, long storeId, String storeName) {
        // Stores the store identity for onClickClear and hands the store to the adapter together
        // with the progress bar and a listener through which the adapter can close or open the
        // bar.
        this.mStoreId = storeId;
        this.orgCode = orgCode;
        this.mStoreName = storeName;

        // 初始化
        mAdapter.setParams(progressBarHelper, orgCode, storeId, new CartShowListener() {
            @Override
            public void hide() {
                // isListener is false, so a hide started by the adapter is not passed on to
                // showListener.
                hideMiniCart(true, false);
            }

            @Override
            public void show() {
                // isAnimate false only means showListener is not notified; the expand animation
                // still runs inside showMiniCart.
                showMiniCart(false);
            }
        });
    }

    /**
     * 是否去去结算页面,true->去结算,false->去购物车
     *
     * @param isToSettlement
     */
    public void setToSettlement(boolean isToSettlement) {
        // Also relabels the bottom button so that the label matches the branch taken in onClick.
        this.isToSettlement = isToSettlement;
        this.tvCartBottomGotoSettlement.setText(this.isToSettlement ? "去结算" : "去购物车");
    }

    /**
     * 重新请求数据
     */
    public void requestData(StoreCartInfo storeCartInfo) {
        // 缓存数据
        this.storeCartInfo = storeCartInfo;
        // 展示数据
        if (this.storeCartInfo != null) {
            // This runs before the new list is set, so setPlaceHeight here sizes the placeholder
            // from the goods height of the previous data.
            initHaveGoodView();
            // 总价格
            int totalPrice = 0;
            // Counts cart lines, not units: each CartInfo adds one whatever its goods number.
            int totanNum = 0;
            List<MiniCartItem> itemList = new ArrayList<>();
            List<CartInfo> cartInfoList = this.storeCartInfo.getCartInfos();
            for (int i = 0; i < cartInfoList.size(); i++) {
                CartInfo info = cartInfoList.get(i);
                MiniCartItem item = new MiniCartItem();
                MiniCartItemForTop topItem = new MiniCartItemForTop(info.getStoreId());
                topItem.setStoreInfo(storeCartInfo.getStoreInfo());
                // Only the first row shows its top header and carries the select flag (2, all
                // selected); every other top is hidden.
                if (i == 0) {
                    topItem.setShow(true);
                    topItem.setIsSelect(2);
                } else {
                    topItem.setShow(false);
                }

                MiniCartItemForBody bodyItem = new MiniCartItemForBody();
                bodyItem.setCartInfo(info);
                // The first and last flags let the adapter style the ends of the list.
                bodyItem.setFirst(i == 0);
                bodyItem.setLast(i == (cartInfoList.size() - 1));
                // Every row starts checked, which matches the selected header icon set below.
                bodyItem.setCheckType(true);

                item.setCartBody(bodyItem);
                item.setCartTop(topItem);
                itemList.add(item);
                // 计算数量
                totanNum += 1;
                totalPrice += (info.getGoodsPrice().intValue() * info.getGoodsNum().intValue());
            }

            // 设置集合
            mAdapter.setList(itemList);
            // The item count equals the number of checked rows here, since every row was just
            // checked.
            strInfo = "(已选择" + mAdapter.getItemCount() + "件)";
            // 设置头部布局顶部标志
            ivCartTopSelect.setImageResource(R.drawable.icon_coupon_selected);
            // 商品数量
            tvCartBottomNum.setText("" + totanNum);
            // 应付金额
            tvCartBottomPay.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(totalPrice)));
            // 隐藏移除商品项Tip
            viewPromptTip.setVisibility(View.GONE);
            // The remove-item tip is reset in both the view and the adapter so that they agree.
            mAdapter.setShowForPromptTip(false);
            // 隐藏进度条
            progressBarHelper.hideProgressBar();
            // 购物车是否展开
            if (isShow) {
                // Element 1 is the old placeholder height minus the new one; the "goto" button is
                // moved down by that amount. For example, a placeholder going from 800 to 600
                // gives 200.
                float newH = setPlaceHeight()[1];
                CartAnimationUtil.down(viewCartBottomGoto, newH);
            }
        } else {
            // For a null cart the panel is closed first, with the animation and the listener
            // notified, and then the list is emptied and the empty-state view applied.
            if (isShow) {
                hideMiniCart(true);
            }
            mAdapter.setList(new ArrayList<MiniCartItem>());
            initNoGoodView();
        }
    }

    /**
     * 隐藏进度条
     */
    public void hiddenProgressBar() {
        // Guards against calls made before initView has created the helper.
        if (progressBarHelper != null) {
            progressBarHelper.hideProgressBar();
        }
    }

    public void setShowListener(CartShowListener showListener) {
        this.showListener = showListener;
    }

    /**
     * 计算选中个数
     */
    private void computeSelectCount() {
        // Counts the rows whose body is checked and rebuilds strInfo; zero gives an empty string,
        // which hides the tip.
        int selectCount = 0;
        List<MiniCartItem> list = mAdapter.getDatas();
        for (MiniCartItem item : list) {
            if (item.getCartBody() != null) {
                if (item.getCartBody().isCheckType()) {
                    selectCount++;
                }
            }
        }

        if (selectCount == 0) {
            strInfo = "";
        } else {
            strInfo = "(已选择" + selectCount + "件)";
        }
        setTopInfo();
    }

    /**
     * Convenience overload that always notifies showListener.
     */
    public void hideMiniCart(boolean isAnimate) {
        hideMiniCart(isAnimate, true);
    }

    /**
     * 隐藏购物车
     */
    public void hideMiniCart(boolean isAnimate, boolean isListener) {
        // Without animation only the state and the click listener change; the views are not
        // collapsed here. The distance passed for the goto button is the sum of the heights of the
        // bottom bar, the clear row and the list.
        if (isAnimate) {
            CartAnimationUtil.collapse(viewCartTopBg, viewCartTopBg.getHeight(),
                    viewCartBottomContent, bottomLeftWidth,
                    viewCartBottomGoto, viewCartBottom.getHeight() + viewCartClear.getHeight() + rvCartContent.getHeight(),
                    viewCartTopEmpty);
        }
        this.isShow = false;
        // Restores the toggle on the total area that showMiniCart removed, so tapping it can
        // reopen the panel.
        this.viewCartBottomContent.setOnClickListener(MiniCartViewHolder.this);
        if (isListener && this.showListener != null) {
            showListener.hide();
        }
    }

    /**
     * 设置中间提示，考虑单行或两行
     */
    private void setTopInfo() {
        // Both tip views are hidden when there is no text or the list is empty.
        if (TextUtils.isEmpty(strInfo) || mAdapter.getItemCount() == 0) {
            tvCartTopInfo.setVisibility(View.GONE);
            tvCartTopInfo2.setVisibility(View.GONE);
        } else {
            boolean isOneLine = true;
            // The text fits on one line when its measured width is no more than the tip width plus
            // 15dp.
            if (tvCartTopInfo.getPaint().measureText(strInfo) > (viewCartTopTip.getWidth() + DensityUtil.dip2px(15f))) {
                isOneLine = false;
            }
            if (isOneLine) {
                tvCartTopInfo.setVisibility(View.VISIBLE);
                tvCartTopInfo2.setVisibility(View.GONE);

                tvCartTopInfo.setText(strInfo);
                tvCartTopInfo2.setText("");

                // No extra space is reserved in the list for a one-line tip.
                mAdapter.setShowForTopTip(false, 0);
            } else {
                tvCartTopInfo.setVisibility(View.GONE);
                tvCartTopInfo2.setVisibility(View.VISIBLE);

                tvCartTopInfo.setText("");
                tvCartTopInfo2.setText(strInfo);


                // The line count is the measured width divided by the root width minus
                // topInvalidateHeight, rounded up. For example, w 500 and maxW 400 give a scale of
                // 1.25, so h is 2 and the adapter reserves two line heights.
                float w = tvCartTopInfo2.getPaint().measureText(strInfo);
                float maxW = view.getWidth() - topInvalidateHeight;
                float scale = w / maxW;
                int h = (int) Math.ceil(scale);
                mAdapter.setShowForTopTip(true, h * tvCartTopInfo2.getLineHeight());
            }
        }
    }

    public void showMiniCart(boolean isAnimate) {
        // Does nothing when the list is empty, so an empty cart never expands.
        if (mAdapter.getItemCount() != 0) {
            setTopInfo();
            // Resizes the placeholder first; the expand distance is the root height minus that
            // placeholder.
            final int placeH = setPlaceHeight()[0];
            CartAnimationUtil.expend(viewCartTopBg, viewCartTopBg.getHeight(),
                    viewCartBottomContent, bottomLeftWidth,
                    viewCartBottomGoto, view.getHeight() - placeH,
                    viewCartTopEmpty);
            this.isShow = true;
            // 显示上面底部背景色
            this.viewCartTopBg.setVisibility(View.VISIBLE);
            // While the panel is open the total area ignores taps; the goto button still toggles
            // and the empty area still closes it.
            this.viewCartBottomContent.setOnClickListener(null);

            if (isAnimate) {
                if (this.showListener != null) {
                    showListener.show();
                }
            }
        }
    }

    /**
     * 全选，全不选按钮
     */
    private void onCheckedChangedForAll() {
        // Flips the flag on row 0 between 2 and 1 and then copies the result to every row's check
        // state. A flag with any other value is left unchanged, but it is still applied, as "not
        // checked".
        if (mAdapter.getItemCount() != 0) {
            MiniCartItem mCartItem = mAdapter.getDatas().get(0);
            if (mCartItem != null && mCartItem.getCartTop() != null) {
                progressBarHelper.showProgressBar();
                int isSelectAll = mCartItem.getCartTop().getIsSelect();
                if (isSelectAll == 2) {
                    mCartItem.getCartTop().setIsSelect(1);
                    ivCartTopSelect.setImageResource(R.drawable.icon_coupon_unselect);
                } else if (isSelectAll == 1) {
                    mCartItem.getCartTop().setIsSelect(2);
                    ivCartTopSelect.setImageResource(R.drawable.icon_coupon_selected);
                }

                List<MiniCartItem> list = mAdapter.getDatas();
                for (MiniCartItem item : list) {
                    // 全选、全不选
                    item.getCartBody().setCheckType(mCartItem.getCartTop().getIsSelect() == 2);
                }
                // 计算已选个数
                computeSelectCount();
                mAdapter.notifyDataSetChanged();
                // The progress bar is shown and hidden around synchronous work on the UI thread.
                progressBarHelper.hideProgressBar();
            }
        }
    }

    /**
     * 清空点击按钮
     */
    private void onClickClear() {
        // Asks for confirmation in a dialog that cannot be cancelled, so the user must pick a
        // button. Confirming collects the cart id of every row, checked or not, and passes them to
        // CartHelper for mStoreId; the local list is not changed here.
        AlertView alertView = new AlertView("", "清空购物车中所有商品？", mContext.getString(R.string.update_alert_cacel), new String[]{mContext.getString(R.string.update_alert_ok)},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // -1 为取消按钮
                if (position != -1) {
                    List<MiniCartItem> list = mAdapter.getDatas();
                    Long[] cartIds = new Long[list.size()];
                    for (int i = 0; i < cartIds.length; i++) {
                        cartIds[i] = list.get(i).getCartBody().getCartInfo().getId();
                    }
                    CartHelper.getInstance().delCart(mContext, mStoreId, cartIds);
                }
            }
        });
        alertView.setCancelable(false);
        alertView.show();
    }

    private void onClickSettlement() {
    }


    /**
     * 设置占位高度
     */
    private int[] setPlaceHeight() {
        // The placeholder is the root height minus the goods height, with a floor of 25% of the
        // root. For example, with root 1200: goods 1000 gives 200, raised to 300; goods 400 gives
        // 800.
        int rvHeight = mAdapter.getGoodsHeight();
        int screenHeight = view.getHeight();

        // 占位高度
        int placeHeight;
        // 空白的高度
        placeHeight = screenHeight - rvHeight;
        int minPlaceHeight = (int) (screenHeight * 0.25f);
        if (placeHeight <= minPlaceHeight) {
            placeHeight = minPlaceHeight;
        }

        ViewGroup.LayoutParams lp = viewCartTopEmpty.getLayoutParams();
        // Returns { new height, previous height minus new height }. For example, going from 300 to
        // 800 gives -500.
        int value = lp.height - placeHeight;
        lp.height = placeHeight;
        viewCartTopEmpty.setLayoutParams(lp);
        return new int[]{placeHeight, value};
    }

    /**
     * 设置图片边距
     *
     * @param isHaveGoods
     */
    private void setPaddingMagin(boolean isHaveGoods) {
        // Both states set a left margin of 8dp. The empty state swaps the icon and adds 2dp of
        // padding; the state with goods adds an 8dp bottom margin. The cast requires a
        // RelativeLayout parent.
        int lRDis = DensityUtil.dip2px(8f);

        if (!isHaveGoods) {
            // 购物车是空的
            ivCartBottomGoto.setImageResource(R.drawable.goto_cart_abnormal);
            ViewGroup.LayoutParams layoutParams = viewCartBottomGoto.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(lRDis, 0, 0, 0);
            viewCartBottomGoto.setLayoutParams(layoutParams);
            int ds = DensityUtil.dip2px(2f);
            ivCartBottomGoto.setPadding(ds, ds, ds, ds);
        } else {
            ivCartBottomGoto.setImageResource(R.drawable.goto_cart);
            ViewGroup.LayoutParams layoutParams = viewCartBottomGoto.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(lRDis, 0, 0, lRDis);
            viewCartBottomGoto.setLayoutParams(layoutParams);
        }
    }

    /**
     * 初始化
     */
    private void initHaveGoodView() {
        // Resizes the placeholder, restores the toggle listeners and re-enables settlement after
        // the empty state.
        int value = setPlaceHeight()[1];
        // 上下左右占位
        setPaddingMagin(true);
        tvCartBottomNum.setVisibility(View.VISIBLE);
        viewCartBottomGoto.setOnClickListener(this);
        viewCartBottomContent.setOnClickListener(this);
        tvCartBottomGotoSettlement.setEnabled(true);
        tvCartBottomPay.setVisibility(View.VISIBLE);
        tvCartBottomShipment.setVisibility(View.GONE);

        if (isinitCart && isShow) {
            CartAnimationUtil.down(viewCartBottomGoto, value);
        }
    }

    /**
     * Shows "购物车是空的" in the shipment view, hides the count, price and delivery views, and removes
     * the toggles and the settlement action, so the bar cannot be opened or checked out.
     */
    private void initNoGoodView() {
        // 上下左右占位
        setPaddingMagin(false);
        tvCartBottomNum.setVisibility(View.INVISIBLE);
        tvCartBottomLower.setVisibility(View.GONE);
        tvCartBottomShipment.setVisibility(View.VISIBLE);
        tvCartBottomShipment.setText("购物车是空的");
        tvCartBottomShipment.setTextSize(15f);
        viewCartBottomDeliver.setVisibility(View.GONE);
        tvCartBottomPay.setVisibility(View.GONE);
        viewCartBottomGoto.setOnClickListener(null);
        viewCartBottomContent.setOnClickListener(null);
        tvCartBottomGotoSettlement.setEnabled(false);
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Used both by the outer observer set through setShowListener and by the listener that
     * setParams hands to the adapter.
     */
    public interface CartShowListener {
        void hide();

        void show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 全选
            case R.id.iv_shopcart_top_select:
                onCheckedChangedForAll();
                break;

            // 清空购物车
            case R.id.tv_shopcart_clear:
                onClickClear();
                break;
            // 去购物车or去结算
            case R.id.tv_cart_bottom_goto_settlement:
                // Settlement requires login. When not logged in, the login flow runs and
                // settlement continues only on success; a failure is ignored.
                if (isToSettlement) {
                    // 去结算
                    if (LoginHelper.getInstance().isLogin()) {
                        onClickSettlement();
                    } else {
                        // 去登录界面
                        LoginHelper.getInstance().startLogin(mContext, new LoginHelper.OnLoginListener() {
                            @Override
                            public void onSucess(MemberInfo loginMember) {
                                onClickSettlement();
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }

                } else {
                    // 去购物车
                    Bundle bundle = new Bundle();
                    // Reopens MainTabActivity_ with the extra selectPage 2 and clears the
                    // activities above it.
                    bundle.putInt("selectPage", 2);
                    Intent intent = new Intent(mContext, MainTabActivity_.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                break;
            // 购物车顶部收缩按钮
            case R.id.view_cart_bottom_goto:
                // 合计按钮
            case R.id.view_cart_bottom_content:
                // The goto button and the total area share this toggle; the total area only
                // reaches it while the panel is closed.
                if (isShow) {
                    hideMiniCart(true);
                } else {
                    showMiniCart(true);
                }
                break;
            // A tap on the blank area above the list closes the panel only when it is open.
            case R.id.view_cart_top_empty:
                // 中部布局点击空白区域隐藏
                if (isShow) {
                    hideMiniCart(true);
                }
                break;
            default:
                break;
        }
    }

}
