/*
 * Runs the buyer's order actions (cancel, delete, confirm receipt, refund) and opens the goods
 * evaluation screen. Each server action goes through AsyncTaskWrap, and progress is reported as
 * OrderActionEvent posts on the default EventBus rather than as return values: a BEGIN event from
 * the CallEarliest hook, the TradeService or SystemService request in the Callable, then SUCCESS
 * or FAIL from the Callback. Cancel and refund first fetch a reason list and post END once it
 * loads. They then show a wheel picker whose choice calls cancelOrder, cancelPayOrder or
 * refundOrder. Delete and confirm receipt first show an alert whose confirm button re-enters the
 * same method with confirmed set to true. The singleton keeps the cancel reasons, so later cancel
 * dialogs skip the fetch.
 */
package com.mivevan.caiduoduo.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.OrderActionEvent;
import com.mivevan.caiduoduo.http.AsyncTaskWrap;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.GoodEvaluateActivity_;
import com.mivevan.caiduoduo.ui.view.OptionsWheelDialog;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.GetItemEvt;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.CancelOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CancelPayOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CompleteOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.DelOrRecoveryOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.RefundOrderEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：订单相关辅助类
 */
public class OrderHelper {
    /**
     * Created on the first getInstance call and then shared, so the cached reason lists live as
     * long as this object.
     */
    private static OrderHelper instance = null;
    /**
     * Cancel-reason cache: empty until showCancelReason's first successful fetch replaces it, then
     * reused by every later call; nothing in this class clears it.
     */
    private ArrayList<String> cancelReasonList = new ArrayList<String>();// 取消订单原因
    /**
     * Replaced on every successful fetch in showRefundReason; unlike the cancel list it is never
     * read to skip a fetch.
     */
    private ArrayList<String> refundReasonList = new ArrayList<String>();// 退款原因

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private OrderHelper() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static OrderHelper getInstance() {
        if(instance == null) {
            instance = new OrderHelper();
        }
        return instance;
    }

