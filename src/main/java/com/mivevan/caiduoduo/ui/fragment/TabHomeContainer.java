/*
 * Decides which home screen to show by asking the activity service for enabled mobile-phone
 * activities around the current moment. While the request runs, a small progress bar sits in
 * hintView. If the response succeeds and is not empty, TabHomeFragment_ is put into the container
 * child slot; otherwise, including when the call throws, TabHomeFragment2_ is used. Both top
 * layouts are then hidden whichever fragment is chosen.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.activity.ActivityService;
import com.mivevan.jiannong.service.provide.activity.evt.QueryActivityEvt;
import com.mivevan.jiannong.service.provide.activity.info.ActivityInfo;

import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class TabHomeContainer extends CCPFragment{
	@ViewById(R.id.container)
	FrameLayout container;
	@ViewById(R.id.pdj_home_layout_container1)
	RelativeLayout topLayout;
	private LayoutInflater mInflater;
	@ViewById(R.id.hintView)
	LinearLayout hintView;
	@ViewById(R.id.newtoplayout)
	RelativeLayout newTopLayout;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is cached so a re-created view reuses the same tree, and it is detached below
		// from any earlier parent before being returned.
		if(rootView==null){
			rootView= inflater.inflate(R.layout.fragment_home_contrainer, null);
		}
		mInflater=inflater;

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@AfterViews
	void initViews() {
		// Unlike the category tab there is no guard here, so each view injection repeats the
		// request and replaces the child fragment.
		loadCategory();
	}

	private void loadCategory(){
		doAsync(null, getActivity(), new CallEarliest<Object>() {
			@Override
			public void onCallEarliest() throws Exception {
				ProgressLoadingBarHelper.addProgressBar(hintView,new ProgressSmallLoading(getActivity()));
			}
		}, new Callable<ServiceQueryResp<ActivityInfo>, Object>() {
			@Override
			public ServiceQueryResp<ActivityInfo> call(Object... params) throws Exception {
				// One Date serves as both the maximum begin date and the minimum end date, so the
				// filter is built around a single instant, the moment of the call.
				Date date=new Date();
				QueryActivityEvt request=new QueryActivityEvt();
				request.setEnable(true);
				request.setClientType(ClientType.MOBILE_PHONE);
				request.setMaxBeginDate(date);
				request.setMinEndDate(date);
				ServiceQueryResp<ActivityInfo> response=null;
				// Any exception from the service is caught and leaves response null, which the
				// callback treats the same as an empty result.
				try {
					response=AppContext.getInstance().getApiClient().getService(ActivityService.class).queryActivity(request);
				}catch (Exception e){
				}
				return response;
			}
		},new Callback<ServiceQueryResp<ActivityInfo>>() {
			@Override
			public void onCallback(ServiceQueryResp<ActivityInfo> response) {
				ProgressLoadingBarHelper.removeProgressBar(hintView);
				FragmentManager fm=getChildFragmentManager();
				// Three conditions must hold for TabHomeFragment_: non-null, successful and
				// non-empty; failing any one selects TabHomeFragment2_.
				if(response!=null&&response.isSuccess()&&response.isNotEmpty()) {
					// commitAllowingStateLoss lets the transaction go through even if the callback
					// arrives after the activity state was saved, where a plain commit would
					// throw.
					fm.beginTransaction().replace(R.id.container, new TabHomeFragment_()).commitAllowingStateLoss();
				}else{
					fm.beginTransaction().replace(R.id.container, new TabHomeFragment2_()).commitAllowingStateLoss();
				}
				// Both top bars are hidden in either branch, after the child fragment has been
				// chosen.
				newTopLayout.setVisibility(View.GONE);
				topLayout.setVisibility(View.GONE);
			}
		});
	}

}
