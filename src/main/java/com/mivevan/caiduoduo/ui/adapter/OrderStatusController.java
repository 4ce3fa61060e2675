/*
 * Fills one order-status log row from an OrderStatusData entry. The constructor finds the row's
 * child views in the given view and hides the map icon; each call to handleView then sets the
 * connector lines, the action icon, the title, the detail text and the formatted log time.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.OrderStatusData;
import com.mivevan.caiduoduo.util.DateUtil;

public class OrderStatusController{

	public static final String FROM_ORDER_LIST="from_order_list";
	public static final String FROM_ORDER_STATUS="from_order_status";
	public static final String FROM_ORDER_DETAIL="from_order_detail";
	private LinearLayout linear_status_info;
	private ImageView status_call;
	private ImageView status_map;
	private ImageView ivActivity;

	private View Toplogo;
	private ImageView statuslogo;
	private View Bottomlogo;
	private String deliverphone;
	private LinearLayout lin_root;
	private Context mContext;
	private String fromWhere;
	private String orderId;
	private View mView;
	private TextView labelTitle;
	private TextView labelTime;
	private TextView labelDetail;
	private TextView more_status;
	private OrderStatusData statusData;
	public boolean isLoadingBitmap=false;

	/**
	 * initView runs before initEvent, and the view passed in must contain every looked-up id,
	 * otherwise the setVisibility call in initView fails on a null view.
	 */
	public OrderStatusController(Context context, View mView,String fromWhere) {
		this.mView = mView;
		this.mContext = context;
		this.fromWhere = fromWhere;
		initView();
		initEvent();
	}
	private String phoneType;

	public void initView(){
		lin_root=((LinearLayout)mView.findViewById(R.id.lin_status));
		linear_status_info = (LinearLayout) mView.findViewById(R.id.linear_status_info);
		Toplogo=mView.findViewById(R.id.Toplogo);
		statuslogo = ((ImageView)mView.findViewById(R.id.statuslogo));
		Bottomlogo = mView.findViewById(R.id.Bottomlogo);
		labelTitle=(TextView) mView.findViewById(R.id.labelTitle);
		labelTime=(TextView) mView.findViewById(R.id.labelTime);
		labelDetail=(TextView) mView.findViewById(R.id.labelDetail);
		more_status =(TextView) mView.findViewById(R.id.more_status);
		status_call = (ImageView) mView.findViewById(R.id.status_call);
		status_map = (ImageView) mView.findViewById(R.id.status_map);
		ivActivity = (ImageView) mView.findViewById(R.id.iv_activity);
		status_map.setVisibility(View.GONE);

	}
	public void initEvent() {
	}
	public void handleView(OrderStatusData orderStatusData) {
		this.statusData=orderStatusData;
		// Entries that end the chain hide the bottom connector, and active entries hide the top
		// connector.
		Bottomlogo.setVisibility(statusData.isEnd()? View.GONE:View.VISIBLE);
		Toplogo.setVisibility(statusData.isActive() ? View.GONE : View.VISIBLE);
		
		// CREATE and PAYMENT each have their own active and inactive icons, and every other action
		// uses the generic pair; for example, an inactive PAYMENT entry shows payed.
		int imgId=R.drawable.ordered;
		
		switch (statusData.getLogInfo().getAction()) {
		case CREATE:
			if(statusData.isActive()){
				imgId=R.drawable.ordersubmit;
			}else{
				imgId=R.drawable.ordersubmitted;
			}
			break;
		case PAYMENT:
			if(statusData.isActive()){
				imgId=R.drawable.pay;
			}else{
				imgId=R.drawable.payed;
			}
			break;
		default:
			if(statusData.isActive()){
				imgId=R.drawable.order;
			}else{
				imgId=R.drawable.ordered;
			}
			break;
		}
		statuslogo.setImageResource(imgId);
		labelTitle.setText(orderStatusData.getLogInfo().getAction().getDesc());
		labelDetail.setText(orderStatusData.getLogInfo().getContent());
		// The log time is shown to the second as yyyy-MM-dd HH:mm:ss.
		labelTime.setText(DateUtil.strTimeFormat(orderStatusData.getLogInfo().getLogTime(),"yyyy-MM-dd HH:mm:ss"));
		
	}
	/**
	 * Lets the caller swap the background of the info block, for example to style a row by its
	 * position.
	 */
	public void SetStatusInfoBackground(int id) {
		linear_status_info.setBackgroundResource(id);
	}
}
