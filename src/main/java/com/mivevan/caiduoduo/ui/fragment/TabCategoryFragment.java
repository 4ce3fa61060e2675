/*
 * Shows a two-pane category browser: a list of top-level goods classes on the left and, on the
 * right, a grid of third-level classes under sticky headers named after their second-level
 * parents. loadData fetches the class tree only when a store id is saved in shared preferences,
 * keeps the enabled top-level entries in cateList and selects the first one. showCategoryItem
 * flattens the selected entry's children into dataList for the grid. Tapping a grid cell opens a
 * store search for that class. The fragment listens on EventBus between onAttach and onDetach, so
 * a city choice triggers a fresh load.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.CategoryGridItem;
import com.mivevan.caiduoduo.eventbus.ChoiceCityEvent;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.SearchActivity_;
import com.mivevan.caiduoduo.ui.SearchStoreActivity_;
import com.mivevan.caiduoduo.ui.adapter.CategoryAdapter;
import com.mivevan.caiduoduo.ui.adapter.CategoryGridAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.goods.GoodsService;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsClassEvt;
import com.mivevan.jiannong.service.provide.goods.info.GoodsClassInfo;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment
public class TabCategoryFragment extends CCPFragment{
    @ViewById(R.id.txt_no)
    TextView noGoods;
	@ViewById(R.id.listview_category)
	ListView listView;
	@ViewById(R.id.txt_search)
	TextView tvSearch;
	@ViewById(R.id.grid_sub)
	StickyGridHeadersGridView gridView;
	@ViewById(R.id.root)
	LinearLayout layout;
	@ViewById(R.id.loading_view)
	LinearLayout loadingView;
	private CategoryAdapter adapter;
	private CategoryGridAdapter gridAdapter;
	private View rootView;
	//注意: 底版B节点
	private List<CategoryGridItem> dataList=new ArrayList<>();
	//底版A节点
	private List<GoodsClassInfo> cateList=new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated tree is cached in rootView, so a view re-created for this fragment instance
		// reuses the same widgets and adapters' data.
		if(rootView==null){
			rootView= inflater.inflate(R.layout.fragment_category, null);
		}
		// A cached view may still be attached to the container from last time, and a view with a
		// parent cannot be added again, so it is detached first.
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
		gridAdapter = new CategoryGridAdapter(getContext(), dataList);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes dataList directly, which is the same list the grid adapter
				// was built on.
				CategoryGridItem item=dataList.get(position);
				GoodsClassInfo classInfo=item.getGoodsClassInfo();

				Intent intent=new Intent(getActivity(),SearchStoreActivity_.class);
				// Mode 1 marks a category-driven store search, unlike the mode 0 used by the
				// search box.
				intent.putExtra("search_mode",1);
				intent.putExtra("categoryId",String.valueOf(classInfo.getId()));
				intent.putExtra("categoryName", classInfo.getName());
				startActivity(intent);
			}
		});

		adapter = new CategoryAdapter(getContext(), cateList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showCategoryItem(position);
			}
		});

		// Only an empty cateList triggers a request, so re-injected views with data already loaded
		// skip the network call.
		if(cateList.size()==0){
			loadData();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The same empty-list guard as in initViews keeps showing or resuming the tab from
		// reloading data that is already present.
		if(isVisible&&cateList.size()==0){
			loadData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(isVisible&&cateList.size()==0){
			loadData();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void choiceCityEvent(ChoiceCityEvent event){
		// Choosing a city reloads even when categories are already shown, since the saved store id
		// may have changed.
		loadData();
	}

	private void loadData() {
		// An empty store id means no store is set for the location, so no request is made and
		// noServer handles loadingView instead.
		String storeId=SharePersistentUtils.getString(getActivity(), "", "k_location_store_id", "");
		if(Strings.isNullOrEmpty(storeId)){
			noServer(loadingView);
		}else{
			// doAsync gets three callbacks: one that puts a small progress bar into loadingView,
			// one that runs the query and one that handles the response.
			doAsync(null, getContext(), new CallEarliest<Object>() {
				@Override
				public void onCallEarliest() throws Exception {
					ProgressLoadingBarHelper.addProgressBar(loadingView,new ProgressSmallLoading(getActivity()));
				}
			}, new Callable<ServiceQueryResp<GoodsClassInfo>, Object>() {
				@Override
				public ServiceQueryResp<GoodsClassInfo> call(Object... params) throws Exception {
					QueryGoodsClassEvt request=new QueryGoodsClassEvt();
					request.setEnable(true);
					request.setFromCache(true);
					// The query asks for the top level with sub-levels loaded, which is the tree
					// that showCategoryItem walks two levels deep.
					request.setLoadSub(true);
					request.setLevel(0);
					return AppContext.getInstance().getApiClient().getService(GoodsService.class).queryGoodsClass(request);
				}
			},new Callback<ServiceQueryResp<GoodsClassInfo>>() {
				@Override
				public void onCallback(ServiceQueryResp<GoodsClassInfo> pCallbackValue) {
					ProgressLoadingBarHelper.removeProgressBar(loadingView);
					// A response counts as usable only when it is non-null, reports success and
					// has a non-null record list; anything else shows the error view.
					if((pCallbackValue!=null && pCallbackValue.isSuccess())&&pCallbackValue.getData().getRecords()!=null){
						List<GoodsClassInfo> list=pCallbackValue.getData().getRecords();
						// cateList is cleared and refilled in place because the list adapter holds
						// this same list object.
						cateList.clear();
						for(int i=0;i<list.size();i++) {
							GoodsClassInfo goodsClassInfo=list.get(i);
							// Null and disabled entries are dropped, e.g. records [A enabled,
							// null, B disabled] leave cateList as [A].
							if(goodsClassInfo!=null&&goodsClassInfo.getEnable()) {
								cateList.add(goodsClassInfo);
							}
						}
						adapter.notifyDataSetChanged();
						// The first category is loaded and checked so the grid is not blank; if
						// cateList ended up empty, showCategoryItem(0) finds no entry and the "no
						// goods" text appears.
						showCategoryItem(0);
						listView.setItemChecked(0, true);
						layout.setVisibility(View.VISIBLE);
					}else{
						// The retry action simply calls loadData again, which repeats the store-id
						// check.
						ErrorViewHelper.addErrorView(loadingView, R.drawable.icon_no_data, getString(R.string.api_network_error), "", "重新加载", null, new ErrorViewHelper.ActionCallBack() {
							@Override
							public void clickEventByViewId(int viewId) {
								loadData();
							}
						});
					}
				}
			});
		}
	}

	//查A节点的商品分类
	@Background
	void showCategoryItem(int position){
		// Builds the items on a background thread; dataList is replaced and the adapter told only
		// afterwards, on the UI thread.
		final List<CategoryGridItem> newList=new ArrayList<>();
		// An out-of-range position, including 0 on an empty cateList, yields null and therefore an
		// empty grid.
		GoodsClassInfo goodsClassInfo=position>=0&&position<cateList.size()?cateList.get(position):null;
		List<GoodsClassInfo> list=goodsClassInfo!=null?goodsClassInfo.getSubList():null;
		for(int j=0;list!=null && j<list.size();j++) {
			GoodsClassInfo goodsClassInfo2=list.get(j);
			String groupName=goodsClassInfo2.getName();
			List<GoodsClassInfo> infoList=goodsClassInfo2.getSubList();
			for(int i=0;infoList!=null && i<infoList.size();i++) {
				GoodsClassInfo goodsClassInfo3=infoList.get(i);
				CategoryGridItem item=new CategoryGridItem();
				// The header id is the index of the second-level group, so cells of one group
				// share a header, e.g. groups [Veg with 2 children, Fruit with none, Meat with 1]
				// give ids 0, 0, 2, and Fruit gets no header.
				item.setHeaderId(j);
				item.setGroupName(groupName);
				item.setGoodsClassInfo(goodsClassInfo3);
				newList.add(item);
			}
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dataList.clear();
				dataList.addAll(newList);
				gridAdapter.notifyDataSetChanged();
				// The "no goods" text is shown exactly when the chosen category produced no grid
				// cells.
				noGoods.setVisibility(dataList.size()==0?View.VISIBLE:View.GONE);
			}
		});
	}

	@Click(R.id.txt_search)
	void onSearch(){
		Intent intent=new Intent(getActivity(),SearchActivity_.class);
		intent.putExtra("search_mode",0);
		startActivity(intent);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// onAttach can run more than once for one instance, and registering an already registered
		// subscriber makes EventBus throw, hence the check.
		if(!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDetach() {
		// Unregistering on detach keeps city events from reaching a fragment that is no longer
		// attached.
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}
}
