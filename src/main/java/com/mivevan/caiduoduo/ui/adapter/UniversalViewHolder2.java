/*
 * RecyclerView holder that caches child views by id, so repeated lookups skip findViewById, and
 * offers chained setters for text, text color and background. The holder stores itself as the item
 * view's tag. getHolder uses that tag to reuse the holder for a view instead of building a new
 * one.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class UniversalViewHolder2 extends RecyclerView.ViewHolder{
    /**
     * 上下文
     * */
    private Context mContext;
    /**
     * 存放控件的 SparseArray
     * */
    private SparseArray<View> mView;
    /**
     * 整个列表项View
     * */
    private View mConvertView;

    public UniversalViewHolder2(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mView = new SparseArray<>();
        // Tagging the item view with this holder lets getHolder find it again. If some other
        // object replaces the tag, getHolder's cast throws.
        mConvertView = itemView;
        //setTag
        mConvertView.setTag(this);

    }

    /**
     * 得到一个ViewHolder对象
     * @param view 列表项View
     * @return ViewHolder
     * */
    public static UniversalViewHolder2 getHolder(View view){
        // A view with no tag gets a fresh holder, and that holder tags the view.
        if(view == null||view.getTag()==null){
            return new UniversalViewHolder2(view);
        }else{
            return (UniversalViewHolder2) view.getTag();
        }
    }

    /**
     * 获得转换的View
     *
     * @return 转换的View对象
     */
    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件id获取对应的控件，如果没有则加入mView,并返回对应的控件
     *
     * @param viewId 控件id
     * @return 对应的控件
     */
    public View getViewById(int viewId) {
        View view = mView.get(viewId);
        // On a miss the id is searched under the item view and the result is cached. An id that is
        // not found is stored as null and searched again on each call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mView.put(viewId,view);
        }
        return view;
    }

    /**
     * 设置字符串
     * @param viewId Text控件ID
     * @param text 字符串文字
     * @return 返回设置后的ViewHolder对象
     * */
    public UniversalViewHolder2 setText(int viewId, String text) {
        // The id must name a TextView inside the item view.
        TextView tv = (TextView) getViewById(viewId);
        tv.setText(text);
        return this;
    }

    public UniversalViewHolder2 setTextColor(int viewId,int colorId){
        TextView tv = (TextView) getViewById(viewId);
        // colorId is a color resource id resolved through the context, not a color value.
        tv.setTextColor(mContext.getResources().getColor(colorId));
        return this;
    }

    public UniversalViewHolder2 setBackGround(int viewId, int resource){
        // resource is a drawable or color resource id, not a color value.
        View view = getViewById(viewId);
        view.setBackgroundResource(resource);
        return this;
    }
}
