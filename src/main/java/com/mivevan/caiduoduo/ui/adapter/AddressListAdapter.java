/*
 * Fills the settlement address list. Each row shows a receiver's contact name, one phone number
 * and the address, a selection mark, and an edit icon. Rows are recycled through a ViewHolder
 * stored as the row view's tag. The mark goes to the row whose id equals currAddressId when that
 * id is positive; otherwise it goes to every row flagged as default. Tapping the edit icon opens
 * the edit screen through the hosting SettleAddressListActivity's startActivityForResult, so the
 * edit result returns to that activity.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.AddressEditActivity_;
import com.mivevan.caiduoduo.ui.SettleAddressListActivity;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;

import java.util.List;

/**
 * 收货地址列表Adapter
 * 
 */
public class AddressListAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater mInflater;

	private List<MemberReceiveInfo> cateList;

	/**
	 * Held as the concrete activity type so onClick can start the edit screen for a result
	 * delivered back to this activity.
	 */
	private SettleAddressListActivity context;

	/**
	 * Id of the address to mark. A value of zero or below means nothing is chosen, and getView
	 * then marks default addresses instead.
	 */
	private long currAddressId;

	public AddressListAdapter(SettleAddressListActivity ctx, List<MemberReceiveInfo> list, long currAddressId) {
		context = ctx;
		mInflater = LayoutInflater.from(ctx);
		this.cateList = list;
		this.currAddressId = currAddressId;
	}

	public int getCount() {
		// A null list counts as empty, so the list shows no rows rather than failing.
		return cateList == null ? 0 : cateList.size();

	}

	public Object getItem(int pos) {
		// No bounds or null check here; callers rely on positions below getCount.
		return cateList.get(pos);
	}

	public long getItemId(int pos) {
		return 0;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflated only for a new row. Recycled rows reuse the holder from the tag and skip
			// the findViewById lookups.
			convertView = mInflater.inflate(R.layout.settlement_address_list_item, null);

			viewHolder = new ViewHolder();

			viewHolder.disableView = (TextView) convertView.findViewById(R.id.tv_disable_address_title);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tvPhone = (TextView) convertView.findViewById(R.id.tv_mobile);
			viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
			viewHolder.ivEdit = (ImageView) convertView.findViewById(R.id.iv_update_address);
			viewHolder.checkView = (ImageView) convertView.findViewById(R.id.iv_address_selected);

			convertView.setTag(viewHolder);

		} else {

			viewHolder = (ViewHolder) convertView.getTag();
		}

		MemberReceiveInfo receiveInfo = cateList.get(pos);
		viewHolder.tvName.setText(receiveInfo.getContact());
		// The mobile number is preferred. The telephone number is shown only when the mobile
		// number is null or empty.
		viewHolder.tvPhone.setText(Strings.isNullOrEmpty(receiveInfo.getMobPhone()) ? receiveInfo.getTelPhone() : receiveInfo.getMobPhone());
		viewHolder.tvAddress.setText(receiveInfo.getAddress());

		// With currAddressId 12, only the row with id 12 is marked, even if another row is the
		// default. With 0, every default row is marked. Each branch clears the image explicitly,
		// because a recycled row may still show an old mark.
		if (currAddressId > 0) {
			if (currAddressId == receiveInfo.getId()) {
				viewHolder.checkView.setImageResource(R.drawable.icon_address_mark);
			} else {
				viewHolder.checkView.setImageDrawable(null);
			}
		} else {
			if (receiveInfo.getTheDefault()) {
				viewHolder.checkView.setImageResource(R.drawable.icon_address_mark);
			} else {
				viewHolder.checkView.setImageDrawable(null);
			}
		}

		// The row's record rides on the edit icon's tag, so the one adapter-level listener can
		// serve every row. Setting it on each bind keeps a recycled icon pointing at the current
		// row.
		viewHolder.ivEdit.setTag(receiveInfo);
		viewHolder.ivEdit.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_update_address:
			// The tag set in getView identifies which address to edit. The request code lets the
			// activity recognise the edit result.
			MemberReceiveInfo receiveInfo = (MemberReceiveInfo) view.getTag();
			Intent addrEditIntent = new Intent(context, AddressEditActivity_.class);
			addrEditIntent.putExtra("address_id", receiveInfo.getId());
			context.startActivityForResult(addrEditIntent, AddressEditActivity_.REQ_ADDRESS_EDIT);
			break;
		}
	}

	public final class ViewHolder {
		public TextView disableView;
		public TextView tvName;
		public TextView tvPhone;
		public TextView tvAddress;
		public ImageView ivEdit;
		public ImageView checkView;
	}

}
