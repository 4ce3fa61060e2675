/*
 * Exposes native app features to Weex pages as JS-callable methods: progress bar control, network
 * type, tab navigation, login state, sharing, activity routing by action string, location and
 * dialing. Methods reach the hosting Android context through mWXSDKInstance. Those that need an
 * activity go through getWXPageActivity, which gives null when the page is not hosted in a
 * WXPageActivity. Results go back to JS through JSCallback.invokeAndKeepAlive, and user and
 * address objects are first turned into maps by a Gson round trip. Several methods report problems
 * through a separate failure callback instead of throwing.
 */
package com.mivevan.caiduoduo.weex.plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvivia.android.weex.support.WXDialogThemeActivity;
import com.dalvivia.android.weex.support.WXPageActivity;
import com.dalvivia.android.weex.support.utils.NetworkUtils;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Location;
import com.mivevan.caiduoduo.helper.LocationHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ShareHelper;
import com.mivevan.caiduoduo.ui.AddressEditActivity;
import com.mivevan.caiduoduo.ui.AddressEditActivity_;
import com.mivevan.caiduoduo.ui.CommodityDetailActivity_;
import com.mivevan.caiduoduo.ui.LeaseProtocolActivity;
import com.mivevan.caiduoduo.ui.MainTabActivity_;
import com.mivevan.caiduoduo.ui.SearchActivity_;
import com.mivevan.caiduoduo.ui.SearchShopHomeActivity_;
import com.mivevan.caiduoduo.ui.SettleAddressListActivity_;
import com.mivevan.caiduoduo.ui.StoreHomeActivity_;
import com.mivevan.caiduoduo.ui.WebActivity_;
import com.mivevan.caiduoduo.util.DataIntent;
import com.mivevan.caiduoduo.util.HtmlBuilder;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXCompatModule;

import java.util.HashMap;
import java.util.Map;

/**
 * app主模块
 *
 */
public class AppMainModule extends WXCompatModule {


    /**
     * Weex 界面show进度条
     *
     * @param delaySec      自动隐藏时间, 单位秒
     * @param delayCallback 延迟回调
     */
    @JSMethod
    public void showProgressBar(final int delaySec, final JSCallback delayCallback) {
        // When the page is not hosted in a WXPageActivity, nothing happens at all, and no callback
        // fires.
        WXPageActivity wxPageActivity = getWXPageActivity();

        if (wxPageActivity != null) {
            wxPageActivity.showProgressBar();

            // A delay of zero or less leaves the bar shown until JS calls hideProgressBar. A
            // positive delay is converted to milliseconds, so 3 becomes 3000, and handed with the
            // Runnable to the activity's invokeAsyncTask.
            if (delaySec > 0) {
                wxPageActivity.invokeAsyncTask(delaySec * 1000L, new Runnable() {
                    @Override
                    public void run() {
                        // The Runnable hides the bar through this module's own hideProgressBar,
                        // which looks the activity up again, and then sends the string "timeout"
                        // to JS.
                        hideProgressBar();

                        if (delayCallback != null) {
                            // Unlike a one-shot invoke, invokeAndKeepAlive keeps the JS function
                            // alive after this call.
                            delayCallback.invokeAndKeepAlive("timeout");
                        }
                    }
                });
            }
        }
    }


    /**
     * 隐藏进度条
     */
    @JSMethod
    public void hideProgressBar() {
        WXPageActivity wxPageActivity = getWXPageActivity();

        if (wxPageActivity != null) {
            wxPageActivity.hideProgressBar();
        }
    }

    /**
     * 获取网络状态
     *
     * @return 网络类型, 出错时为 -1
     */
    @JSMethod(uiThread = false)
    public int getNetworkType(JSCallback jsCallback) {
        // The value reaches JS twice: through jsCallback and as the return value. If NetworkUtils
        // throws, the callback is never called and -1 is returned.
        int netType = -1;

        try {
            netType = NetworkUtils.getNetworkType(mWXSDKInstance.getContext());

            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(netType);
            }
        } catch (Exception e) {
            Log.w(this.getClass().getName(), "getNetworkType", e);
            netType = -1;
        }

