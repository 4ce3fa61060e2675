/*
 * Binds a home-page floor's items into grid cells sized from the screen width, each showing a
 * square image and an optional name and flag icon. The constructor stores the span count and
 * horizontal margin before any holder exists, because each ItemViewHolder reads them to size its
 * frame and image. bindView loads the image with Picasso and the flag with Glide, and tags the
 * image view with its item. onClick forwards that item through the inherited toForward, starting
 * login first when the item requires it.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.ui.dto.UIFloorDTO;
import com.mivevan.jiannong.service.provide.ui.info.ComponentItemInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeGrideAdapter extends UiPageAdapter implements View.OnClickListener {

    private Context context;
    private List<ComponentItemInfo> list;
    private int spanCount,leftRightMargin;
    private UIFloorDTO dto;
    public HomeGrideAdapter(Context context, UIFloorDTO dto, int spanCount,int leftRightMargin) {
        super(context);
        this.context = context;
        this.list = dto.getItems();
        this.dto=dto;
        this.spanCount=spanCount;
        this.leftRightMargin=leftRightMargin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_gride_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindView((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
         return list==null?0:list.size();
    }

    private void bindView(ItemViewHolder holder, int position) {
        ComponentItemInfo info = list.get(position);
        // More than one column uses default_act as placeholder and error image; otherwise
        // banner_default is used.
        int defImg = spanCount>1?R.drawable.default_act:R.drawable.banner_default;
        String name=info.getName();
        String flagIcon=info.getFlagIcon();
        String imgUrl=info.getContent();
        // A null or empty URL is replaced by a fixed non-empty one because Picasso rejects an
        // empty path; defImg shows if that load fails.
        if(Strings.isNullOrEmpty(imgUrl)){
            imgUrl="http://nothing";
        }
        // Picasso is given the application context here, while the flag load below uses Glide with
        // the adapter's own context.
        Picasso.with(context.getApplicationContext()).load(imgUrl).placeholder(defImg).error(defImg).into(holder.imageView);
        if(Strings.isNullOrEmpty(name)){
            holder.nameView.setVisibility(View.GONE);
        }else{
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(name);
        }
        if(Strings.isNullOrEmpty(flagIcon)){
            holder.flagView.setVisibility(View.GONE);
        }else{
            holder.flagView.setVisibility(View.VISIBLE);
            // Reset before loading so a recycled cell does not keep the previous item's flag.
            holder.flagView.setImageResource(0);
            Glide.with(context).load(flagIcon).into(holder.flagView);
        }
        holder.imageView.setTag(info);
        holder.imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final ComponentItemInfo info=(ComponentItemInfo)v.getTag();
        Boolean needLogin=info.getNeedLogin();
        // Only an explicit true needLogin asks for login; null and false forward at once.
        if(needLogin!=null && needLogin.booleanValue()){
            boolean isLogin=LoginHelper.getInstance().isLogin();
            if(isLogin){
                toForward(info);
            }else{
                // The captured item is forwarded after a successful login; onFailed does nothing.
                LoginHelper.getInstance().startLogin(context,new LoginHelper.OnLoginListener(){
                    @Override
                    public void onFailed() {
                    }
                    @Override
                    public void onSucess(MemberInfo members) {
                        toForward(info);
                    }
                });
            }
        }else{
            toForward(info);
        }
    }



    /**
     * This is an inner class rather than a static one because its constructor reads the adapter's
     * context, spanCount and leftRightMargin to size each cell once, when the cell is created.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public FrameLayout frameLayout;
        public TextView nameView;
        public ImageView imageView,flagView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.itemRoot);
            frameLayout=(FrameLayout)itemView.findViewById(R.id.frame);
            nameView=(TextView)itemView.findViewById(R.id.name);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            flagView = (ImageView) itemView.findViewById(R.id.flag);
            //调整图片显示
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //调整图片 宽度和高度
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int screenWidth=displayMetrics.widthPixels;
            // Each column gets an equal share of the screen width left after the margins, and
            // spanCount must be non-zero or this division throws. For example, a screen 1080
            // pixels wide with a margin of 40 and 4 columns gives w = 1040 / 4 = 260 and wh = 130.
            // The frame height is then 260 - (260 - 130) / 2 = 195, holding a 130 by 130 image.
            int w=(screenWidth - leftRightMargin) / spanCount;
            int wh=w * 1 / 2;//正方形
            // The casts require the frame's parent to be a LinearLayout and the image's parent a
            // FrameLayout; any other parent type makes them throw ClassCastException.
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            llp.width = w;
            llp.height = w-(w-wh)/2;
            frameLayout.setLayoutParams(llp);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            lp.width = wh;
            lp.height = wh;
            imageView.setLayoutParams(lp);
        }

    }
}
