/*
 * Binds a home-page floor's component items into cells showing an image and an optional name,
 * description and flag icon, and routes taps to each item's destination. The UIFloorDTO passed to
 * the constructor supplies the item list and the floor settings read on every bind. bindView
 * stores the item as the image view's tag. onClick reads the item back, starts login first when
 * the item requires it, and then hands it to the inherited toForward.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.ComponentType;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.ui.dto.UIFloorDTO;
import com.mivevan.jiannong.service.provide.ui.info.ComponentItemInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeColumnAdapter extends UiPageAdapter implements View.OnClickListener {

    private Context context;
    private List<ComponentItemInfo> list;
    private int spanCount;
    private ComponentType type;
    private UIFloorDTO dto;

    public HomeColumnAdapter(Context context, UIFloorDTO dto, int spanCount, ComponentType type) {
        super(context);
        this.context = context;
        this.list = dto.getItems();
        this.dto=dto;
        this.spanCount=spanCount;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_column_item, null, false));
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
        Integer floorHeight = dto.getUiFloor().getFloorHeight();
        String marign=dto.getUiFloor().getMargin();
        ToolsUtils.getMarign(marign);
        int imgHeight=-1;
        if(floorHeight!=null && floorHeight>0){
            imgHeight=floorHeight.intValue();
        }
        ComponentItemInfo info = list.get(position);
        // Several columns per row use default_act as placeholder and error image; a spanCount of
        // one or less uses banner_default.
        int defImg = spanCount>1?R.drawable.default_act:R.drawable.banner_default;
        String name=info.getName();
        String title=info.getTitle();
        String descrition=info.getDescription();
        String flagIcon=info.getFlagIcon();
        String imgUrl=info.getContent();
        // Picasso rejects an empty path, so a null or empty content URL is replaced by a fixed
        // non-empty one, and defImg shows if that load fails.
        if(Strings.isNullOrEmpty(imgUrl)){
            imgUrl="http://nothing";
        }
        Picasso.with(context).load(imgUrl).placeholder(defImg).error(defImg).into(holder.imageView);
        // Each optional field is hidden when empty and made visible again otherwise, because a
        // recycled holder may still carry the previous item's visibility.
        if(Strings.isNullOrEmpty(name)){
            holder.nameView.setVisibility(View.GONE);
        }else{
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(name);
        }
        if(Strings.isNullOrEmpty(descrition)){
            holder.descView.setVisibility(View.GONE);
        }else{
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(descrition);
        }
        if(Strings.isNullOrEmpty(flagIcon)){
            holder.flagView.setVisibility(View.GONE);
        }else{
            holder.flagView.setVisibility(View.VISIBLE);
            // Clearing the image first stops a recycled holder from showing the previous item's
            // flag while the new icon loads.
            holder.flagView.setImageResource(0);
            Picasso.with(context).load(flagIcon).into(holder.flagView);
        }
        // The item itself is the tag, so onClick recovers it without looking up a position.
        holder.imageView.setTag(info);
        holder.imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final ComponentItemInfo info=(ComponentItemInfo)v.getTag();
        // A null needLogin counts as false, so only an explicit true leads to the login check.
        Boolean needLogin=info.getNeedLogin();
        if(needLogin!=null && needLogin.booleanValue()){
            boolean isLogin=LoginHelper.getInstance().isLogin();
            if(isLogin){
                toForward(info);
            }else{
                // When the user is not logged in, login is started and the same captured item is
                // forwarded only on success; a failed login leaves the tap without effect.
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
     * Finds the cell's views once per holder; bindView then sets their content and visibility on
     * every bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView nameView,descView;
        public ImageView imageView,flagView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.itemRoot);
            nameView=(TextView)itemView.findViewById(R.id.name);
            descView=(TextView)itemView.findViewById(R.id.desc);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            flagView = (ImageView) itemView.findViewById(R.id.flag);
        }

    }
}
