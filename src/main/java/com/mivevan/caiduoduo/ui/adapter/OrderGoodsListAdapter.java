/*
 * Shows the goods lines of one order in a RecyclerView, each row carrying the picture, name,
 * actual and original price, bought quantity, availability notice, member flag and buttons for
 * evaluating or tracing the good. bindView reads one OrderGoodsInfo, sets each view, and stores
 * that same info as the tag of every clickable view it wires. The adapter itself is the click
 * listener: onClick dispatches on view id and reads the tag back, sending evaluation clicks to
 * OrderHelper and opening the detail or tracing screen with an Intent. The flags from the three
 * setters are read only during binding, so a change takes effect on the next bind.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.bumptech.glide.Glide;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.OrderHelper;
import com.mivevan.caiduoduo.ui.CommodityDetailActivity_;
import com.mivevan.caiduoduo.ui.GoodTracingListActivity_;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.BaseViewHolder;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;

import java.util.List;

public class OrderGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	private boolean allowEvaluate; // 是否允许评价
	private boolean showSrcNum; // 是否显示原始数量

    private boolean showVipFlag;//是否需要显示会员标识

	private Context context;
    private OrderGoodItemClickEvent goodItemClickEvent;
	private List<OrderGoodsInfo> list;
	private int orderStatus;
    private OrderInfo orderInfo;
    private BuyType buyType;

	/**
	 * Inflater for the tag views added to each row's FlowLayout.
	 */
	private LayoutInflater inflater;

	/**
	 * Leaves goodItemClickEvent and orderInfo null, so a tap on a row opens the goods detail
	 * screen for that good.
	 */
	public OrderGoodsListAdapter(Context mContext, List<OrderGoodsInfo> goodsInfoList, int oderStatus,  BuyType buyType) {
		this.context = mContext;
		this.list = goodsInfoList;
		this.orderStatus = oderStatus;
        this.buyType = buyType;
		this.inflater = LayoutInflater.from(mContext);
	}

    /**
     * Takes the goods list and buy type from orderInfo, which must not be null; with a non-null
     * goodItemClickEvent a row tap hands over the whole order instead of opening the good.
     */
    public OrderGoodsListAdapter(Context mContext, OrderGoodItemClickEvent goodItemClickEvent, OrderInfo orderInfo, int orderStatus) {
        this.context = mContext;
        this.goodItemClickEvent = goodItemClickEvent;
        this.orderInfo = orderInfo;
        this.list = orderInfo.getOrderGoodsInfos();
        this.orderStatus = orderStatus;
        this.buyType = orderInfo.getBuyType();
        this.inflater = LayoutInflater.from(context);
    }
	
	public void setAllowEvaluate( boolean allowEvaluate) {
		this.allowEvaluate = allowEvaluate;
	}
	
	public void setShowSrcNum( boolean showSrcNum ) {
		this.showSrcNum = showSrcNum;
	}


    public void setShowVipFlag( boolean showVipFalg ){
        this.showVipFlag = showVipFalg;
    }
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated against the parent without attaching, so the row gets RecyclerView layout
		// params and the RecyclerView adds it itself.
		return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_good_list_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder builds only ItemViewHolder rows.
		bindView((ItemViewHolder)holder, position);
	}

	@Override
	public int getItemCount() {
		return list == null ? 0: list.size();
	}

	// 绑定数据
	private void bindView( ItemViewHolder holder, int position) {
		OrderGoodsInfo info = list.get(position);
		int defaultImg = R.drawable.default_act;
		String name = info.getGoodsName();
		String flags = "";
		String imgUrl = info.getGoodsImage();
		Integer price =  info.getPrice();
		Integer goodPrice = info.getShowPrice();
		Boolean hasEval = info.getEvaluated();
		Integer num = info.getGoodsNum();
        boolean isAvailable ;
        // A missing availability flag counts as available; only an explicit false shows the
        // out-of-stock state.
        if ( info.getAvailable() == null ) {
            isAvailable = true;
        } else {
            isAvailable = info.getAvailable();
        }
		
		// A null or empty image URL is swapped for a fixed non-empty URL before loading;
		// placeholder and error both use default_act, so a row whose image cannot load shows that
		// drawable.
		if (Strings.isNullOrEmpty(imgUrl))
			imgUrl = "http://nothing";
		
		Glide.with(context).load(imgUrl).placeholder(defaultImg).error(defaultImg).into(holder.imageView);
		
		holder.nameView.setText(name);

		//刷新标签
        //设置标签栏
        holder.tagsLayout.removeAllViews();
        // Tags are rebuilt each bind after removeAllViews clears those left by the row's previous
        // good; the flag string is split on single spaces and blank pieces are skipped, so "A  B"
        // yields the pieces "A", "" and "B" and adds two tags.
        if (!Strings.isNullOrEmpty(flags)) {
            String[] tags= flags.split(" ");
            for (int i = 0; i < tags.length; i++) {
                if (tags[i]==null || Strings.isNullOrEmpty(tags[i].trim()))
                    continue;

                View tagItemView = inflater.inflate(R.layout.tag_item_view, null);
                TextView tagTv = (TextView) tagItemView;
                tagTv.setText(tags[i]);
                holder.tagsLayout.addView(tagTv);
            }
        }
		// 设置价格
		holder.goodPriceView.setTextColor(context.getResources().getColor(R.color.act_goods_item_color));
		holder.goodPriceView.setText("￥"+ ToolsUtils.fromFenToYuan(String.valueOf(goodPrice)));
		// The quantity shown is getBuyNum, but whether it shows depends on getGoodsNum being
		// positive. The struck-through original count appears only when showSrcNum is on and
		// getPreBuyNum is present and differs from getBuyNum.
		if (num != null && num > 0) {
            //重新设置购买数量显示
            holder.numView.setText("x"+info.getBuyNum());
			holder.numView.setVisibility(View.VISIBLE);
            if (info.getPreBuyNum()!= null && !info.getPreBuyNum().equals(info.getBuyNum()) && showSrcNum) {
                //设置原始数量显示
                holder.preNumView.setVisibility(View.VISIBLE);
                //添加删除线
                holder.preNumView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.preNumView.setText(info.getPreBuyNum());
            }else {
                //隐藏
                holder.preNumView.setVisibility(View.GONE);
            }
        } else{
	        holder.numView.setVisibility(View.INVISIBLE);
            holder.preNumView.setVisibility(View.GONE);
        }

        //设置会员
        if (showVipFlag && (info.getVip()!= null && info.getVip())) {
            // The member flag needs both showVipFlag and an explicit true from getVip; null counts
            // as not a member.
            holder.vipFlagView.setVisibility(View.VISIBLE);
        }else {
            holder.vipFlagView.setVisibility(View.GONE);
        }

        //商品无货
        if (isAvailable) { //可用
            holder.inAvaliableView.setVisibility(View.GONE);
            // Restores the quantity view that a recycled out-of-stock row may have hidden.
            if (num != null && num > 0) {
                holder.numView.setVisibility(View.VISIBLE);
            }
        }else {
            // An unavailable good replaces the quantity and actual price with the getPrompt text.
            holder.inAvaliableView.setVisibility(View.VISIBLE);
            holder.numView.setVisibility(View.GONE);
            holder.goodPriceView.setText("");
            holder.inAvaliableView.setText(info.getPrompt());
        }

		// 设置原价
        holder.priceView.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(price)));

		// Evaluation buttons appear only for completed orders, compared by OrderStatus ordinal: an
		// evaluated good shows the view-evaluation button, otherwise allowEvaluate decides whether
		// the evaluate button shows; each shown button gets this adapter as listener and the good
		// as tag.
		if( orderStatus == OrderStatus.COMPLETED.ordinal()){
            if (hasEval!= null && hasEval) {
                holder.btnSeeEval.setVisibility(View.VISIBLE);
                holder.btnEval.setVisibility(View.GONE);
                holder.btnSeeEval.setOnClickListener(this);   //查看评价
                holder.btnSeeEval.setTag(info);
            }else if(allowEvaluate) {
                holder.btnSeeEval.setVisibility(View.GONE);
                holder.btnEval.setVisibility(View.VISIBLE);
                holder.btnEval.setOnClickListener(this);
                holder.btnEval.setTag(info);
            }else  {
	            holder.btnSeeEval.setVisibility(View.GONE);
                holder.btnEval.setVisibility(View.GONE);
            }
        }else {
            holder.btnSeeEval.setVisibility(View.GONE);
            holder.btnEval.setVisibility(View.GONE);
            // Other statuses hide both buttons and indent the bottom divider 64dp from the left,
            // converted to pixels by DensityUtil.dip2px.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.bottomDiverView.getLayoutParams();
            lp.leftMargin = DensityUtil.dip2px(64);
            holder.bottomDiverView.setLayoutParams(lp);
		}

            //查看轨迹按钮
            if (info.getTraceable()!= null && info.getTraceable() ) {
                // Tracing needs an explicit true from getTraceable; when the button is hidden its
                // listener is cleared too.
                holder.btnTracing.setVisibility(View.VISIBLE);
                holder.btnTracing.setOnClickListener(this);
                holder.btnTracing.setTag(info);
            }else {
                holder.btnTracing.setVisibility(View.GONE);
                holder.btnTracing.setOnClickListener(null);
            }

		//整个item的点击事件
		holder.layout.setOnClickListener(this);
		// The whole row's tag is the good as well, which onClick uses only when no
		// goodItemClickEvent was given.
		holder.layout.setTag(info);
	}

    @Override
    public void onClick(View v) {
        // Each case reads back the OrderGoodsInfo that bindView put in the clicked view's tag and
        // does nothing if the tag is null.
        switch (v.getId()){
            case R.id.btn_gotoevaluate:
                if (v.getTag()!= null){
                    OrderGoodsInfo goodsInfo = (OrderGoodsInfo)v.getTag();
                    OrderHelper.getInstance().orderEvaluate(context, goodsInfo);
                }
                break;
            case R.id.btn_seeEvaluate:
                if(v.getTag()!= null){
                    OrderGoodsInfo goodsInfo = (OrderGoodsInfo)v.getTag();
                    OrderHelper.getInstance().orderSeeEvaluate(context, goodsInfo);
                }
                break;
            case R.id.view_good_info:
                // A supplied callback receives the order, not the tapped good; otherwise the
                // good's detail screen opens with its store id, goods id and source store id as
                // extras.
                if (goodItemClickEvent != null){
                    goodItemClickEvent.goodItemClick(orderInfo);
                }else if(v.getTag()!= null){
                    OrderGoodsInfo orderGoodsInfo = (OrderGoodsInfo)v.getTag();
                    Intent intent = new Intent(context, CommodityDetailActivity_.class);
                    intent.putExtra("store_id", orderGoodsInfo.getStoreId());
                    intent.putExtra("good_id", orderGoodsInfo.getGoodsId());
                    intent.putExtra("distri_store_id", orderGoodsInfo.getFromStoreId());
                    context.startActivity(intent);
                }
                break;
            case R.id.btn_seeTracing:
                if ( v.getTag() != null ) {
                    OrderGoodsInfo orderGoodsInfo = (OrderGoodsInfo)v.getTag();
                    Intent intent = new Intent(context, GoodTracingListActivity_.class);
                    // Tracing opens by the id of the order's goods line, not by the goods id.
                    intent.putExtra("order_good_id", orderGoodsInfo.getId());
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Callback for row taps, set only through the OrderInfo constructor; it gets the whole order
     * whichever row is tapped.
     */
    public interface OrderGoodItemClickEvent {
        void goodItemClick(OrderInfo orderInfo) ;
    }

    /**
     * Finds each child of order_good_list_item once, at creation; bindView then only sets their
     * content.
     */
    public class ItemViewHolder extends BaseViewHolder {

		public RelativeLayout layout;
		public TextView nameView;
		public ImageView imageView;
		public FlowLayout tagsLayout;
		public TextView priceView; // 原价
		public TextView numView; // 数量
		public TextView preNumView; //原始数量

        public TextView goodPriceView; //实际价格
        public TextView inAvaliableView; //商品无货
        public TextView vipFlagView; //会员标识

		public Button btnEval;
        public Button btnSeeEval;
        public Button btnTracing;

        /**
         * Its left margin is changed only for orders that are not completed.
         */
        public View bottomDiverView;

		public ItemViewHolder(View itemView) {
			super(itemView);

			layout = (RelativeLayout)itemView.findViewById(R.id.view_good_info);
			nameView =  (TextView)itemView.findViewById(R.id.tv_goods_title);
			imageView = (ImageView)itemView.findViewById(R.id.iv_goods_img);
			tagsLayout = (FlowLayout)itemView.findViewById(R.id.view_goods_tag);
			priceView = (TextView)itemView.findViewById(R.id.tv_price);
			numView = (TextView)itemView.findViewById(R.id.tv_goods_num);
            preNumView = (TextView)itemView.findViewById(R.id.tv_mark_price);
			vipFlagView = (TextView)itemView.findViewById(R.id.vip_flag);

			btnEval = (Button)itemView.findViewById(R.id.btn_gotoevaluate);
            btnSeeEval = (Button)itemView.findViewById(R.id.btn_seeEvaluate);
            btnTracing = (Button) itemView.findViewById(R.id.btn_seeTracing);

            goodPriceView = (TextView)itemView.findViewById(R.id.tv_goods_price);
			inAvaliableView = (TextView)itemView.findViewById(R.id.tv_goods_inavaliable);

            bottomDiverView = itemView.findViewById(R.id.bottom_diver);
		}
	}
}
