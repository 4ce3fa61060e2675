package com.mivevan.caiduoduo.ui.view.recyclerview.listener;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A list adapter that inflates one row layout, builds the subclass's holder type for it and hands
 * each row to {@link #convert}. Rows are clicked through {@link OnItemClickListener} and
 * {@link OnItemChildClickListener}, also when this adapter is wrapped in a
 * HeaderAndFooterRecyclerViewAdapter.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected int mLayoutResId;
    protected List<T> mData;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data;
    }

    protected abstract void convert(K helper, T item, int position);

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void addData(List<T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position), position);
    }

    /**
     * Builds the holder class named by the subclass's second type argument. A holder declared as
     * an inner class of the adapter is built for this adapter.
     */
    @SuppressWarnings("unchecked")
    private K createViewHolder(View view) {
        Class<?> holderClass = holderClass();
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot build " + holderClass.getName(), e);
        }
    }

    private Class<?> holderClass() {
        Class<?> c = getClass();
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type holder = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (holder instanceof Class) {
                    return (Class<?>) holder;
                }
                break;
            }
            c = c.getSuperclass();
        }
        return BaseViewHolder.class;
    }
}
