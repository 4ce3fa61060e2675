/*
 * Drives a shopping cart screen with one row per store, each row holding a nested list of that
 * store's entries, plus bottom-bar views showing the count, total and settlement button. addData
 * turns incoming StoreCartInfo objects into ShoppingCartItem rows whose MiniCartItem entries carry
 * a check flag, with a store-level select state (2 all checked, 1 otherwise) kept on the first
 * entry's top part. Selection, quantity and delete changes all end in computeTotalPrice, which
 * rebuilds selectedList from the check flags and either resets the bar or passes the ids to
 * CartHelper's cartCompute. setCartComputeInfo takes a computed result and redraws rows and bar.
 * Entries flagged unavailable collect in invalidList and trigger a prompt that can delete them
 * through CartHelper.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MiniCartItem;
import com.mivevan.caiduoduo.bean.MiniCartItemForBody;
import com.mivevan.caiduoduo.bean.MiniCartItemForTop;
import com.mivevan.caiduoduo.bean.ShoppingCartItem;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.ui.StoreHomeActivity_;
import com.mivevan.caiduoduo.ui.view.MiniCartViewHolder;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartComputeInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.marketing.info.MansongRuleInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

/**
 * Also serves as the click listener for each row's store checkbox, delete icon and store name,
 * telling them apart by view id and reading the object stored in the view's tag.
 */
