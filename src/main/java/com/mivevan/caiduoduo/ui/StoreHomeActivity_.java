/*
 * Binds the store home screen's views to the fields and click handlers of StoreHomeActivity, and
 * provides a builder that launches this screen. onCreate points listener registration at this
 * instance's notifier. Setting the layout then fires notifyViewChanged, which calls onViewChanged.
 * That callback looks up each view by id into the inherited fields and attaches click listeners
 * that forward to the superclass's handler methods. It calls initViews last, so initViews sees the
 * fields already assigned. IntentBuilder_ decides how to start the screen from a Context, a
 * platform Fragment or a support Fragment.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.view.TagsLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreHomeActivity_
    extends StoreHomeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Listeners registered while it is installed as the current notifier
     * are the ones that notifyViewChanged calls in the setContentView overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one before anything registers, so init_
        // and any registration made during super.onCreate attach to onViewChangedNotifier_. The
        // previous notifier is restored right afterwards, so later registrations go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_((savedInstanceState));
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The int overload below then fires onViewChanged,
        // which binds the views and calls initViews at the end of onCreate.
        setContentView(R.layout.activity_store_home);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whatever notifier is current. That is onViewChangedNotifier_ only because
        // onCreate swaps it in before calling this method.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView overload notifies after the superclass has set the content, so the
     * lookups in onViewChanged run against the new view tree. Calling any overload again rebinds
     * every field and re-adds the listeners.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for callers. Each returns a builder tied to the given source, and that source
     * later decides which object starts the activity.
     */
    public static StoreHomeActivity_.IntentBuilder_ intent(Context context) {
        return new StoreHomeActivity_.IntentBuilder_(context);
    }

    public static StoreHomeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StoreHomeActivity_.IntentBuilder_(fragment);
    }

    public static StoreHomeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StoreHomeActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Runs once per setContentView call. findViewById yields null for ids absent from the current
     * layout, so a field can end up null. The casts still pass on null, and the listener blocks
     * below skip null views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        scrollView = ((ScrollView) hasViews.findViewById(R.id.sv_store_info_bg));
        storeRootLayout = ((RelativeLayout) hasViews.findViewById(R.id.view_store_root));
        cartContainer = ((RelativeLayout) hasViews.findViewById(R.id.view_goods_cart_container));
        mTxtBarTitle = ((TextView) hasViews.findViewById(R.id.title));
        ivCollect = ((ImageView) hasViews.findViewById(R.id.iv_store_concern));
        panelLayout = ((SlidingUpPanelLayout) hasViews.findViewById(R.id.sliding_layout));
        dragView = hasViews.findViewById(R.id.v_dragView);
        headerStoreFlag = ((TextView) hasViews.findViewById(R.id.iv_info_header_storeinfo));
        headerCouponFlag = ((ImageView) hasViews.findViewById(R.id.iv_info_header_coupon_get));
        goodsLayout = ((LinearLayout) hasViews.findViewById(R.id.goods_layout));
        titleBar = ((RelativeLayout) hasViews.findViewById(R.id.rl_store_home_title));
        hintView = ((LinearLayout) hasViews.findViewById(R.id.hintView));
        logoView = ((ImageView) hasViews.findViewById(R.id.iv_info_header_img));
        nameView = ((TextView) hasViews.findViewById(R.id.storename));
        storeBgView = ((ImageView) hasViews.findViewById(R.id.img_store_bg));
        cateListView = ((ListView) hasViews.findViewById(R.id.lv_goods_first));
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.lv_goods_second));
        logisticsLayout = ((LinearLayout) hasViews.findViewById(R.id.lin_time));
        deliverwayView = ((TextView) hasViews.findViewById(R.id.deliveryway));
        delivertimeView = ((TextView) hasViews.findViewById(R.id.deliverytime));
        shipmentView = ((TextView) hasViews.findViewById(R.id.tv_info_header_shipment));
        couponsLayout = ((LinearLayout) hasViews.findViewById(R.id.view_info_coupons));
        couponsContainer = ((LinearLayout) hasViews.findViewById(R.id.rv_info_coupons_content));
        mansongLayout = ((LinearLayout) hasViews.findViewById(R.id.view_info_mansong));
        mansongContainer = ((TagsLayout) hasViews.findViewById(R.id.ty_info_header_tags));
        allscoresView = ((TextView) hasViews.findViewById(R.id.store_allscores));
        allcommentsView = ((TextView) hasViews.findViewById(R.id.store_allcomments));
        commentLayout = ((LinearLayout) hasViews.findViewById(R.id.lin_store_commnet_content));
        nocommentView = ((TextView) hasViews.findViewById(R.id.store_nocomment));
        userImgView = ((ImageView) hasViews.findViewById(R.id.userimg));
        commentUserNameView = ((TextView) hasViews.findViewById(R.id.store_username));
        commentTimeView = ((TextView) hasViews.findViewById(R.id.store_comment_time));
        evaluationLayout = ((LinearLayout) hasViews.findViewById(R.id.lin_store_comment_rating));
        commentView = ((TextView) hasViews.findViewById(R.id.store_comment_text));
        storeResponseView = ((TextView) hasViews.findViewById(R.id.storeresponse));
        goodproductLayout = ((LinearLayout) hasViews.findViewById(R.id.lin_goodproduct));
        flowLayout = ((FlowLayout) hasViews.findViewById(R.id.flowLayout));
        morecommentLy = ((LinearLayout) hasViews.findViewById(R.id.lin_morecomment));
        goodsCountView = ((TextView) hasViews.findViewById(R.id.tv_info_header_count));
        salesView = ((TextView) hasViews.findViewById(R.id.tv_info_header_sales));
        followView = ((TextView) hasViews.findViewById(R.id.tv_info_header_follownum));
        workingTimeView = ((TextView) hasViews.findViewById(R.id.tv_info_bottom_time));
        storeAddress = ((TextView) hasViews.findViewById(R.id.tv_info_bottom_address));
        storePhone = ((TextView) hasViews.findViewById(R.id.tv_info_bottom_phone));
        storeContact = ((TextView) hasViews.findViewById(R.id.tv_info_bottom_contact));
        totalGoodsView = ((TextView) hasViews.findViewById(R.id.tv_goods_second_title));
        upToTopView = ((ImageView) hasViews.findViewById(R.id.iv_goods_second_top));
        noticeLayout = ((RelativeLayout) hasViews.findViewById(R.id.view_notice_bg));
        searchLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_goods_header));
        noDataView = ((RelativeLayout) hasViews.findViewById(R.id.noDataView));
        // These three views are needed only for their click listeners, so they are kept in locals
        // rather than fields.
        View view_iv_store_back = hasViews.findViewById(R.id.iv_store_back);
        View view_view_search_bg = hasViews.findViewById(R.id.view_search_bg);
        View view_iv_store_share = hasViews.findViewById(R.id.iv_store_share);
        if (view_iv_store_back != null) {
            view_iv_store_back .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreHomeActivity_.this.clickBack(view);
                }
            }
            );
        }
        // The store-info header and the coupon header both route to clickShowStoreInfo, each
        // passing the clicked view as its argument.
        if (headerStoreFlag!= null) {
            headerStoreFlag.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreHomeActivity_.this.clickShowStoreInfo(view);
                }
            }
            );
        }
        if (headerCouponFlag!= null) {
            headerCouponFlag.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreHomeActivity_.this.clickShowStoreInfo(view);
                }
            }
            );
        }
        if (storePhone!= null) {
            storePhone.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreHomeActivity_.this.clickTel(view);
                }
            }
            );
        }
        if (view_view_search_bg != null) {
            view_view_search_bg .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreHomeActivity_.this.clickSearch(view);
                }
            }
            );
        }
        // The collect, share and more-comments handlers take no arguments, so the clicked view is
        // not passed on.
        if (ivCollect!= null) {
            ivCollect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreHomeActivity_.this.onCollect();
                }
            }
            );
        }
        if (view_iv_store_share != null) {
            view_iv_store_share .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreHomeActivity_.this.onShare();
                }
            }
            );
        }
        if (morecommentLy!= null) {
            morecommentLy.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreHomeActivity_.this.onStoreComment();
                }
            }
            );
        }
        // Called last, so initViews runs with every field above assigned and every listener
        // attached.
        initViews();
    }

    /**
     * Builder for the launch intent. The stored fragment, if any, starts the activity, so Android
     * delivers the result to that fragment rather than to its host activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StoreHomeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StoreHomeActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context. Fragment.getActivity returns null when
         * the fragment is not attached, so build this from an attached fragment.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StoreHomeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StoreHomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the sources in a fixed order: support fragment, then platform fragment, then an
         * Activity context. Each constructor sets at most one fragment. The support-fragment call
         * passes no options bundle, so lastOptions is not applied on that path.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so this branch does a
                        // plain start. requestCode is dropped and no result comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the context so the caller can chain a step to run after the start.
            return new PostActivityStarter(context);
        }

    }

}
