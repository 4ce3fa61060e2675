/*
 * Sends add-favorite and remove-favorite requests for the logged-in member to MemberService
 * through AsyncTaskWrap.doAsync, and reports the outcome to an OnFavoritesListener. Each request
 * is built inside the Callable, which reads the member id from LoginHelper's in-memory login user.
 * The Callback sends a non-null, successful ServiceResp to onSuccess and anything else to onFail.
 * getInstance creates a single shared instance on first use.
 */
package com.mivevan.caiduoduo.helper;

import android.content.Context;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.http.AsyncTaskWrap;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.AddFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.evt.DelFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

public class FavoritesHelper {

    private static FavoritesHelper instance;

    private FavoritesHelper() {
    }

    public static FavoritesHelper getInstance() {

        if (instance == null) {

            instance = new FavoritesHelper();

        }

        return instance;

    }

    public interface OnFavoritesListener {
        /**
         * For addFavorites this is the id from the response data; removeFavorites always passes -1
         * because its response carries no id.
         */
        void onSuccess(long favoritesId);

        void onFail();
    }

    /**
     * _id is sent as the refId together with type. The listener may be null, in which case the
     * outcome is dropped.
     */
    public void addFavorites(Context ctx, final long _id, final FavoritesType type, final OnFavoritesListener listener) {


        // The CallEarliest step is empty, so all work happens in the Callable and the Callback.
        AsyncTaskWrap.doAsync(null, ctx, new CallEarliest<Object>() {

            @Override
            public void onCallEarliest() throws Exception {


            }
        }, new Callable<ServiceResp<Long>, Object>() {

            @Override
            public ServiceResp<Long> call(Object... param) throws Exception {

                // The member id comes from LoginHelper's in-memory user, so setLoginUser must have
                // been called before this runs.
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                AddFavoritesEvt request = new AddFavoritesEvt();
                request.setMemberId(memberInfo.getId());
                request.setRefId(_id);
                request.setType(type);
                return AppContext.getInstance()
                        .getApiClient()
                        .getService(MemberService.class)
                        .addFavorites(request);
            }

        }, new Callback<ServiceResp<Long>>() {


            @Override
            public void onCallback(ServiceResp<Long> resp) {

                // A null response and an unsuccessful one both end in onFail.
                if (resp != null && resp.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess(resp.getData().longValue());
                    }

                } else {
                    if (listener != null) {
                        listener.onFail();
                    }
                }

            }
        });

    }

    public void removeFavorites(Context ctx, final long _id, final OnFavoritesListener listener) {


        AsyncTaskWrap.doAsync(null, ctx, new CallEarliest<Object>() {

            @Override
            public void onCallEarliest() throws Exception {


            }
        }, new Callable<ServiceResp<Object>, Object>() {

            @Override
            public ServiceResp<Object> call(Object... param) throws Exception {

                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                DelFavoritesEvt request = new DelFavoritesEvt();
                request.setMemberId(memberInfo.getId());
                // DelFavoritesEvt takes an array of ids, so the single id is wrapped in a
                // one-element array.
                request.setIds(new Long[]{_id});
                return AppContext.getInstance()
                        .getApiClient()
                        .getService(MemberService.class)
                        .delFavorites(request);
            }

        }, new Callback<ServiceResp<Object>>() {


            @Override
            public void onCallback(ServiceResp<Object> resp) {

                if (resp != null && resp.isSuccess()) {
                    if (listener != null) {
                        // The delete response has no id to report, so -1 is passed; listeners
                        // shared with addFavorites should not treat it as a favorites id.
                        listener.onSuccess(-1);
                    }

                } else {
                    if (listener != null) {
                        listener.onFail();
                    }
                }

            }
        });

    }

}
