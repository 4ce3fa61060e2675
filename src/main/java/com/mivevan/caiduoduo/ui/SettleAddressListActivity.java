/*
 * Lists the logged-in member's receiving addresses and lets the user pick one, unless the screen
 * is opened in management mode. onCreate reads the current address id, the mode flag and an
 * optional listener handed over through DataIntent, then loadData fetches all addresses into the
 * adapter. Picking an address posts an AddressSelectEvent, caches it with Reservoir, marks it as
 * default on the server, and returns it through setResult and every registered listener. Going
 * back returns the current address if it is still in the list. Creating an address opens
 * AddressEditActivity_ and reloads the list when that screen returns OK.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.AddressSelectEvent;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.adapter.AddressListAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.DataIntent;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.EditReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryReceiveEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_settle_address_list)
public class SettleAddressListActivity extends AbstractFragmentActivity implements AdapterView.OnItemClickListener {

    @ViewById(R.id.txtTitle)
    TextView titleView;
    @ViewById(R.id.listview)
    ListView listView;
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;
    @ViewById(R.id.btn_create_new_address)
    Button creButton;

    private List<MemberReceiveInfo> addressList = new ArrayList<>();
    /**
     * Listeners taken from DataIntent in onCreate; callBack notifies each of them with the chosen
     * address, or null.
     */
    private List<AddressEditActivity.OnAddressListener> listenerList = new ArrayList<AddressEditActivity.OnAddressListener>();
    private AddressListAdapter adapter;
    /**
     * Id of the address selected on entry, or -1 when the Intent has none; onBack treats -1 as no
     * current address.
     */
    private long currAddressId;
    //地址管理：true；选择收货地址：false
    private boolean isManager ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            currAddressId = getIntent().getLongExtra("currentAddressId", -1);
            isManager = getIntent().getBooleanExtra("is_manager",false);
            // The listener is added only if DataIntent still holds the given key; the stored
            // object is cast to OnAddressListener.
            if (getIntent().hasExtra("key")) {
                String key = getIntent().getStringExtra("key");
                if (DataIntent.isContainsKey(key)) {
                    AddressEditActivity.OnAddressListener listener = (AddressEditActivity.OnAddressListener) DataIntent.get(getIntent(), "key");
                    listenerList.add(listener);
                }
            }
        }
    }

    @AfterViews
    void initViews() {

        titleView.setText("选择收货地址");

        adapter = new AddressListAdapter(this, addressList, currAddressId);
        listView.setAdapter(adapter);
        // Rows respond to taps only in selection mode; in management mode the list is
        // display-only.
        if (!isManager) {
        	listView.setOnItemClickListener(this);
        }
        
        loadData();
    }

    private void loadData() {
        doAsync(null, this, new CallEarliest<Object>() {

            @Override
            public void onCallEarliest() throws Exception {
                // The spinner is shown, the create button is hidden and the old entries are
                // removed before the request, so a reload never shows stale rows.
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(SettleAddressListActivity.this));
                creButton.setVisibility(View.GONE);
                addressList.clear();
                adapter.notifyDataSetChanged();
            }
        }, new Callable<ServiceQueryResp<MemberReceiveInfo>, Object>() {

            @Override
            public ServiceQueryResp<MemberReceiveInfo> call(Object... params) throws Exception {
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                QueryReceiveEvt request = new QueryReceiveEvt();
                request.setMemberId(memberInfo.getId());
                request.setQueryType(QueryType.QUERY_RESET);
                request.setQuerySize(-1);

                return AppContext.getInstance().getApiClient().getService(MemberService.class).queryReceive(request);
            }
        }, new Callback<ServiceQueryResp<MemberReceiveInfo>>() {

            @Override
            public void onCallback(ServiceQueryResp<MemberReceiveInfo> response) {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                creButton.setVisibility(View.VISIBLE);
                // Three outcomes: a successful response with records fills the list; a successful
                // but empty response shows a no-address message; a failure shows a view whose
                // action calls loadData again.
                if (response != null && response.isSuccess()) {
                    if(response.isNotEmpty()){
                        addressList.clear();
                        addressList.addAll(response.getData().getRecords());
                        adapter.notifyDataSetChanged();
                    }else{
                        ErrorViewHelper.addErrorView(loadingView, R.drawable.icon_no_data,"", "您还没有收货地址","", "", null);
                    }
                } else {
                    ErrorViewHelper.addErrorView(loadingView, R.drawable.icon_no_data,"", "", "点击刷新", "", new ErrorViewHelper.ActionCallBack(){
                        @Override
                        public void clickEventByViewId(int vId) {
                            loadData();
                        }});
                }
            }
        });

    }

    /**
     * Runs two independent asynchronous steps: caching the address locally and marking it as
     * default on the server. Failures are only logged, and the caller carries on regardless.
     */
    private void setCurrentAddress(final MemberReceiveInfo receiveInfo) {
        Reservoir.putAsync("k_default_receive_address", receiveInfo, new ReservoirPutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
        doAsync(null, this, new CallEarliest<Object>() {

            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceResp, Object>() {

            @Override
            public ServiceResp call(Object... params) throws Exception {
                EditReceiveEvt request = new EditReceiveEvt();
                request.setId(receiveInfo.getId());
                request.setArea(receiveInfo.getArea());
                request.setAddress(receiveInfo.getAddress());
                // Area and address are sent back unchanged; only the default flag is set by this
                // request.
                request.setTheDefault(true);

                return AppContext.getInstance().getApiClient().getService(MemberService.class).editReceive(request);
            }
        }, new Callback<ServiceResp>() {

            @Override
            public void onCallback(ServiceResp resp) {
                if (resp == null || !resp.isSuccess()) {
                    Log.e("settle address","设置默认收货地址失败");
                }
            }
        });
    }

    /**
     * The order is: broadcast the choice, persist it, mark the row as default, set the activity
     * result, notify the listeners, then close.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MemberReceiveInfo receiveInfo = addressList.get(position);
        //选择地址后，修改缓存，地址景点操作后UI也同步更新
        EventBus.getDefault().post(new AddressSelectEvent(receiveInfo));
        setCurrentAddress(receiveInfo);
        // The in-memory object is flagged too, so the adapter shows the new default before the
        // screen closes.
        receiveInfo.setTheDefault(true);
        adapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        bundle.putSerializable("address", receiveInfo);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        callBack(receiveInfo);
        finish();
    }

    /**
     * In selection mode with a known id, the matching address is returned. For example, with
     * currAddressId 5 and ids 3 and 5 in the list, entry 5 goes back. If no id matches, no result
     * is set and no listener is called.
     */
    @Click(2131689754)
    void onBack() {
        //不是地址管理界面且地址id不为-1
        if(!isManager && currAddressId != -1){
        	//如果地址列表不为空
        	if(addressList!=null && addressList.size()!=0){
        		for(MemberReceiveInfo entity : addressList) {
        			if(entity.getId() == currAddressId){
        				//更新当前地址，并返回
            			Bundle bundle = new Bundle();
            			bundle.putSerializable("address", entity);
            			Intent intent = new Intent();
            			intent.putExtras(bundle);
            			setResult(RESULT_OK, intent);
            			
        				callBack(entity);
        				break;
        			}
        		}
        	}else{
        		//选择地址也为空
       			Bundle bundle = new Bundle();
    			Intent intent = new Intent();
    			intent.putExtras(bundle);
    			setResult(RESULT_OK, intent);
    			
    			callBack(null);
        	}
        }else{
        	// In management mode, or with no current id, the listeners receive null and no result
        	// is set.
        	callBack(null);
        }
        finish();
    }

    @Click(R.id.btn_create_new_address)
    void onCreateNew() {
        Intent intent = new Intent(this, AddressEditActivity_.class);
        startActivityForResult(intent, AddressEditActivity_.REQ_ADDRESS_EDIT);
    }

    /**
     * Only an OK result from the edit screen triggers a reload, so a newly created address then
     * appears in the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == AddressEditActivity_.REQ_ADDRESS_EDIT) {
            loadData();
        }

    }

    /**
     * Null entries in the list are skipped; the address passed on may itself be null, as the
     * onBack cases show.
     */
    private void callBack(MemberReceiveInfo entity) {
        Iterator<AddressEditActivity.OnAddressListener> iterator = listenerList.iterator();
        while (iterator.hasNext()) {
            AddressEditActivity.OnAddressListener listener = iterator.next();
            if (listener != null) {
                listener.onSucess(entity);
            }
        }
    }

    /**
     * The back key goes through onBack, so the result and the listener callbacks are delivered
     * before the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBack();
        }
        return false;
    }

}