public class ShopCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    public interface RequestListener {
        public void before();
        public void after();
    }
    /**
     * Both views are supplied by the constructor's caller; initView looks up the bottom controls
     * inside them, so the adapter changes views it does not own.
     */
    private View viewCartBarView;
    private View viewCart;

    private View viewCartBottomContent;					//购物车底部
    private AutofitTextView tvCartBottomPay;							//底部对应的底部的全选总计
    private View viewCartBottomDeliver;				//显示配送费和起送费的区域
    private TextView tvCartBottomLower;				//起送费显示
    private TextView tvCartBottomShipment;			//配送费显示
    private Button tvCartBottomGotoSettlement;			//去结算

    private View viewCartBottomGoto;							//整个底部
    private ImageView ivCartBottomGoto;						//购物车图像
    private TextView tvCartBottomNum;									//购物车商品数量显示

    /**
     * Last totals result; while null, bindView hides all four per-store price rows.
     */
    private StoreCartComputeInfo cartComputeInfo;
    /**
     * One element per store, and the index is the adapter position used in every notifyItemChanged
     * call.
     */
    private List<ShoppingCartItem> cartList = new ArrayList<>();
    /**
     * Ids of checked entries, also used as memory across loads: when it is empty addData checks
     * every available entry, otherwise it checks only the ids already listed here.
     */
    private List<Long> selectedList = new ArrayList<Long>();
    /**
     * Entries whose available flag is explicitly false; their ids are what the clear-invalid
     * prompt deletes.
     */
    private List<CartInfo> invalidList = new ArrayList();
    private boolean hintDelInvalid = false;    //标识本次是否不再提示清除失效的商品

    private ProgressBarHelper2 helper;
    private RequestListener requestListener;
    private Context context;

    /**
     * initView runs here, so both views must already contain the bottom controls; findViewById
     * returns null for a missing id and the later calls on it would throw.
     */
    public ShopCartAdapter(Context context, RequestListener requestListener, View bottomBar, View bottomCart) {
        this.context = context;
        this.requestListener = requestListener;
        this.viewCart = bottomCart;
        viewCartBarView = bottomBar;
        initView();
    }

    /**
     * A null or empty list changes nothing, not even a redraw. selectedList is left as is, so
     * earlier checks carry over into the new data.
     */
    public void setDataAndClear(List<StoreCartInfo> list){
        if(list != null && !list.isEmpty()){
            cartList.clear();
            invalidList.clear();
            addData(list);
        }
    }

    /**
     * Appends rather than replaces; a null or empty list only triggers a redraw. Each CartInfo
     * becomes a MiniCartItem whose top part holds the store and whose body part holds the entry
     * and its check flag.
     */
    public void addData(List<StoreCartInfo> list){

        if(list == null || list.isEmpty()){
            notifyDataSetChanged();
        }else{
            // Ids checked automatically because selectedList was empty when this load started.
            List<Long> noFilterIds = new ArrayList<>();
            for(int i = 0; i < list.size(); i++){
                List<MiniCartItem> cartInfos = new ArrayList<>();
                ShoppingCartItem item = new ShoppingCartItem();
                item.setCartInfo(list.get(i));
                item.setCartItemList(cartInfos);
                cartList.add(item);
                boolean isAllSelect = true;
                List<CartInfo> cInfos = list.get(i).getCartInfos();

                for(int j = 0; j < cInfos.size(); j++){
                    CartInfo cartInfo = cInfos.get(j);
                    MiniCartItem cartItem = new MiniCartItem();
                    MiniCartItemForTop top = new MiniCartItemForTop(cartInfo.getStoreId());
                    top.setStoreInfo(list.get(i).getStoreInfo());
                    MiniCartItemForBody body = new MiniCartItemForBody();
                    body.setCartInfo(cartInfo);
                    // A null available flag counts as available; only an explicit false marks the
                    // entry invalid.
                    if(cartInfo.getAvailable() != null && !cartInfo.getAvailable()){
                        invalidList.add(cartInfo);
                    }
                    // selectedList is not touched inside the loop, so this branch holds for the
                    // whole load. Example on a first load: A available and B with available false
                    // gives A checked, B unchecked, so isAllSelect ends false.
                    if(selectedList.size() == 0){
                        if(cartInfo.getAvailable() ==  null || cartInfo.getAvailable()){
                            body.setCheckType(true);
                            noFilterIds.add(cartInfo.getId());
                        }
                    }else{
                        body.setCheckType(selectedList.contains(cartInfo.getId()));
                    }
                    if(!body.isCheckType()){
                        isAllSelect = false;
                    }
                    // First and last flags let each entry know its place within the store's group.
                    body.setFirst(j == 0);
                    body.setLast(j == cInfos.size() - 1);
                    cartItem.setCartBody(body);
                    cartItem.setCartTop(top);
                    cartInfos.add(cartItem);
                }
                // The store-level state lives only on the first entry's top part; bindView and the
                // select listeners read and write it there. In the example above the store gets 1.
                if(cartInfos.size() > 0){
                    cartInfos.get(0).getCartTop().setIsSelect(isAllSelect ? 2 : 1);
                }
            }
            selectedList.addAll(noFilterIds);
            // Passing true clears selectedList and rebuilds it from the check flags of every store
            // before asking for totals.
            computeTotalPrice(true);
        }
    }

    /**
     * computeInfo must be non-null. The count and total go straight into the bottom bar, the total
     * as ￥ plus the text ToolsUtils.fromFenToYuan returns for getTotalPrice.
     */
    public void setCartComputeInfo(StoreCartComputeInfo computeInfo){
        this.cartComputeInfo = computeInfo;
        notifyDataSetChanged();
        initHaveGoodView();
        tvCartBottomNum.setText(computeInfo.getGoodsTotal() + "");
        tvCartBottomPay.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(computeInfo.getTotalPrice())));
        // Runs after every result, so the invalid-goods prompt keeps coming back until the user
        // cancels it once.
        hasInvalidGoods();
    }

    /**
     * Returns the live list, which computeTotalPrice clears and refills in place.
     */
    public List<Long> getSelectedList() {
        return selectedList;
    }

    public void setProgressBarHelper(ProgressBarHelper2 helper) {
        this.helper = helper;
    }

    /**
     * selectedList is kept, so a later addData checks only ids that were checked before.
     */
    public void clear() {
        cartList.clear();
        invalidList.clear();
        cartComputeInfo = null;
        initNoGoodView();
        notifyDataSetChanged();
    }

    public List<ShoppingCartItem> getCartList() {
        return cartList;
    }

    /**
     * Lets the invalid-goods prompt show again after the user cancelled it.
     */
    public void resetHintDelInvalid(){
        hintDelInvalid = false;
    }

    /**
     * Copies the goods count onto the first entry with the same id, redraws that store's row and
     * recomputes totals; an id that is not found changes nothing.
     */
    public void pushOrPopGoodNum(CartInfo cartInfo){
        for(int i = 0; i < cartList.size(); i++){
            ShoppingCartItem item = cartList.get(i);
            int position = i;
            for(int j = 0; j < item.getCartItemList().size(); j++){
                if(cartInfo.getId().longValue() == item.getCartItemList().get(j).getCartBody().getCartInfo().getId().longValue()){
                    item.getCartItemList().get(j).getCartBody().getCartInfo().setGoodsNum(cartInfo.getGoodsNum());
                    // The position is also passed as the payload; onBindViewHolder here ignores
                    // payloads and rebinds the whole row.
                    notifyItemChanged(position, position);
                    computeTotalPrice(true);
                    return;
                }
            }
        }
    }

    /**
     * Removes the first entry with a matching id. When it is the store's last entry, the entry
     * before it is marked last first; a store left with no entry is removed.
     */
    public void delCartGoods(CartInfo cartInfo){
        for(int i = 0; i < cartList.size(); i++){
            ShoppingCartItem item = cartList.get(i);
            int position = i;
            for(int j = 0; j < item.getCartItemList().size(); j++){
                if(cartInfo.getId().longValue() == item.getCartItemList().get(j).getCartBody().getCartInfo().getId().longValue()){
                    if(j > 0 && j == item.getCartItemList().size() - 1){
                        item.getCartItemList().get(j - 1).getCartBody().setLast(true);
                    }
                    item.getCartItemList().remove(j);
                    if(item.getCartItemList().isEmpty()){
                        cartList.remove(position);
                        notifyDataSetChanged();
                    }else {
                        // Removing the first entry moves the store-level state to the new first
                        // entry, so it is recomputed from the remaining flags. Example: A removed
                        // from A checked, B checked, C unchecked gives B first with state 1.
                        if(j == 0){
                            MiniCartItem first = item.getCartItemList().get(0);
                            first.getCartBody().setFirst(true);
                            int isSelect = 2;
                            for(MiniCartItem m : item.getCartItemList()){
                                if(!m.getCartBody().isCheckType()){
                                    isSelect = 1;
                                }
                            }
                            first.getCartTop().setIsSelect(isSelect);
                        }
                        notifyItemChanged(position, position);
                    }
                    computeTotalPrice(true);
                    return;
                }
            }
        }
    }

    /**
     * Matches the store by StoreInfo id and drops the whole row; only the first match is removed.
     */
    public void delCart(StoreCartInfo storeCartInfo){
        for(int i = 0; i < cartList.size(); i++){
            ShoppingCartItem item = cartList.get(i);
            if(item.getCartInfo().getStoreInfo().getId().longValue() == storeCartInfo.getStoreInfo().getId().longValue()){
                cartList.remove(i);
                notifyDataSetChanged();
                computeTotalPrice(true);
                return;
            }
        }
    }

    /**
     * With false, ids are appended to what is already in selectedList, so an id can appear twice;
     * every call in this class passes true. The totals result does not come back here;
     * setCartComputeInfo receives it.
     */
    public void computeTotalPrice(boolean modelChange){
        if(modelChange){
            selectedList.clear();
        }

        for(int i = 0; i < cartList.size(); i++){
            ShoppingCartItem item = cartList.get(i);
            for (MiniCartItem m : item.getCartItemList()){
                if(m.getCartBody().isCheckType()){
                    selectedList.add(m.getCartBody().getCartInfo().getId());
                }
            }
        }
        // Nothing checked: no request is made and the bottom bar goes to its empty state, but the
        // invalid-goods prompt can still appear.
        if (selectedList.size() == 0 ){
            cartComputeInfo = null;
            notifyDataSetChanged();
            initNoGoodView();
            hasInvalidGoods();
        }else {
            Long[] ids = new Long[selectedList.size()];
            ids = selectedList.toArray(ids);
            CartHelper.getInstance().cartCompute(context, ids);
        }
    }

    /**
     * Returns true when the prompt was shown. Shows only while invalidList is non-empty and the
     * user has not cancelled since the last reset. invalidList itself is not cleared here.
     */
    private boolean hasInvalidGoods(){
        if(invalidList.size() > 0 && !hintDelInvalid){
            AlertView.Builder builder = new AlertView.Builder()
                    .setContext(context)
                    .setStyle(AlertView.Style.Alert)
                    .setTitle("提示").setMessage("购物车中有失效的商品，是否清除？");

            builder.setCancelText("取消");
            builder.setDestructive("清除")
                    .setOthers(null)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o,int position) {
                            // Any button other than cancel deletes every invalid id in one call,
                            // passing -1L as the store id; cancel sets hintDelInvalid to silence
                            // later prompts.
                            if(position != AlertView.CANCELPOSITION){
                                Long[] ids = new Long[invalidList.size()];
                                for(int i = 0; i < invalidList.size();i++){
                                    ids[i] = invalidList.get(i).getId();
                                }
                                CartHelper.getInstance().delCart(context,-1L,ids);
                            }else{
                                hintDelInvalid = true;
                            }
                        }
                    });

            AlertView mAlert = builder.build();
            mAlert.show();
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_cart_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * Expects the store to have at least one entry, since the checkbox image comes from the first
     * entry's top state. The tags set here (holder, StoreInfo, ShoppingCartItem) are what onClick
     * casts back.
     */
    private void bindView(ViewHolder convertView, int position) {
        ShoppingCartItem shoppingCartItem = cartList.get(position);
        if(shoppingCartItem.getCartItemList().get(0).getCartTop().getIsSelect() == 2){
            convertView.checkboxView.setImageResource(R.drawable.icon_coupon_selected);
        }else{
            convertView.checkboxView.setImageResource(R.drawable.icon_coupon_unselect);
        }

        convertView.checkboxView.setOnClickListener(this);
        convertView.checkboxView.setTag(convertView);

        convertView.nameView.setText(shoppingCartItem.getCartInfo().getStoreInfo().getName());
        convertView.nameView.setTag(shoppingCartItem.getCartInfo().getStoreInfo());
        convertView.nameView.setOnClickListener(this);

        convertView.delView.setOnClickListener(this);
        convertView.delView.setTag(shoppingCartItem);
        if(cartComputeInfo == null){
            convertView.totalLayout.setVisibility(View.GONE);
            convertView.discountLayout.setVisibility(View.GONE);
            convertView.mansongLayout.setVisibility(View.GONE);
            convertView.amountLayout.setVisibility(View.GONE);
        }else {
            // The totals maps are keyed by the store id as a decimal string, for example id 15
            // gives key "15".
            String sStoreId = shoppingCartItem.getCartInfo().getStoreInfo().getId()+"";
            Map<String, Integer> storeGoodsNumMap = cartComputeInfo.getStoreTotal();
            Map<String, Integer> storeTotalGoodsPriceMap = cartComputeInfo.getStoreTotalGoodsPrice();
            Map<String, Integer> storeTotalDiscountPriceMap = cartComputeInfo.getStoreTotalDiscount();
            Map<String, Integer> storeTotalGoodsAmountMap = cartComputeInfo.getStoreTotalPrice();
            Map<String, Boolean> storeStartPriceMap = cartComputeInfo.getStoreStartPrice();
            Map<String, MansongRuleInfo> storeMansongMap = cartComputeInfo.getStoreMansongRule();
            Map<String, String> storePromptMap =  cartComputeInfo.getStorePrompt();
            int totalGoodsNum = 0;
            int totalGoodsPrice = 0;
            int discountPrice = 0;
            int amountPrice = 0;
            boolean isStartPrice = true;
            String prompt = "商品优惠";
            // A missing key leaves the value at 0. These four maps are used without a null check,
            // while the start-price, prompt and mansong maps are checked.
            if(storeGoodsNumMap.containsKey(sStoreId)){
                totalGoodsNum = storeGoodsNumMap.get(sStoreId);
            }
            if(storeTotalGoodsPriceMap.containsKey(sStoreId)){
                totalGoodsPrice = storeTotalGoodsPriceMap.get(sStoreId);
            }
            if(storeTotalDiscountPriceMap.containsKey(sStoreId)){
                discountPrice = storeTotalDiscountPriceMap.get(sStoreId);
            }
            if(storeTotalGoodsAmountMap.containsKey(sStoreId)){
                amountPrice = storeTotalGoodsAmountMap.get(sStoreId);
            }
            if(storeStartPriceMap == null){
                //have no object
            }else {
                if(storeStartPriceMap.containsKey(sStoreId)){
                    isStartPrice = storeStartPriceMap.get(sStoreId);
                }
            }
            if(storePromptMap == null){
                //have no object
            }else {
                if(storePromptMap.containsKey(sStoreId)){
                    prompt = storePromptMap.get(sStoreId);
                }
            }
            MansongRuleInfo mansong = storeMansongMap == null ? null : storeMansongMap.get(sStoreId);
            // A total of 0 hides the total row. Otherwise, when isStartPrice is false, the store's
            // start price is put into the store_cart_not_price format string; when true the text
            // is blanked.
            if(totalGoodsPrice == 0){
                convertView.totalLayout.setVisibility(View.GONE);
            }else {
                convertView.totalLayout.setVisibility(View.VISIBLE);
                convertView.priceView.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(totalGoodsPrice)));
                Integer notPrice = shoppingCartItem.getCartInfo().getStoreInfo().getStartPrice();
                if(isStartPrice){
                    convertView.notPriceView.setText("");
                }else {
                    convertView.notPriceView.setText(String.format(context.getResources().getString(R.string.store_cart_not_price), notPrice));
                }
            }
            // The final amount row appears only when a discount row or a mansong row is shown.
            // Example: total 5000, discount 0, no mansong rule shows only the total row; a
            // discount of 300 adds the discount row and the amount row.
            boolean showFinal = false;
            if(discountPrice == 0){
                convertView.discountLayout.setVisibility(View.GONE);
            }else {
                convertView.discountPriceLab.setText(prompt + ": ");
                convertView.discountLayout.setVisibility(View.VISIBLE);
                convertView.discountPriceView.setText("-" + "￥" + ToolsUtils.fromFenToYuan(String.valueOf(discountPrice)));
                showFinal = true;
            }
            // The mansong row needs a rule with a non-null, non-zero discount; its label uses the
            // rule's price.
            if(mansong == null || mansong.getDiscount() == null || mansong.getDiscount() == 0){
                convertView.mansongLayout.setVisibility(View.GONE);
            }else {
                convertView.mansongLayout.setVisibility(View.VISIBLE);
                convertView.mansongLab.setText("满" + ToolsUtils.fromFenToYuan(String.valueOf(mansong.getPrice())) + "元减免: ");
                convertView.masongPriceView.setText("-" + "￥" + ToolsUtils.fromFenToYuan(String.valueOf(mansong.getDiscount())));
                showFinal = true;
            }
            if(showFinal == true){
                convertView.amountLayout.setVisibility(View.VISIBLE);
                convertView.amountPriceView.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(amountPrice)));
            }else {
                convertView.amountLayout.setVisibility(View.GONE);
            }
        }
        // A new nested adapter is built on every bind, given the helper, an empty string, the
        // store id and the no-op show listener; check changes in it come back through
        // selectedListener.
        MiniCartAdapter miniCartAdapter = new MiniCartAdapter(context);
        miniCartAdapter.setParams(helper,"" ,shoppingCartItem.getCartInfo().getStoreInfo().getId(),showListener);
        miniCartAdapter.setSelectedListener(selectedListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        convertView.recyclerView.setLayoutManager(linearLayoutManager);
        // Auto-measure lets the nested list take its full content height, and disabling nested
        // scrolling leaves scrolling to the outer list.
        convertView.recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        convertView.recyclerView.setAdapter(miniCartAdapter);
        convertView.recyclerView.setNestedScrollingEnabled(false);
        miniCartAdapter.setList(shoppingCartItem.getCartItemList());
    }

    /**
     * Both callbacks find the store row holding the entry by id, redraw that row and recompute
     * totals. The entry's own check flag is only read here.
     */
    private MiniCartControler.CartSelectedListener selectedListener = new MiniCartControler.CartSelectedListener() {
        @Override
        public void onSelect(MiniCartItem item) {
            for(int i = 0; i < cartList.size(); i++){
                ShoppingCartItem shopItem = cartList.get(i);
                int position = i;
                for(int j = 0; j < shopItem.getCartItemList().size(); j++){
                    if(item.getCartBody().getCartInfo().getId().longValue() == shopItem.getCartItemList().get(j).getCartBody().getCartInfo().getId().longValue()){
                        List<MiniCartItem> list = shopItem.getCartItemList();
                        boolean isAll = true;
                        for(MiniCartItem miniCartItem : list){
                            if(miniCartItem.getCartBody() != null && !miniCartItem.getCartBody().isCheckType()){
                                isAll = false;
                                break;
                            }
                        }
                        // The store becomes 2 only when every entry in it is checked; otherwise
                        // the state already on the first entry stays.
                        if(isAll){
                            list.get(0).getCartTop().setIsSelect(2);
                        }
                        notifyItemChanged(position, position);
                        computeTotalPrice(true);
                        return;
                    }
                }
            }
        }

        @Override
        public void onUnSelect(MiniCartItem item) {
            for(int i = 0; i < cartList.size(); i++){
                ShoppingCartItem shopItem = cartList.get(i);
                int position = i;
                for(int j = 0; j < shopItem.getCartItemList().size(); j++){
                    if(item.getCartBody().getCartInfo().getId().longValue() == shopItem.getCartItemList().get(j).getCartBody().getCartInfo().getId().longValue()){
                        // Unchecking any entry sets the store to 1.
                        shopItem.getCartItemList().get(0).getCartTop().setIsSelect(1);
                        notifyItemChanged(position, position);
                        computeTotalPrice(true);
                        return;
                    }
                }
            }
        }
    };

    /**
     * Both callbacks are empty, so the nested adapters' show and hide events have no effect here.
     */
    private MiniCartViewHolder.CartShowListener showListener = new MiniCartViewHolder.CartShowListener() {
        @Override
        public void show() {

        }
        @Override
        public void hide() {

        }
    };

    @Override
    public void onClick(View v) {
        // Clicks are dropped while the progress helper is showing.
        if(helper != null && helper.isShow()){
            return;
        }
        switch (v.getId()){
            case R.id.iv_storecart_all_select:
                onCheckedChangedForAll((ViewHolder) v.getTag());
                break;
            case R.id.iv_shopcart_top_del:
                ShoppingCartItem item = (ShoppingCartItem) v.getTag();
                if(item != null){
                    onClickClear(item);
                }
                break;
            case R.id.tv_store_name:
                StoreInfo storeInfo = (StoreInfo) v.getTag();
                if(storeInfo != null){
                  Intent intent = new Intent(context, StoreHomeActivity_.class);
                  intent.putExtra("store_id",storeInfo.getId());
                  context.startActivity(intent);
                }
                break;
        }
    }


    /**
     * Asks in a dialog that cannot be cancelled by touching outside. On confirm, the ids come from
     * the StoreCartInfo's own getCartInfos list, not from the row's entry list, and are deleted
     * together with the store id.
     */
    private void onClickClear(final ShoppingCartItem item){
        AlertView alertView = new AlertView("", "清空所有商品？", context.getString(R.string.update_alert_cacel),
                new String[]{context.getString(R.string.update_alert_ok)},
                null, context, AlertView.Style.Alert,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
                        if(position != AlertView.CANCELPOSITION){
                            List<CartInfo> cartInfos = item.getCartInfo().getCartInfos();
                            Long[] ids = new Long[cartInfos.size()];
                            for(int i = 0; i < ids.length;i++){
                                ids[i] = cartInfos.get(i).getId();
                            }
                            CartHelper.getInstance().delCart(context,item.getCartInfo().getStoreInfo().getId(),ids);
                        }
                    }
                });
        alertView.setCancelable(false);
        alertView.show();
    }

    /**
     * Toggles the store state on the nested adapter's first item between 2 and 1, then sets every
     * entry's check flag to match. Example: state 1 with A checked and B unchecked becomes 2 with
     * both checked. Any other state value is left as is, but the flags are still applied.
     */
    private void onCheckedChangedForAll(ViewHolder convertView){
        MiniCartAdapter mAdapter = (MiniCartAdapter) convertView.recyclerView.getAdapter();
        if(mAdapter.getItemCount() == 0) return;
        MiniCartItem mCartItem = mAdapter.getDatas().get(0);
        if(mCartItem == null || mCartItem.getCartTop() == null){
            return;
        }
        int isSelectAll = mCartItem.getCartTop().getIsSelect();
        if(isSelectAll == 2){
            mCartItem.getCartTop().setIsSelect(1);
            convertView.checkboxView.setImageResource(R.drawable.icon_coupon_unselect);
        }else if(isSelectAll == 1){
            mCartItem.getCartTop().setIsSelect(2);
            convertView.checkboxView.setImageResource(R.drawable.icon_coupon_selected);
        }
        List<MiniCartItem> list = mAdapter.getDatas();
        for(MiniCartItem item : list){
            item.getCartBody().setCheckType(mCartItem.getCartTop().getIsSelect() == 2);
        }
        mAdapter.notifyDataSetChanged();
        computeTotalPrice(true);
    }

    /**
     * Finds the bottom controls in the two views passed to the constructor; the settlement button
     * text is set to white.
     */
    private void initView(){
        viewCartBottomContent = viewCartBarView.findViewById(R.id.view_cart_bottom_content);
        tvCartBottomPay = (AutofitTextView) viewCartBarView.findViewById(R.id.tv_cart_bottom_pay);
        viewCartBottomDeliver = viewCartBarView.findViewById(R.id.view_cart_bottom_deliver);
        tvCartBottomLower = (TextView) viewCartBarView.findViewById(R.id.tv_cart_bottom_lower);
        tvCartBottomShipment = (TextView) viewCartBarView.findViewById(R.id.tv_cart_bottom_shipment);
        tvCartBottomGotoSettlement = (Button) viewCartBarView.findViewById(R.id.tv_cart_bottom_goto_settlement);
        viewCartBottomGoto = viewCart.findViewById(R.id.view_cart_bottom_goto);
        ivCartBottomGoto = (ImageView) viewCart.findViewById(R.id.iv_cart_bottom_goto);
        tvCartBottomNum = (TextView) viewCart.findViewById(R.id.tv_cart_bottom_num);
        tvCartBottomGotoSettlement.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Despite the variable name, it starts at 8dp. The empty state uses the abnormal image, an 8dp
     * left margin, no bottom margin and 2dp padding; the other state uses the normal image with
     * 8dp left and bottom margins. The parent must lay out with RelativeLayout params for the
     * cast.
     */
    private void setPaddingMagin(boolean isShow){
        int padding2dp = DensityUtil.dip2px(8);
        if(!isShow){
            ivCartBottomGoto.setImageResource(R.drawable.goto_cart_abnormal);
            ViewGroup.LayoutParams layoutParams = viewCartBottomGoto.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(padding2dp, 0, 0 ,0);
            viewCartBottomGoto.setLayoutParams(layoutParams);
            padding2dp = DensityUtil.dip2px(2);
            ivCartBottomGoto.setPadding(padding2dp, padding2dp, padding2dp, padding2dp);
        }else{
            ivCartBottomGoto.setImageResource(R.drawable.goto_cart);
            ViewGroup.LayoutParams layoutParams = viewCartBottomGoto.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(padding2dp, 0, 0, padding2dp);
            viewCartBottomGoto.setLayoutParams(layoutParams);
        }
    }

    /**
     * Bottom bar state for a non-empty selection; the pay text itself is filled by
     * setCartComputeInfo.
     */
    private void initHaveGoodView(){
        setPaddingMagin(true);
        tvCartBottomNum.setVisibility(View.VISIBLE);
        tvCartBottomGotoSettlement.setEnabled(true);
        tvCartBottomPay.setVisibility(View.VISIBLE);

    }

    /**
     * Bottom bar state for an empty selection: count and pay are hidden and emptied, the deliver
     * area is hidden and settlement is disabled.
     */
    private void initNoGoodView(){
        setPaddingMagin(false);
        tvCartBottomNum.setVisibility(View.INVISIBLE);
        tvCartBottomLower.setVisibility(View.GONE);
        tvCartBottomShipment.setVisibility(View.VISIBLE);
        tvCartBottomShipment.setText("");
        tvCartBottomShipment.setTextSize(15);
        viewCartBottomDeliver.setVisibility(View.GONE);
        tvCartBottomPay.setVisibility(View.GONE);
        tvCartBottomGotoSettlement.setEnabled(false);
        tvCartBottomNum.setText("");
        tvCartBottomPay.setText("");
    }

    /**
     * Holds one store row's views, looked up once from shopping_cart_item.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public View rootView;
        public TextView nameView;
        public TextView priceView;
        public ImageView checkboxView,delView; //iv_storecart_all_select为商家全选按钮
        public TextView arrorView;
        public RecyclerView recyclerView;
        public TableRow totalLayout;
        public TableRow discountLayout;
        public TableRow mansongLayout;
        public TableRow amountLayout;
        public TextView notPriceView;
        public TextView discountPriceLab;
        public TextView discountPriceView;
        public TextView mansongLab;
        public TextView masongPriceView;
        public TextView amountPriceView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.tv_store_name);
            priceView = (TextView) itemView.findViewById(R.id.total_price);
            checkboxView = (ImageView) itemView.findViewById(R.id.iv_storecart_all_select);
            delView = (ImageView) itemView.findViewById(R.id.iv_shopcart_top_del);
            arrorView = (TextView) itemView.findViewById(R.id.tv_shopcart_top_to_store);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_cart_content);
            totalLayout = (TableRow) itemView.findViewById(R.id.ly_store_price_total);
            discountLayout = (TableRow) itemView.findViewById(R.id.ly_store_price_discount);
            mansongLayout = (TableRow) itemView.findViewById(R.id.ly_store_price_mansong);
            amountLayout = (TableRow) itemView.findViewById(R.id.ly_store_price_amount);
            notPriceView = (TextView) itemView.findViewById(R.id.order_not_num);
            discountPriceLab = (TextView) itemView.findViewById(R.id.discount_lab);
            discountPriceView = (TextView) itemView.findViewById(R.id.discount_price);
            mansongLab = (TextView) itemView.findViewById(R.id.mansong_lab);
            masongPriceView = (TextView) itemView.findViewById(R.id.mansong_price);
            amountPriceView = (TextView) itemView.findViewById(R.id.amount_price);
        }
    }
}
