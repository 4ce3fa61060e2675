/*
 * Feeds a RecyclerView of home-page floors, turning each UIFloorDTO into one row whose view type
 * is the ordinal of its component type. onCreateViewHolder maps that ordinal to a holder layout.
 * onBindViewHolder dispatches on the holder's class to a bind method, which applies the floor's
 * height and margins and fills the views from the floor's items. The adapter itself acts as the
 * banner image loader and as the click listener for banners, rolling text and image slots. Each
 * click reads back what binding stored in a view tag and passes the item to toForward, asking for
 * login first when the item needs it. Banner heights the floor does not set are measured off the
 * UI thread and cached in bannerHeightMap, while split-column widths can be computed by a Runnable
 * and applied through mHandler using leftRightLyWidthMap.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.ui.view.BannerLayout;
import com.mivevan.caiduoduo.ui.view.RecyclerViewItemDecoration;
import com.mivevan.caiduoduo.util.BitmapUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.ComponentType;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.ui.dto.UIFloorDTO;
import com.mivevan.jiannong.service.provide.ui.info.ComponentItemInfo;
import com.squareup.picasso.Picasso;
import com.xiaosu.VerticalRollingTextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as banner image loader, banner click listener, rolling-text click listener
 * and plain view click listener, so each handler tells rows apart only through the tags set while
 * binding, never through the adapter position.
 */
