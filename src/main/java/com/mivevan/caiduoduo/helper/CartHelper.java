/*
 * Handles cart and checkout actions as one shared instance. goodsPushPopCart and toCartNum turn a
 * tap or a typed number into a call to pushOrPopCart or delGoodFromCart. Those methods, like
 * delCart, cartCompute and arrearsPay, run one service request through AsyncTaskWrap: an optional
 * earliest step, the blocking call, then a callback that posts an outcome. Every stage goes to
 * listeners as one of the nested event classes on the default EventBus, tagged with a
 * ProcessState. settlementGood previews an order, may pass through an operation-hint dialog, and
 * then either opens the settlement screen through nextStep or starts a recharge through
 * arrearsPay. The only shared state is the singleton itself; each request captures its arguments
 * in final locals.
 */
package com.mivevan.caiduoduo.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.http.AsyncTaskWrap;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.OrderPayActivity_;
import com.mivevan.caiduoduo.ui.SettlementImmediateActivity_;
import com.mivevan.caiduoduo.ui.view.dialog.InputDialog;
import com.mivevan.caiduoduo.util.DeviceUtil;
import com.mivevan.caiduoduo.util.MaxNumberInputFilter;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.AddCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.CartComputeEvt;
import com.mivevan.jiannong.service.provide.cart.evt.DelCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.EditCartEvt;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartComputeInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.OrderPreviewEvt;
import com.mivevan.jiannong.service.provide.trade.evt.RechargeEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderPreviewStatInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车帮助类
 */
public class CartHelper {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static CartHelper instance;

    /**
     * Private, so callers obtain the object only through getInstance.
     */
    private CartHelper() {
    }

    public static CartHelper getInstance() {
        if (null == instance) {
            instance = new CartHelper();
        }
        return instance;
    }

