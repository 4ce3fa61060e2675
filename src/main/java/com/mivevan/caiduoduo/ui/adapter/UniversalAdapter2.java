package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for one row layout whose rows are bound through {@link UniversalViewHolder2}.
 * The list given to {@link #setList} is kept, so changes to {@link #getDatas()} show after a
 * notify.
 */
public abstract class UniversalAdapter2<T> extends RecyclerView.Adapter<UniversalViewHolder2> {

    protected Context mContext;
    private final int layoutId;
    private List<T> datas = new ArrayList<>();

    public UniversalAdapter2(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(UniversalViewHolder2 holder, T item, int position);

    public void setList(List<T> list) {
        datas = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public UniversalViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UniversalViewHolder2(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(UniversalViewHolder2 holder, int position) {
        convert(holder, datas.get(position), position);
    }
}
