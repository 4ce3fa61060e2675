/*
 * Binds the commodity detail screen's views and click handlers for CommodityDetailActivity, and
 * builds intents that start it. During onCreate, this activity's own OnViewChangedNotifier is
 * swapped in so init_ can register the activity as a listener. Each later setContentView call
 * fires that notifier, which runs onViewChanged. onViewChanged looks up every view field, wires
 * the clicks to the parent's handler methods and finally calls initViews. IntentBuilder_ picks who
 * launches the screen: a support fragment, a framework fragment, an activity or a plain context.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.view.BannerLayout;
import com.mivevan.caiduoduo.ui.view.RotateArrowView;
import com.mivevan.caiduoduo.ui.view.SlideDetailsLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommodityDetailActivity_
    extends CommodityDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds this activity as its listener; setContentView fires it so
     * views are bound right after a layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one, so listener registration during
        // init_ and super.onCreate lands here; the notifier that was current before is kept to be
        // put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later registrations elsewhere do not attach to this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so view fields are still null while
        // the parent's onCreate runs; they are filled, and initViews runs, from inside this call.
        setContentView(R.layout.activity_commodity_detail);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; because onCreate swapped it in, that is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the parent has set the content, so
        // findViewById in onViewChanged sees the new hierarchy; calling any variant again re-binds
        // the fields and calls initViews again.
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
     * Static entry points return a builder; the Context, framework Fragment and support Fragment
     * overloads decide how startForResult later launches the screen.
     */
    public static CommodityDetailActivity_.IntentBuilder_ intent(Context context) {
        return new CommodityDetailActivity_.IntentBuilder_(context);
    }

    public static CommodityDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CommodityDetailActivity_.IntentBuilder_(fragment);
    }

    public static CommodityDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new CommodityDetailActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the current layout; the cast of null
        // succeeds, so a missing view leaves its field null rather than failing here.
        rootView = ((RelativeLayout) hasViews.findViewById(R.id.view_commodity_bg));
        gradationScrollView = ((SlideDetailsLayout) hasViews.findViewById(R.id.layout_scrollview));
        tabLayout = ((TabLayout) hasViews.findViewById(R.id.tl));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vp));
        infoLy = ((LinearLayout) hasViews.findViewById(R.id.layout_commodity_sku_info));
        bannerLayout = ((BannerLayout) hasViews.findViewById(R.id.banner));
        nameView = ((TextView) hasViews.findViewById(R.id.commodity_detail_name));
        potLineView = ((ImageView) hasViews.findViewById(R.id.img_pot_line));
        descView = ((TextView) hasViews.findViewById(R.id.commodity_detail_value));
        cartLy = ((LinearLayout) hasViews.findViewById(R.id.layout_commodity_cart_icon));
        delNumBtn = ((ImageButton) hasViews.findViewById(R.id.btn_commodity_cart_icon_del));
        addNumBtn = ((ImageButton) hasViews.findViewById(R.id.btn_commodity_cart_icon_add));
        numView = ((TextView) hasViews.findViewById(R.id.txt_commodity_cart_counts));
        priceIconView = ((TextView) hasViews.findViewById(R.id.commodity_detail_price_icon));
        priceView = ((TextView) hasViews.findViewById(R.id.commodity_detail_price));
        priceUnitView = ((TextView) hasViews.findViewById(R.id.tv_price_unit));
        marketPriceView = ((TextView) hasViews.findViewById(R.id.commodity_market_price));
        vipFlagView = ((TextView) hasViews.findViewById(R.id.vip_flag));
        stockView = ((TextView) hasViews.findViewById(R.id.commodity_stock));
        restrictionView = ((TextView) hasViews.findViewById(R.id.commodity_restriction));
        stockLayout = ((LinearLayout) hasViews.findViewById(R.id.stock_ly));
        tagListLy = ((FlowLayout) hasViews.findViewById(R.id.layout_commodity_tag_list));
        storeLy = ((LinearLayout) hasViews.findViewById(R.id.layout_commodity_store));
        storeNameView = ((TextView) hasViews.findViewById(R.id.txt_commodity_store_name));
        storeEvaDescView = ((TextView) hasViews.findViewById(R.id.tv_store_eva_desc));
        storeEvaServerView = ((TextView) hasViews.findViewById(R.id.tv_store_eva_server));
        storeEvaLogisticsView = ((TextView) hasViews.findViewById(R.id.tv_store_eva_logistics));
        tvEvalRate = ((TextView) hasViews.findViewById(R.id.tv_store_eva_rate));
        tvEvalNum = ((TextView) hasViews.findViewById(R.id.tv_store_eva_num));
        goodEvaLy = ((LinearLayout) hasViews.findViewById(R.id.layout_good_eva));
        evaRateLy = ((LinearLayout) hasViews.findViewById(R.id.layout_comment_label));
        commentView = ((TextView) hasViews.findViewById(R.id.txt_label_no_comment));
        scoreView = ((TextView) hasViews.findViewById(R.id.txt_evln_smry_total_score));
        goodRateBar = ((ProgressBar) hasViews.findViewById(R.id.gress_evln_smry_good_rate));
        goodPersendView = ((TextView) hasViews.findViewById(R.id.txt_evln_smry_good_persend));
        commentsLy = ((RelativeLayout) hasViews.findViewById(R.id.lin_comments));
        moreCommentLy = ((LinearLayout) hasViews.findViewById(R.id.linear_morecomment));
        recommendLy = ((FrameLayout) hasViews.findViewById(R.id.commodity_recommend_list));
        cartContainer = ((RelativeLayout) hasViews.findViewById(R.id.layout_cart_bottom));
        loadingView = ((RelativeLayout) hasViews.findViewById(R.id.loading_view));
        topBarLayout = ((RelativeLayout) hasViews.findViewById(R.id.top_bar_layout));
        txtTopTitle = ((TextView) hasViews.findViewById(R.id.txtLeftTitle));
        mBtnBack = ((ImageButton) hasViews.findViewById(R.id.btn_top_bar_left));
        mBtnOk = ((ImageButton) hasViews.findViewById(R.id.btn_top_bar_right));
        mLayoutTuwenAlert = ((RotateArrowView) hasViews.findViewById(R.id.layout_tuwen_alert));
        toStoreView = ((TextView) hasViews.findViewById(R.id.tv_store));
        collectView = ((TextView) hasViews.findViewById(R.id.tv_collect));
        settlementView = ((Button) hasViews.findViewById(R.id.tv_cart_bottom_goto_settlement));
        otherBtnLy = ((LinearLayout) hasViews.findViewById(R.id.button_ly));
        immediateBtn = ((Button) hasViews.findViewById(R.id.tv_cart_bottom_goto_immediate));
        // This view is only used to attach a click handler and is not stored in a field.
        View view_tv_call = hasViews.findViewById(R.id.layout_commodity_store_phone);
        // Every listener is attached only when its view was found, so a layout without that id
        // skips the handler instead of throwing.
        if (view_tv_call!= null) {
            view_tv_call.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.onCallShopkeeper();
                }

            });
        }
        // Both the store phone view and toStoreView lead to onCallShopkeeper, so either one starts
        // the same action.
        if (toStoreView!= null) {
            toStoreView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.onCallShopkeeper();
                }

            });
        }
        if (mBtnBack!= null) {
            mBtnBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.onBack();
                }

            });
        }
        if (collectView!= null) {
            collectView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.toCollect();
                }

            });
        }
        // settlementView's click goes to onAddToCart, while immediateBtn below goes to
        // onImmediateSettlement.
        if (settlementView!= null) {
            settlementView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.onAddToCart();
                }

            });
        }
        if (immediateBtn!= null) {
            immediateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.onImmediateSettlement();
                }

            });
        }
        if (addNumBtn!= null) {
            addNumBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.onAddNum();
                }

            });
        }
        if (delNumBtn!= null) {
            delNumBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.onDelNum();
                }

            });
        }
        if (moreCommentLy!= null) {
            moreCommentLy.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.onMoreComment();
                }

            });
        }
        if (mBtnOk!= null) {
            mBtnOk.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommodityDetailActivity_.this.onShare();
                }

            });
        }
        // initViews runs last, after every field is assigned and every click listener is attached,
        // so it can rely on both.
        initViews();
    }

    /**
     * Builds the Intent for CommodityDetailActivity_ through ActivityIntentBuilder, which holds
     * the intent, context and lastOptions used in startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CommodityDetailActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fragment fields is set, by the matching constructor; they
         * decide which object starts the activity.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, CommodityDetailActivity_.class);
        }

        /**
         * Takes its context from fragment.getActivity(), so the fragment must already be attached
         * to an activity when the builder is made.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CommodityDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CommodityDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment comes first; it starts the activity without lastOptions, so any
            // options set on the builder are not passed on this path.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // With a framework fragment, the result comes back to that fragment's
                    // onActivityResult and the stored options are passed along.
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Without a fragment, an Activity context starts the screen for a result
                    // through ActivityCompat. For example, requestCode 3 comes back in that
                    // activity's onActivityResult with request code 3.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity can only call startActivity, so
                        // requestCode is dropped and no result is returned to the caller.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a new PostActivityStarter over the builder's context for any follow-up call
            // after the launch, whichever branch ran.
            return new PostActivityStarter(context);
        }

    }

}
