/*
 * Runs a caller-supplied job on an AsyncTask in three steps: a pre-step on the main thread whose
 * exceptions are logged and swallowed, the job itself in the background, and a callback on the
 * main thread that receives the job's result, or null if the job threw. doAsync adds one recovery
 * path: when the result is a ServiceResp or ServiceQueryResp with code 99, it logs in again with
 * the cached phone and password, stores the new token and runs the job a second time.
 * doProgressAsync instead shows a ProgressDialog for the task's life and hands the job a listener
 * whose values drive that dialog.
 */
package com.mivevan.caiduoduo.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.anupcowkur.reservoir.Reservoir;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.util.HostAddressUtil;
import com.mivevan.jiannong.enums.LoginModel;
import com.mivevan.jiannong.enums.LoginType;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

/***************************************************
 * Function: 异步任务
 **************************************************/
public class AsyncTaskWrap {

    private static final String TAG = AsyncTaskWrap.class.getSimpleName();

    /**
     * 异步任务封装
     *
     * @param <T>          : 执行参数的类型
     * @param <O>          : 执行结果的类型
     * @param pCallEarliest : 需要前置执行的接口（例如弹出取消对话框）
     * @param pCallable     : 需要异步执行的接口（例如网路请求）
     * @param pCallback     : 异步执行完成的接口（例如刷新列表视图）
     */
    public static <T, O> void doAsync(final T[] param, final Context pContext,
                                      final CallEarliest<T> pCallEarliest,
                                      final Callable<O, T> pCallable,
                                      final Callback<O> pCallback) {
        // Each call builds and starts a new task, and the param array becomes the varargs that
        // doInBackground receives.
        new AsyncTask<T, Void, O>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                try {
                    // A failing pre-step is only logged, so the background job still runs.
                    pCallEarliest.onCallEarliest();
                } catch (Exception e) {
                    Log.e(TAG, "doAsync->onCallEarliest", e);
                    //onCallEarliest-ignore
                }
            }

            @Override
            protected O doInBackground(T... params) {
                O response;
                try {
                    response = pCallable.call(params);
                    Log.e(TAG, "" + response);
                    //token过期的话，执行这个try，做数据重新初始化
                    if (response != null && (response instanceof ServiceResp || response instanceof ServiceQueryResp)) {
                        // Stays 0 unless one of the two response types supplies its own code, so
                        // only a real code of 99 starts the re-login.
                        int code = 0;
                        if (response instanceof ServiceResp) {
                            code = ((ServiceResp) response).getCode();
                        } else if (response instanceof ServiceQueryResp) {
                            code = ((ServiceQueryResp) response).getCode();
                        }

                        if (code == 99) {
                            // Re-login needs both a cached member, for the phone number, and a
                            // password stored in Reservoir under k_login_user_password; if either
                            // is missing, the first response is returned unchanged.
                            MemberInfo memberInfo = LoginHelper.getInstance().getCacheUser();
                            if (memberInfo != null) {
                                String phone = memberInfo.getMobilePhone();
                                String pwd;
                                try {
                                    if (Reservoir.contains("k_login_user_password")) {

                                        pwd = Reservoir.get("k_login_user_password", String.class);
                                        LoginEvt loginEvt = new LoginEvt();
                                        loginEvt.setMobilePhone(phone);
                                        loginEvt.setPassword(pwd);
                                        loginEvt.setLoginType(LoginType.APP);
                                        loginEvt.setLoginModel(LoginModel.PASSWORD);
                                        loginEvt.setHasCaptcha(false);
                                        loginEvt.setRemoteIp(HostAddressUtil.getIPAddress(true));
                                        // The login request runs synchronously here, already off
                                        // the main thread, using password mode, no captcha and the
                                        // device IP.
                                        ServiceResp<MemberInfo> resp = AppContext.getInstance().getApiClient().getService(MemberService.class).login(loginEvt);
                                        // Only a successful reply carrying member data with a
                                        // non-null token counts; anything else leaves the first
                                        // response in place.
                                        if (resp.isSuccess() && resp.getData() != null && resp.getData().getToken() != null) {
                                            AppContext.getInstance().getApiClient();
                                            // The new token is stored through ApiClientBuild and
                                            // the cached login user is updated before the retry,
                                            // so the job is repeated only after both are in place.
                                            ApiClientBuild.setToken(resp.getData().getToken());
                                            LoginHelper.getInstance().setLoginUser(resp.getData(), pwd);
                                            // The job is retried exactly once, and its result
                                            // replaces the first one without being checked for
                                            // code 99 again.
                                            response = pCallable.call(params);
                                        } else {
                                            Log.e(TAG, "刷新token失败");
                                        }
                                    } else {
                                        Log.e(TAG, "没有缓存登录信息,重新登录失败");
                                    }
                                } catch (Exception e) {
                                    // Errors during re-login or the retry are printed and
                                    // swallowed, so the caller still gets the first response
                                    // rather than null.
                                    e.printStackTrace();
                                }

                            } else {
                                Log.e(TAG, "没有缓存登录信息,重新登录失败");
                            }
                        }
                    } else {
                        // Null results and results of other types skip the token check and are
                        // returned as they are.
                        Log.e(TAG, "doAsync->doInBackground,非ServiceResponse");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "doAsync->doInBackground", e);
                    // Any exception from the first job call yields null, so every Callback must
                    // accept a null result.
                    response = null;
                }
                return response;
            }

