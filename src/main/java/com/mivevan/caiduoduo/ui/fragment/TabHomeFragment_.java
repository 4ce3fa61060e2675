/*
 * Adds AndroidAnnotations view binding on top of TabHomeFragment, including its scrollable layout,
 * sliding tabs and pager. onCreate registers this fragment on a private OnViewChangedNotifier, and
 * onCreateView stores the root view. After the superclass onViewCreated, the notifier calls
 * onViewChanged. That method resolves widgets by id within the stored root, attaches click
 * listeners that forward to superclass handlers, then calls initViews. onDestroyView drops the
 * root and the widget fields, and the nested builder produces this subclass with its arguments.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.view.ScrollableLayout;
import com.mivevan.caiduoduo.ui.view.SlidingTabLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabHomeFragment_
    extends TabHomeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this fragment alone. Only listeners registered while it is current, namely
     * this fragment, are called by it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the superclass's inflated root between onCreateView and onDestroyView; it is null at
     * other times.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps the static current notifier for this one and saves the previous, so that init_'s
        // registration targets this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Restores the previous notifier after superclass creation. Leaving this one installed
        // would route other components' registrations here.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // A null root makes every lookup return null. onViewChanged relies on this when it skips
        // listeners for absent views.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the returned root is what gives findViewById something to search when the
        // notifier fires.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing happens after superclass teardown, which can still use the fields. Afterwards
        // the pager, tabs and other widgets are no longer reachable from this fragment.
        super.onDestroyView();
        contentView_ = null;
        anchorView = null;
        scrollableLayout = null;
        tabLayout = null;
        viewPager = null;
        adrass = null;
        adrass1 = null;
        newAdrass = null;
        mSearchLayout = null;
        mHomeSearchIcon = null;
        mHomeSearchIcon1 = null;
        mHomeShiftIcon1 = null;
        mShiftArrow = null;
        mLayoutContainer = null;
        mLayoutContainer1 = null;
        mHomeMsg = null;
        mHomeMsg1 = null;
        mMsgDot = null;
        mMsgDot1 = null;
        mNewTopLayout = null;
        mTopAdrressLayout = null;
        pullToRefreshView = null;
        mImgView = null;
        hintView = null;
        topBarLayout = null;
        upBarLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that is current at this moment; onCreate guarantees that is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // No widget field is set yet when the superclass hook runs. The notify call afterwards
        // triggers onViewChanged, which binds them.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // builder().build() yields a TabHomeFragment_ typed as TabHomeFragment, carrying the
        // builder's arguments.
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through this fragment's findViewById into contentView_. An id missing from
        // the inflated layout leaves its field null rather than failing.
        anchorView = hasViews.findViewById(R.id.view_home_address_empty);
        // The casts assume the layout's types; for example, a non-ViewPager view under the pager
        // id would throw ClassCastException here.
        scrollableLayout = ((ScrollableLayout) hasViews.findViewById(R.id.scrollableLayout));
        tabLayout = ((SlidingTabLayout) hasViews.findViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        adrass = ((TextView) hasViews.findViewById(R.id.adrass));
        adrass1 = ((TextView) hasViews.findViewById(R.id.adrass1));
        newAdrass = ((TextView) hasViews.findViewById(R.id.newAdress));
        mSearchLayout = ((RelativeLayout) hasViews.findViewById(R.id.searchLayout));
        mHomeSearchIcon = ((ImageView) hasViews.findViewById(R.id.homeSearchIcon));
        mHomeSearchIcon1 = ((ImageView) hasViews.findViewById(R.id.homeSearchIcon1));
        mHomeShiftIcon1 = ((ImageView) hasViews.findViewById(R.id.homeShiftIcon1));
        mShiftArrow = ((ImageView) hasViews.findViewById(R.id.shiftarrow));
        mLayoutContainer = ((RelativeLayout) hasViews.findViewById(R.id.pdj_home_layout_container));
        mLayoutContainer1 = ((RelativeLayout) hasViews.findViewById(R.id.pdj_home_layout_container1));
        mHomeMsg = ((ImageView) hasViews.findViewById(R.id.homeMsg));
        mHomeMsg1 = ((ImageView) hasViews.findViewById(R.id.homeMsg1));
        mMsgDot = ((ImageView) hasViews.findViewById(R.id.head_message_notice));
        mMsgDot1 = ((ImageView) hasViews.findViewById(R.id.head_message_notice1));
        mNewTopLayout = hasViews.findViewById(R.id.newtoplayout);
        mTopAdrressLayout = hasViews.findViewById(R.id.left_top_address_layout);
        pullToRefreshView = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.pull_to_refresh_listview));
        mImgView = ((ImageView) hasViews.findViewById(R.id.home_float_icon));
        hintView = ((LinearLayout) hasViews.findViewById(R.id.hintView));
        // Not separate lookups. topBarLayout is mNewTopLayout cast to RelativeLayout, and
        // upBarLayout is the same object as mLayoutContainer1, so both names see the same view.
        topBarLayout = ((RelativeLayout) mNewTopLayout);
        upBarLayout = mLayoutContainer1;
        // Listeners are attached only to views that were found. adrass calls navigate2Search,
        // whereas adrass1 shares clickTopAddressLayout with mTopAdrressLayout.
        if (adrass!= null) {
            adrass.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment_.this.navigate2Search();
                }

            }
            );
        }
        // mHomeMsg and mHomeMsg1 both forward to clickHomeMsg, which receives whichever icon was
        // clicked.
        if (mHomeMsg!= null) {
            mHomeMsg.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment_.this.clickHomeMsg(view);
                }

            }
            );
        }
        if (mHomeMsg1!= null) {
            mHomeMsg1.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment_.this.clickHomeMsg(view);
                }

            }
            );
        }
        if (mTopAdrressLayout!= null) {
            mTopAdrressLayout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment_.this.clickTopAddressLayout(view);
                }

            }
            );
        }
        if (adrass1!= null) {
            adrass1.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment_.this.clickTopAddressLayout(view);
                }

            }
            );
        }
        // The floating icon hands its click to clickFloatIcon with the clicked view.
        if (mImgView!= null) {
            mImgView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment_.this.clickFloatIcon(view);
                }

            }
            );
        }
        // Called after every field and listener is in place, so initViews may use any bound
        // widget.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TabHomeFragment>
    {


        @Override
        public TabHomeFragment build() {
            // Creating the subclass is what enables the binding lifecycle. args is the bundle the
            // FragmentBuilder base has collected.
            TabHomeFragment_ fragment_ = new TabHomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
