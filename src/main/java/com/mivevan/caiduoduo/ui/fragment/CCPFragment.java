package com.mivevan.caiduoduo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dalvivia.android.weex.support.WXPageActivity;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.http.AsyncTaskWrap;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.util.AppConfig;

/**
 * Base of the app's fragments. isVisible follows hiding and, in a pager, the page in view, so the
 * subclasses can reload on onResume, onHiddenChanged and setUserVisibleHint only while shown.
 */
public class CCPFragment extends Fragment {

    protected boolean isVisible = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    public <T, O> void doAsync(T[] param, Context pContext, CallEarliest<T> pCallEarliest, Callable<O, T> mCallable, Callback<O> mCallback) {
        AsyncTaskWrap.doAsync(param, pContext, pCallEarliest, mCallable, mCallback);
    }

    /**
     * 未选择配送地区: shows so in the container, with a button to the city chooser page.
     */
    public void noServer(ViewGroup container) {
        ErrorViewHelper.addErrorView(container, R.drawable.icon_no_data, "未选择配送地区", "", "选择城市", null, new ErrorViewHelper.ActionCallBack() {
            @Override
            public void clickEventByViewId(int viewId) {
                Intent intent = new Intent(getActivity(), WXPageActivity.class);
                intent.putExtra("bundleUrl", AppConfig.WEEX_URL + "/buyer/ChooseCityView.js");
                startActivity(intent);
            }
        });
    }
}