            @Override
            protected void onPostExecute(O result) {
                //调用回调函数，将下载数据传回用户界面
                pCallback.onCallback(result);
            }
        }.execute(param);
    }

    /**
     * 异步任务封装
     *
     * @param <T>             : 执行参数的类型
     * @param <O>             : 执行结果的类型
     * @param pCallEarliest    : 需要前置执行的接口（例如弹出取消对话框）
     * @param progressCallable : 需要异步执行的接口（例如网路请求）
     * @param pCallback        : 异步执行完成的接口（例如刷新列表视图）
     */
    public static <T, O> void doProgressAsync(final T[] param,
                                              final Context pContext,
                                              final int styleID,
                                              final String pTitle,
                                              final String pMessage,
                                              final CallEarliest<T> pCallEarliest,
                                              final ProgressCallable<O, T> progressCallable,
                                              final Callback<O> pCallback) {
        new AsyncTask<T, Void, O>() {
            private ProgressDialog mProgressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is built and shown on the main thread before the pre-step runs, so it
                // is visible even if the pre-step fails.
                mProgressDialog = new ProgressDialog(pContext);
                mProgressDialog.setProgressStyle(styleID);
                mProgressDialog.setTitle(pTitle);
                mProgressDialog.setMessage(pMessage);
                // Determinate mode, so the values passed to setProgress by the listener are shown
                // as a filled fraction.
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.show();
                try {
                    pCallEarliest.onCallEarliest();
                } catch (Exception e) {
                    Log.e(TAG, "doProgressAsync->onCallEarliest", e);
                    //onCallEarliest-ignore
                }
            }

            @Override
            protected O doInBackground(T... params) {
                O response;
                try {
                    // The listener wraps each reported value in a one-element Integer array and
                    // passes it to onProgressUpdate, which reads index 0.
                    response = progressCallable.call(new IProgressListener() {
                        @Override
                        public void onProgressChanged(int pProgress) {
                            Integer[] integers = {pProgress};
                            onProgressUpdate(integers);
                        }
                    }, params);
                } catch (Exception e) {
                    Log.e(TAG, "doProgressAsync->doInBackground", e);
                    // As in doAsync, a throwing job yields null; this variant has no re-login
                    // step.
                    response = null;
                }
                return response;
            }

            protected void onProgressUpdate(Integer... values) {
                mProgressDialog.setProgress(values[0]);
            }

            @Override
            protected void onPostExecute(O result) {
                // The dialog is dismissed before the callback runs, so the callback sees the
                // screen without it.
                if (null != mProgressDialog) {
                    mProgressDialog.dismiss();
                }
                //调用回调函数，将下载数据传回用户界面
                pCallback.onCallback(result);
            }
        }.execute(param);
    }

    /**
     * 异步任务封装
     *
     * @param <T>             : 执行参数的类型
     * @param <O>             : 执行结果的类型
     * @param pCallEarliest    : 需要前置执行的接口（例如弹出取消对话框）
     * @param progressCallable : 需要异步执行的接口（例如网路请求）
     * @param pCallback        : 异步执行完成的接口（例如刷新列表视图）
     */
    public static <T, O> void doProgressAsync(final T[] param,
                                              final Context pContext,
                                              final int styleID,
                                              final int pTitleResId,
                                              final int pMessageResId,
                                              final CallEarliest<T> pCallEarliest,
                                              final ProgressCallable<O, T> progressCallable,
                                              final Callback<O> pCallback) {
        // Both resource ids are resolved to strings with the given context, and the call then
        // delegates to the String overload, so the behaviour is otherwise identical.
        doProgressAsync(param, pContext, styleID,
                pContext.getString(pTitleResId),
                pContext.getString(pMessageResId),
                pCallEarliest, progressCallable, pCallback);
    }

}