    /**
     * Works out the next quantity for one add or remove tap and sends it to the server. Limits and
     * the goods id come from goodsInfo when it is given, otherwise from cartInfo. The current
     * quantity comes only from cartInfo. The method returns at once if both are null. A remove, or
     * an add to an existing line, reads cartInfo.getId(), so cartInfo must be non-null in those
     * cases. The tap ends in pushOrPopCart, delGoodFromCart, or a toast plus an END event when the
     * maximum would be passed.
     */
    public void goodsPushPopCart(Context context, long storeId, StoreCategoryGoodsInfo goodsInfo, CartInfo cartInfo, boolean isAdd) {
        if (null == goodsInfo && null == cartInfo) {
            return;
        }
        // Defaults: minimum 1, no upper bound, step 1. A null or zero limit from either source
        // falls back to these defaults.
        int goodMinNum = 1, goodMaxNum = Integer.MAX_VALUE;
        int buyMultipleNum = 1;
        long goodId = -1;
        int num = 0;
        Long distriStoreId = -1L;
        if (null == goodsInfo) {
            goodMinNum = (null == cartInfo.getGoodsMinNum() || 0 == cartInfo.getGoodsMinNum()) ? 1 : cartInfo.getGoodsMinNum();
            goodMaxNum = (null == cartInfo.getGoodsMaxNum() || 0 == cartInfo.getGoodsMaxNum()) ? Integer.MAX_VALUE : cartInfo.getGoodsMaxNum();
            goodId = cartInfo.getGoodsId();
            buyMultipleNum = cartInfo.getBuyMultiple();
            distriStoreId = cartInfo.getFromStoreId();
        } else {
            goodMinNum = (null == goodsInfo.getGoods().getMinNum() || 0 == goodsInfo.getGoods().getMinNum()) ? 1 : goodsInfo.getGoods().getMinNum();
            goodMaxNum = (null == goodsInfo.getGoods().getMaxNum() || 0 == goodsInfo.getGoods().getMaxNum()) ? Integer.MAX_VALUE : goodsInfo.getGoods().getMaxNum();
            goodId = goodsInfo.getGoods().getId();
            buyMultipleNum = goodsInfo.getGoods().getBuyMultiple();
            distriStoreId = goodsInfo.getGoods().getResalesStoreId();
        }
        // num stays 0 when there is no cartInfo or its goods number is null or 0, and 0 is treated
        // as "not in the cart yet".
        if (null != cartInfo) {
            num = (null == cartInfo.getGoodsNum() || 0 == cartInfo.getGoodsNum()) ? 0 : cartInfo.getGoodsNum();
        }
        if (isAdd) {
            // First add. The minimum wins over the step. With min 3, max 10 and step 2, num
            // becomes 3 and a minimum toast shows. With min 1, step 2 and max 1, the check 0+2>1
            // fails, so a maximum toast shows and END is posted with cartId -1.
            if (num == 0) {
                if (goodMinNum > 1 && goodMinNum <= goodMaxNum) {
                    ToastUtil.showMessage(String.format(context.getResources().getString(R.string.add_cart_minimum), goodMinNum));
                    num = goodMinNum;
                } else if (num + goodMinNum > goodMaxNum || num + buyMultipleNum > goodMaxNum) {
                    ToastUtil.showMessage(String.format(context.getResources().getString(R.string.add_cart_maxmum), goodMaxNum));
                    EventBus.getDefault().post(new GoodsPushPopCartEvent(storeId, -1, goodId, num, true, ProcessState.END));
                    return;
                } else {
                    num += buyMultipleNum;
                }
                // cartId -1 with isFirst true makes pushOrPopCart use addCart instead of editCart.
                pushOrPopCart(context, storeId, distriStoreId, -1, goodId, num, true);
            } else if (num + buyMultipleNum <= goodMaxNum) {
                num += buyMultipleNum;
                pushOrPopCart(context, storeId, distriStoreId, cartInfo.getId(), goodId, num, false);
            } else {
                ToastUtil.showMessage(String.format(context.getResources().getString(R.string.add_cart_maxmum), goodMaxNum));
                EventBus.getDefault().post(new GoodsPushPopCartEvent(storeId, cartInfo.getId(), goodId, num, true, ProcessState.END));
            }
        } else {
            // Remove. When a minimum above 1 is set and one step down would fall below it, the
            // whole line is deleted. For example, min 3, num 4 and step 2 give 2<3, so the line is
            // deleted. With min 1 the step is subtracted, and a result of 0 or less also deletes
            // the line.
            if (goodMinNum > 1 && num - buyMultipleNum < goodMinNum) {
                delGoodFromCart(context, storeId, cartInfo.getId());
            } else {
                num -= buyMultipleNum;
                if (num <= 0) {
                    delGoodFromCart(context, storeId, cartInfo.getId());
                } else {
                    pushOrPopCart(context, storeId, distriStoreId, cartInfo.getId(), goodId, num, false);
                }
            }
        }
    }

