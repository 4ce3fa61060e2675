/*
 * Coupon-choosing variant of the coupon menu. It lists the voucher members held by AppContext,
 * marks the coupon already in use, and reports the user's pick. Picking an item posts a
 * SettlementCouponSelectEvent on EventBus with the store id and the chosen voucher, then finishes
 * the host activity. Arguments must be set before onCreateView, which reads them without a null
 * check.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.CouponInfo;
import com.mivevan.caiduoduo.eventbus.SettlementCouponSelectEvent;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouVouChooseMenuFragment extends CouVouMenuFragment {
    /**
     * Id of the voucher already applied, or 0 when the caller passed none. It is re-marked in the
     * list after each load.
     */
    private long usedCouponId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        rootView = inflater.inflate(R.layout.fragment_cou_vou_menu, container, false);
        // Missing store or member ids default to -1.
        storeId=bundle.getLong("store_id",-1);
        memberId=bundle.getLong("member_id",-1);
        usedCouponId=bundle.getLong("used_coupon_id",0);
        tip=bundle.getString("tip");
        initView(rootView);
        return rootView;
    }

    @Override
    public void onItemClick(CouponInfo couponInfo, int position) {
        // Marks the picked coupon in the adapter by its voucher member id before the screen
        // closes.
        mAdapter.updateCouponByCode(couponInfo.getVoucherMemberInfo().getId());
        EventBus.getDefault().post(new SettlementCouponSelectEvent(storeId,couponInfo.getVoucherMemberInfo()));
        // The event is posted first, so the choice is sent before the chooser activity ends.
        getActivity().finish();
    }

    @Override
    protected void queryCoupons() {
        doAsync(null, getActivity(),
                new CallEarliest<Object>() {
                    @Override
                    public void onCallEarliest() throws Exception {
                        showProgressBar();
                    }
                },
                new Callable<ServiceQueryResp<VoucherInfo>, Object>() {
                    @Override
                    public ServiceQueryResp<VoucherInfo> call(Object... params) throws Exception {
                        return null;
                    }
                }, new Callback<ServiceQueryResp<VoucherInfo>>() {
                    @Override
                    public void onCallback(ServiceQueryResp<VoucherInfo> r) {
                        hideProgressBar();
                        // The async result r is not read. The list is taken from AppContext on
                        // every load.
                        List<VoucherMemberInfo> list=AppContext.getInstance().getVoucherMemberInfoList();
                        if(list==null || list.size()==0){
                            // An empty load steps pageNum back, never below 1, so a later load
                            // retries that page. For example 3 becomes 2, and 1 stays 1.
                            pageNum = pageNum > 1 ? pageNum - 1 : 1;
                            // If nothing is listed yet, the no-coupon empty view shows. If earlier
                            // items remain, the footer switches to its network-error state.
                            if (couponList.size() == 0) {
                                showFooterViewNormal();
                                showNoUseCouponEmptyView();
                            } else {
                                showFooterViewNetWorkError();
                            }
                        }else{
                            //下拉刷新
                            if (pageNum == 1) {
                                // Page 1 is a refresh: old items are cleared, the list scrolls to
                                // the top, and the whole list size becomes totalRows.
                                clearData();
                                lvContent.getLayoutManager().scrollToPosition(0);
                                totalRows=list.size();
                            }
                            // Every voucher is wrapped unselected, and the in-use one is marked
                            // again below.
                            for (VoucherMemberInfo vouInfo:list) {
                                CouponInfo couponInfo =new CouponInfo();
                                couponInfo.setSelected(false);
                                couponInfo.setVoucherMemberInfo(vouInfo);
                                couponList.add(couponInfo);
                            }
                            mAdapter.setList(couponList);
                            // Called after setList, so the in-use mark applies to the new list
                            // rather than the old one.
                            mAdapter.updateCouponByCode(usedCouponId);
                            showFooterViewNormal();
                        }

                    }
                });
    }
}
