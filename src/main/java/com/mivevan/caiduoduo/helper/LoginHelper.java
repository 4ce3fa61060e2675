/*
 * Keeps the logged-in member in memory in a singleton and mirrors it into Reservoir under fixed
 * keys, along with the password. setLoginUser writes both, and getCacheUser reads the stored
 * member back. logout blanks the stored token, clears the in-memory user and deletes the stored
 * password, while exit only clears memory. The startLogin overloads open LoginActivity_ with a
 * bundle. postStoreIdWithUser copies the user's area through SharePersistentUtils and broadcasts
 * it.
 */
package com.mivevan.caiduoduo.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirDeleteCallback;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.dalvivia.android.weex.support.utils.BroadcastHelper;
import com.mivevan.caiduoduo.ui.LoginActivity_;
import com.mivevan.caiduoduo.util.DataIntent;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

public class LoginHelper {

    private static LoginHelper instance;

    /**
     * This field only caches the last answer; isLogin() recomputes it on every call.
     */
    private boolean isLogin;

    private MemberInfo loginUser;

    private LoginHelper() {
    }

    public static LoginHelper getInstance() {

        if (instance == null) {

            instance = new LoginHelper();

        }

        return instance;

    }

    public boolean isLogin() {

        // Login state is derived from loginUser each time, so setLoginUser, logout and exit are
        // the only things that change it.
        isLogin = loginUser != null;

        return isLogin;
    }

    public MemberInfo getLoginUser() {
        return loginUser;
    }


    public void setLoginUser(MemberInfo loginUser, String password) {
        this.loginUser = loginUser;
        // The in-memory user is set first and the writes finish asynchronously with failures
        // ignored. getLoginUser therefore reflects the new user at once, while getCacheUser may
        // still return the old one.
        Reservoir.putAsync("k_login_user_info", loginUser, new ReservoirPutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception e) {

            }
        });

        Reservoir.putAsync("k_login_user_password", password, new ReservoirPutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception e) {

            }
        });

    }


    /**
     * Reads only the persisted copy, not loginUser. It returns null when the key is absent or the
     * read throws.
     */
    public MemberInfo getCacheUser() {

        MemberInfo memberInfo = null;
        try {

            if (Reservoir.contains("k_login_user_info")) {

                memberInfo = Reservoir.get("k_login_user_info", MemberInfo.class);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return memberInfo;
    }


    public void logout() {


        if (loginUser != null) {
            // The record is saved back with an empty token rather than deleted, so getCacheUser
            // still returns this member after logout.
            loginUser.setToken("");

            Reservoir.putAsync("k_login_user_info", loginUser, new ReservoirPutCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
        loginUser = null;


        Reservoir.deleteAsync("k_login_user_password", new ReservoirDeleteCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception e) {

            }
        });


    }

    /**
     * Unlike logout, this leaves Reservoir untouched, so the stored user and password remain.
     */
    public void exit() {

        loginUser = null;

    }

    public void startLogin(Context context) {

        Bundle bundle = new Bundle();

        // This overload always passes false for "key1" and registers no listener.
        bundle.putBoolean("key1", false);

        Intent intent = new Intent(context, LoginActivity_.class);

        intent.putExtras(bundle);

        context.startActivity(intent);

    }


    public interface OnLoginListener {

        void onSucess(MemberInfo memberInfo);

        void onFailed();

    }


    public void startLogin(Context context, OnLoginListener listener) {

        // Defaults hasExcept to true.
        startLogin(context, true, listener);
    }


    public void startLogin(Context context, boolean hasExcept, OnLoginListener listener) {

        // If a user is already logged in, the listener is called at once and no activity starts;
        // the listener must be non-null on this path.
        if (isLogin() && loginUser != null) {
                listener.onSucess(loginUser);
        } else {

            Bundle bundle = new Bundle();

            // The listener is handed over through DataIntent under "key" rather than as a bundle
            // extra.
            DataIntent.put(bundle, "key", listener);

            bundle.putBoolean("key1", hasExcept);

            Intent intent = new Intent(context, LoginActivity_.class);

            intent.putExtras(bundle);

            context.startActivity(intent);

        }


    }


    public void postStoreIdWithUser(Context context) {

        // Nothing happens unless the user, its area and a non-empty area id are all present.
        if (loginUser == null || loginUser.getAreaInfo() == null || Strings.isNullOrEmpty(loginUser.getAreaInfo().getId())) {


        } else {

            SharePersistentUtils.saveString(context, "k_location_store_id", loginUser.getAreaInfo().getId());

            SharePersistentUtils.saveString(context, "k_location_store_name", loginUser.getAreaInfo().getName());

            // The id and name are saved before the event is sent.
            BroadcastHelper.sendEvent("selected", "store", loginUser.getAreaInfo(), null);


        }


    }
}