    /**
     * 查询取消原因
     */
    public void showCancelReason(final Activity activity, final String sn, final boolean isPayOrder) {
        // The server is queried only while the cache is empty. Once a fetch has filled it, later
        // calls take the else branch and open the picker directly, without posting BEGIN or END.
        if(cancelReasonList == null || cancelReasonList.size() <= 0) {
            // 从服务器查询取消原因
            AsyncTaskWrap.doAsync(null, activity, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    // Cancel events are keyed by the sn string and carry -1L as the numeric order
                    // id, the reverse of the delete, complete and refund events below.
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.CANCEL, CartHelper.ProcessState.BEGIN, sn, -1L, ""));
                }
            }, new Callable<ServiceResp<String[]>, Object>() {
                @Override
                public ServiceResp<String[]> call(Object... params) throws Exception {
                    GetItemEvt request = new GetItemEvt();
                    // Names the system item whose values are the cancel reasons; the server
                    // returns them as a String array.
                    request.setName("用户取消原因");
                    return AppContext.getInstance().getApiClient().getService(SystemService.class).getItem(request);
                }
            }, new Callback<ServiceResp<String[]>>() {
                @Override
                public void onCallback(ServiceResp<String[]> resp) {
                    // A null response counts as failure. On failure the event text is the server
                    // message when it is non-empty, otherwise a fixed default; every callback in
                    // this class follows the same rule.
                    if(resp != null && resp.isSuccess()) {
                        // 查询成功
                        EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.CANCEL, CartHelper.ProcessState.END, sn, -1L, ""));
                        // END is posted before the list is rebuilt so that listeners can end their
                        // loading state before the picker appears. A fresh list replaces the
                        // cache, holding the server items in server order.
                        cancelReasonList = new ArrayList<String>();
                        // Assumes getData is non-null whenever isSuccess is true; a null array
                        // would throw here.
                        for(String item : resp.getData()) {
                            cancelReasonList.add(item);
                        }
                        // 弹出取消原因对话框
                        OptionsWheelDialog dialog = new OptionsWheelDialog(activity, "选择取消原因", new OptionsWheelDialog.OptionWheelListener() {
                            @Override
                            public void onSelected(String value, int extra) {
                                // isPayOrder picks the endpoint: cancelPayOrder sends sn as is,
                                // while cancelOrder parses it as a numeric order id.
                                if(isPayOrder) {
                                    cancelPayOrder(activity, sn, value);
                                } else {
                                    cancelOrder(activity, sn, value);
                                }
                            }
                        });
                        dialog.setPickerData(cancelReasonList);
                        // The picker opens on the first reason; the index of the chosen value is
                        // not used here, only its text.
                        dialog.setCurrentItem(0);
                        dialog.show();
                    } else {
                        // 查询失败
                        EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.CANCEL, CartHelper.ProcessState.FAIL, sn, -1L, resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "取消订单失败"));
                    }
                }
            });
        } else {
            // 弹出取消原因对话框
            OptionsWheelDialog dialog = new OptionsWheelDialog(activity, "选择取消原因", new OptionsWheelDialog.OptionWheelListener() {
                @Override
                public void onSelected(String value, int extra) {
                    if(isPayOrder) {
                        cancelPayOrder(activity, sn, value);
                    } else {
                        cancelOrder(activity, sn, value);
                    }
                }
            });
            // Same picker as in the fetch path, fed from the cached list.
            dialog.setPickerData(cancelReasonList);
            dialog.setCurrentItem(0);
            dialog.show();
        }
    }

    /**
     * 取消订单
     */
    public void cancelPayOrder(final Context context, final String sn, final String reason) {
        // Cancels by order serial number. The reason becomes the request memo, and all events
        // carry sn with -1L.
        AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.CANCEL, CartHelper.ProcessState.BEGIN, sn, -1L, ""));
            }
        }, new Callable<ServiceResp<Object>, Object>() {
            @Override
            public ServiceResp<Object> call(Object... params) throws Exception {
                // Requires a logged-in user, since getNickName is called on the result. An empty
                // or null nickname is sent as an empty operator string; every request below uses
                // this rule.
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                CancelPayOrderEvt request = new CancelPayOrderEvt();
                request.setSn(sn);
                request.setMemo(reason);
                // Every request in this class acts as OperRole.BUYER.
                request.setOperRole(OperRole.BUYER);
                request.setOperator(Strings.isNullOrEmpty(memberInfo.getNickName()) ? "" : memberInfo.getNickName());
                return AppContext.getInstance().getApiClient().getService(TradeService.class).cancelPayOrder(request);
            }
        }, new Callback<ServiceResp<Object>>() {
            @Override
            public void onCallback(ServiceResp<Object> resp) {
                if(resp != null && resp.isSuccess()) {
                    // 取消成功
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.CANCEL, CartHelper.ProcessState.SUCCESS, sn, -1L, "取消订单成功"));
                } else {
                    // 取消失败
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.CANCEL, CartHelper.ProcessState.FAIL, sn, -1L, resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "取消订单失败"));
                }
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final Context context, final String orderId, final String reason) {
        // The numeric order id arrives as a string so that the events can carry it in the same sn
        // slot the other cancel path uses.
        AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.CANCEL, CartHelper.ProcessState.BEGIN, orderId, -1L, ""));
            }
        }, new Callable<ServiceResp<Object>, Object>() {
            @Override
            public ServiceResp<Object> call(Object... params) throws Exception {
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                CancelOrderEvt request = new CancelOrderEvt();
                // For example, "12345" becomes 12345L; a non-numeric string makes parseLong throw
                // NumberFormatException inside call.
                request.setOrderId(Long.parseLong(orderId));
                request.setMemo(reason);
                request.setOperRole(OperRole.BUYER);
                request.setOperator(Strings.isNullOrEmpty(memberInfo.getNickName()) ? "" : memberInfo.getNickName());
                return AppContext.getInstance().getApiClient().getService(TradeService.class).cancelOrder(request);
            }
        }, new Callback<ServiceResp<Object>>() {
            @Override
            public void onCallback(ServiceResp<Object> resp) {
                if(resp != null && resp.isSuccess()) {
                    // 取消成功
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.CANCEL, CartHelper.ProcessState.SUCCESS, orderId, -1L, "取消订单成功"));
                } else {
                    // 取消失败
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.CANCEL, CartHelper.ProcessState.FAIL, orderId, -1L, resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "取消订单失败"));
                }
            }
        });
    }

    /**
     * 删除或恢复订单
     */
    public void delOrRecoveryOrder(final Context context, final long orderId, boolean confirmed) {
        // Two-phase: false only asks the user, and true sends the request. The alert's confirm
        // button re-enters with true, so the request is sent only after confirmation.
        if(confirmed) {
            // 执行删除操作
            AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    // Delete events carry an empty sn and the real numeric orderId.
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.DELETE, CartHelper.ProcessState.BEGIN, "", orderId, ""));
                }
            }, new Callable<ServiceResp<Object>, Object>() {
                @Override
                public ServiceResp<Object> call(Object... params) throws Exception {
                    MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                    DelOrRecoveryOrderEvt request = new DelOrRecoveryOrderEvt();
                    // This request type takes the id through setId rather than setOrderId.
                    request.setId(orderId);
                    request.setOperRole(OperRole.BUYER);
                    request.setOperator(Strings.isNullOrEmpty(memberInfo.getNickName()) ? "" : memberInfo.getNickName());
                    return AppContext.getInstance().getApiClient().getService(TradeService.class).delOrRecoveryOrder(request);
                }
            }, new Callback<ServiceResp<Object>>() {
                @Override
                public void onCallback(ServiceResp<Object> resp) {
                    if(resp != null && resp.isSuccess()) {
                        // 删除成功
                        EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.DELETE, CartHelper.ProcessState.SUCCESS, "", orderId, "删除订单成功"));
                    } else {
                        // 删除失败
                        EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.DELETE, CartHelper.ProcessState.FAIL, "", orderId, resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "删除订单失败"));
                    }
                }
            });
        } else {
            // 显示弹出框，提示用户确认操作
            final AlertView alertView = new AlertView("", "是否删除订单？", context.getString(R.string.dialog_btn_cancel),
                                                        null, new String[]{context.getString(R.string.dialog_btn_confim)}, context,
                                                        AlertView.Style.Alert, new OnItemClickListener(){
                public void onItemClick(Object o,int position){
                    // The alert has one confirm button besides cancel, so any position other than
                    // CANCELPOSITION means confirm; cancel just closes the alert.
                    if(position != AlertView.CANCELPOSITION){
                        // 删除订单
                        delOrRecoveryOrder(context, orderId, true);
                    }
                }});
            alertView.show();
        }
    }

    /**
     * 确认收货
     */
    public void completeOrder(final Context context, final long orderId, boolean confirmed) {
        // Same two-phase confirm-then-send flow as delRecoveryOrder, using the complete-order
        // endpoint.
        if(confirmed) {
            // 执行确认收货操作
            AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    // COMPLETE events carry an empty sn and the numeric orderId.
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.COMPLETE, CartHelper.ProcessState.BEGIN, "", orderId, ""));
                }
            }, new Callable<ServiceResp<Object>, Object>() {
                @Override
                public ServiceResp<Object> call(Object... params) throws Exception {
                    MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                    CompleteOrderEvt request = new CompleteOrderEvt();
                    request.setOrderId(orderId);
                    request.setOperRole(OperRole.BUYER);
                    request.setOperator(Strings.isNullOrEmpty(memberInfo.getNickName()) ? "" : memberInfo.getNickName());
                    // Success and failure texts for this action come from the callback below, with
                    // the server message taking precedence on failure.
                    return AppContext.getInstance().getApiClient().getService(TradeService.class).completeOrder(request);
                }
            }, new Callback<ServiceResp<Object>>() {
                @Override
                public void onCallback(ServiceResp<Object> resp) {
                    if(resp != null && resp.isSuccess()) {
                        // 操作成功
                        EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.COMPLETE, CartHelper.ProcessState.SUCCESS, "", orderId, "确认收货成功"));
                    } else {
                        // 操作失败
                        EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.COMPLETE, CartHelper.ProcessState.FAIL, "", orderId, resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "确认收货失败"));
                    }
                }
            });
        } else {
            // 显示弹出框，提示用户确认操作
            AlertView alertView = new AlertView("", "确认已经收到货？", context.getString(R.string.dialog_btn_cancel),
                    null, new String[]{context.getString(R.string.dialog_btn_confim)}, context,
                    AlertView.Style.Alert, new OnItemClickListener(){
                public void onItemClick(Object o,int position){
                    // Only the confirm button re-enters with confirmed set to true.
                    if(position != AlertView.CANCELPOSITION){
                        // 确认收货
                        completeOrder(context, orderId, true);
                    }
                }});
            alertView.show();
        }
    }

    /**
     * 查询退款原因
     */
    public void showRefundReason(final Activity activity, final long orderId, final int price) {
        // 从服务器查询退款原因
        AsyncTaskWrap.doAsync(null, activity, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                // Unlike the cancel flow, refund reasons are fetched on every call. A full refund
                // therefore posts BEGIN, END here, then BEGIN again from refundOrder and finally
                // SUCCESS or FAIL.
                EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.REFUND, CartHelper.ProcessState.BEGIN, "", orderId, ""));
            }
        }, new Callable<ServiceResp<String[]>, Object>() {
            @Override
            public ServiceResp<String[]> call(Object... params) throws Exception {
                GetItemEvt request = new GetItemEvt();
                // Names the system item whose values are the refund reasons.
                request.setName("用户退款原因");
                return AppContext.getInstance().getApiClient().getService(SystemService.class).getItem(request);
            }
        }, new Callback<ServiceResp<String[]>>() {
            @Override
            public void onCallback(ServiceResp<String[]> resp) {
                if(resp != null && resp.isSuccess()) {
                    // 查询成功
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.REFUND, CartHelper.ProcessState.END, "", orderId, ""));
                    // Rebuilt from scratch on each success, so the picker shows exactly the latest
                    // server items.
                    refundReasonList = new ArrayList<String>();
                    for(String item : resp.getData()) {
                        refundReasonList.add(item);
                    }
                    // 弹出退款原因对话框
                    OptionsWheelDialog dialog = new OptionsWheelDialog(activity, "选择退款原因", new OptionsWheelDialog.OptionWheelListener() {
                        @Override
                        public void onSelected(String value, int extra) {
                            // price passes through untouched and becomes the refund amount; the
                            // chosen reason text becomes the cause.
                            refundOrder(activity, orderId, price, value);
                        }
                    });
                    dialog.setPickerData(refundReasonList);
                    // The picker starts on the first reason.
                    dialog.setCurrentItem(0);
                    dialog.show();
                } else {
                    // 查询失败
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.REFUND, CartHelper.ProcessState.FAIL, "", orderId, resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "申请退款失败"));
                }
            }
        });
    }

    /**
     * 申请退款
     */
    public void refundOrder(final Context context, final long orderId, final int price, final String reason) {
        // 执行退款操作
        AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                // Posted again even when reached from the refund picker, because this method can
                // also be called directly.
                EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.REFUND, CartHelper.ProcessState.BEGIN, "", orderId, ""));
            }
        }, new Callable<ServiceResp<String>, Object>() {
            @Override
            public ServiceResp<String> call(Object... params) throws Exception {
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                RefundOrderEvt request = new RefundOrderEvt();
                request.setOrderId(orderId);
                // The amount is the caller's int price, sent as is with no conversion.
                request.setAmount(price);
                request.setOrderId(orderId);
                request.setCause(reason);
                request.setOperRole(OperRole.BUYER);
                request.setOperator(Strings.isNullOrEmpty(memberInfo.getNickName()) ? "" : memberInfo.getNickName());
                // The response data string is not read; only isSuccess and the message decide
                // which event follows.
                return AppContext.getInstance().getApiClient().getService(TradeService.class).refundOrder(request);
            }
        }, new Callback<ServiceResp<String>>() {
            @Override
            public void onCallback(ServiceResp<String> resp) {
                if(resp != null && resp.isSuccess()) {
                    // 操作成功
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.REFUND, CartHelper.ProcessState.SUCCESS, "", orderId, "申请退款成功"));
                } else {
                    // 操作失败
                    EventBus.getDefault().post(new OrderActionEvent(OrderActionEvent.OrderActionEnum.REFUND, CartHelper.ProcessState.FAIL, "", orderId, resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "申请退款失败"));
                }
            }
        });
    }

    /**
     * 查看订单评价
     */
    public void orderSeeEvaluate(Context context, OrderGoodsInfo orderGoodsInfo) {
        // Opens the evaluation screen with goto_evaluate false, the only difference from
        // orderEvaluate. The extra keys must match the ones GoodEvaluateActivity_ reads.
        Intent intent = new Intent(context, GoodEvaluateActivity_.class);
        intent.putExtra("order_good_id", orderGoodsInfo.getId());
        intent.putExtra("goto_evaluate", false);
        intent.putExtra("good_name", orderGoodsInfo.getGoodsName());
        intent.putExtra("good_image", orderGoodsInfo.getGoodsImage());
        // Callers should pass an Activity context, since Android rejects startActivity from other
        // contexts unless FLAG_ACTIVITY_NEW_TASK is set.
        context.startActivity(intent);
    }

    /**
     * 订单评价
     */
    public void orderEvaluate(Context context, OrderGoodsInfo orderGoodsInfo) {
        // Same extras as orderSeeEvaluate, except that goto_evaluate is true.
        Intent intent = new Intent(context, GoodEvaluateActivity_.class);
        intent.putExtra("order_good_id", orderGoodsInfo.getId());
        intent.putExtra("goto_evaluate", true);
        intent.putExtra("good_name", orderGoodsInfo.getGoodsName());
        intent.putExtra("good_image", orderGoodsInfo.getGoodsImage());
        context.startActivity(intent);
    }
}
