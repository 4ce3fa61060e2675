/*
 * Builds the rows of a settings-style list from MyInfoItem entries: a WalletInfoItem row shows a
 * deposit and points panel, and other rows carry a title, hint, icon, notice badge, arrow and, for
 * one item id, a push switch. getView inflates my_list_item once per recycled view, keeps its
 * children in a ViewHolder tag, and then sets each part from the item. Each branch explicitly
 * shows or hides the views it owns, so recycling a wallet row as an ordinary row or the reverse
 * leaves nothing stale. The top and bottom dividers are applied to both kinds of row after the
 * branch.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MyInfoItem;
import com.mivevan.caiduoduo.bean.WalletInfoItem;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.ToolsUtils;

import java.util.List;

/**
 * 我的 适配器
 */
public class MyListAdapter extends BaseAdapter {
    private Context context;
    // 数据源
    private List<MyInfoItem> itemList;

    public MyListAdapter(Context context, List<MyInfoItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never asks for a view in that case.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if( convertView == null ) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the list supplies the layout params; the holder
            // lookups run only on this path.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_list_item,
                    null);
            viewHolder.topDiliverView = convertView.findViewById(R.id.myinfo_item_diliver);
            viewHolder.bottomDiliverView = convertView.findViewById(R.id.myinfo_item_bottom_divider);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_myinfo_item_icon);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_myinfo_item_title);
            viewHolder.noticeView = (ImageView) convertView.findViewById(R.id.iv_myinfo_item_notice);
            viewHolder.hintView = (TextView) convertView.findViewById(R.id.tv_myinfo_item_hint);
            viewHolder.imgView = (ImageView) convertView.findViewById(R.id.iv_myinfo_item_img_info);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_myinfo_item_forward);
            viewHolder.rippleLayout = (MaterialRippleLayout) convertView.findViewById(R.id.ripple); // 水波纹特效
            viewHolder.aSwitch = (Switch) convertView.findViewById(R.id.switch_default);
            viewHolder.walletLayout = (LinearLayout)convertView.findViewById(R.id.wallet_layout);
            viewHolder.tvDeposit = (TextView) convertView.findViewById(R.id.tv_myinfo_wallet_deposit_num);
            viewHolder.tvIntegral = (TextView) convertView.findViewById(R.id.tv_myinfo_wallet_integral);
            convertView.setTag(viewHolder);
        } else {
             viewHolder = (ViewHolder) convertView.getTag();
        }
        MyInfoItem infoItem = itemList.get(position);
        // Wallet rows swap the ripple row for the wallet panel; -1 in either amount means no value
        // and shows "--". The deposit goes through ToolsUtils.fromFenToYuan before 元 is appended,
        // while points are shown as the raw integer.
        if ( infoItem instanceof WalletInfoItem ){
            viewHolder.rippleLayout.setVisibility(View.GONE);
            viewHolder.walletLayout.setVisibility(View.VISIBLE);

            WalletInfoItem item = (WalletInfoItem)infoItem;
            if ( item.getDepositMoney() == -1 ) {
                viewHolder.tvDeposit.setText("--");
            } else {
                viewHolder.tvDeposit.setText(ToolsUtils.fromFenToYuan(item.getDepositMoney()) + "元");
            }

            if ( item.getIntegral() == -1 ){
                viewHolder.tvIntegral.setText("--");
            } else {
                viewHolder.tvIntegral.setText(item.getIntegral() + "");
            }
        } else {
            // Ordinary rows reverse the wallet swap, since a recycled view may have last shown a
            // wallet row.
            viewHolder.rippleLayout.setVisibility(View.VISIBLE);
            viewHolder.walletLayout.setVisibility(View.GONE);
            viewHolder.titleView.setText(infoItem.getTitle());
            // The hint is held as a general object: a String gets the item's hint color, a
            // SpannableString keeps its own spans, and anything else, including null because
            // isInstance is false for null, hides the hint.
            boolean isString = String.class.isInstance(infoItem.getHint()), isSpannableString = SpannableString.class.isInstance(infoItem.getHint());
            if ( isString ) {
                String hintStr = infoItem.getHint().toString();
                if ( TextUtils.isEmpty(hintStr) ) {
                    viewHolder.hintView.setVisibility(View.GONE);
                } else {
                    viewHolder.hintView.setText(hintStr);
                    // Color.parseColor throws IllegalArgumentException if getHintColor is not a
                    // parsable color string, so plain-string hints need a valid value such as
                    // "#999999".
                    viewHolder.hintView.setTextColor(Color.parseColor(infoItem.getHintColor()));
                    viewHolder.hintView.setVisibility(View.VISIBLE);
                }
            } else if ( isSpannableString ){
                SpannableString hintStr = (SpannableString) infoItem.getHint();
                if ( hintStr.length() == 0 ) {
                    viewHolder.hintView.setVisibility(View.GONE);
                } else {
                    viewHolder.hintView.setText(hintStr);
                    viewHolder.hintView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.hintView.setVisibility(View.GONE);
            }

            int imgId = infoItem.getImgId();
            // An image id of 0 means no icon, since 0 is never a valid resource id; the icon is
            // then GONE.
            if ( imgId != 0) {
                viewHolder.iconView.setImageResource(imgId);
                viewHolder.iconView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iconView.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the space of the badge and the arrow, so rows keep
            // the same layout whether or not they show them.
            if (infoItem.isNotice()) {
                viewHolder.noticeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.noticeView.setVisibility(View.INVISIBLE);
            }

            if (infoItem.isRightDeliver()) {
                viewHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.arrowView.setVisibility(View.INVISIBLE);
            }
            // 目前不显示图片
            viewHolder.imgView.setVisibility(View.GONE);

            // 当项为推送消息的时候，显示 Switch
            if (infoItem.getId() == 13) {
                // 推送开关默认为开启
                boolean defaultMsg = SharePersistentUtils.getBoolean(context, "k_default_push_msg", true);
                // The switch appears only on item id 13 and shows the stored
                // "k_default_push_msg" flag. A missing flag counts as true.
                viewHolder.aSwitch.setVisibility(View.VISIBLE);
                viewHolder.aSwitch.setChecked(defaultMsg);
            } else {
                // All other rows hide the switch, which a recycled item-13 view would otherwise
                // still show.
                viewHolder.aSwitch.setVisibility(View.GONE);
            }
        }

        // Divider flags are read for wallet and ordinary rows alike; each is set both ways so
        // recycling leaves no stale dividers.
        if ( infoItem.isTopDeliver() ) {
            viewHolder.topDiliverView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topDiliverView.setVisibility(View.GONE);
        }

        if ( infoItem.isBottomDeliver() ) {
            viewHolder.bottomDiliverView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomDiliverView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the child views found once at inflation; wallet fields and row fields share one
     * holder because both panels live in the same my_list_item layout.
     */
    class ViewHolder {
        public View topDiliverView, bottomDiliverView;
        public ImageView iconView; //图标
        public TextView titleView; //标题
        public ImageView noticeView; // notice
        public TextView hintView; // 提示
        public ImageView imgView;
        public ImageView arrowView; // 右箭头
        public MaterialRippleLayout rippleLayout;
        public Switch aSwitch;
        public LinearLayout walletLayout;
        public TextView tvDeposit;
        public TextView tvIntegral;
    }
}