public class HomeAdapter extends UiPageAdapter implements BannerLayout.ImageLoader, BannerLayout.OnBannerItemClickListener, VerticalRollingTextView.OnItemClickListener, View.OnClickListener {
    private Context context;
    private List<UIFloorDTO> list;
    /**
     * Item decorations shared across rows, keyed by "1" followed by the span count, for example
     * "15" for the five-span grid and "12" for two-column floors, so every row with the same span
     * count reuses one decoration object.
     */
    private Map<String,RecyclerViewItemDecoration> decorationMap = new HashMap<>();
    /**
     * Banner heights in pixels measured by JustBoundImageTask, keyed by floor. When present, they
     * replace the floor's own height on later binds, so that floor skips the network measurement.
     */
    private Map<UIFloorDTO,Integer> bannerHeightMap = new HashMap<>();
    /**
     * Pairs of left and right column widths in pixels, stored in that order by
     * JustBoundForLeftRightLy and read back by mHandler.
     */
    private Map<UIFloorDTO,Integer[]> leftRightLyWidthMap = new HashMap<>();
    /**
     * Display width in pixels, read once when the adapter is built. The split layouts give each
     * column half of it, for example 540 px each on a 1080 px screen.
     */
    private int screenWidth;
    /**
     * Keeps the caller's list reference rather than copying it, so getItemCount and every bind
     * method read whatever that list holds at the time.
     */
    public HomeAdapter(Context context,List<UIFloorDTO> list){
        super(context);
        this.context=context;
        this.list=list;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    /**
     * Holder for a carousel floor. Its single BannerLayout later receives the item list as its
     * tag, for onItemClick to use.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public BannerLayout bannerLayout;
        public BannerViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            bannerLayout = (BannerLayout)itemView.findViewById(R.id.banner);
        }
    }

    /**
     * Holder for the fixed five-span grid. It uses the same md_gride layout and inner RecyclerView
     * id as ColumnViewHolder but is a separate class, so onBindViewHolder can route it to
     * bindGridView.
     */
    class GridViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public RecyclerView recyclerView;
        public GridViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            recyclerView= (RecyclerView)itemView.findViewById(R.id.item_recyc_type1);
        }
    }

    /**
     * Holder for the rolling text broadcast row: an outer layout that takes the margins, the
     * rolling view that takes the floor as its tag, and an icon.
     */
    class TextBroadcastViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public LinearLayout layout;
        public VerticalRollingTextView verticalRollingView;
        public ImageView iconView;
        public TextBroadcastViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            layout= (LinearLayout)itemView.findViewById(R.id.itemRoot);
            verticalRollingView = (VerticalRollingTextView) itemView.findViewById(R.id.verticalRollingView);
            iconView = (ImageView)itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Holder for the multi-column goods floors. bindColumnView picks the span count from the
     * floor's component type.
     */
    class ColumnViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public RecyclerView recyclerView;
        public ColumnViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            recyclerView= (RecyclerView)itemView.findViewById(R.id.item_recyc_type1);
        }
    }

    /**
     * Holder for component types this adapter has no layout for. It inflates md_empty and binds
     * nothing.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public EmptyViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
        }
    }

    /**
     * Holder for a title bar. Its layout takes the floor height and margins, and the icon shows
     * the first item's flag icon.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public LinearLayout layout;
        public TextView titleView;
        public TextView subTitView;
        public ImageView iconView;
        public TitleViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            layout = (LinearLayout)itemView.findViewById(R.id.layout);
            titleView = (TextView)itemView.findViewById(R.id.title);
            subTitView = (TextView)itemView.findViewById(R.id.sub_title);
            iconView = (ImageView)itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Holder for a row with two stacked slots on the left and one on the right. Each slot has an
     * image, a flag, a name and a description.
     */
    class LeftTwoRightOneViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public RelativeLayout layout;
        //左1
        public LinearLayout left;
        //左1-上
        public LinearLayout leftUp;
        public ImageView left_up_imageView;
        public ImageView left_up_flagView;
        public TextView left_up_nameView;
        public TextView left_up_descView;
        //左1-下
        public LinearLayout leftDown;
        public ImageView left_down_imageView;
        public ImageView left_down_flagView;
        public TextView left_down_nameView;
        public TextView left_down_descView;
        //右1
        public LinearLayout right;
        public ImageView right_imageView;
        public ImageView right_flagView;
        public TextView right_nameView;
        public TextView right_descView;

        public View hDiverView;
        public View vDiverView;
        public View bDiverView;
        public LeftTwoRightOneViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            layout= (RelativeLayout)itemView.findViewById(R.id.itemRoot);
            left=(LinearLayout)itemView.findViewById(R.id.left);
            leftUp=(LinearLayout)itemView.findViewById(R.id.left_up);
            // The three slots reuse the same child ids (image, flag, name, desc), so each lookup
            // is scoped to its own slot layout; searching itemView would return the first match
            // for every slot.
            left_up_imageView= (ImageView)leftUp.findViewById(R.id.image);
            left_up_flagView=(ImageView)leftUp.findViewById(R.id.flag);
            left_up_nameView=(TextView)leftUp.findViewById(R.id.name);
            left_up_descView=(TextView)leftUp.findViewById(R.id.desc);

            leftDown=(LinearLayout)itemView.findViewById(R.id.left_down);
            left_down_imageView= (ImageView)leftDown.findViewById(R.id.image);
            left_down_flagView=(ImageView)leftDown.findViewById(R.id.flag);
            left_down_nameView=(TextView)leftDown.findViewById(R.id.name);
            left_down_descView=(TextView)leftDown.findViewById(R.id.desc);

            right=(LinearLayout)itemView.findViewById(R.id.right);
            right_imageView= (ImageView)right.findViewById(R.id.image);
            right_flagView=(ImageView)right.findViewById(R.id.flag);
            right_nameView=(TextView)right.findViewById(R.id.name);
            right_descView=(TextView)right.findViewById(R.id.desc);

            // The three divider lines are looked up inside the root layout.
            // bindLeftTwoRightOneView shows or hides them together according to the floor's
            // showLine flag.
            hDiverView=layout.findViewById(R.id.h_decoration_line);
            vDiverView=layout.findViewById(R.id.v_decoration_line);
            bDiverView=layout.findViewById(R.id.v_decoration_bottom_line);
        }
    }

    /**
     * Mirror of LeftTwoRightOneViewHolder: one slot on the left, two stacked on the right. The
     * same scoped-lookup rule applies to the shared child ids.
     */
    class LeftOneRightTwoViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public RelativeLayout layout;
        //右1
        public LinearLayout right;
        //右1-上
        public LinearLayout rightUp;
        public ImageView right_up_imageView;
        public ImageView right_up_flagView;
        public TextView right_up_nameView;
        public TextView right_up_descView;
        //右1-下
        public LinearLayout rightDown;
        public ImageView right_down_imageView;
        public ImageView right_down_flagView;
        public TextView right_down_nameView;
        public TextView right_down_descView;
        //左1
        public LinearLayout left;
        public ImageView left_imageView;
        public ImageView left_flagView;
        public TextView left_nameView;
        public TextView left_descView;

        public View hDiverView;
        public View vDiverView;
        public View bDiverView;
        public LeftOneRightTwoViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            layout= (RelativeLayout)itemView.findViewById(R.id.itemRoot);
            right=(LinearLayout)itemView.findViewById(R.id.right);
            rightUp=(LinearLayout)itemView.findViewById(R.id.right_up);
            right_up_imageView= (ImageView)rightUp.findViewById(R.id.image);
            right_up_flagView=(ImageView)rightUp.findViewById(R.id.flag);
            right_up_nameView=(TextView)rightUp.findViewById(R.id.name);
            right_up_descView=(TextView)rightUp.findViewById(R.id.desc);

            rightDown=(LinearLayout)itemView.findViewById(R.id.right_down);
            right_down_imageView= (ImageView)rightDown.findViewById(R.id.image);
            right_down_flagView=(ImageView)rightDown.findViewById(R.id.flag);
            right_down_nameView=(TextView)rightDown.findViewById(R.id.name);
            right_down_descView=(TextView)rightDown.findViewById(R.id.desc);

            left=(LinearLayout)itemView.findViewById(R.id.left);
            left_imageView= (ImageView)left.findViewById(R.id.image);
            left_flagView=(ImageView)left.findViewById(R.id.flag);
            left_nameView=(TextView)left.findViewById(R.id.name);
            left_descView=(TextView)left.findViewById(R.id.desc);

            hDiverView=layout.findViewById(R.id.h_decoration_line);
            vDiverView=layout.findViewById(R.id.v_decoration_line);
            bDiverView=layout.findViewById(R.id.v_decoration_bottom_line);
        }
    }

    /**
     * Holder for a single full-width image item with optional name, description and flag icon.
     */
    class OneColumnViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public LinearLayout layout;
        public TextView nameView;
        public TextView descView;
        public ImageView imageView;
        public ImageView flagView;

        public OneColumnViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            layout= (LinearLayout)itemView.findViewById(R.id.itemRoot);
            nameView = (TextView)itemView.findViewById(R.id.name);
            descView = (TextView)itemView.findViewById(R.id.desc);
            imageView = (ImageView)itemView.findViewById(R.id.image);
            flagView = (ImageView)itemView.findViewById(R.id.flag);
            // adjustViewBounds together with FIT_XY stretches the loaded picture to fill the image
            // view's bounds, whatever the picture's aspect ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Turns the view type back into a ComponentType by indexing values() with the ordinal that
     * getItemViewType returned, so both methods must keep using the same enum.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
        ComponentType type=ComponentType.values()[viewType];
        if (type==ComponentType.CAROUSEL_FIGURE) {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_banner, parent, false));
        }else if(type==ComponentType.TITLE_TEXT_LEFT){
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_title_bar, parent, false));
        }else if(type==ComponentType.LEFT_TWO_RIGHT_ONE){
            return new LeftTwoRightOneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_left_two_right_one, parent, false));
        }else if(type==ComponentType.LEFT_ONE_RIGHT_TWO){
            return new LeftOneRightTwoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_left_one_right_two, parent, false));
        }else if(type ==ComponentType.COLUMN_LIST){
            return  new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_gride, parent, false));
        }else if(type ==ComponentType.TEXT_BROADCAST){
            return  new TextBroadcastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_text_broadcast, parent, false));
        }else if(type ==ComponentType.THE_ONE_COLUMN){
            return new OneColumnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_column_item, parent, false));
        }else if(type ==ComponentType.THE_TWO_COLUMN
                ||type ==ComponentType.TWO_ROW_TWO_COLUMN
                ||type ==ComponentType.INDEFINITE_TERM_GOODS
                ||type ==ComponentType.THE_THREE_COLUMN
                ||type ==ComponentType.THE_FOUR_COLUMN){
            // These five column types share one holder class. bindColumnView later maps them to
            // span counts 2, 2, 2, 3 and 4.
            return new ColumnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_gride, parent, false));
        } else{
            // Any other component type gets an empty row rather than an exception, so an
            // unsupported floor takes a slot in the list but shows no content.
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.md_empty, parent, false));
        }
    }

    /**
     * Chooses the bind method by the holder's class, not by view type, so the class that
     * onCreateViewHolder picked for a type decides how it is filled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            bindBannerView((BannerViewHolder)holder,position);
        } else if (holder instanceof TitleViewHolder) {
            bindTitleBarView((TitleViewHolder) holder,position);
        } else if (holder instanceof LeftTwoRightOneViewHolder) {
            bindLeftTwoRightOneView((LeftTwoRightOneViewHolder) holder,position);
        } else if (holder instanceof LeftOneRightTwoViewHolder) {
            bindLeftOneRightTwoView((LeftOneRightTwoViewHolder) holder,position);
        } else if(holder instanceof GridViewHolder){
            bindGridView((GridViewHolder)holder,position);
        } else if(holder instanceof TextBroadcastViewHolder){
            bindBroadcastBarView((TextBroadcastViewHolder)holder,position);
        } else if(holder instanceof ColumnViewHolder){
            bindColumnView((ColumnViewHolder)holder,position);
        } else if(holder instanceof OneColumnViewHolder){
            bindOneColumnView((OneColumnViewHolder)holder,position);
        } else {
            // Reached only for EmptyViewHolder, because onCreateViewHolder creates no other holder
            // class.
            bindEmptyView((EmptyViewHolder)holder,position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position){
        // Each floor's view type is its component type's ordinal. A floor with a null uiFloor or a
        // null componentType throws here.
        UIFloorDTO dto = list.get(position);
        return dto.getUiFloor().getComponentType().ordinal();
    }

    /**
     * Sizes and fills a banner. The height comes from the cached measurement, else the floor
     * height, else banner_default's bounds when there are no items, else an async measurement of
     * the first image.
     */
    private void bindBannerView(BannerViewHolder holder, int position){
        UIFloorDTO dto = list.get(position);
        Integer height = dto.getUiFloor().getFloorHeight();
        // The margin array is in top, right, bottom, left order, since setMargins takes left, top,
        // right, bottom. For example, [10, 20, 30, 40] gives left 40, top 10, right 20, bottom 30.
        // Any other length resets the margins to zero here, so a recycled banner loses earlier
        // margins.
        int[] margin = ToolsUtils.getMarign(dto.getUiFloor().getMargin());
        int h=ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean hasHeight=false;
        // A cached measured height wins over the floor's configured height.
        if(bannerHeightMap.get(dto)!=null){
            height=bannerHeightMap.get(dto);
        }
        // Zero or negative heights count as unset, leaving h at WRAP_CONTENT and hasHeight false.
        if(height!=null&&height>0){
            h=height;
            hasHeight=true;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.bannerLayout.getLayoutParams();
        if(margin!=null&&margin.length==4) {
            lp.setMargins(margin[3], margin[0], margin[1], margin[2]);
        }else{
            lp.setMargins(0, 0, 0, 0);
        }

        List<ComponentItemInfo> infoList = dto.getItems();
        List<String> icons=new ArrayList<>();
        // A null or empty item list still yields one banner page, so icons is never empty when it
        // is read below.
        if(infoList==null||infoList.size()==0){
            // A fixed URL is added so that setViewUrls gets one entry. displayImage falls back to
            // banner_default if that URL cannot be loaded.
            icons.add("http://nothing");
            if(!hasHeight) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // Reads only the pixel bounds of banner_default, without allocating the bitmap.
                // The raw drawable height is used unscaled, unlike the screen-width scaling the
                // async task applies.
                BitmapFactory.decodeResource(context.getResources(), R.drawable.banner_default, options);
                h = options.outHeight;
                hasHeight = true;
            }
        }else{
            for(int i=0;i<infoList.size();i++){
                icons.add(infoList.get(i).getContent());
            }
        }
        // A known height is applied now. Otherwise the height is left as it was until
        // JustBoundImageTask finishes.
        if(hasHeight){
            lp.height=h;
            holder.bannerLayout.setLayoutParams(lp);
        }else{
            // Tags the banner with the URL being measured, so the task's onPostExecute can detect
            // that a recycled banner has since been rebound to another floor.
            holder.bannerLayout.setTag(R.id.banner, icons.get(0));
            // Measures the first image on a background thread and sets and caches the scaled
            // height when it completes.
            new JustBoundImageTask(holder.bannerLayout,dto).execute(icons.get(0));
        }
        // The item list itself becomes the plain tag, which onItemClick(BannerLayout, int) reads
        // to map a page index to its item. It is null or empty when the floor has none.
        holder.bannerLayout.setTag(infoList);
        holder.bannerLayout.setImageLoader(this);
        // The loader and URLs are set after the size is decided. Each page image is then requested
        // through displayImage.
        holder.bannerLayout.setViewUrls(icons);
        holder.bannerLayout.setOnBannerItemClickListener(this);
    }

    /**
     * Shows the first item's name and flag icon in a title bar whose height defaults to
     * home_item_title_bar_height. The subtitle is always cleared, and later items are ignored.
     */
    private void bindTitleBarView(TitleViewHolder holder, int position){
        UIFloorDTO dto = list.get(position);
        List<ComponentItemInfo> infoList = dto.getItems();
        Integer height = dto.getUiFloor().getFloorHeight();
        int[] margin = ToolsUtils.getMarign(dto.getUiFloor().getMargin());

        // A zero, negative or null floor height leaves the dimension resource height in place.
        int h=context.getResources().getDimensionPixelSize(R.dimen.home_item_title_bar_height);
        if(height!=null&&height>0){
            h=height;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        lp.height=h;
        if(margin!=null&&margin.length==4) {
            lp.setMargins(margin[3], margin[0], margin[1], margin[2]);
        }
        holder.layout.setLayoutParams(lp);

        if(infoList!=null&&infoList.size()>0){
            ComponentItemInfo info = infoList.get(0);
            holder.titleView.setText(info.getName());
            holder.subTitView.setText("");
            // An item with no flag icon shows the storehomeprise drawable. A given URL loads
            // through Picasso, with the same drawable used on error.
            if(Strings.isNullOrEmpty(info.getFlagIcon())){
                holder.iconView.setImageResource(R.drawable.storehomeprise);
            }else{
                Picasso.with(context).load(info.getFlagIcon()).error(R.drawable.storehomeprise).into(holder.iconView);
            }
        }else{
            holder.titleView.setText("");
            holder.subTitView.setText("");
        }
    }

    /**
     * Binds the rolling text row. The whole item list goes to a new HomeBroadcastBarAdapter, and
     * the floor is stored as the tag so that clicks can find the item at the clicked index.
     */
    private void bindBroadcastBarView(TextBroadcastViewHolder holder, int position){
        UIFloorDTO dto = list.get(position);
        List<ComponentItemInfo> infoList = dto.getItems();
        int[] margin = ToolsUtils.getMarign(dto.getUiFloor().getMargin());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        if(margin!=null&&margin.length==4) {
            lp.setMargins(margin[3], margin[0], margin[1], margin[2]);
            holder.layout.setLayoutParams(lp);
        }
        // onItemClick(VerticalRollingTextView, int) casts this tag back to UIFloorDTO to reach the
        // items.
        holder.verticalRollingView.setTag(dto);
        HomeBroadcastBarAdapter adapter = new HomeBroadcastBarAdapter(infoList);
        holder.verticalRollingView.setDataSetAdapter(adapter);
        holder.verticalRollingView.setOnItemClickListener(this);
        // Calls stop and then run, so each bind restarts the rolling with the adapter just set
        // instead of continuing from the previous floor's state.
        holder.verticalRollingView.stop();
        holder.verticalRollingView.run();
    }

    /**
     * Binds the fixed five-span icon grid inside a nested RecyclerView. Its height defaults to
     * WRAP_CONTENT, and the left and right margins are passed down to HomeGrideAdapter.
     */
    private void bindGridView(GridViewHolder holder, int position){
        UIFloorDTO dto = list.get(position);
        Integer height = dto.getUiFloor().getFloorHeight();
        int[] margin = ToolsUtils.getMarign(dto.getUiFloor().getMargin());

        int h=ViewGroup.LayoutParams.WRAP_CONTENT;
        if(height!=null&&height>0){
            h=height;
        }
        int leftRightMargin=0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams();
        lp.height=h;
        if(margin!=null&&margin.length==4) {
            lp.setMargins(margin[3], margin[0], margin[1], margin[2]);
            // The sum of the left and right margins, for example 12 + 12 = 24, goes to
            // HomeGrideAdapter. With no valid margin array it stays 0.
            leftRightMargin= margin[3]+margin[1];
        }
        holder.recyclerView.setLayoutParams(lp);

        // The span count is fixed at 5 here, so the decoration key below is always "15".
        int spanCount=5;
        holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(holder.recyclerView.getContext(), spanCount, GridLayoutManager.VERTICAL, false));
        // Rows with the same span count share one decoration instance, so a change to one
        // decoration's settings affects all of them.
        String key = String.valueOf(1) + String.valueOf(spanCount);
        RecyclerViewItemDecoration itemDecoration = decorationMap.get(key);
        if(dto.getUiFloor().getShowLine()!=null&&dto.getUiFloor().getShowLine()){
            // The first row with lines on builds the decoration with home_item_decoration_color
            // and home_item_decoration_width, draws under the last row as well, and caches it for
            // later rows.
            if (itemDecoration == null) {
                itemDecoration = new RecyclerViewItemDecoration(2, context.getResources()
                            .getColor(R.color.home_item_decoration_color),
                        context.getResources().getDimensionPixelSize(R.dimen.home_item_decoration_width),0,0);
                itemDecoration.setLastRowDecoration(true);
                decorationMap.put(key, itemDecoration);
            }else {
                // Removing before adding keeps a recycled RecyclerView from holding the shared
                // decoration twice, which would draw every line twice.
                holder.recyclerView.removeItemDecoration(itemDecoration);
            }
            holder.recyclerView.addItemDecoration(itemDecoration);
        }else{
            // With showLine off or null, the shared decoration is taken off, so a recycled holder
            // does not keep lines from an earlier floor.
            holder.recyclerView.removeItemDecoration(itemDecoration);
        }

        // Auto-measure combined with FullyGridLayoutManager lets the inner grid size itself to its
        // content inside the outer list.
        holder.recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        holder.recyclerView.setAdapter(new HomeGrideAdapter(context,dto,spanCount,leftRightMargin));
        // Nested scrolling is disabled so that the outer list handles all scrolling and the inner
        // grid does not scroll on its own.
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Same flow as bindGridView, except the span count comes from the component type and no margin
     * sum is passed to the inner adapter.
     */
    private void bindColumnView(ColumnViewHolder holder, int position){
        UIFloorDTO dto = list.get(position);
        Integer height = dto.getUiFloor().getFloorHeight();
        int[] margin = ToolsUtils.getMarign(dto.getUiFloor().getMargin());

        int h=ViewGroup.LayoutParams.WRAP_CONTENT;
        if(height!=null&&height>0){
            h=height;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams();
        lp.height=h;
        if(margin!=null&&margin.length==4) {
            lp.setMargins(margin[3], margin[0], margin[1], margin[2]);
        }
        holder.recyclerView.setLayoutParams(lp);

        int spanCount=1;
        // Reads the type through getItemViewType, so it always matches the type that created this
        // holder.
        ComponentType type= ComponentType.values()[getItemViewType(position)];
        if(type==ComponentType.THE_ONE_COLUMN){
            spanCount=1;
        }else if(type==ComponentType.THE_TWO_COLUMN
                ||type ==ComponentType.TWO_ROW_TWO_COLUMN
                ||type ==ComponentType.INDEFINITE_TERM_GOODS){
            // Two-column, two-row-two-column and indefinite-term goods floors all use two spans.
            spanCount=2;
        }else if(type==ComponentType.THE_THREE_COLUMN){
            spanCount=3;
        }else if(type==ComponentType.THE_FOUR_COLUMN){
            spanCount=4;
        }
        holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(holder.recyclerView.getContext(), spanCount, GridLayoutManager.VERTICAL, false));
        // The key depends only on the span count, for example "12" for two spans, so this method
        // and bindGridView never share a decoration unless both use five spans.
        String key = String.valueOf(1) + String.valueOf(spanCount);
        RecyclerViewItemDecoration itemDecoration = decorationMap.get(key);
        if(dto.getUiFloor().getShowLine()!=null&&dto.getUiFloor().getShowLine()){
            if (itemDecoration == null) {
                itemDecoration = new RecyclerViewItemDecoration(2, context.getResources()
                        .getColor(R.color.home_item_decoration_color),
                        context.getResources().getDimensionPixelSize(R.dimen.home_item_decoration_width),0,0);
                itemDecoration.setLastRowDecoration(true);
                decorationMap.put(key, itemDecoration);
            }else {
                holder.recyclerView.removeItemDecoration(itemDecoration);
            }
            holder.recyclerView.addItemDecoration(itemDecoration);
        }else{
            holder.recyclerView.removeItemDecoration(itemDecoration);
        }

        holder.recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        // The component type is passed down with the span count, so HomeColumnAdapter can lay out
        // each type differently.
        holder.recyclerView.setAdapter(new HomeColumnAdapter(context,dto,spanCount,type));
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Fills the three image slots from items 0 to 2, toggles the divider lines, and splits the row
     * into two equal columns. The height defaults to MATCH_PARENT when the floor sets none.
     */
    private void bindLeftTwoRightOneView(LeftTwoRightOneViewHolder holder, int position){
        UIFloorDTO dto = list.get(position);
        Integer height = dto.getUiFloor().getFloorHeight();
        int[] margin = ToolsUtils.getMarign(dto.getUiFloor().getMargin());
        int h=ViewGroup.LayoutParams.MATCH_PARENT;
        if(height!=null&&height>0){
            h=height;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        lp.height=h;
        if(margin!=null&&margin.length==4) {
            lp.setMargins(margin[3], margin[0], margin[1], margin[2]);
        }
        holder.layout.setLayoutParams(lp);
        // INVISIBLE rather than GONE keeps the divider views' space, so the layout does not shift
        // when lines are turned off.
        if(dto.getUiFloor().getShowLine()!=null&&dto.getUiFloor().getShowLine()){
            holder.hDiverView.setVisibility(View.VISIBLE);
            holder.vDiverView.setVisibility(View.VISIBLE);
            holder.bDiverView.setVisibility(View.VISIBLE);
        }else{
            holder.hDiverView.setVisibility(View.INVISIBLE);
            holder.vDiverView.setVisibility(View.INVISIBLE);
            holder.bDiverView.setVisibility(View.INVISIBLE);
        }
        List<ComponentItemInfo> infoList = dto.getItems();
        ImageView imageView;
        String url="";
        String[] tmpArr=new String[2];
        // Items 0, 1 and 2 fill the left-top, left-bottom and right slots in that order, and later
        // items are ignored. With fewer than three items, the remaining slots are cleared.
        clearSlot(holder.left_up_imageView);
        clearSlot(holder.left_down_imageView);
        clearSlot(holder.right_imageView);
        // A null item list stops the loop before its first pass, leaving all three slots cleared.
        for(int i=0;infoList!=null&&i<infoList.size();i++){
            switch (i){
                case 0: {
                    url=infoList.get(i).getContent();
                    imageView=holder.left_up_imageView;
                    imageView.setTag(infoList.get(i));
                    tmpArr[0]=url;
                    break;
                }
                case 1: {
                    url=infoList.get(i).getContent();
                    imageView=holder.left_down_imageView;
                    imageView.setTag(infoList.get(i));
                    break;
                }
                case 2: {
                    url=infoList.get(i).getContent();
                    imageView=holder.right_imageView;
                    imageView.setTag(infoList.get(i));
                    tmpArr[1]=url;
                    break;
                }
                // Items at index 3 and above get no view, so they are skipped without a tag or
                // listener.
                default: {
                    imageView=null;
                    break;
                }
            }
            // Each filled slot gets this adapter as its click listener. onClick then reads the
            // item just stored as the slot's tag.
            if (imageView != null) {
                imageView.setOnClickListener(this);
                // Images load asynchronously with no placeholder, so a slot stays blank until its
                // picture arrives.
                Picasso.with(context).load(url).into(imageView);
            }
        }
        // Both columns are set to half the screen width, for example 540 px each on a 1080 px
        // screen, whatever the images' own sizes.
        ViewGroup.LayoutParams vp = holder.left.getLayoutParams();
        vp.width = screenWidth/2;
        holder.left.setLayoutParams(vp);
        vp = holder.right.getLayoutParams();
        vp.width = screenWidth/2;
        holder.right.setLayoutParams(vp);
    }

    /**
     * Mirror of bindLeftTwoRightOneView: item 0 goes to the left slot, and items 1 and 2 go to the
     * right top and right bottom slots.
     */
    private void bindLeftOneRightTwoView(LeftOneRightTwoViewHolder holder, int position){
        UIFloorDTO dto = list.get(position);
        Integer height = dto.getUiFloor().getFloorHeight();
        int[] margin = ToolsUtils.getMarign(dto.getUiFloor().getMargin());
        int h=ViewGroup.LayoutParams.MATCH_PARENT;
        if(height!=null&&height>0){
            h=height;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        lp.height=h;
        if(margin!=null&&margin.length==4) {
            lp.setMargins(margin[3], margin[0], margin[1], margin[2]);
        }
        holder.layout.setLayoutParams(lp);

        if(dto.getUiFloor().getShowLine()!=null&&dto.getUiFloor().getShowLine()){
            holder.hDiverView.setVisibility(View.VISIBLE);
            holder.vDiverView.setVisibility(View.VISIBLE);
            holder.bDiverView.setVisibility(View.VISIBLE);
        }else{
            holder.hDiverView.setVisibility(View.INVISIBLE);
            holder.vDiverView.setVisibility(View.INVISIBLE);
            holder.bDiverView.setVisibility(View.INVISIBLE);
        }

        List<ComponentItemInfo> infoList = dto.getItems();
        ImageView imageView;
        String url="";
        String[] tmpArr=new String[2];
        // Clearing all three slots first ensures that slots with no matching item show no image
        // and do not respond to clicks.
        clearSlot(holder.left_imageView);
        clearSlot(holder.right_up_imageView);
        clearSlot(holder.right_down_imageView);
        // The null check runs on each pass. A null list means no pass at all.
        for(int i=0;infoList!=null&&i<infoList.size();i++){
            switch (i){
                case 0: {
                    url=infoList.get(i).getContent();
                    imageView=holder.left_imageView;
                    imageView.setTag(infoList.get(i));
                    tmpArr[0]=url;
                    break;
                }
                case 1: {
                    url=infoList.get(i).getContent();
                    imageView=holder.right_up_imageView;
                    imageView.setTag(infoList.get(i));
                    tmpArr[1]=url;
                    break;
                }
                case 2: {
                    url=infoList.get(i).getContent();
                    imageView=holder.right_down_imageView;
                    imageView.setTag(infoList.get(i));
                    break;
                }
                default: {
                    imageView=null;
                    break;
                }
            }
            if (imageView != null) {
                imageView.setOnClickListener(this);
                Picasso.with(context).load(url).into(imageView);
            }
        }
        // As in the other split layout, both columns get half the screen width.
        ViewGroup.LayoutParams vp = holder.left.getLayoutParams();
        vp.width = screenWidth/2;
        holder.left.setLayoutParams(vp);
        vp = holder.right.getLayoutParams();
        vp.width = screenWidth/2;
        holder.right.setLayoutParams(vp);
    }

    /**
     * Shows the first item as a full-width image with optional name, description and flag. Each
     * optional part is hidden with GONE when its value is null or empty.
     */
    private void bindOneColumnView(OneColumnViewHolder holder, int position){
        UIFloorDTO dto = list.get(position);
        Integer height = dto.getUiFloor().getFloorHeight();
        int[] margin = ToolsUtils.getMarign(dto.getUiFloor().getMargin());

        // WRAP_CONTENT here lets the stretched image set the row height when the floor sets none.
        int h=ViewGroup.LayoutParams.WRAP_CONTENT;
        if(height!=null&&height>0){
            h=height;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        lp.height=h;
        if(margin!=null&&margin.length==4) {
            lp.setMargins(margin[3], margin[0], margin[1], margin[2]);
        }
        holder.layout.setLayoutParams(lp);

        List<ComponentItemInfo> infoList = dto.getItems();
        if(infoList!=null&&infoList.size()>0){
            ComponentItemInfo info = infoList.get(0);
            String name = info.getName();
            String desc = info.getDescription();
            String flagIcon = info.getFlagIcon();
            String imgUrl = info.getContent();
            // An empty or null image URL is replaced with a fixed URL, so Picasso gets a non-empty
            // path and shows its error drawable banner_default on failure.
            if(Strings.isNullOrEmpty(imgUrl)) imgUrl="http://nothing";
            Picasso.with(context)
                    .load(imgUrl)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into(holder.imageView);

            // GONE removes an empty name's space entirely, so the layout closes up around the
            // remaining views.
            if(Strings.isNullOrEmpty(name)){
                holder.nameView.setVisibility(View.GONE);
            }else{
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(name);
            }
            if(Strings.isNullOrEmpty(desc)){
                holder.descView.setVisibility(View.GONE);
            }else{
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(desc);
            }
            if(Strings.isNullOrEmpty(flagIcon)){
                holder.flagView.setVisibility(View.GONE);
            }else{
                holder.flagView.setVisibility(View.VISIBLE);
                // The flag image is cleared before loading, so a recycled holder does not show the
                // previous floor's flag while the new one is fetched.
                holder.flagView.setImageResource(0);
                Picasso.with(context).load(flagIcon).into(holder.flagView);
            }
            // The item is stored as the tag for onClick, which casts the tag back to
            // ComponentItemInfo.
            holder.imageView.setTag(info);
            holder.imageView.setOnClickListener(this);
        }else{
            // With no items, the image stops responding to clicks. Otherwise a recycled holder
            // would still forward a previous floor's item.
            holder.imageView.setOnClickListener(null);
        }
    }

    /**
     * Resets a split-layout slot before it is rebound: cancels any pending Picasso load into it,
     * then drops its picture, tag and listener.
     */
    private void clearSlot(ImageView imageView){
        // Cancelling first stops an earlier floor's image from arriving later and overwriting this
        // slot.
        Picasso.with(context).cancelRequest(imageView);
        imageView.setImageDrawable(null);
        imageView.setTag(null);
        imageView.setOnClickListener(null);
    }

    /**
     * Intentionally does nothing. Empty rows show only the md_empty layout.
     */
    private void bindEmptyView(EmptyViewHolder holder, int position){

    }

    /**
     * Maps a banner page index to the item list stored as the banner's tag. An index past the
     * list, or a null list (for example the single fixed page of an empty floor), does nothing.
     */
    @Override
    public void onItemClick(BannerLayout bannerLayout, int position) {
        List<ComponentItemInfo> infoList = (List<ComponentItemInfo>) bannerLayout.getTag();
        if(infoList!=null&&position<infoList.size()) {
            ComponentItemInfo info = infoList.get(position);
            toForward(info);
        }
    }

    /**
     * Looks up the floor stored on the rolling view and forwards the item at the clicked index if
     * it is within range.
     */
    @Override
    public void onItemClick(VerticalRollingTextView view, int index) {
        UIFloorDTO dto = (UIFloorDTO) view.getTag();
        List<ComponentItemInfo> infoList = dto.getItems();
        if(infoList!=null&&index<infoList.size()) {
            ComponentItemInfo info = infoList.get(index);
            toForward(info);
        }
    }

    /**
     * Handles clicks on image slots. The tag must be the ComponentItemInfo set during binding; a
     * cleared slot has no listener and does not reach here.
     */
    @Override
    public void onClick(View v) {
        final ComponentItemInfo info=(ComponentItemInfo)v.getTag();
        // A null needLogin counts as false, so the item is forwarded immediately.
        if(info.getNeedLogin()!=null&&info.getNeedLogin()){
            if(LoginHelper.getInstance().isLogin()){
                toForward(info);
            }else{
                // When login is needed and the user is not logged in, the login flow starts, and
                // the same item is forwarded only after it succeeds.
                LoginHelper.getInstance().startLogin(context, new LoginHelper.OnLoginListener() {
                    // A failed login does nothing, so the click is dropped.
                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onSucess(MemberInfo loginUser) {
                        toForward(info);
                    }
                });
            }
        }else{
            toForward(info);
        }
    }

    /**
     * BannerLayout.ImageLoader callback for each banner page. banner_default is shown while the
     * page loads and when it fails.
     */
    @Override
    public void displayImage(BannerLayout bannerLayout, Context context, String path, ImageView imageView) {
        Picasso.with(context)
                .load(path)
                .placeholder(R.drawable.banner_default)
                .error(R.drawable.banner_default)
                .into(imageView);
    }

    /**
     * Measures a banner's first image off the UI thread and sets the banner height so the image
     * fills the screen width with its aspect ratio kept. It runs doInBackground on a worker thread
     * and onPostExecute on the UI thread.
     */
    class JustBoundImageTask extends AsyncTask<String, Void, Integer> {
        private BannerLayout bannerLayout;
        private UIFloorDTO dto;
        private String imageUrl;
        /**
         * The task's own copy of the screen width, read when the task is built. It shadows the
         * adapter's field.
         */
        private int screenWidth;
        public JustBoundImageTask(BannerLayout bannerLayout, UIFloorDTO dto){
            this.bannerLayout=bannerLayout;
            this.dto=dto;
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }

        /**
         * Opens the image URL and decodes only its bounds, so the full bitmap is never held in
         * memory. Any exception is printed and leaves result null.
         */
        @Override
        protected Integer doInBackground(String... urls) {
            // The URL is kept for onPostExecute, which compares it with the banner's tag.
            imageUrl=urls[0];
            Integer result=null;
            HttpURLConnection con = null;
            try {
                URL m_url = new URL(imageUrl);
                con = (HttpURLConnection) m_url.openConnection();
                InputStream in = con.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, options);
                int height = options.outHeight;
                int width = options.outWidth;
                // Scales the height to the screen width. For example, a 750 x 300 image on a 1080
                // px screen gives 1080 / 750 * 300 = 432 px.
                result = (int)((float) screenWidth / (float) width * (float) height);
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if(con!=null){
                    con.disconnect();
                }
            }
            // When the network result is missing or not positive, the same scaling is applied to
            // banner_default's bounds, so the banner always gets a height.
            if(result==null||result<=0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), R.drawable.banner_default, options);
                int height = options.outHeight;
                int width = options.outWidth;
                result = (int)((float) screenWidth / (float) width * (float) height);
            }
            return result;
        }
        /**
         * Runs on the UI thread, where the banner's layout params can be changed.
         */
        @Override
        protected void onPostExecute(Integer result) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
            // Applies the height only if the banner's R.id.banner tag still equals the URL this
            // task measured. A banner recycled for another floor carries a different tag and keeps
            // its size.
            if(imageUrl==null?bannerLayout.getTag(R.id.banner)==null:imageUrl.equals(bannerLayout.getTag(R.id.banner))){
                lp.height=result;
                bannerLayout.setLayoutParams(lp);
                if(dto!=null){
                    // Caches the height per floor, so the next bind of that floor uses it directly
                    // and starts no new task.
                    bannerHeightMap.put(dto,result);
                }
            }
        }
    }


    /**
     * Divides the screen width between a left and a right column from the widths of two images,
     * then hands the result to mHandler to apply to the holder.
     */
    class JustBoundForLeftRightLy implements Runnable{
        private RecyclerView.ViewHolder viewHolder;
        private UIFloorDTO dto;
        private String[] urls;
        public JustBoundForLeftRightLy(RecyclerView.ViewHolder viewHolder,UIFloorDTO dto,String[] urls){
            this.viewHolder=viewHolder;
            this.dto=dto;
            this.urls=urls;
        }

        @Override
        public void run() {
            // Each width is the first element of the array BitmapUtil.justDecodeBounds returns for
            // that URL. Zero or less is treated as unknown.
            int width1 = BitmapUtil.justDecodeBounds(urls[0])[0];
            int width2 = BitmapUtil.justDecodeBounds(urls[1])[0];
            // With both widths unknown, each column gets half the screen.
            if(width1<=0&&width2<=0){
                width1=width2=screenWidth/2;
            }else if(width1<=0&&width2>0){
                if(width2>screenWidth/2){
                    width1=screenWidth-width2;
                }else{
                    width1=width2=screenWidth/2;
                }
            }else if(width1>0&&width2<=0){
                if(width1>screenWidth/2){
                    width2=screenWidth-width1;
                }else{
                    width1=width2=screenWidth/2;
                }
            }else {
                // With both widths known, the excess over the screen width is taken equally from
                // each. For example, 700 + 500 on 1080 gives t = 60 and widths 640 and 440. With
                // an odd excess, integer division leaves the total one pixel over.
                if(width1+width2>screenWidth){
                    int t=(width1+width2-screenWidth)/2;
                    width1=width1-t;
                    width2=width2-t;
                }else{
                    // A shortfall is shared equally. For example, 400 + 500 on 1080 gives t = 90
                    // and widths 490 and 590.
                    int t=(screenWidth-width1-width2)/2;
                    width1=width1+t;
                    width2=width2+t;
                }
            }
            // The widths are stored by floor before the message is sent, so the handler finds them
            // when it runs.
            leftRightLyWidthMap.put(dto,new Integer[]{width1,width2});
            Message message = new Message();
            message.obj = viewHolder;
            // Layout changes go through mHandler, so they run on the thread whose Looper the
            // handler uses rather than on the thread calling run.
            mHandler.sendMessage(message);
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the adapter. It applies the stored column widths to split-layout holders.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.obj!=null){
                RecyclerView.ViewHolder viewHolder=(RecyclerView.ViewHolder)msg.obj;
                if(viewHolder instanceof LeftOneRightTwoViewHolder){
                    // Looks up the widths with the root layout's tag as the key and resizes the
                    // columns only when an entry is found for that key.
                    Integer[] size = leftRightLyWidthMap.get(((LeftOneRightTwoViewHolder)viewHolder).layout.getTag());
                    if(size!=null){
                        ViewGroup.LayoutParams vp = ((LeftOneRightTwoViewHolder)viewHolder).left.getLayoutParams();
                        vp.width = size[0];
                        ((LeftOneRightTwoViewHolder)viewHolder).left.setLayoutParams(vp);
                        vp = ((LeftOneRightTwoViewHolder)viewHolder).right.getLayoutParams();
                        vp.width = size[1];
                        ((LeftOneRightTwoViewHolder)viewHolder).right.setLayoutParams(vp);
                    }
                }else if(viewHolder instanceof LeftTwoRightOneViewHolder){
                    Integer[] size = leftRightLyWidthMap.get(((LeftTwoRightOneViewHolder)viewHolder).layout.getTag());
                    if(size!=null){
                        ViewGroup.LayoutParams vp = ((LeftTwoRightOneViewHolder)viewHolder).left.getLayoutParams();
                        vp.width = size[0];
                        ((LeftTwoRightOneViewHolder)viewHolder).left.setLayoutParams(vp);
                        vp = ((LeftTwoRightOneViewHolder)viewHolder).right.getLayoutParams();
                        vp.width = size[1];
                        ((LeftTwoRightOneViewHolder)viewHolder).right.setLayoutParams(vp);
                    }
                }
            }
        }
    };
}
