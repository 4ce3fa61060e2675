/*
 * Shows a grid of review photos, loaded by URL from a string array, and opens AtlasShowActivity
 * when one is tapped. Each cell is a GridHolder with its add and delete controls hidden.
 * onBindViewHolder loads the photo with Picasso and stores the cell's position as the image view's
 * tag. onClick reads that position back and sends it with the whole array, so binding, counting
 * and launching all use the array given to the constructor.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.AbstractFragmentActivity;
import com.dalvivia.weex.plugin.ui.AtlasShowActivity;
import com.squareup.picasso.Picasso;

public class GridEvalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private String[] array;

    public GridEvalPhotoAdapter(Context context,String[] array) {
        this.context = context;
        this.array = array;
    }

    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridHolder) {
            // position is always below getItemCount, so it indexes the array directly; one
            // drawable serves as both placeholder and error image.
            String imageUrl=array[position];
            int defImg=R.drawable.default_act;
            Picasso.with(context).load(imageUrl).placeholder(defImg).error(defImg).into(((GridHolder)holder).imageView);
            ((GridHolder)holder).imageView.setOnClickListener(this);
            ((GridHolder)holder).imageView.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(context, AtlasShowActivity.class);
            // The tag holds the position written by the latest bind, so a recycled view carries
            // its current row rather than an old one.
            int position=((Integer)v.getTag()).intValue();
            intent.putExtra("position",position);
            // putStringArrayListExtra needs an ArrayList, so the array is wrapped and copied into
            // one.
            intent.putStringArrayListExtra("atlas", new ArrayList<String>(Arrays.asList(array)));
            ((AbstractFragmentActivity)context).startActivity(intent, 0, 0);
        } catch (Exception e) {
            // Any exception while building or starting the intent, such as a context that is not
            // an AbstractFragmentActivity, is only logged, and the tap then does nothing.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null array yields zero cells instead of an exception.
        return array==null?0:array.length;
    }

    class GridHolder extends RecyclerView.ViewHolder {
        public ImageView imageView,addView;
        public LinearLayout delView;
        public GridHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            addView = (ImageView)itemView.findViewById(R.id.add);
            delView =(LinearLayout)itemView.findViewById(R.id.btn_del);
            addView.setVisibility(View.GONE);
            delView.setVisibility(View.GONE);


        }

    }
}
