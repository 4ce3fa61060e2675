/*
 * Drives one node of an order's logistics timeline, using a node view passed in at construction.
 * The constructor finds the child views and hides the map icon. handleView then fills the node
 * from one TrackItemInfo and stores that item, which the call dialog in onClick reads later. An
 * optional action button takes its label and behaviour from the item's data map. Type "pic" opens
 * an image viewer over the "pics" list. Type "lbs" opens the tracing screen with the whole map
 * passed as JSON. A call button, shown only when a contact phone exists, asks for confirmation in
 * an AlertView before dialling.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivevan.caiduoduo.R;
import com.dalvivia.weex.plugin.ui.AtlasShowActivity;
import com.mivevan.caiduoduo.ui.TracingActivity_;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.provide.buyerapp.info.TrackItemInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品订单物流跟踪状态显示控制器
 */
public class GoodTracingController implements View.OnClickListener{
    /**
     * Set by handleView. The call dialog reads the phone number from it when the user confirms.
     */
    private TrackItemInfo trackData;

    private View mView;
    private Context mContext;
    private LinearLayout lin_root;
    private LinearLayout linear_status_info;
    private View Toplogo;
    private ImageView statuslogo;
    private ImageView ivActivity;
    private View Bottomlogo;
    private TextView labelTitle;
    private TextView labelTime;
    private TextView labelDetail;
    private ImageView status_call;
    private ImageView status_map;
    private Button button;
    private ImageButton callBtn;
    public boolean isLoadingBitmap = false;
    private String deliverphone;

    public GoodTracingController(Context context, View rootView){
        this.mView = rootView;
        this.mContext = context;
        initView();
        initEvent();
    }
    public void initView() {
        // These lookups assume rootView contains every id used below.
        lin_root = (LinearLayout) mView.findViewById(R.id.lin_status);
        linear_status_info = (LinearLayout) mView.findViewById(R.id.linear_status_info);
        Toplogo = mView.findViewById(R.id.Toplogo);
        statuslogo = (ImageView) mView.findViewById(R.id.statuslogo);
        Bottomlogo = mView.findViewById(R.id.Bottomlogo);
        labelTitle = (TextView)mView.findViewById(R.id.labelTitle);
        labelTime = (TextView)mView.findViewById(R.id.labelTime);
        labelDetail = (TextView)mView.findViewById(R.id.labelDetail);
        status_call = (ImageView)mView.findViewById(R.id.status_call);
        status_map = (ImageView)mView.findViewById(R.id.status_map);
        ivActivity = (ImageView) mView.findViewById(R.id.iv_activity);
        button = (Button)mView.findViewById(R.id.btn);
        callBtn = (ImageButton)mView.findViewById(R.id.call_phone);
        // The map icon is hidden once here, and handleView never shows it again.
        status_map.setVisibility(View.GONE);
    }

    public void initEvent() {

    }

    /**
     * 处理数据
     * @param trackData
     * @param isFirst
     * @param isEnd
     */
    public void handleView(TrackItemInfo trackData,boolean isFirst,boolean isEnd) {
        this.trackData = trackData;
        // isFirst hides the view above the status icon and isEnd hides the view below it. A
        // single-node timeline passes both as true and shows neither.
        Bottomlogo.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        Toplogo.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        String logoImg = trackData.getIcon();
        // An empty icon URL uses the local order drawable. A remote icon falls back to that same
        // drawable if the load fails.
        if (Strings.isNullOrEmpty(logoImg)) {
            statuslogo.setImageResource(R.drawable.order);
        }else{
            Picasso.with(mContext).load(logoImg).error(R.drawable.order).into(statuslogo);
        }
        labelTitle.setText(trackData.getTitle());
        labelDetail.setText(trackData.getNote());
        labelTime.setText(trackData.getTime());

        // Without a data map the action button is hidden. With one, the "button" entry becomes the
        // label, and the map is stored on the tag for onClick to read.
        Map<String,Object> map = trackData.getData();
        if (map == null) {
            button.setVisibility(View.GONE);
        }else{
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(this);
            button.setText((String)map.get("button"));
            button.setTag(map);
        }

        // TextUtils.isEmpty covers both null and empty phones, and either one hides the call
        // button.
        if (!TextUtils.isEmpty(trackData.getContactPhone())) {
            callBtn.setVisibility(View.VISIBLE);
            callBtn.setOnClickListener(this);
        }else{
            callBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn:
                // A button with no tag, or with a type other than "pic" or "lbs", does nothing.
                if (view.getTag() != null) {
                    Map<String ,Object> map = (Map<String ,Object>)view.getTag();
                    String type = (String)map.get("type");
                    if (!Strings.isNullOrEmpty(type)) {
                        if ("pic".equals(type)) {
                            //查看图片凭证
                            List<String> list = (List<String>)map.get("pics");
                            // The viewer opens only for a non-empty pics list. The list is copied
                            // into an ArrayList because putStringArrayListExtra takes that type,
                            // and the viewer starts at index 0.
                            if (list != null && list.size() > 0) {
                                try {
                                    Intent intent = new Intent(mContext, AtlasShowActivity.class);
                                    intent.putExtra("position",0);
                                    intent.putStringArrayListExtra("atlas", new ArrayList<String>(list));
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    // A failed launch is printed and swallowed, so the timeline
                                    // stays usable.
                                    e.printStackTrace();
                                }
                            }
                        }else if ("lbs".equals(type)) {
                            //跟踪配送
                            List<String> list = (List<String>)map.get("lbs");//lbs坐标信息
                            // The "lbs" list only gates the launch. The whole map, including the
                            // button and type entries, is serialized and passed to the tracing
                            // screen.
                            if (list != null && list.size() > 0) {
                                try {
                                    Gson gson = new Gson();
                                    // The TypeToken gives Gson the generic Map type for
                                    // serialization.
                                    String json = gson.toJson(map,new TypeToken<Map<String,Object>>(){}.getType());
                                    Intent intent = new Intent(mContext, TracingActivity_.class);
                                    intent.putExtra("json",json);
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.call_phone:
                // The dialog has one cancel button and one call button, with the phone number as
                // its message.
                AlertView alertView = new AlertView("联系电话",trackData.getContactPhone(), mContext.getString(R.string.dialog_btn_cancel), null, new String[] {mContext.getString(R.string.dialog_btn_call)}, mContext, AlertView.Style.Alert, new OnItemClickListener(){
                    @Override
                    public void onItemClick(Object o,int position){
                        // Any position other than CANCELPOSITION dials. That is correct here
                        // because the dialog has only one extra button.
                        if (position!=AlertView.CANCELPOSITION){
                            //执行打电话操作
                            Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + trackData.getContactPhone()));
                            // The action string matches Intent.ACTION_CALL, which dials directly.
                            // NEW_TASK is added because mContext may not be an Activity.
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(callIntent);
                        }
                    }
                });
                alertView.show();
                break;
        }
    }
    public void SetStatusInfoBackground(int resId) {
        // Lets the owner restyle the status block, for example differently for the latest node.
        linear_status_info.setBackgroundResource(resId);
    }
}