        return netType;
    }

    /**
     * 去我的界面
     */
    @JSMethod
    public void toMine(JSCallback successCallback, JSCallback failureCallback) {
        // Index 4 is stored as the selectPage extra for MainTabActivity_. toCart, toCategory,
        // toHome and toOrder pass 2, 1, 0 and 3 the same way.
        pageForward(4, successCallback, failureCallback);
    }

    /**
     * 去购物车
     */
    @JSMethod
    public void toCart(JSCallback successCallback, JSCallback failureCallback) {
        pageForward(2, successCallback, failureCallback);
    }


    /**
     * 去分类
     */
    @JSMethod
    public void toCategory(JSCallback successCallback, JSCallback failureCallback) {
        pageForward(1, successCallback, failureCallback);
    }


    /**
     * 去主页
     */
    @JSMethod
    public void toHome(JSCallback successCallback, JSCallback failureCallback) {
        pageForward(0, successCallback, failureCallback);
    }


    /**
     * 去订单
     */
    @JSMethod
    public void toOrder(JSCallback successCallback, JSCallback failureCallback) {
        pageForward(3, successCallback, failureCallback);
    }

    /**
     * Success is reported before the activity is started. The page index goes into a Bundle under
     * selectPage, attached to an Intent for MainTabActivity_ built on the Weex instance's context.
     */
    public void pageForward(int page, JSCallback successCallback, JSCallback failureCallback) {
        if (successCallback != null) {
            successCallback.invokeAndKeepAlive(null);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("selectPage", page);
        Intent mIntent = new Intent(mWXSDKInstance.getContext(), MainTabActivity_.class);
        mIntent.putExtras(bundle);
        mWXSDKInstance.getContext().startActivity(mIntent);
    }


    /**
     * 获取当前登录用户
     *
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod
    public void getLoginUser(final Map<String, Boolean> loginOptons,  final JSCallback successCallback, final JSCallback failureCallback) {
        // There are three outcomes. If logged in, the user map is returned at once. If not logged
        // in and force_login is true, the login flow starts and answers after it ends. Otherwise
        // success fires with a null payload rather than failure.
        if (LoginHelper.getInstance().isLogin()) {
            returnUserInfo(successCallback, failureCallback);

        } else {
            // force_login must be present and map to Boolean true. A null map, a missing key or
            // false all fall through to the null success below.
            if(loginOptons != null && loginOptons.containsKey("force_login") && loginOptons.get("force_login") == true) {
                // On success the listener reads the now-current user through returnUserInfo
                // instead of using the memberInfo argument. On failure it calls failureCallback
                // with null.
                LoginHelper.getInstance().startLogin(mWXSDKInstance.getContext(), new LoginHelper.OnLoginListener() {
                    @Override
                    public void onSucess(MemberInfo memberInfo) {
                        returnUserInfo(successCallback, failureCallback);
                    }

                    @Override
                    public void onFailed() {
                        if (failureCallback != null) {
                            failureCallback.invokeAndKeepAlive(null);
                        }
                    }
                });

            }else {

                if (successCallback != null) {
                    successCallback.invokeAndKeepAlive(null);
                }
            }
        }
    }


    /**
     * Serialises the current user to JSON and parses it back as Map<String, Object> so Weex can
     * hand it to JS as a plain object. With Gson's default map parsing, numeric fields arrive as
     * Double. Any exception in the round trip goes to failureCallback with null.
     */
    public void returnUserInfo(final JSCallback successCallback, final JSCallback failureCallback) {

        // If no user is held, Gson writes "null" and parses it back to a null map, so success
        // fires with null.
        MemberInfo user = LoginHelper.getInstance().getLoginUser();

        try {

            Gson gson = new Gson();
            Map<String, Object> map = gson.fromJson(gson.toJson(user), new TypeToken<Map<String, Object>>() {
            }.getType());

            if (successCallback != null) {
                successCallback.invokeAndKeepAlive(map);
            }

        } catch (Exception e) {
            if (failureCallback != null) {
                failureCallback.invokeAndKeepAlive(null);
            }
        }
    }


    /**
     * Gives null instead of throwing when the Weex context is any other kind of Context.
     * openActivity's branches call startActivity on the result directly, and the resulting
     * NullPointerException is caught there and reported as a failure map.
     */
    public WXPageActivity getWXPageActivity() {
        return mWXSDKInstance.getContext() instanceof WXPageActivity ? (WXPageActivity) mWXSDKInstance.getContext() : null;
    }


    /**
     * @param shareParams     分享参数列表
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod
    public void share(Map shareParams, JSCallback successCallback, JSCallback failureCallback) {
        // Only the presence of "type" is checked here. Everything else about the share, including
        // which callback fires, is left to ShareHelper.shareForWeex.
        if (shareParams != null && shareParams.containsKey("type")) {
            ShareHelper.getInstance().shareForWeex(mWXSDKInstance.getContext(), shareParams, successCallback, failureCallback);

        } else if (failureCallback != null) {
            failureCallback.invokeAndKeepAlive("分享参数不能为空");
        }
    }

    /**
     * @param action
     * @param params          参数列表
     * @param successCallback success
     * @param failureCallback failure
     */
    @JSMethod
    public void openActivity(String action, final Map params, final JSCallback successCallback, final JSCallback failureCallback) {
        //错误信息
        Map<String, String> errMap = new HashMap<>();
        //成功信息
        Map<String, String> resultMap = new HashMap<>();

        // Dispatch is a case-insensitive match on action, and an action matching no branch returns
        // without invoking either callback. Any exception inside a branch is caught below and
        // reported as a failure map, for example a null params map or a failed cast or number
        // parse.
        try {
            if ("add_receive_addr".equalsIgnoreCase(action)) {

                Bundle bundle = new Bundle();
                // The listener object reaches AddressEditActivity_ through DataIntent and the
                // bundle rather than as a plain extra. On a saved address it sends the address to
                // JS as a Gson-made map; onFailed does nothing.
                DataIntent.put(bundle, "key", new AddressEditActivity.OnAddressListener() {
                    @Override
                    public void onSucess(MemberReceiveInfo addressInfo) {
                        if (successCallback != null && addressInfo != null) {
                            Gson gson = new Gson();
                            Map<String, Object> map = gson.fromJson(gson.toJson(addressInfo), new TypeToken<Map<String, Object>>() {
                            }.getType());

                            if (successCallback != null) {
                                successCallback.invokeAndKeepAlive(map);
                            }
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });

                Intent mIntent = new Intent(mWXSDKInstance.getContext(), AddressEditActivity_.class);
                mIntent.putExtras(bundle);
                mWXSDKInstance.getContext().startActivity(mIntent);

            } else if ("choose_receive_addr".equalsIgnoreCase(action)) {
                //打开收货地址列表
                final Bundle bundle = new Bundle();
                // This uses the same listener pattern as add_receive_addr, but both outcomes also
                // remove the DataIntent entry, reading its id back from the bundle's "key" string.
                // The bundle is final so the anonymous class can read it.
                DataIntent.put(bundle, "key", new AddressEditActivity.OnAddressListener() {
                    @Override
                    public void onSucess(MemberReceiveInfo addressInfo) {
                        if (successCallback != null && addressInfo != null) {
                            Gson gson = new Gson();
                            Map<String, Object> map = gson.fromJson(gson.toJson(addressInfo), new TypeToken<Map<String, Object>>() {
                            }.getType());

                            if (successCallback != null) {
                                successCallback.invokeAndKeepAlive(map);
                            }
                        }

                        // Cleanup runs after the JS callback, and it also runs when addressInfo or
                        // successCallback is null.
                        String keyStr = bundle.getString("key");
                        DataIntent.deleteObjectByKey(keyStr);
                    }

                    @Override
                    public void onFailed() {
                        String keyStr = bundle.getString("key");
                        DataIntent.deleteObjectByKey(keyStr);

                    }
                });

                if (params != null && params.containsKey("address_id")) {
                    // The value is cast to int, so it must be an Integer at runtime, or
                    // ClassCastException reaches the outer catch. The int is then widened to long
                    // for currentAddressId.
                    bundle.putLong("currentAddressId", (int) params.get("address_id"));
                }


                Intent mIntent = new Intent(mWXSDKInstance.getContext(), SettleAddressListActivity_.class);
                mIntent.putExtras(bundle);
                mWXSDKInstance.getContext().startActivity(mIntent);
            } else if ("search_goods".equalsIgnoreCase(action)) {
                // Needs store_id or categoryId. keyword, categoryName, buyType and virtualCode are
                // optional and default to empty strings.
                if (params.containsKey("store_id") || params.containsKey("categoryId")) {
                    Intent mIntent = new Intent(mWXSDKInstance.getContext(), SearchShopHomeActivity_.class);
                    Object storeId = params.get("store_id");
                    // A missing or null store_id becomes -1. Otherwise its toString must parse as
                    // a long: 12 gives 12L, while "12.0" throws NumberFormatException and ends in
                    // the catch.
                    mIntent.putExtra("storeId", Long.valueOf((storeId == null ? "-1" : storeId.toString())));
                    // The optional values are cast to String, so a non-string value for any of
                    // them throws ClassCastException.
                    mIntent.putExtra("key", params.containsKey("keyword") ? (String) params.get("keyword") : "");
                    mIntent.putExtra("categoryId", params.containsKey("categoryId") ? (String) params.get("categoryId") : "");
                    mIntent.putExtra("categoryName", params.containsKey("categoryName") ? (String) params.get("categoryName") : "");
                    mIntent.putExtra("buyType", params.containsKey("buyType") ? (String) params.get("buyType") : "");
                    mIntent.putExtra("virtualCode", params.containsKey("virtualCode") ? (String)params.get("virtualCode"):"");
                    mWXSDKInstance.getContext().startActivity(mIntent);
                } else {
                    if (failureCallback != null) {
                        errMap.put("message", "参数不可空");
                        failureCallback.invokeAndKeepAlive(errMap);
                    }
                }
                //租赁协议
            } else if ("lease_agreement".equalsIgnoreCase(action)) {
                if (params.containsKey("html")) {
                    Intent mIntent = new Intent(mWXSDKInstance.getContext(), LeaseProtocolActivity.class);
                    // The raw html string is wrapped by HtmlBuilder.createHtml before
                    // LeaseProtocolActivity receives it.
                    mIntent.putExtra("html", HtmlBuilder.createHtml((String) params.get("html")));
                    mIntent.putExtra("title", params.containsKey("title") ? (String) params.get("title") : "");
                    mWXSDKInstance.getContext().startActivity(mIntent);
                } else {
                    if (failureCallback != null) {
                        errMap.put("message", "参数不可空");
                        failureCallback.invokeAndKeepAlive(errMap);
                    }
                }
                //全屏广告
            } else if ("weex_fullscreen_ad".equalsIgnoreCase(action)) {
                if (params.containsKey("url")) {
                    // The Weex page at url is opened in WXDialogThemeActivity, and no success
                    // callback is sent.
                    Intent mIntent = new Intent(mWXSDKInstance.getContext(), WXDialogThemeActivity.class);
                    mIntent.putExtra("bundleUrl", (String) params.get("url"));
                    // overridePendingTransition comes right after startActivity because Android
                    // applies the enter and exit animations only when called directly after
                    // starting the activity. Both calls go through getWXPageActivity, so the page
                    // must be hosted in a WXPageActivity.
                    getWXPageActivity().startActivity(mIntent);

                    //结合动画使用
                    getWXPageActivity().overridePendingTransition(R.anim.dialog_push_up_in, R.anim.dialog_push_up_out);
                } else {
                    if (failureCallback != null) {
                        errMap.put("message", "参数不可空");
                        failureCallback.invokeAndKeepAlive(errMap);
                    }
                }
                //1.跳转店铺首页
            } else if ("STORE_ID".equalsIgnoreCase(action)) {
                if (params.containsKey("store_id")) {
                    Intent mIntent = new Intent(mWXSDKInstance.getContext(), StoreHomeActivity_.class);
                    // The string form of store_id is parsed as a long. Success is reported with a
                    // message map once startActivity returns.
                    mIntent.putExtra("store_id", Long.valueOf(params.get("store_id").toString()));
                    getWXPageActivity().startActivity(mIntent);
                    resultMap.put("message", "跳转店铺主页");
                    if (successCallback != null) {
                        successCallback.invokeAndKeepAlive(resultMap);
                    }
                } else {
                    if (failureCallback != null) {
                        errMap.put("message", "参数不可空");
                        failureCallback.invokeAndKeepAlive(errMap);
                    }
                }
                //2.跳转楼层页
            } else if ("SPECIAL".equalsIgnoreCase(action)) {
                if (params.containsKey("url")) {
                    // The url is opened as a new Weex page by passing it as bundleUrl to a plain
                    // WXPageActivity.
                    Intent mIntent = new Intent(mWXSDKInstance.getContext(), WXPageActivity.class);
                    mIntent.putExtra("bundleUrl", (String) params.get("url"));
                    getWXPageActivity().startActivity(mIntent);
                    resultMap.put("message", "跳转楼层页");
                    if (successCallback != null) {
                        successCallback.invokeAndKeepAlive(resultMap);
                    }
                } else {
                    if (failureCallback != null) {
                        errMap.put("message", "参数不可空");
                        failureCallback.invokeAndKeepAlive(errMap);
                    }
                }
                //3.跳转App内置网页
            } else if ("LINK".equalsIgnoreCase(action)) {
                if (params.containsKey("url")) {
                    Intent mIntent = new Intent(getWXPageActivity(), WebActivity_.class);
                    mIntent.putExtra("url", (String) params.get("url"));
                    // title is optional here, and a missing key puts a null String extra.
                    mIntent.putExtra("title", (String) params.get("title"));
                    getWXPageActivity().startActivity(mIntent);
                    resultMap.put("message", "跳转网页");
                    if (successCallback != null) {
                        successCallback.invokeAndKeepAlive(resultMap);
                    }
                } else {
                    if (failureCallback != null) {
                        errMap.put("message", "参数不可空");
                        failureCallback.invokeAndKeepAlive(errMap);
                    }
                }
                //4.跳转搜索页

            } else if ("STORE_KEY_WORD".equalsIgnoreCase(action)) {
                // No key is required. store_id is added only when present and non-null, while
                // keyword and categoryId default to empty strings. The keyword goes under keyWords
                // here, not under key as in search_goods.
                Intent mIntent = new Intent(getWXPageActivity(), SearchActivity_.class);
                Object storeId = params.get("store_id");
                if(storeId != null)
                mIntent.putExtra("storeId", Long.valueOf(storeId.toString()));
                mIntent.putExtra("keyWords", params.containsKey("keyword") ? (String) params.get("keyword") : "");
                mIntent.putExtra("categoryId", params.containsKey("categoryId") ? (String) params.get("categoryId") : "");
                getWXPageActivity().startActivity(mIntent);
                resultMap.put("message", "跳转搜索页");
                if (successCallback != null) {
                    successCallback.invokeAndKeepAlive(resultMap);
                }

                //5.跳转商品主页
            } else if ("GOOD_NUMBER".equalsIgnoreCase(action)) {
                // good_id is required, and store_id and resalesStoreId are optional.
                // resalesStoreId is forwarded as distri_store_id. Each id is parsed as a long from
                // its toString.
                if (params.containsKey("good_id")){
                    Intent mIntent = new Intent(getWXPageActivity(), CommodityDetailActivity_.class);
                    Object storeId = params.get("store_id");
                    if (storeId != null) {
                        mIntent.putExtra("store_id", Long.valueOf(storeId.toString()));
                    }
                    mIntent.putExtra("good_id", Long.valueOf(params.get("good_id").toString()));
                    if (params.containsKey("resalesStoreId")) {//如果包含转卖分销店铺id.则将这个id参数传给商品详情页
                        mIntent.putExtra("distri_store_id", Long.valueOf(params.get("resalesStoreId").toString()));
                    }
                    getWXPageActivity().startActivity(mIntent);
                    resultMap.put("message", "跳转商品主页");
                    if (successCallback != null) {
                        successCallback.invokeAndKeepAlive(resultMap);
                    }
                } else {
                    if (failureCallback != null) {
                        errMap.put("message", "参数不可空");
                        failureCallback.invokeAndKeepAlive(errMap);
                    }
                }
            }
        } catch (Exception e) {
            // The failure message appends the exception's toString, its class name and message,
            // after the fixed prefix.
            e.printStackTrace();
            if (failureCallback != null) {
                errMap.put("message", "跳转失败:" + e);
                failureCallback.invokeAndKeepAlive(errMap);
            }
        }
    }

    /**
     * 获取位置信息
     *
     * @param isNotPrint     为 1 时重新定位
     * @param backJSCallback
     */
    @JSMethod
    public void getMyLocation(int isNotPrint, final JSCallback backJSCallback, final JSCallback errJSCallback) {

        // A fresh fix is requested when isNotPrint is 1 or no location is cached. Any other value
        // with a cached location answers at once from the cache, on the calling thread.
        if (isNotPrint == 1 || LocationHelper.getInstance().getCurrLocation() == null) {
            // Both listener methods post their work to the UI thread through runOnUiThread before
            // invoking the JS callbacks.
            LocationHelper.getInstance().startLocation(mWXSDKInstance.getContext(), true, new LocationHelper.OnBackListener() {
                @Override
                public void onSuccess(final Location result) {
                    mWXSDKInstance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBackLocation(result, backJSCallback);
                        }
                    });
                }

                @Override
                public void onFailed(int errorCode) {
                    mWXSDKInstance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (errJSCallback != null) {
                                // The error code is not passed on, and errJSCallback receives
                                // null.
                                errJSCallback.invokeAndKeepAlive(null);
                            }
                        }
                    });
                }
            });
        } else {
            callBackLocation(LocationHelper.getInstance().getCurrLocation(), backJSCallback);
        }

    }

    /**
     * Copies the Location fields into a flat map; latitude and longitude are taken from lat and
     * lng. backJSCallback is used without a check, so it must be non-null.
     */
    private void callBackLocation(Location result, JSCallback backJSCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("latitude", result.lat);
        map.put("longitude", result.lng);
        map.put("province", result.province);
        map.put("city", result.city);
        map.put("address", result.address);
        map.put("areaCode", result.areaCode);

        map.put("district", result.district);
        map.put("street", result.street);
        map.put("streetNumber", result.streetNumber);

        backJSCallback.invokeAndKeepAlive(map);
    }

    /**
     * 拨打电话
     *
     * @param isDirectCall    是否直接拨打
     * @param phoneNum        电话号码
     * @param successCallback 成功回调
     * @param failureCallback 错误回调
     */
    @JSMethod
    public void callPhone(boolean isDirectCall, String phoneNum, JSCallback successCallback, JSCallback failureCallback) {
        // A null, empty or whitespace-only number such as "  " fails at once with a message and
        // returns before any activity lookup.
        if (phoneNum == null || phoneNum.trim().length() == 0) {
            if (failureCallback != null) {
                failureCallback.invokeAndKeepAlive("呼叫号码不能为空");
            }
            return;
        }
        try {
            WXPageActivity pageActivity = getWXPageActivity();

            // Without a hosting WXPageActivity the call fails with "呼叫失败", and no intent is sent.
            if (pageActivity == null) {
                if (failureCallback != null) {
                    failureCallback.invokeAndKeepAlive("呼叫失败");
                }

            } else {

                if (isDirectCall) {
                    // ACTION_DIAL with a tel: URI opens the dialer prefilled with the number,
                    // concatenated as given, so 123 becomes tel:123. FLAG_ACTIVITY_NEW_TASK starts
                    // the dialer in its own task.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + phoneNum));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pageActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + phoneNum));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pageActivity.startActivity(intent);
                }

                // Success means only that startActivity returned. A throw goes to the catch and
                // reports "呼叫失败".
                if (successCallback != null) {
                    successCallback.invokeAndKeepAlive("成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (failureCallback != null) {
                failureCallback.invokeAndKeepAlive("呼叫失败");
            }
        }
    }

}
