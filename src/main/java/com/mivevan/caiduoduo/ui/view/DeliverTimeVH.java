/*
 * Drives the delivery-time row of a screen: it binds the row's views, fetches the selectable time
 * slots once in the background and hands them to an OptionsWheelDialog. Loading starts from the
 * constructor and shows a spinner until the response arrives. The callback fills timeList only
 * from a successful, non-null result and skips blank entries. Tapping the row opens the picker
 * only when that list has at least one entry, and the picker opens at the last chosen index. A
 * choice is written straight into the time text view, which getDeliverTime reads back as the
 * selected value.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.http.AsyncTaskWrap;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.GetItemEvt;

import java.util.ArrayList;
import java.util.Date;

public class DeliverTimeVH implements View.OnClickListener {

    private RelativeLayout deliverTimeView;
    private View rootView;
    private OptionsWheelDialog dialog;
    private TextView tvDelieryTimeTitle;
    private ImageView ivArrow;
    private TextView tvDelieryTime;
    private ProgressBar loading_progress;
    /**
     * Filled only by the load callback. It stays empty if the request fails or returns no usable
     * entries, and then the row does nothing when tapped.
     */
    private ArrayList<String> timeList = new ArrayList<>();
    /**
     * Last index chosen in the picker, starting at 0. Each time the dialog reopens, the wheel is
     * restored to this position.
     */
    private int selectIndex;
    private int selectDayIndex;
    private int selectTimeIndex;
    private Date startDate;
    private Date endDate;

    public DeliverTimeVH(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    /**
     * The views must be bound before the dialog is built, because getContext reads the context
     * from deliverTimeView.
     */
    private void initView(View rootView) {
        deliverTimeView = (RelativeLayout) rootView.findViewById(R.id.delivery_time_view);
        tvDelieryTimeTitle = (TextView) rootView.findViewById(R.id.tv_delivery_time_title);
        ivArrow = (ImageView) rootView.findViewById(R.id.deliver_time_arrow);
        tvDelieryTime = (TextView) rootView.findViewById(R.id.tv_delivery_time);
        loading_progress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        deliverTimeView.setOnClickListener(this);
        dialog = new OptionsWheelDialog(getContext(), "收货时间段", new OptionsWheelDialog.OptionWheelListener() {
            @Override
            public void onSelected(String value, int index) {
                selectIndex = index;
                tvDelieryTime.setText(value);
            }
        });

        // Called once per instance, so the slots are fetched a single time and timeList is only
        // ever appended to by that one load.
        loadData();
    }

    private void loadData() {
        AsyncTaskWrap.doAsync(null, getContext(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                showProgressBar();
            }
        }, new Callable<ServiceResp<String[]>, Object>() {
            @Override
            public ServiceResp<String[]> call(Object... params) throws Exception {
                GetItemEvt request = new GetItemEvt();
                request.setName("收货时间段");
                request.setFromCache(true);
                return AppContext.getInstance().getApiClient().getService(SystemService.class).getItem(request);
            }
        }, new Callback<ServiceResp<String[]>>() {
            @Override
            public void onCallback(ServiceResp<String[]> resp) {
                // The spinner is hidden before the result is checked, so it also disappears on a
                // failed or empty response.
                hideProgressBar();
                if (resp != null && resp.isSuccess() && resp.getData() != null) {
                    String[] arr = resp.getData();
                    for (String item : arr) {
                        // Null and empty strings are dropped so the picker never shows a blank
                        // row. For example, a response of three items where one is empty and one
                        // is null yields a single slot.
                        if (!Strings.isNullOrEmpty(item)) {
                            timeList.add(item);
                        }
                    }
                    dialog.setPickerData(timeList);
                }
            }
        });
    }

    public void show() {
        deliverTimeView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        deliverTimeView.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        tvDelieryTimeTitle.setText(title);
    }

    private void showProgressBar() {
        loading_progress.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        loading_progress.setVisibility(View.GONE);
    }

    public void setDeliveryTimeTextViewColor(int id) {
        tvDelieryTime.setTextColor(tvDelieryTime.getContext().getResources().getColor(id));
    }

    public void setSelectedTimeDisabled() {
        deliverTimeView.setEnabled(false);

    }

    public void setBtnOkDisabled() {
        if (dialog != null) {
            dialog.setBtnOkDisabled();
        }
    }

    public void setBtnOkAbled() {
        if (dialog != null) {
            dialog.setBtnOkAbled();
        }
    }

    public Context getContext() {
        return deliverTimeView.getContext();
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // With no slots loaded, the tap is ignored rather than opening an empty picker.
        if (timeList.size() > 0) {
            dialog.setCurrentItem(selectIndex);
            dialog.show();
        }
    }

    public String getDeliverTime() {
        return tvDelieryTime.getText().toString();
    }

    /**
     * Overwrites only the displayed text. selectIndex is unchanged, so the picker still reopens at
     * the previous choice.
     */
    public void setDeliverTime(String time) {
        tvDelieryTime.setText(time);
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