    /**
     * Sends an absolute quantity for one cart line. isFirst picks addCart, which is keyed by
     * goodId and distrStoreId and creates a line, or editCart, which is keyed by cartId. Both
     * paths first post BEGIN with the requested goodNum, then post SUCCESS or FAIL. The event's
     * cartId is always the value passed in, so after an add it stays -1 and listeners get the new
     * line from the attached CartInfo.
     */
    public void pushOrPopCart(final Context context, final long storeId, final Long distrStoreId, final long cartId, final long goodId, final int goodNum, final boolean isFirst) {
        if (isFirst) {
            AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    EventBus.getDefault().post(new GoodsPushPopCartEvent(storeId, cartId, goodId, goodNum, isFirst, ProcessState.BEGIN));
                }
            }, new Callable<ServiceResp<CartInfo>, Object>() {
                @Override
                public ServiceResp<CartInfo> call(Object... params) throws Exception {
                    AddCartEvt request = new AddCartEvt();
                    // The buyer id is added only when logged in. The DeviceUtil.imei value is set
                    // as cookies on every request.
                    if (LoginHelper.getInstance().isLogin()) {
                        request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
                    }
                    request.setCookies(DeviceUtil.imei(context));
                    request.setGoodsNum(goodNum);
                    request.setGoodsId(goodId);
                    request.setFromStoreId(distrStoreId);
                    return AppContext.getInstance().getApiClient().getService(CartService.class).addCart(request);
                }
            }, new Callback<ServiceResp<CartInfo>>() {
                @Override
                public void onCallback(ServiceResp<CartInfo> response) {
                    // Success needs a non-null response, isSuccess and non-null data. Anything
                    // else is reported as FAIL.
                    if (null != response && response.isSuccess() && response.getData() != null) {
                        CartInfo cartInfo = response.getData();
                        // On success goodNum is the server's quantity from CartInfo, not the
                        // number that was requested.
                        GoodsPushPopCartEvent evt = new GoodsPushPopCartEvent(storeId, cartId, goodId, cartInfo.getGoodsNum(), isFirst, ProcessState.SUCCESS);
                        evt.setCartInfo(cartInfo);
                        EventBus.getDefault().post(evt);
                    } else {
                        GoodsPushPopCartEvent evt = new GoodsPushPopCartEvent(storeId, cartId, goodId, goodNum, isFirst, ProcessState.FAIL);
                        // Uses the server message when it is non-empty, otherwise the
                        // good_addto_cart_err string resource.
                        evt.setErrorMsg(null != response && !Strings.isNullOrEmpty(response.getMessage()) ? response.getMessage() : context.getResources().getString(R.string.good_addto_cart_err));
                        EventBus.getDefault().post(evt);
                    }
                }
            });
        } else {
            AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    EventBus.getDefault().post(new GoodsPushPopCartEvent(storeId, cartId, goodId, goodNum, isFirst, ProcessState.BEGIN));
                }
            }, new Callable<ServiceResp<Integer>, Object>() {
                @Override
                public ServiceResp<Integer> call(Object... params) throws Exception {
                    EditCartEvt request = new EditCartEvt();
                    if (LoginHelper.getInstance().isLogin()) {
                        request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
                    }
                    request.setCookies(DeviceUtil.imei(context));
                    request.setGoodsNum(goodNum);
                    request.setId(cartId);
                    return AppContext.getInstance().getApiClient().getService(CartService.class).editCart(request);
                }
            }, new Callback<ServiceResp<Integer>>() {
                @Override
                public void onCallback(ServiceResp<Integer> response) {
                    if (null != response && response.isSuccess() && response.getData() != null) {
                        // For an edit, the returned Integer becomes the event's goodNum.
                        EventBus.getDefault().post(new GoodsPushPopCartEvent(storeId, cartId, goodId, response.getData(), isFirst, ProcessState.SUCCESS));
                    } else {
                        GoodsPushPopCartEvent evt = new GoodsPushPopCartEvent(storeId, cartId, goodId, goodNum, isFirst, ProcessState.FAIL);
                        // Falls back to a fixed failure text when the server gives no message.
                        evt.setErrorMsg(null != response && !Strings.isNullOrEmpty(response.getMessage()) ? response.getMessage() : "操作失败");
                        EventBus.getDefault().post(evt);
                    }
                }
            });
        }
    }

    /**
     * Deletes one cart line by wrapping cartId in a one-element id array for delCart. It posts
     * GoodsDelCartGoodEvent BEGIN, then SUCCESS or FAIL. Success also requires non-null response
     * data.
     */
    public void delGoodFromCart(final Context context, final long storeId, final long cartId) {
        AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                EventBus.getDefault().post(new GoodsDelCartGoodEvent(storeId, cartId, ProcessState.BEGIN));
            }
        }, new Callable<ServiceResp, Object>() {
            @Override
            public ServiceResp call(Object... params) throws Exception {
                DelCartEvt request = new DelCartEvt();
                if (LoginHelper.getInstance().isLogin()) {
                    request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
                }
                request.setCookies(DeviceUtil.imei(context));
                request.setIds(new Long[]{cartId});
                return AppContext.getInstance().getApiClient().getService(CartService.class).delCart(request);
            }
        }, new Callback<ServiceResp>() {
            @Override
            public void onCallback(ServiceResp response) {
                if (null != response && response.isSuccess() && response.getData() != null) {
                    EventBus.getDefault().post(new GoodsDelCartGoodEvent(storeId, cartId, ProcessState.SUCCESS));
                } else {
                    GoodsDelCartGoodEvent evt = new GoodsDelCartGoodEvent(storeId, cartId, ProcessState.FAIL);
                    // Takes the server's getMessage as is, so errorMsg can be null or empty when
                    // the server sent none.
                    evt.setErrorMsg((null != response) ? response.getMessage() : "操作失败");
                    EventBus.getDefault().post(evt);
                }
            }
        });
    }

    /**
     * Deletes several cart lines in one delCart request. Each GoodsDelCartEvent carries the same
     * cartIds array reference that was passed in.
     */
    public void delCart(final Context context, final long storeId, final Long[] cartIds) {
        AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                EventBus.getDefault().post(new GoodsDelCartEvent(storeId, cartIds, ProcessState.BEGIN));
            }
        }, new Callable<ServiceResp, Object>() {
            @Override
            public ServiceResp call(Object... params) throws Exception {
                DelCartEvt request = new DelCartEvt();
                if (LoginHelper.getInstance().isLogin()) {
                    request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
                }
                request.setCookies(DeviceUtil.imei(context));
                request.setIds(cartIds);
                return AppContext.getInstance().getApiClient().getService(CartService.class).delCart(request);
            }
        }, new Callback<ServiceResp>() {
            @Override
            public void onCallback(ServiceResp response) {
                if (null != response && response.isSuccess() && response.getData() != null) {
                    EventBus.getDefault().post(new GoodsDelCartEvent(storeId, cartIds, ProcessState.SUCCESS));
                } else {
                    GoodsDelCartEvent evt = new GoodsDelCartEvent(storeId, cartIds, ProcessState.FAIL);
                    // Unlike delGoodFromCart, this path reports getDetailMessage.
                    evt.setErrorMsg((null != response) ? response.getDetailMessage() : "操作失败");
                    EventBus.getDefault().post(evt);
                }
            }
        });
    }

    /**
     * Asks the server to compute totals for the given cart lines. The BEGIN event carries null
     * info, and the SUCCESS event carries the StoreCartComputeInfo.
     */
    public void cartCompute(final Context context, final Long[] cartIds) {
        AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                // No request data exists yet, so computeInfo is null here, just as it is on FAIL.
                EventBus.getDefault().post(new CartComputeEvent(null, ProcessState.BEGIN));
            }
        }, new Callable<ServiceResp<StoreCartComputeInfo>, Object>() {
            @Override
            public ServiceResp<StoreCartComputeInfo> call(Object... params) throws Exception {
                CartComputeEvt request = new CartComputeEvt();
                if (LoginHelper.getInstance().isLogin()) {
                    request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
                }
                request.setCookies(DeviceUtil.imei(context));
                request.setIds(cartIds);
                return AppContext.getInstance().getApiClient().getService(CartService.class).cartCompute(request);
            }
        }, new Callback<ServiceResp<StoreCartComputeInfo>>() {
            @Override
            public void onCallback(ServiceResp<StoreCartComputeInfo> response) {
                if (null != response && response.isSuccess() && response.getData() != null) {
                    EventBus.getDefault().post(new CartComputeEvent(response.getData(), ProcessState.SUCCESS));
                } else {
                    CartComputeEvent evt = new CartComputeEvent(null, ProcessState.FAIL);
                    evt.setErrorMsg((null != response) ? response.getDetailMessage() : "操作失败");
                    EventBus.getDefault().post(evt);
                }
            }
        });
    }

    /**
     * Shows an input dialog to type a quantity directly; num only prefills the field. Empty input
     * or "0" deletes the line. A number below a positive minNum also deletes it. A number above
     * maxNum shows a toast. Anything else becomes an editCart with the typed absolute quantity.
     * With min 3 and max 10: "2" deletes, "11" toasts, "5" sets the quantity to 5.
     */
    public void toCartNum(final Context context, final long storeId, final Long distrStoreId, final long goodId, final long cartId, int num, final int minNum, final int maxNum) {
        InputDialog.Builder dialog = new InputDialog.Builder(context).setView(R.layout.settlement_input_deposit_money_dialog,
                R.id.edit_coupon_code).setPositiveButton("确定", new InputDialog.ButtonActionListener() {
            @Override
            public void onClick(Dialog dialog, CharSequence inputText) {
                String text = inputText.toString().trim();
                if (Strings.isNullOrEmpty(text) || text.equals("0")) {
                    delGoodFromCart(context, storeId, cartId);
                    dialog.dismiss();
                } else {
                    int num = Integer.parseInt(text);
                    if (minNum > 0 && minNum > num) {
                        delGoodFromCart(context, storeId, cartId);
                        dialog.dismiss();
                    } else if (num > maxNum) {
                        ToastUtil.showMessage("最多可购买" + maxNum + "件");
                    } else {
                        pushOrPopCart(context, storeId, distrStoreId, cartId, goodId, num, false);
                        dialog.dismiss();
                    }
                }
            }
        }).setNegativeButton("取消", new InputDialog.ButtonActionListener() {
            @Override
            public void onClick(Dialog dialog, CharSequence inputText) {
                dialog.dismiss();
            }
        });
        dialog.setInputDefaultText(String.valueOf(num));
        // The dialog is shown before its child views are looked up and customised.
        InputDialog inputDialog = dialog.show();

        // The hint is built in steps. It is cleared first, then set to a maximum line when maxNum
        // is a real bound, then given a minimum line after a newline. With max 10 and min 2 it
        // shows two lines; with no bound it starts with a blank line.
        TextView tvHint = (TextView) inputDialog.findViewById(R.id.tv_available_info);
        tvHint.setText("");
        if (maxNum > 0 && maxNum != Integer.MAX_VALUE) {
            tvHint.setText("最大可购买" + maxNum + "件");
        }
        if (minNum > 0) {
            tvHint.setText(tvHint.getText().toString() + "\n" + "最小需购买" + minNum + "件");
        }

        EditText edtNum = (EditText) inputDialog.findViewById(R.id.edit_coupon_code);
        // Numeric keyboard plus MaxNumberInputFilter built from maxNum. setFilters replaces any
        // filters the layout had.
        edtNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtNum.setHint("请输入购买数量");
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new MaxNumberInputFilter(maxNum);
        edtNum.setFilters(filters);
    }

    /**
     * Previews an order from three parallel lists, where the same index gives the goods id, source
     * store id and quantity of one item. BEGIN is posted synchronously before the request starts.
     * The buyer id is read from LoginHelper's login user without an isLogin check, so a logged-in
     * user is expected. The result may open the settlement screen, start arrears payment, or end
     * with FAIL or END.
     */
    public void settlementGood(final Activity context, final List<Long> selectedList, final List<Long> distriStoreList, final List<Integer> numList, final String agreement, final BuyType buyType) {

        EventBus.getDefault().post(new SettlementEvent(ProcessState.BEGIN, ""));

        // Built outside the callables so nextStep can hand the same filled request to the next
        // screen.
        final OrderPreviewEvt request = new OrderPreviewEvt();

        AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceResp<OrderPreviewStatInfo>, Object>() {
            @Override
            public ServiceResp<OrderPreviewStatInfo> call(Object... params) throws Exception {

                // Each list is copied into an array of its own size.
                Long[] selArr = new Long[selectedList.size()];
                Long[] dtArr = new Long[distriStoreList.size()];
                Integer[] numArr = new Integer[numList.size()];
                Long[] selArr1 = selectedList.toArray(selArr);
                Integer[] numArr1 = numList.toArray(numArr);
                Long[] dtArr1 = distriStoreList.toArray(dtArr);

                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();

                request.setBuyerId(memberInfo.getId());

                request.setGoodsIds(selArr1);
                request.setFromStoreIds(dtArr1);
                // Spec ids are explicitly left null in the preview request.
                request.setGoodsSpecIds(null);
                request.setGoodsNum(numArr1);
                request.setBuyType(buyType);
                return AppContext.getInstance().getApiClient().getService(TradeService.class).orderPreview(request);
            }
        }, new Callback<ServiceResp<OrderPreviewStatInfo>>() {
            @Override
            public void onCallback(final ServiceResp<OrderPreviewStatInfo> resp) {

                // Three outcomes. A null response posts FAIL. A response without operation hints
                // goes straight to success or failure. A response with hints asks the user through
                // OperationHintHelper first.
                if (null == resp) {
                    EventBus.getDefault().post(new SettlementEvent(ProcessState.FAIL, "下单失败了"));
                } else if (null == resp.getOperationHints()) {
                    if (resp.isSuccess()) {
                        EventBus.getDefault().post(new SettlementEvent(ProcessState.SUCCESS, "下单成功"));
                        nextStep(context, request, resp.getData(), agreement, buyType);
                    } else {
                        // Server message when non-empty, otherwise a fixed failure text.
                        EventBus.getDefault().post(new SettlementEvent(ProcessState.FAIL, null != resp && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "下单失败了"));
                    }
                } else {
                    OperationHintHelper.getInstance().confirmDialog(context, resp.getOperationHints(), new OperationHintHelper.OperationEvent() {
                        @Override
                        public void onSure() {

                            // The confirm key "recharge" leads to paying arrears when the preview
                            // reports a positive arrears amount. Otherwise it posts END. Any other
                            // key continues like the no-hint path.
                            if ((resp.getOperationHints().getConfirmBtnKey() != null
                                    && resp.getOperationHints().getConfirmBtnKey().equals("recharge"))) {
                                if (resp.getData() != null && resp.getData().getArrearsMoney() != null && resp.getData().getArrearsMoney() > 0) {
                                    arrearsPay(context, resp.getData().getArrearsMoney());
                                }else{
                                    EventBus.getDefault().post(new SettlementEvent(ProcessState.END, ""));
                                }
                            } else {
                                if (resp.isSuccess()) {
                                    EventBus.getDefault().post(new SettlementEvent(ProcessState.SUCCESS, "下单成功"));
                                    nextStep(context, request, resp.getData(), agreement, buyType);
                                } else {
                                    // FAIL here carries an empty message rather than the server
                                    // text.
                                    EventBus.getDefault().post(new SettlementEvent(ProcessState.FAIL, ""));
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling posts END, so listeners waiting since BEGIN can stop.
                            EventBus.getDefault().post(new SettlementEvent(ProcessState.END, ""));
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens SettlementImmediateActivity_ with the preview request as a Serializable, the preview
     * info as Gson JSON, the BuyType ordinal and the agreement, under fixed Bundle keys. The
     * receiver must read these keys. Because buyType travels as an ordinal, reordering BuyType
     * constants changes what the receiver sees. Any exception posts FAIL, which can arrive after
     * the SUCCESS already posted by the caller.
     */
    private void nextStep(Context context, OrderPreviewEvt request, OrderPreviewStatInfo info, String agreement, BuyType buyType) {
        try {
            Gson gson = new Gson();
            // TypeToken supplies the full declared type that Gson uses to serialise info.
            Type type = new TypeToken<OrderPreviewStatInfo>() {
            }.getType();
            String jsonStat = gson.toJson(info, type);
            Bundle b = new Bundle();
            Intent intent = new Intent(context, SettlementImmediateActivity_.class);
            b.putSerializable("preview_request", request);
            b.putString("preview", jsonStat);
            b.putInt("buyType", buyType.ordinal());
            b.putString("agreement", agreement);
            intent.putExtras(b);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            EventBus.getDefault().post(new SettlementEvent(ProcessState.FAIL, "下单失败了"));
        }
    }

    /**
     * Creates a recharge payment order for arrearsMoney for the logged-in member. BEGIN is posted
     * again. The callback always posts END first, then either opens OrderPayActivity_ with the
     * amount, the returned sn and is_arrears true, or shows a toast when the order could not be
     * created.
     */
    private void arrearsPay(final Activity context, final int arrearsMoney) {
        EventBus.getDefault().post(new SettlementEvent(ProcessState.BEGIN, ""));
        AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceResp<PaymentOrderInfo>, Object>() {
            @Override
            public ServiceResp<PaymentOrderInfo> call(Object... params) throws Exception {
                RechargeEvt evt = new RechargeEvt();
                evt.setAmount(arrearsMoney);
                evt.setMemberId(LoginHelper.getInstance().getLoginUser().getId());
                return AppContext.getInstance().getApiClient().getService(TradeService.class).recharge(evt);
            }
        }, new Callback<ServiceResp<PaymentOrderInfo>>() {
            @Override
            public void onCallback(ServiceResp<PaymentOrderInfo> response) {
                EventBus.getDefault().post(new SettlementEvent(ProcessState.END, ""));
                if (null != response && response.isSuccess()) {
                    Intent intent = new Intent(context, OrderPayActivity_.class);
                    intent.putExtra("total_amount", arrearsMoney);
                    intent.putExtra("sn", response.getData().getSn());
                    intent.putExtra("is_arrears", true);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showMessage("生成支付单失败了");
                }
            }
        });
    }

    /**
     * BEGIN is posted before a request, SUCCESS or FAIL when its result arrives, and END when a
     * flow stops without either, such as a limit reached, a dialog cancelled or a recharge
     * finished.
     */
    public enum ProcessState {
        BEGIN, SUCCESS, FAIL, END;
    }

    /**
     * Reports one add or edit of a cart line. cartId is -1 for a first add. goodNum is the
     * requested quantity on BEGIN, FAIL and END, and the server's quantity on SUCCESS. cartInfo is
     * set only on a successful add. Like the other events, it is a non-static inner class, so each
     * instance holds a reference to the CartHelper that created it.
     */
    public class GoodsPushPopCartEvent {
        public long storeId;
        public long cartId;
        public long goodId;
        public int goodNum;
        public boolean isFirst;
        public ProcessState state;
        public String errorMsg;
        public CartInfo cartInfo;

        public GoodsPushPopCartEvent(long storeId, long cartId, long goodId, int goodNum, boolean isFirst, ProcessState state) {
            this.storeId = storeId;
            this.cartId = cartId;
            this.goodId = goodId;
            this.goodNum = goodNum;
            this.isFirst = isFirst;
            this.state = state;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setCartInfo(CartInfo cartInfo) {
            this.cartInfo = cartInfo;
        }
    }

    /**
     * Reports the deletion of a single cart line, identified by cartId. errorMsg is filled only on
     * FAIL.
     */
    public class GoodsDelCartGoodEvent {
        public long storeId;
        public ProcessState state;
        public long cartId;
        public String errorMsg;

        public GoodsDelCartGoodEvent(long storeId, long cartId, ProcessState state) {
            this.storeId = storeId;
            this.cartId = cartId;
            this.state = state;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Reports a multi-line deletion. cartIds is the caller's array, shared rather than copied.
     */
    public class GoodsDelCartEvent {
        public long storeId;
        public ProcessState state;
        public Long[] cartIds;
        public String errorMsg;

        public GoodsDelCartEvent(long storeId, Long[] idArr, ProcessState state) {
            this.storeId = storeId;
            this.cartIds = idArr;
            this.state = state;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Reports a cart total computation. computeInfo is non-null only on SUCCESS.
     */
    public class CartComputeEvent {
        public ProcessState state;
        public String errorMsg;
        public StoreCartComputeInfo computeInfo;

        public CartComputeEvent(StoreCartComputeInfo computeInfo, ProcessState state) {
            this.computeInfo = computeInfo;
            this.state = state;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Reports checkout progress. Despite its name, errorMsg also carries the success text on
     * SUCCESS and is empty on BEGIN and END.
     */
    public class SettlementEvent {
        public ProcessState state;
        public String errorMsg;

        public SettlementEvent(ProcessState state, String errorMsg) {
            this.state = state;
            this.errorMsg = errorMsg;
        }
    }
}
