/*
 * Lets the user create a new delivery address, or edit or delete a saved one, with province, city
 * and district picked from three cascading wheel dialogs that are filled by area queries. The
 * intent's "address_id" extra sets the mode: -1 means a new address prefilled from the current
 * location, and any other id loads that saved address. Area data flows from the province list to
 * the chosen province's cities and then to the chosen city's districts. Each load stores its
 * records in a shared list and its selected position in index1, index2 or index3. Saving reads the
 * district id at index3, so the district list must be loaded first. Results go back through
 * setResult and any registered OnAddressListener.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Location;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LocationHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.view.AreaWheelDialog;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.DataIntent;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.AddReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.DelReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.EditReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryReceiveEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.QueryAreaEvt;
import com.mivevan.jiannong.service.provide.system.info.AreaInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_delivery_address)
public class AddressEditActivity  extends AbstractFragmentActivity implements View.OnFocusChangeListener {
    /**
     * Request code constant offered to callers. Every result set in this class is RESULT_OK, and
     * only a successful add puts the new address in the result intent, under "address".
     */
    public static int REQ_ADDRESS_EDIT=10;

    @ViewById(R.id.txtLeftTitle)
    TextView titleView;
    @ViewById(R.id.switch_default)
    Switch aSwitch;
    @ViewById(R.id.edit_myinfo_ea_company)
    EditText companyView;
    @ViewById(R.id.edit_myinfo_ea_detail)
    EditText addrView;
    @ViewById(R.id.edit_myinfo_ea_mobile)
    EditText mobileView;
    @ViewById(R.id.edit_myinfo_ea_name)
    EditText nameView;
    @ViewById(R.id.edit_myinfo_ea_province)
    TextView provinceView;
    @ViewById(R.id.edit_myinfo_ea_city)
    TextView cityView;
    @ViewById(R.id.edit_myinfo_ea_area)
    TextView areaView;
    @ViewById(R.id.bottom_view)
    View bottomView;
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;
    @ViewById(R.id.btn_myinfo_ea_delete)
    ImageButton delButton;

    /**
     * Id of the address being edited, or -1 for a new one. It is read in onCreate and used by the
     * query, edit and delete requests.
     */
    private long addressId;
    /**
     * Location snapshot taken only for new addresses. It may be null, in which case no province,
     * city or district is preselected.
     */
    private Location location;
    /**
     * The address loaded by loadData when editing, or the one built after a successful add and
     * returned to the caller.
     */
    private MemberReceiveInfo receiveInfo;

    /**
     * Each dialog's selection listener drives the next level of the cascade; see initViews.
     */
    private AreaWheelDialog provinceWheelDialog,cityWheelDialog,areaWheelDialog;
    /**
     * Records backing the three dialogs. cityList and areaList are cleared on every reload, so an
     * empty or failed response leaves them empty.
     */
    private List<AreaInfo> provinceList=new ArrayList<AreaInfo>();
    private List<AreaInfo> cityList=new ArrayList<AreaInfo>();
    private List<AreaInfo> areaList=new ArrayList<AreaInfo>();
    /**
     * Selected positions in provinceList, cityList and areaList. The value 0 means both "first
     * item" and "not yet chosen", so the click handlers look the position up again from the shown
     * name.
     */
    private int index1,index2,index3;

    /**
     * Listeners handed over through DataIntent. Each one is notified with the new address after a
     * save, and with null when the user backs out.
     */
    private List<OnAddressListener> listenerList=new ArrayList<OnAddressListener>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "address_id" extra yields -1, which puts the activity in new-address mode.
        if(getIntent()!=null){
            addressId=getIntent().getLongExtra("address_id",-1);
            if(getIntent().hasExtra("key")){
                String key=getIntent().getStringExtra("key");
                // A listener is retrieved and registered only when DataIntent holds the key
                // carried in the "key" extra; otherwise the activity runs without one.
                if(DataIntent.isContainsKey(key)) {
                    OnAddressListener listener = (OnAddressListener) DataIntent.get(getIntent(), "key");
                    listenerList.add(listener);
                }
            }
        }
    }

    @AfterViews
    void initViews(){
        // These three fields move their cursor to the end when focused; see onFocusChange.
        addrView.setOnFocusChangeListener(this);
        nameView.setOnFocusChangeListener(this);
        mobileView.setOnFocusChangeListener(this);

        // Picking a province loads its cities with isLoc false. loadCity then keeps the shown city
        // only if the new list contains that name.
        provinceWheelDialog=new AreaWheelDialog(this, "", new AreaWheelDialog.AreaWheelListener() {
            @Override
            public void onAreaSelected(AreaInfo areaInfo,int selectIndex) {
                index1=selectIndex;
                provinceView.setText(provinceList.get(index1).getName());
                loadCity(Long.parseLong(provinceList.get(index1).getId()),false);
            }
        });
        // Picking a city loads its districts under the same matching rules.
        cityWheelDialog=new AreaWheelDialog(this, "", new AreaWheelDialog.AreaWheelListener() {
            @Override
            public void onAreaSelected(AreaInfo areaInfo,int selectIndex) {
                index2=selectIndex;
                cityView.setText(cityList.get(index2).getName());
                loadArea(Long.parseLong(cityList.get(index2).getId()),false);
            }
        });
        // The district is the last level; the index3 set here is what save and edit send as the
        // area id.
        areaWheelDialog =new AreaWheelDialog(this, "", new AreaWheelDialog.AreaWheelListener() {
            @Override
            public void onAreaSelected(AreaInfo areaInfo,int selectIndex) {
                index3=selectIndex;
                areaView.setText(areaList.get(index3).getName());
            }
        });

        // The bar stays until the province load finishes. The new-address path removes it in the
        // province callback, while the edit path continues into loadData, which shows the bar
        // around its own request.
        ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(this));
        // Both modes load the province list first, because city and district matching need
        // provinceList filled.
        if(addressId==-1){
            titleView.setText("新建收货地址");
            delButton.setVisibility(View.GONE);
            location= LocationHelper.getInstance().getCurrLocation();
            loadProvince();
        }else{
            titleView.setText("编辑收货地址");
            loadProvince();
        }
    }

    /**
     * Requests up to 100 level-1 areas, then continues the chain. For a new address it preselects
     * from the location; for an existing one it calls loadData.
     */
    private void loadProvince(){
        doAsync(null, this, new CallEarliest<Object>() {

            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceQueryResp<AreaInfo>, Object>() {

            @Override
            public ServiceQueryResp<AreaInfo> call(Object... params) throws Exception {

                QueryAreaEvt request=new QueryAreaEvt();
                request.setQuerySize(100);
                request.setLevel(1);
                return AppContext.getInstance().getApiClient().getService(SystemService.class).queryArea(request);
            }
        }, new Callback<ServiceQueryResp<AreaInfo>>() {

            @Override
            public void onCallback(ServiceQueryResp<AreaInfo> response) {
                // On failure provinceList is left as it was, but the callback still goes on to the
                // mode-specific step below.
                if(response!=null&&response.isSuccess()){
                    provinceList.addAll(response.getData().getRecords());
                    List<String> list=new ArrayList<String>();
                    for (AreaInfo areaInfo : provinceList) {
                        list.add(areaInfo.getName());
                    }
                    provinceWheelDialog.setPickerData(provinceList);
                }
                if(addressId==-1){
                    ProgressLoadingBarHelper.removeProgressBar(loadingView);
                    // preselect the province of the current location
                    if(location!=null) {
                        for (int i=0;i< provinceList.size();i++) {
                            // Matching uses the exact province name from the location. With no
                            // match nothing is preselected, and city and district stay empty until
                            // the user picks.
                            if (provinceList.get(i).getName().equals(location.province)) {
                                index1=i;
                                provinceWheelDialog.setCurrentItem(index1);
                                provinceView.setText(provinceList.get(index1).getName());
                                // isLoc true is passed only here, after location was checked
                                // non-null, so the city and district callbacks can safely read
                                // location.city and location.district.
                                loadCity(Long.parseLong(provinceList.get(index1).getId()),true);
                                break;
                            }
                        }
                    }
                }else{
                    // Edit mode loads the saved address only after the provinces arrive, so the
                    // provinces are in place before the address's area names are shown and
                    // matched.
                    loadData();
                }
            }
        });

    }

    /**
     * Loads the cities under province pId and selects one. With isLoc it takes the city named by
     * the location; otherwise it takes the city whose name cityView already shows, falling back to
     * the first city. The chosen city then cascades into loadArea through cityNext.
     */
    private void loadCity(final long pId, final boolean isLoc){
        doAsync(null, this, new CallEarliest<Object>() {

            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(AddressEditActivity.this));
                // Reset before the request so a position from the previous province's list does
                // not carry over into the new one.
                index2 = 0;
            }
        }, new Callable<ServiceQueryResp<AreaInfo>, Object>() {

            @Override
            public ServiceQueryResp<AreaInfo> call(Object... params) throws Exception {

                QueryAreaEvt request=new QueryAreaEvt();
                request.setQuerySize(100);
                request.setParentId(String.valueOf(pId));
                return AppContext.getInstance().getApiClient().getService(SystemService.class).queryArea(request);
            }
        }, new Callback<ServiceQueryResp<AreaInfo>>() {

            @Override
            public void onCallback(ServiceQueryResp<AreaInfo> response) {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                cityList.clear();
                // An empty or failed response leaves cityList empty and skips selection; onCity
                // then disables the dialog's OK button.
                if(response!=null&&response.isSuccess()&&response.isNotEmpty()){
                    cityList.addAll(response.getData().getRecords());
                    cityWheelDialog.setPickerData(cityList);
                    AreaInfo areaInfo=null;
                    // If the location's city is not in the list, index2 stays 0, no city is shown
                    // and no districts load.
                    if(isLoc){
                        for (int i=0;i< cityList.size();i++) {
                            if(cityList.get(i).getName().equals(location.city)){
                                index2=i;
                                areaInfo= cityList.get(index2);
                                cityNext(areaInfo,isLoc);
                                break;
                            }
                        }
                    }else {
                        // Example: if cityView shows the name of entry 3, index2 becomes 3 and
                        // that city's districts load. If the name is absent, as after switching to
                        // another province, the first city is taken instead.
                        if(!Strings.isNullOrEmpty(cityView.getText().toString())){
                            for (int i=0;i< cityList.size();i++) {
                                if(cityList.get(i).getName().equals(cityView.getText().toString())){
                                    index2=i;
                                    areaInfo= cityList.get(index2);
                                    cityNext(areaInfo,isLoc);
                                    break;
                                }
                            }
                            if(areaInfo==null){
                                areaInfo= cityList.get(0);
                                cityNext(areaInfo,isLoc);
                            }
                        }else {
                            areaInfo= cityList.get(0);
                            cityNext(areaInfo,isLoc);
                        }
                    }
                    // Moves the wheel to the position chosen above, which is 0 when nothing
                    // matched.
                    cityWheelDialog.setCurrentItem(index2);
                }
            }
        });
    }

    /**
     * Shows the chosen city and loads its districts, passing isLoc on so the district level
     * matches the same way.
     */
    private void cityNext(AreaInfo areaInfo,boolean isLoc){
        cityView.setText(areaInfo.getName());
        loadArea(Long.parseLong(areaInfo.getId()),isLoc);
    }

    /**
     * Loads the districts under city cId and picks one by the same rules as loadCity: the
     * location's name, then the shown name, then the first entry. This step ends the cascade and
     * leaves index3 as the value that save and edit read.
     */
    private void loadArea(final long cId,final boolean isLoc){

        doAsync(null, this, new CallEarliest<Object>() {

            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(AddressEditActivity.this));
                // Reset so index3 cannot point past the end of a shorter new list.
                index3=0;
            }
        }, new Callable<ServiceQueryResp<AreaInfo>, Object>() {

            @Override
            public ServiceQueryResp<AreaInfo> call(Object... params) throws Exception {

                QueryAreaEvt request=new QueryAreaEvt();
                request.setQuerySize(100);
                request.setParentId(String.valueOf(cId));
                return AppContext.getInstance().getApiClient().getService(SystemService.class).queryArea(request);
            }
        }, new Callback<ServiceQueryResp<AreaInfo>>() {

            @Override
            public void onCallback(ServiceQueryResp<AreaInfo> response) {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                areaList.clear();
                // With no districts, areaList stays empty and any shown district text is kept.
                // Save and edit then reject it through their index3 check.
                if(response!=null&&response.isSuccess()&&response.isNotEmpty()){
                    areaList.addAll(response.getData().getRecords());
                    areaWheelDialog.setPickerData(areaList);
                    // A location district that matches nothing leaves index3 at 0 and areaView
                    // unchanged.
                    if(isLoc) {
                        for (int i=0;i< areaList.size();i++) {
                            if (areaList.get(i).getName().equals(location.district)) {
                                index3=i;
                                areaView.setText(areaList.get(index3).getName());
                                break;
                            }
                        }
                    }else{
                        AreaInfo areaInfo=null;
                        // Keeps a district restored by loadData when that name is in the list. A
                        // leftover name from another city falls back to the first district.
                        if(!Strings.isNullOrEmpty(areaView.getText().toString())){
                            for (int i=0;i< areaList.size();i++) {
                                if(areaList.get(i).getName().equals(areaView.getText().toString())){
                                    index3=i;
                                    areaInfo=areaList.get(index3);
                                    areaView.setText(areaInfo.getName());
                                    break;
                                }
                            }
                            if(areaInfo==null){
                                areaInfo = areaList.get(0);
                                areaView.setText(areaInfo.getName());
                            }
                        }else{
                            areaInfo = areaList.get(0);
                            areaView.setText(areaInfo.getName());
                        }
                    }
                    areaWheelDialog.setCurrentItem(index3);
                }
            }
        });
    }

    /**
     * Fetches the saved address by addressId and fills the form. The province, city and district
     * names come from the record's area list. loadCity is then called with isLoc false, so it
     * matches those shown names and restores index2 and index3.
     */
    private void loadData(){

        doAsync(null, this, new CallEarliest<Object>() {

            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(AddressEditActivity.this));
            }
        }, new Callable<ServiceQueryResp<MemberReceiveInfo>, Object>() {

            @Override
            public ServiceQueryResp<MemberReceiveInfo> call(Object... params) throws Exception {

                QueryReceiveEvt requet=new QueryReceiveEvt();
                requet.setId(addressId);
                return AppContext.getInstance().getApiClient().getService(MemberService.class).queryReceive(requet);
            }
        }, new Callback<ServiceQueryResp<MemberReceiveInfo>>() {

            @Override
            public void onCallback(ServiceQueryResp<MemberReceiveInfo> response) {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                if(response!=null&&response.isSuccess()&&response.isNotEmpty()){
                    receiveInfo =response.getOne();
                    // The area description is shown first and is overwritten below when the area
                    // list has a third entry.
                    areaView.setText(receiveInfo.getAreaInfo());
                    List<AreaInfo> list=receiveInfo.getAreaList();
                    // With fewer than two entries there is no province and city to restore, so the
                    // cascade is not started. areaList stays empty, which blocks saving until the
                    // user picks a district.
                    if(list!=null&&list.size()>=2){
                        provinceView.setText(list.get(0).getName());
                        cityView.setText(list.get(1).getName());
                        if(list.size()>=3)
                            areaView.setText(list.get(2).getName());
                        loadCity(Long.parseLong(list.get(0).getId()),false);
                    }
                    nameView.setText(receiveInfo.getContact());
                    // The mobile number is preferred and an empty one falls back to the landline.
                    // Saving later sends this single field as both numbers.
                    mobileView.setText(Strings.isNullOrEmpty(receiveInfo.getMobPhone())?receiveInfo.getTelPhone():receiveInfo.getMobPhone());
                    addrView.setText(receiveInfo.getAddress());
                    companyView.setText(receiveInfo.getBuyerName());
                    aSwitch.setChecked(receiveInfo.getTheDefault());
                }else{
                    // On failure an error view with a reload action is shown in the loading area;
                    // its click repeats this same query.
                    ErrorViewHelper.addErrorView(loadingView, R.drawable.icon_no_data, "", "", "重新加载", "", new ErrorViewHelper.ActionCallBack() {
                        @Override
                        public void clickEventByViewId(int viewId) {
                            loadData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Adds a new address. The guard rejects an empty district or an index3 outside areaList, and
     * shows the field's hint as the message. For example, a district load that returned nothing
     * leaves index3 at 0 against a size of 0, which fails the check.
     */
    private void save(){
        if(Strings.isNullOrEmpty(areaView.getText().toString())||index3>=areaList.size()){
            ToastUtil.showMessage(areaView.getHint().toString());
        }else {
            // The text fields are captured as finals before doAsync, so the request and the
            // callback work from the same snapshot.
            final String area=areaList.get(index3).getId();
            final String areaName=areaList.get(index3).getName();
            final String addr=addrView.getText().toString().trim();
            final String phone=mobileView.getText().toString().trim();
            final String name=nameView.getText().toString().trim();
            final String company=companyView.getText().toString().trim();
            doAsync(null, this, new CallEarliest<Object>() {

                @Override
                public void onCallEarliest() throws Exception {
                    ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(AddressEditActivity.this));
                }
            }, new Callable<ServiceResp, Object>() {

                @Override
                public ServiceResp call(Object... params) throws Exception {
                    // Reads the logged-in member for its id. The default switch is read here, when
                    // the request runs, rather than captured above.
                    MemberInfo memberInfo=LoginHelper.getInstance().getLoginUser();
                    AddReceiveEvt request=new AddReceiveEvt();
                    request.setMemberId(memberInfo.getId());
                    request.setAddress(addr);
                    request.setMobPhone(phone);
                    request.setTelPhone(phone);
                    request.setContact(name);
                    request.setArea(area);
                    request.setTheDefault(aSwitch.isChecked());
                    return AppContext.getInstance().getApiClient().getService(MemberService.class).addReceive(request);
                }
            }, new Callback<ServiceResp>() {

                @Override
                public void onCallback(ServiceResp resp) {
                    ProgressLoadingBarHelper.removeProgressBar(loadingView);
                    if(resp!=null&&resp.isSuccess()) {
                        ToastUtil.showMessage("添加成功");
                        MemberInfo memberInfo=LoginHelper.getInstance().getLoginUser();
                        receiveInfo=new MemberReceiveInfo();
                        // The response data is taken as the new address id and must be a Long; any
                        // other type makes this cast throw.
                        receiveInfo.setId((Long) resp.getData());
                        receiveInfo.setArea(area);
                        receiveInfo.setAreaInfo(areaName);
                        receiveInfo.setBuyerName(memberInfo.getNickName());
                        receiveInfo.setContact(name);
                        receiveInfo.setMobPhone(phone);
                        receiveInfo.setTelPhone(phone);
                        receiveInfo.setAddress(addr);
                        receiveInfo.setTheDefault(aSwitch.isChecked());

                        // The caller receives the new address as a Serializable under "address",
                        // and the listeners receive the same object.
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("address", receiveInfo);
                        Intent intent=new Intent();
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);

                        for (OnAddressListener listener:listenerList) {
                            if(listener!=null){
                                listener.onSucess(receiveInfo);
                            }
                        }
                        finish();
                    }else {
                        ToastUtil.showMessage("添加收货地址失败");
                    }
                }
            });
        }
    }
    /**
     * Updates the address at addressId. Besides the district check shared with save, it requires a
     * non-empty trimmed address, contact name and phone, and reports the first empty one by its
     * field hint.
     */
    private void edit(){
        if(Strings.isNullOrEmpty(areaView.getText().toString())||index3>=areaList.size()){
            ToastUtil.showMessage(areaView.getHint().toString());
        }else {
            final String area=areaList.get(index3).getId();
            final String areaName=areaList.get(index3).getName();
            final String addr=addrView.getText().toString().trim();
            final String phone=mobileView.getText().toString().trim();
            final String name=nameView.getText().toString().trim();
            final String company=companyView.getText().toString().trim();//buyName

            if (Strings.isNullOrEmpty(addr)){
                ToastUtil.showMessage(addrView.getHint().toString());
            } else if (Strings.isNullOrEmpty(name)){
                ToastUtil.showMessage(nameView.getHint().toString());
            } else if (Strings.isNullOrEmpty(phone)){
                ToastUtil.showMessage(mobileView.getHint().toString());
            }  else {
                doAsync(null, this, new CallEarliest<Object>() {

                    @Override
                    public void onCallEarliest() throws Exception {
                        ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(AddressEditActivity.this));
                    }
                }, new Callable<ServiceResp, Object>() {

                    @Override
                    public ServiceResp call(Object... params) throws Exception {

                        EditReceiveEvt request=new EditReceiveEvt();
                        request.setId(addressId);
                        request.setAddress(addr);
                        request.setMobPhone(phone);
                        request.setTelPhone(phone);
                        request.setContact(name);
                        request.setArea(area);
                        request.setTheDefault(aSwitch.isChecked());

                        return AppContext.getInstance().getApiClient().getService(MemberService.class).editReceive(request);
                    }
                }, new Callback<ServiceResp>() {

                    @Override
                    public void onCallback(ServiceResp resp) {
                        ProgressLoadingBarHelper.removeProgressBar(loadingView);
                        if(resp!=null&&resp.isSuccess()) {
                            ToastUtil.showMessage("修改成功");
                            // Success sets RESULT_OK with no intent data, unlike save.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }else {
                            ToastUtil.showMessage("修改收货地址失败");
                        }
                    }
                });
            }
        }
    }

    /**
     * Deletes the current address by sending its id as a one-element array. It is reachable only
     * in edit mode, because the delete button is hidden for new addresses.
     */
    private void delete(){

        doAsync(null, this, new CallEarliest<Object>() {

            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(AddressEditActivity.this));
            }
        }, new Callable<ServiceResp, Object>() {

            @Override
            public ServiceResp call(Object... params) throws Exception {

                DelReceiveEvt request=new DelReceiveEvt();
                request.setIds(new Long[]{addressId});
                return AppContext.getInstance().getApiClient().getService(MemberService.class).delReceive(request);
            }
        }, new Callback<ServiceResp>() {

            @Override
            public void onCallback(ServiceResp resp) {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                if(resp!=null&&resp.isSuccess()) {
                    ToastUtil.showMessage("删除成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    ToastUtil.showMessage("删除收货地址失败");
                }
            }
        });
    }

    /**
     * Opens the province picker at index1. When index1 is 0, the position is looked up from the
     * shown name, which restores it after loadData set the text without touching index1. An empty
     * province list disables the dialog's OK button.
     */
    @Click(R.id.edit_myinfo_ea_province)
    void onProvince(){
        if(index1==0){
            String province=provinceView.getText().toString();
            if(!Strings.isNullOrEmpty(province)) {
                for(int i=0;i< provinceList.size();i++){
                    if(province.equals(provinceList.get(i).getName())){
                        index1=i;
                        break;
                    }
                }
            }else{
                index1=0;
            }
        }
        if(provinceList.size()==0){
            provinceWheelDialog.setBtnOkDisabled();
        }else{
            provinceWheelDialog.setBtnOkAbled();
        }
        provinceWheelDialog.setCurrentItem(index1);
        provinceWheelDialog.show();
    }

    /**
     * Works like onProvince for the city level, using index2 and cityList.
     */
    @Click(R.id.edit_myinfo_ea_city)
    void onCity(){
        if(index2==0){
            String city=cityView.getText().toString();
            if(!Strings.isNullOrEmpty(city)) {
                for(int i=0;i< cityList.size();i++){
                    if(city.equals(cityList.get(i).getName())){
                        index2=i;
                        break;
                    }
                }
            }else{
                index2=0;
            }
        }
        if(cityList.size()==0){
            cityWheelDialog.setBtnOkDisabled();
        }else{
            cityWheelDialog.setBtnOkAbled();
        }
        cityWheelDialog.setCurrentItem(index2);
        cityWheelDialog.show();
    }

    /**
     * Works like onProvince for the district level; the index3 set here is what save and edit
     * read.
     */
    @Click(R.id.edit_myinfo_ea_area)
    void onArea(){
        if(index3==0){
            String area=areaView.getText().toString();
            if(!Strings.isNullOrEmpty(area)) {
                for(int i=0;i< areaList.size();i++){
                    if(area.equals(areaList.get(i).getName())){
                        index3=i;
                        break;
                    }
                }
            }else{
                index3=0;
            }
        }
        if(areaList.size()==0){
            areaWheelDialog.setBtnOkDisabled();
        }else{
            areaWheelDialog.setBtnOkAbled();
        }
        areaWheelDialog.setCurrentItem(index3);
        areaWheelDialog.show();
    }

    /**
     * addressId decides between adding a new address and editing the saved one.
     */
    @Click(R.id.btn_myinfo_ea_save)
    void onSave(){
        if(addressId==-1) {
            save();
        }else{
            edit();
        }
    }

    /**
     * Asks for confirmation first. Position 1 is the second button, labelled with the OK string,
     * and only it triggers delete.
     */
    @Click(R.id.btn_myinfo_ea_delete)
    void onDel(){
        AlertView alertView = new AlertView("提示","是否删除该地址" , null, null, new String[]{getString(R.string.update_alert_cacel), getString(R.string.update_alert_ok)}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                if(position==1) {
                    delete();
                }
            }
        });
        alertView.setCancelable(true);
        alertView.show();
    }

    /**
     * Leaving without saving notifies each listener with null and finishes without setting a
     * result.
     */
    @Click(R.id.btnLeftTitle)
    void onBack(){
        for (OnAddressListener listener:listenerList) {
            if(listener!=null){
                listener.onSucess(null);
            }
        }
        finish();
    }

    /**
     * Puts the caret after the existing text when a field gains focus. It is registered only on
     * the address, name and mobile fields, so the EditText cast holds.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            ((EditText)v).setSelection(((EditText)v).getText().toString().length());
        }
    }

    /**
     * The back key is routed to onBack. The method never calls super and returns false for every
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            onBack();
        }
        return false;
    }

    /**
     * Callback for a caller passed through DataIntent. onSucess receives the added address, or
     * null when the user backs out.
     */
    public interface OnAddressListener{
        void onSucess(MemberReceiveInfo addressInfo);
        void onFailed();
    }

}
