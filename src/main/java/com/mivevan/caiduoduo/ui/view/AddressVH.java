/*
 * Binds a checkout address block inside a given root view and switches it between a saved
 * receiver's details and a prompt to choose or create an address. setReceiveInfo is the main entry
 * point: it fills the name, phone and address texts and picks which of the two panels is visible.
 * Taps anywhere on the root go to onClick, which forwards to the AddressVHListener. Taps open the
 * address list when an address is set and creation isn't forced, and address creation otherwise.
 * Both callbacks are suppressed while canClickable is false.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;

public class AddressVH implements TextWatcher, View.OnTouchListener, View.OnClickListener {
    public static int REQ_ADD_ADDRESS = 18;
    public static int REQ_SELECT_ADDRESS = 19;
    private Activity activity;
    private RelativeLayout addressView;
    private ImageView ivArrow;
    private TextView tvReceiverName;
    private TextView tvReceiverPhone;
    private TextView tvReceiverAddress;
    private View selectAddressView;
    private View rootView;
    private TextView tvTitle;
    private TextView tvDesc;
    private AddressVHListener vhListener;

    /**
     * When true, a click goes to address creation even if a receive info is set; see onClick.
     */
    private boolean isToCreateNew;
    /**
     * Gates both listener callbacks. Change it through setCanClickable so the arrow's visibility
     * stays in step.
     */
    private boolean canClickable = true;

    private MemberReceiveInfo receiveInfo;

    public AddressVH(Activity activity, View rootView, AddressVHListener vhListener) {
        this.activity = activity;
        this.rootView = rootView;
        this.vhListener = vhListener;
        // Views are looked up here, so every other method assumes rootView contains all the ids
        // used in initView.
        initView(rootView);
    }

    public void initView(View rootView) {
        addressView = (RelativeLayout) rootView.findViewById(R.id.rl_shopcart_address_content);
        ivArrow = (ImageView) rootView.findViewById(R.id.iv_shopcart_goto_address);
        // The arrow starts visible to match canClickable's initial value of true.
        ivArrow.setVisibility(View.VISIBLE);
        tvReceiverName = (TextView) rootView.findViewById(R.id.tv_shopcart_name);
        tvReceiverPhone = (TextView) rootView.findViewById(R.id.tv_shopcart_phone);
        tvReceiverAddress = (TextView) rootView.findViewById(R.id.tv_shopcart_detail);
        selectAddressView = rootView.findViewById(R.id.select_address_view);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);

        // The whole root is the click target, so a tap anywhere in the block reaches onClick.
        rootView.setOnClickListener(this);
    }

    public void show() {
        addressView.setVisibility(View.VISIBLE);
        selectAddressView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        addressView.setVisibility(View.GONE);
        selectAddressView.setVisibility(View.GONE);
    }

    public void showUserAddressView() {
        addressView.setVisibility(View.VISIBLE);
        selectAddressView.setVisibility(View.GONE);
    }

    /**
     * Uses the same visibility pair as showNoAddressView: only the select prompt is shown.
     */
    public void showTempAddressView() {
        selectAddressView.setVisibility(View.VISIBLE);
        addressView.setVisibility(View.GONE);
    }

    public void showNoAddressView() {
        selectAddressView.setVisibility(View.VISIBLE);
        addressView.setVisibility(View.GONE);
    }

    public void setUserAddressView(String receiverName, String recvPhone, String address) {
        tvReceiverName.setText(receiverName);
        tvReceiverPhone.setText(recvPhone);
        tvReceiverAddress.setText(address);
    }

    public void setSelectAddressView(String btnText, String btnDesc) {
        // A null or empty description collapses tvDesc with GONE, leaving only the title line.
        if (btnDesc == null || "".equals(btnDesc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(btnDesc);
        }
        tvTitle.setText(btnText);
    }

    public void setCanClickable(boolean isClickable) {
        canClickable = isClickable;
        // INVISIBLE rather than GONE keeps the arrow's space, so the text beside it doesn't shift
        // when clickability toggles.
        ivArrow.setVisibility(isClickable ? View.VISIBLE : View.INVISIBLE);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setToCreateNew(boolean toCreateNew) {
        this.isToCreateNew = toCreateNew;
    }

    public MemberReceiveInfo getReceiveInfo() {
        return receiveInfo;
    }

    public void setReceiveInfo(MemberReceiveInfo receiveInfo) {
        this.receiveInfo = receiveInfo;
        // A null argument clears the address and shows the prompt with a create-new-address title
        // and no description.
        if (receiveInfo != null) {
            // The contact falls back to the buyer name when empty. The address line is area info
            // followed directly by the street address, with a null or empty area dropped, so area
            // "AB" and address "C" display as "ABC".
            setUserAddressView(Strings.isNullOrEmpty(receiveInfo.getContact())?receiveInfo.getBuyerName():receiveInfo.getContact(),
                    receiveInfo.getMobPhone(), (Strings.isNullOrEmpty(receiveInfo.getAreaInfo())?"":receiveInfo.getAreaInfo()) + receiveInfo.getAddress());
            showUserAddressView();
        } else {
            showNoAddressView();
            setSelectAddressView("新建收货地址", "");
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is not consumed and normal click handling still runs.
        return false;
    }

    @Override
    public void onClick(View v) {
        // A receive info plus isToCreateNew false opens the list. A null receive info or a forced
        // create goes to creation.
        if (receiveInfo != null && !isToCreateNew) {
            toSettleAddressList();
        } else {
            toCreateNewAddress();
        }
    }

    private void toSettleAddressList() {
        // Both helpers drop the click silently when disabled or when no listener was given.
        if (canClickable && vhListener != null) {
            vhListener.toSettleAddressList();
        }
    }

    private void toCreateNewAddress() {
        if (canClickable && vhListener != null) {
            vhListener.toCreateNewAddress();
        }
    }

    public interface AddressVHListener {
        void toSettleAddressList();

        void toCreateNewAddress();

    }
}
