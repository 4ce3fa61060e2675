/*
 * Adds AndroidAnnotations view binding on top of TabHomeFragment2. onCreate registers this
 * fragment on its own OnViewChangedNotifier, and onCreateView keeps the inflated root.
 * onViewCreated then fires that notifier, so onViewChanged looks up each widget through
 * findViewById, wires click handlers to superclass methods and finally calls initViews.
 * onDestroyView clears the root and the bound widget fields. The nested builder creates this
 * subclass with the collected arguments.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.mivevan.caiduoduo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabHomeFragment2_
    extends TabHomeFragment2
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Only this fragment registers on it, so notifying it reaches only this
     * fragment's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root returned by the superclass onCreateView. It is null before creation and after
     * onDestroyView, which makes findViewById return null in those phases.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier as the static current one and returns
        // the old one. That way the registration inside init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ must run before super.onCreate. The old notifier is restored afterwards so that
        // other components register on their own notifiers.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups before onCreateView or after onDestroyView give null instead of throwing. That
        // is why the listener wiring in onViewChanged checks each view for null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass picks the layout; keeping its result lets findViewById search that
        // hierarchy when onViewChanged runs.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared only after the superclass has torn down its view, so superclass
        // teardown code can still reach them. After this, no widget reference outlives the
        // destroyed hierarchy.
        super.onDestroyView();
        contentView_ = null;
        anchorView = null;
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
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass hook runs before any widget field is bound, so it cannot rely on them.
        // Binding happens in the notify call that follows.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // builder().build() returns a TabHomeFragment2_ typed as TabHomeFragment2, with the
        // builder's argument bundle attached.
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // hasViews is this fragment, so each lookup goes through the findViewById override into
        // contentView_. An id that the layout lacks leaves its field null.
        anchorView = hasViews.findViewById(R.id.view_home_address_empty);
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
        // These are aliases, not new lookups. topBarLayout is mNewTopLayout cast to
        // RelativeLayout, so another view type under newtoplayout throws ClassCastException here.
        // upBarLayout is the same object as mLayoutContainer1.
        topBarLayout = ((RelativeLayout) mNewTopLayout);
        upBarLayout = mLayoutContainer1;
        // Each listener is attached only if its view was found. adrass opens navigate2Search,
        // while adrass1 below shares clickTopAddressLayout with the top address layout.
        if (adrass!= null) {
            adrass.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment2_.this.navigate2Search();
                }

            }
            );
        }
        // Both message icons call clickHomeMsg with the clicked view, so the handler receives
        // either mHomeMsg or mHomeMsg1.
        if (mHomeMsg!= null) {
            mHomeMsg.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment2_.this.clickHomeMsg(view);
                }

            }
            );
        }
        if (mHomeMsg1!= null) {
            mHomeMsg1.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment2_.this.clickHomeMsg(view);
                }

            }
            );
        }
        if (mTopAdrressLayout!= null) {
            mTopAdrressLayout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment2_.this.clickTopAddressLayout(view);
                }

            }
            );
        }
        if (adrass1!= null) {
            adrass1.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment2_.this.clickTopAddressLayout(view);
                }

            }
            );
        }
        if (mImgView!= null) {
            mImgView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabHomeFragment2_.this.clickFloatIcon(view);
                }

            }
            );
        }
        // Runs last, after all fields and listeners are set, so initViews can use any bound
        // widget.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TabHomeFragment2>
    {


        @Override
        public TabHomeFragment2 build() {
            // Instantiating the subclass, not the base, is what makes the binding lifecycle above
            // run. args is the bundle that FragmentBuilder has accumulated.
            TabHomeFragment2_ fragment_ = new TabHomeFragment2_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
