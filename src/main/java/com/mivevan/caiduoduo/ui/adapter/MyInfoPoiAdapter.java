package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MyInfoPoiItem;

import java.util.List;

/**
 * 显示 所在小区&amp;小区地址适配器
 */
public class MyInfoPoiAdapter extends ArrayAdapter{
    // 资源Id
    private int mResId;
    // 是否在第一项显示 <推荐> 标志
    private boolean mShowIcon;
    /**
     * Constructor
     * @param context The current context.
     * @param resId The resource ID for a layout file containing a TextView to use when
     *                 instantiating views.
     * @param list The objects to represent in the ListView.
     */
    public MyInfoPoiAdapter( Context context,  int resId,  List<MyInfoPoiItem> list ) {
        // The layout id is passed to ArrayAdapter and also kept, because getView inflates it
        // itself.
        super(context, resId, list);
        this.mResId = resId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取数据
        MyInfoPoiItem item = (MyInfoPoiItem)getItem(position);
        View view;
        // Reused rows are not given a holder, so the three TextViews are looked up again on every
        // bind.
        if ( convertView == null ) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(mResId, null, true);
        } else {
            view = convertView;
        }

        // 显示地址
        TextView tvTitle = (TextView) view.findViewById(R.id.txt_myinfo_spinner_poi);
        TextView tvAddr = (TextView) view.findViewById(R.id.txt_myinfo_spinner_county);
        // If the layout lacks either text id, the address is skipped rather than crashing.
        if ( item != null && tvTitle != null && tvAddr != null ) {
            tvTitle.setText(item.getTitle());
            tvAddr.setText(item.getAddress());
        }

        // 显示 <推荐> 标志
        TextView tgIcon = (TextView) view.findViewById(R.id.txt_myinfo_spinner_recommend);
        // The badge shows only on the first row, and only after setShowIcon(true); mShowIcon is
        // false until then. Other rows set it GONE so a reused row does not keep it.
        if ( mShowIcon && position == 0 ) {
            tgIcon.setVisibility(View.VISIBLE);
        } else {
            tgIcon.setVisibility(View.GONE);
        }

        return view;
    }

    public void setShowIcon( boolean showIcon ) { mShowIcon = showIcon; }
    public boolean getShowIcon(){ return mShowIcon; }
}
