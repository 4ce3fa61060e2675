/*
 * Drives the account tab: a header that reflects login state, avatar and account figures, plus a
 * grid of menu entries held in itemList and shown through MyGridAdapter. resetViews is the single
 * refresh path; it runs after view injection, on resume, on hidden-state changes, after login and
 * on LoginEvent. It branches on login state, either clearing the header or filling it and starting
 * loadInfos, which fetches the unused-voucher count and then the account data. Grid taps dispatch
 * on each item's id, and most entries require login first. EventBus subscriptions, registered in
 * onAttach, update the message badge, refresh after login and upload a cropped avatar photo.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.dalvivia.android.weex.support.WXPageActivity;
import com.dalvivia.weex.plugin.photo.PhotoHelper;
import com.zenlalix.permission.HLModuleResultListener;
import com.zenlalix.permission.PermissionChecker;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MyInfoItem;
import com.mivevan.caiduoduo.eventbus.LoginEvent;
import com.mivevan.caiduoduo.eventbus.UserAvatarPhotoCrop;
import com.mivevan.caiduoduo.eventbus.XGNewMessageEvent;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.app.upgrade.CheckVersionResult;
import com.mivevan.caiduoduo.ui.FavoritesActivity_;
import com.mivevan.caiduoduo.ui.FeedbackActivity_;
import com.mivevan.caiduoduo.ui.InviteActivity_;
import com.mivevan.caiduoduo.ui.MyCouponActivity_;
import com.mivevan.caiduoduo.ui.MyInfoMsgActivity_;
import com.mivevan.caiduoduo.ui.SetupActivity_;
import com.mivevan.caiduoduo.ui.adapter.MyGridAdapter;
import com.mivevan.caiduoduo.util.AppConfig;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.caiduoduo.util.sqlite.DataBaseManager;
import com.mivevan.caiduoduo.util.sqlite.MessageUtils;
import com.mivevan.caiduoduo.util.sqlite.MySQLiteOpenHelper;
import com.mivevan.jiannong.enums.VoucherStatus;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.account.AccountService;
import com.mivevan.jiannong.service.provide.account.evt.GetAccountEvt;
import com.mivevan.jiannong.service.provide.account.info.AccountInfo;
import com.mivevan.jiannong.service.provide.marketing.MarketingService;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherMemberEvt;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.ModifyAvatarEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.GetConfigEvt;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment
public class TabMyFragment extends CCPFragment implements AdapterView.OnItemClickListener,View.OnClickListener{

    /**
     * Kept across onCreateView calls so the same inflated layout and its injected views are reused
     * when the fragment's view is recreated.
     */
    private View rootView;

    @ViewById(R.id.iv_myinfo_header_img)
    CircleImageView ivHeaderImg;

    @ViewById(R.id.tv_myinfo_header_tel)
    Button telButton;

    @ViewById(R.id.tv_myinfo_header_name)
    TextView nameView;

    @ViewById(R.id.tv_myinfo_header_no_login)
    TextView loginView;

    @ViewById(R.id.ll_myinfo_header_content)
    LinearLayout infoLayout;

    @ViewById(R.id.limit_ly)
    LinearLayout limitLy;

    /**
     * Guards loadInfos against overlapping requests; set in the pre-step of the voucher query and
     * cleared when its callback runs.
     */
    private boolean isLoading;


    @ViewById(R.id.grid)
    GridView gridView;

    @ViewById(R.id.myinfo_head_setting)
    ImageView setupView;
    @ViewById(R.id.myinfo_head_message_notice)
    ImageView ivNote;


    @ViewById(R.id.fl_myinfo_body)
    FrameLayout mBaseView;

    @ViewById(R.id.balance)
    TextView tvBalance;

    @ViewById(R.id.points)
    TextView tvIntegeral;

    @ViewById(R.id.limit)
    TextView tvLimit;


    MyGridAdapter adapter;
    /**
     * Grid entries in display order; grid position maps straight to an index here, and the id of
     * each item is what click handling and the badge/hint updates match on.
     */
    private List<MyInfoItem> itemList = new ArrayList<>();

    /**
     * Created in initViews; toCompany and uploadAvatar use it, so they must not run before view
     * injection has finished.
     */
    ProgressBarHelper2 progressBarHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls return the cached view, so any state set on it survives
        // the fragment view being recreated.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_myinfo, null);
        }
        //缓存的rootView需要判断是否已经被加过parent
        //如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
        ViewGroup parent = (ViewGroup)rootView.getParent();
        // A reused rootView may still hang off the previous container; adding a view that already
        // has a parent throws, so it is detached first.
        if(parent!=null) {
            parent.removeView(rootView);
        }

        // Filled only when empty because onCreateView can run again on the same instance; without
        // the check every entry would be appended a second time.
        if(itemList.size() == 0){
            // The first constructor argument is the id that onItemClick, loadInfos and
            // onNewMessage look for; changing it breaks those lookups.
            itemList.add(new MyInfoItem(14,"积分商城",R.drawable.icon_myinfo_baitiao,true,true,""));
            itemList.add(new MyInfoItem(9,"优惠券",R.drawable.icon_my_coupon,false,true,""));
            itemList.add(new MyInfoItem(20,"我的会员卡",R.drawable.icon_myinfo_bank_card,false,true,""));
            itemList.add(new MyInfoItem(          1,"我的地址",        R.drawable.icon_my_order, false, true, ""));
            itemList.add(new MyInfoItem(15,"联系客服",R.drawable.icon_msg_service_notice,false,true,""));
            itemList.add(new MyInfoItem(          3,"我的收藏",        R.drawable.icon_my_collect,  false, true, ""));
            itemList.add(new MyInfoItem(          5,"我的消息",        R.drawable.icon_myinfo_comment, false, true, ""));
            itemList.add(new MyInfoItem(18,"我的租赁",R.drawable.icon_my_lease,false,true,""));
            itemList.add(new MyInfoItem(          6,"意见反馈",        R.drawable.icon_my_feedback, false, true, ""));
            itemList.add(new MyInfoItem(          16,"设置",       R.drawable.icon_msg_sys_notice, false, true, ""));
            itemList.add(new MyInfoItem(          17,"分享有礼",        R.drawable.icon_my_shared, false, false, ""));
            itemList.add(new MyInfoItem(          19,"企业介绍",        R.drawable.icon_myinfo_company, false, false, ""));
        }
        return rootView;
    }

    /**
     * 当Fragment被加入到Activity时调用（在这个时候可以对Activity和Fragment进行关联操作）
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when an earlier attach already did it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onAttach so a detached fragment no longer receives events
        // on the main thread.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs once the ViewById fields are injected, so every view used below is non-null here.
     */
    @AfterViews
    void initViews(){
        progressBarHelper = new ProgressBarHelper2();
        progressBarHelper.init(mBaseView);

        loginView.setOnClickListener(this);
        this.setupView.setOnClickListener(this);

        // The adapter wraps itemList itself, so later edits to item hints or notices show up after
        // notifyDataSetChanged without rebuilding the adapter.
        this.adapter = new MyGridAdapter(getActivity(),this.itemList);
        this.gridView.setAdapter(adapter);
        this.gridView.setOnItemClickListener(this);

        // Must come after the adapter is created, because the logged-out branch of resetViews
        // calls adapter.notifyDataSetChanged.
        resetViews();
    }

    /**
     * Brings the whole header and grid in line with the current login state; safe to call
     * repeatedly since each branch overwrites every field it touches.
     */
    private void resetViews() {

        //检测版本
        CheckVersionResult checkResult = AppContext.getInstance().getCheckVersion();
        // The note icon is only ever made visible here, never hidden, so once a check result of 1
        // is seen it stays shown for this view.
        if (checkResult != null && checkResult.getCheckResult() == 1) {
            ivNote.setVisibility(View.VISIBLE);
        }
        // The limit row depends on a persisted string flag compared case-insensitively with
        // "true"; a missing value defaults to "false" and hides the row.
        String quotaEnable = SharePersistentUtils.getStringWithValue(getActivity(), "order_quota_enable", "false");
        if ("true".equalsIgnoreCase(quotaEnable)) {
            limitLy.setVisibility(View.VISIBLE);
        } else {
            limitLy.setVisibility(View.GONE);
        }

        // Done before the login branch because resetAvatar handles a null user itself and falls
        // back to the default image.
        resetAvatar();
        //未登录
        if(!LoginHelper.getInstance().isLogin()){
            loginView.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
            telButton.setText("");
            nameView.setText("");
            tvBalance.setText("0");
            tvIntegeral.setText("0");
            tvLimit.setText("0");
            // Only the coupon entry (id 9) carries a count hint, so the loop stops at the first
            // match after clearing it.
            for(MyInfoItem item : itemList){
                if(item.getId() == 9){
                    item.setHint("");
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            loginView.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            // In this branch isLogin is true and getLoginUser is used without a null check, so the
            // two are expected to agree.
            MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
            telButton.setText(ToolsUtils.formatPhoneHide(memberInfo.getMobilePhone()));
            nameView.setText(memberInfo.getShowName());
            // Only the logged-in branch fetches remote data; the figures shown while logged out
            // are fixed "0" strings.
            loadInfos();
        }
    }

    /**
     * Picasso shows the default header drawable while loading and on failure, so the view never
     * stays empty when a URL is set.
     */
    private void resetAvatar(){
        MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
        if(memberInfo != null && !Strings.isNullOrEmpty(memberInfo.getAvatarUrl())) {
            Picasso.with(getActivity()).load(memberInfo.getAvatarUrl()).placeholder(R.drawable.icon_myinfo_header).error(R.drawable.icon_myinfo_header).into(ivHeaderImg);
        }else{
            ivHeaderImg.setImageResource(R.drawable.icon_myinfo_header);
        }
    }

    /**
     * Both the voucher query and loadAccount start only when no voucher query is in flight, so a
     * refresh during loading fetches neither.
     */
    private void loadInfos(){
        //查询未使用的优惠券数量
        if(!isLoading) {

            // The three stages given to doAsync are a pre-step, the service call and a callback
            // that receives the Callable's return value.
            doAsync(null, getActivity(), new CallEarliest() {
                @Override
                public void onCallEarliest() throws Exception {
                    isLoading = true;
                }
            }, new Callable<ServiceQueryResp<VoucherMemberInfo>, Object>() {
                @Override
                public ServiceQueryResp<VoucherMemberInfo> call(Object... obj) throws Exception {
                    MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                    QueryVoucherMemberEvt request = new QueryVoucherMemberEvt();
                    request.setOwnerId(memberInfo.getId());
                    request.setStatus(VoucherStatus.UNUSED);
                    request.setExped(false);
                    // QUERY_NUM with status UNUSED and expired set to false asks for a count of
                    // the member's unused, unexpired vouchers rather than the voucher list.
                    request.setQueryType(QueryType.QUERY_NUM);
                    return AppContext.getInstance().getApiClient().getService(MarketingService.class).queryVoucherMember(request);
                }
            }, new Callback<ServiceQueryResp<VoucherMemberInfo>>() {
                @Override
                public void onCallback(ServiceQueryResp<VoucherMemberInfo> response) {
                    // Cleared before the success check so that a failed or null response still
                    // lets the next refresh query again.
                    isLoading = false;
                    if (response != null && response.isSuccess()) {
                        //在优惠券上显示数量
                        for (MyInfoItem item : itemList) {
                            if (item.getId() == 9) {
                                // A null or zero total gives an empty hint so no badge is drawn; a
                                // total of 3 becomes the string "3".
                                item.setHint(response.getData().getTotal() == null || response.getData().getTotal().intValue() == 0 ? "" : String.valueOf(response.getData().getTotal().intValue()));
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            // Started right after the voucher query is handed off, not from its callback, so the
            // two requests do not wait on each other.
            loadAccount();
        }

    }


    /**
     * Looks up the "about_url" config value and opens it with ACTION_VIEW; the progress bar covers
     * the request and is hidden before either outcome is handled.
     */
    private void toCompany(){
        doAsync(null, getActivity(), new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {
                progressBarHelper.showProgressBar();
            }
        }, new Callable<ServiceResp<String>, Object>() {
            @Override
            public ServiceResp<String > call(Object... obj) throws Exception {
                GetConfigEvt request = new GetConfigEvt();
                request.setName("about_url");
                return AppContext.getInstance().getApiClient().getService(SystemService.class).getConfig(request);
            }
        }, new Callback<ServiceResp<String>>() {
            @Override
            public void onCallback(ServiceResp<String> resp) {
                progressBarHelper.hideProgressBar();
                // Any null, failed or empty-data response ends in the failure toast instead of an
                // intent with an unusable URI.
                if(resp != null && resp.isSuccess() && !Strings.isNullOrEmpty(resp.getData())){
                    Uri uri = Uri.parse(resp.getData());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }else{
                    ToastUtil.showMessage("失败了!");
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(XGNewMessageEvent event) {
            // The database is opened through DataBaseManager and closed right after the stats are
            // read, before any view work.
            MySQLiteOpenHelper helper = MySQLiteOpenHelper.getInstance(getActivity(),1);
            DataBaseManager dataBaseManager = DataBaseManager.getInstance(helper);
            final SQLiteDatabase database = dataBaseManager.openDatabase();
            Map<String,Integer> messageNumMap = MessageUtils.statMessage(database);
            dataBaseManager.closeDatabase();
            for (MyInfoItem info : itemList) {
                if (info.getId() == 5) {
                   // The notice dot on the messages entry (id 5) depends only on whether
                   // statMessage returned a map, not on the counts inside it.
                   if(messageNumMap==null){
                       info.setNotice(false);
                   }else{
                       info.setNotice(true);
                   }
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
    }


    //======================================================================================
    //===================================== Override =======================================
    //======================================================================================

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes on any hidden-state change, whether hiding or showing, as long as the
        // inherited isVisible flag is set.
        if(isVisible){
            resetViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume also refreshes so that login or avatar changes made in other screens appear when
        // the tab comes back, again gated by isVisible.
        if(isVisible){
            resetViews();
        }
    }

    @Click(R.id.balance)
    void onBanlance(View view) {
    }

    @Click(R.id.limit)
    void onCoupon(View vew) {
    }

    @Click(R.id.points)
    void onIntegeral(View view) {
    }

    @Click(R.id.iv_myinfo_header_img)
    void editAvatar(View view) {
        // Logged-out taps on the avatar do nothing; uploading needs the member id of the logged-in
        // user.
        if(LoginHelper.getInstance().isLogin()) {
            new AlertView("上传头像", null, "取消", null, new String[]{"从相册中选择", "拍照"}, getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Sheet positions map to requestPhoto's argument: 0 is the gallery entry and 1
                    // the camera entry; the cancel position is filtered out here.
                    if (position != AlertView.CANCELPOSITION) {
                        requestPhoto(position);
                    }

                }
            }).setCancelable(true).show();
        }
    }

    private static final int EDIT_AVATAR = 90;


    /**
     * Opens the gallery when from is 0 and the camera for any other value, but only on a call
     * where none of the three permissions is missing.
     */
    private void requestPhoto(int from){

        boolean isNotPermission = PermissionChecker.lacksPermissions(getActivity(),Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If any permission is lacking, the permission dialog is shown with request code 1504 and
        // the listener takes no further action, so no picker opens on this call.
        if(isNotPermission){
            HashMap<String,String> dialog = new HashMap<String,String>();
            dialog.put("title","权限申请");
            dialog.put("message","请允许拍照及访问相册");
            PermissionChecker.requestPermissions(getActivity(), dialog, new HLModuleResultListener() {
                @Override
                public void onResult(Object result) {
                    if(Boolean.TRUE.equals(result)){

                    }
                }
            },1504, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else {
            if (from == 0) {
                PhotoHelper.selectPicFromGallery(getActivity());
            } else {
                PhotoHelper.takePhotoFromCamera(getActivity());
            }
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the grid positions matching itemList order, which holds because the adapter
        // was built directly on itemList.
        MyInfoItem item = itemList.get(position);
        // Entries checked before the else branch (feedback, messages, settings, customer service,
        // company intro) open without any login check.
        if(item.getId() == 4 ){
        }
        else  if (item.getId() == 6){
            Intent intent = new Intent(getActivity(), FeedbackActivity_.class);
            startActivity(intent);
        } else  if (item.getId() ==5){
            Intent intent = new Intent(getActivity(), MyInfoMsgActivity_.class);
            startActivity(intent);
        } else if(item.getId() == 16){
            startActivity(new Intent(getActivity(),SetupActivity_.class));
        }else if (item.getId() == 15){ //联系客服
            //拨打电话
            AlertView alertView = new AlertView("客服电话","0000-00000000",getString(R.string.dialog_btn_cancel),null,new String[]{getString(R.string.dialog_btn_call)},getActivity(), AlertView.Style.Alert, new OnItemClickListener(){
                @Override
                public void onItemClick(Object o,int position){
                    if(position != AlertView.CANCELPOSITION) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });
            alertView.show();
        }else if (item.getId() == 19) { //企业介绍
            toCompany();
        }else {
            // Every remaining entry needs a logged-in user because several of them put the member
            // id and token into the page URL.
            if(LoginHelper.getInstance().isLogin()){
                switch (item.getId()){
                    case 1://我的地址
                    {
                        // The Weex page receives memberId, token and the showType/addType values
                        // as query parameters appended to the bundle URL.
                        StringBuffer sb = new StringBuffer(AppConfig.WEEX_URL + "/buyer/member/address/MemberReceiveListView.js");
                        sb.append("?memberId=" + LoginHelper.getInstance().getLoginUser().getId());
                        sb.append("&token="  + LoginHelper.getInstance().getLoginUser().getToken());
                        sb.append("&showType=xq");
                        sb.append("&addType=xq");
                        Intent intent = new Intent(getActivity(), WXPageActivity.class);
                        intent.putExtra("bundleUrl",sb.toString());
                        startActivity(intent);
                    }
                        break;
                    case 2://常购列表
                    {
                        Intent intent = new Intent(getActivity(), WXPageActivity.class);
                        intent.putExtra("bundleUrl", AppConfig.WEEX_URL + "/buyer/member/often/OftenBuyView.js");
                        startActivity(intent);
                    }
                        break;
                    case 3://我的收藏
                    {
                        Intent intent = new Intent(getActivity(), FavoritesActivity_.class);
                        startActivity(intent);
                    }
                    break;
                    case 9://优惠券
                        Intent intent1 = new Intent(getActivity(), MyCouponActivity_.class);
                        startActivity(intent1);
                        break;
                    case 14://积分商城
                      Intent intent3 = new Intent(getActivity(), WXPageActivity.class);
                      intent3.putExtra("bundleUrl", AppConfig.WEEX_URL + "/buyer/jf/JfHomeView.js");
                      startActivity(intent3);
                      break;
                    case 17://邀请码
                        startActivity(new Intent(getActivity(), InviteActivity_.class));
                        break;
                    //我的租赁
                    case 18:
                        Intent intent5 = new Intent(getActivity(), WXPageActivity.class);
                        intent5.putExtra("bundleUrl", AppConfig.WEEX_URL + "/buyer/member/lease/LeaseListView.js");
                        startActivity(intent5);
                        break;
                    case 20://会员卡

                            // Same URL pattern as the address page but with only memberId and
                            // token as parameters.
                            StringBuffer sb = new StringBuffer(AppConfig.WEEX_URL + "/buyer/member/VipMemberView.js");
                            sb.append("?memberId=" + LoginHelper.getInstance().getLoginUser().getId());
                            sb.append("&token=" + LoginHelper.getInstance().getLoginUser().getToken());
                            Intent intent = new Intent(getActivity(), WXPageActivity.class);
                            intent.putExtra("bundleUrl", sb.toString());
                            startActivity(intent);

                        break;
                }
            }else {
                // After a successful login only the account figures are reloaded; the tapped entry
                // is not opened, so the user has to tap it again.
                LoginHelper.getInstance().startLogin(getActivity(), new LoginHelper.OnLoginListener() {
                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onSucess(MemberInfo memberInfo) {
                        TabMyFragment.this.loadAccount();
                    }
                });
            }
        }
    }

    /**
     * Fetches the member's account and fills the points, balance and limit fields plus the VIP
     * badge beside the name.
     */
    private void loadAccount(){
        doAsync(null, getActivity(), new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {
                // Removes any previous VIP badge before the request, so a stale grade is not shown
                // while loading or after a failed call.
                nameView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
        }, new Callable<ServiceResp<AccountInfo>, Object>() {
            @Override
            public ServiceResp<AccountInfo> call(Object... obj) throws Exception {
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                GetAccountEvt request = new GetAccountEvt();
                request.setId(memberInfo.getId());
                return AppContext.getInstance().getApiClient().getService(AccountService.class).getAccount(request);
            }
        }, new Callback<ServiceResp<AccountInfo>>() {
            @Override
            public void onCallback(ServiceResp<AccountInfo> response) {
                if(response != null && response.isSuccess() && response.getData() != null){
                    AccountInfo accountInfo = response.getData();
                    //可用积分
                    Integer integral = accountInfo.getAvailablePoints();
                    // Null, zero and negative values all display as "0", with no currency suffix,
                    // matching what the logged-out branch shows.
                    if(integral != null && integral > 0){
                        tvIntegeral.setText(""+integral);
                    }else{
                        tvIntegeral.setText("0");
                    }
                    //可用余额
                    Integer money = accountInfo.getAvailableMoney();
                    if(money != null && money > 0){
                        // Money arrives as an integer and is turned into a display string with
                        // fromFenToYuanStr, trimmed with subZeroAndDot, then given the yuan
                        // suffix.
                        tvBalance.setText(ToolsUtils.subZeroAndDot(ToolsUtils.fromFenToYuanStr(money.intValue()))+"元");
                    }else{
                        tvBalance.setText("0");
                    }
                    //剩余额度
                    Integer limit = accountInfo.getQuota();
                    if(limit != null && limit > 0){
                        tvLimit.setText(ToolsUtils.subZeroAndDot(ToolsUtils.fromFenToYuanStr(limit.intValue()))+"元");
                    }else{
                        tvLimit.setText("0");
                    }
                    // -1 marks the absence of a badge; a null grade or one outside the five listed
                    // cases leaves it at -1 and clears the drawable.
                    int resId = -1;
                    if(accountInfo.getVipGrade() != null) {
                        switch (accountInfo.getVipGrade()) {
                            case M_VIP_1:
                                resId = R.drawable.vip_level_1;
                                break;
                            case M_VIP_2:
                                resId = R.drawable.vip_level_2;
                                break;
                            case M_VIP_3:
                                resId = R.drawable.vip_level_3;
                                break;
                            case M_VIP_4:
                                resId = R.drawable.vip_level_4;
                                break;
                            case M_VIP_5:
                                resId = R.drawable.vip_level_5;
                                break;
                        }
                    }
                    nameView.setCompoundDrawablesWithIntrinsicBounds(null,null,resId == -1 ? null :getResources().getDrawable(resId),null);

                }
            }
        });
    }


    /**登录返回*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Lets a login made anywhere that posts LoginEvent refresh this tab without waiting for
        // resume.
        resetViews();
    }

    /**拍照返回*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCropPhotoEvent(UserAvatarPhotoCrop event) {

        // The cropped image file carried by the event goes straight to upload; there is no local
        // preview before the server answers.
        uploadAvatar(event.file);
    }

    @Override
    public void onClick(View v) {
        // Only the settings icon and the not-logged-in label are wired to this listener in
        // initViews.
        switch (v.getId()) {
            case R.id.myinfo_head_setting: //设置跳转
                startActivity(new Intent(getActivity(), SetupActivity_.class));
                break;
            case R.id.tv_myinfo_header_no_login://登录
                LoginHelper.getInstance().startLogin(getActivity(), new LoginHelper.OnLoginListener() {
                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onSucess(MemberInfo memberInfo) {
                        // Unlike the grid login path, this runs a full resetViews so the header
                        // switches to the logged-in layout.
                        resetViews();
                    }
                });
                break;
        }
    }

    /**
     * The file parameter is final so the Callable can read it when building the request.
     */
    private void uploadAvatar(final File file){
        doAsync(null, getActivity(), new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {
                progressBarHelper.showProgressBar();
            }
        }, new Callable<ServiceResp<String>, Object>() {
            @Override
            public ServiceResp<String > call(Object... obj) throws Exception {
                ModifyAvatarEvt request = new ModifyAvatarEvt();
                request.setUid(LoginHelper.getInstance().getLoginUser().getId());
                // The extension name sent is the whole file name returned by getName, and the file
                // content is sent base64-encoded from its absolute path.
                request.setExtName(file.getName());
                request.setBase64Data(com.mivevan.caiduoduo.util.Strings.phtotBase64(file.getAbsolutePath()));
                return AppContext.getInstance().getApiClient().getService(MemberService.class).modifyAvatar(request);
            }
        }, new Callback<ServiceResp<String>>() {
            @Override
            public void onCallback(ServiceResp<String> resp) {
                progressBarHelper.hideProgressBar();
                if(resp != null && resp.isSuccess() && !Strings.isNullOrEmpty(resp.getData())){
                    // The returned URL is written onto the cached login user, so resetAvatar and
                    // later refreshes load the new image from it.
                    LoginHelper.getInstance().getLoginUser().setAvatarUrl(resp.getData());
                    resetAvatar();
                    ToastUtil.showMessage("修改头像成功");
                }else{
                    ToastUtil.showMessage("修改头像失败");
                }
            }
        });
    }
}
