/*
 * Adds AndroidAnnotations view binding on top of TabMyFragment. onCreate registers the fragment on
 * its own notifier, and onCreateView remembers the root. onViewCreated then triggers
 * onViewChanged, which binds the header, grid and balance, limit and points widgets by id and
 * wires the click handlers. It then calls initViews. onDestroyView nulls the root and the bound
 * fields. The nested builder creates this subclass with arguments.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabMyFragment_
    extends TabMyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier private to this fragment; it calls back only this fragment's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root from the superclass onCreateView, kept so findViewById can search it; null outside the
     * view's lifetime.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current means init_'s registration attaches here, and the previous
        // notifier is restored once superclass creation finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before the view exists or after it is destroyed, lookups return null, so fields and
        // locals in onViewChanged may be null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared after superclass teardown so that code can still use the fields. No widget
        // reference remains once the view is gone.
        super.onDestroyView();
        contentView_ = null;
        mBaseView = null;
        gridView = null;
        infoLayout = null;
        telButton = null;
        ivNote = null;
        limitLy = null;
        tvBalance = null;
        tvLimit = null;
        tvIntegeral = null;
        nameView = null;
        loginView = null;
        setupView = null;
        ivHeaderImg = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier that onCreate has just made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass hook runs before binding, so the widget fields are still unset there.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // builder().build() returns a TabMyFragment_ typed as TabMyFragment with the builder's
        // arguments.
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through findViewById into contentView_. A missing id yields null, and a
        // view of another type throws ClassCastException at its cast.
        mBaseView = ((FrameLayout) hasViews.findViewById(R.id.fl_myinfo_body));
        gridView = ((GridView) hasViews.findViewById(R.id.grid));
        infoLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_myinfo_header_content));
        telButton = ((Button) hasViews.findViewById(R.id.tv_myinfo_header_tel));
        ivNote = ((ImageView) hasViews.findViewById(R.id.myinfo_head_message_notice));
        limitLy = ((LinearLayout) hasViews.findViewById(R.id.limit_ly));
        tvBalance = ((TextView) hasViews.findViewById(R.id.balance));
        tvLimit = ((TextView) hasViews.findViewById(R.id.limit));
        tvIntegeral = ((TextView) hasViews.findViewById(R.id.points));
        nameView = ((TextView) hasViews.findViewById(R.id.tv_myinfo_header_name));
        loginView = ((TextView) hasViews.findViewById(R.id.tv_myinfo_header_no_login));
        setupView = ((ImageView) hasViews.findViewById(R.id.myinfo_head_setting));
        ivHeaderImg = ((CircleImageView) hasViews.findViewById(R.id.iv_myinfo_header_img));
        // These two rows are looked up only to receive click listeners and are not kept in fields.
        // That is why onDestroyView does not clear them.
        View view_balance_ly = hasViews.findViewById(R.id.balance_ly);
        View view_points_ly = hasViews.findViewById(R.id.points_ly);
        // Each listener is attached only when its view was found. Balance goes to onBanlance, the
        // limit row to onCoupon, points to onIntegeral and the avatar to editAvatar.
        if (view_balance_ly!= null) {
            view_balance_ly.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabMyFragment_.this.onBanlance(view);
                }

            }
            );
        }
        if (limitLy!= null) {
            limitLy.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabMyFragment_.this.onCoupon(view);
                }

            }
            );
        }
        if (view_points_ly!= null) {
            view_points_ly.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabMyFragment_.this.onIntegeral(view);
                }

            }
            );
        }
        if (ivHeaderImg!= null) {
            ivHeaderImg.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TabMyFragment_.this.editAvatar(view);
                }

            }
            );
        }
        // Runs after all bindings and listeners are set, so initViews can use every field.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TabMyFragment>
    {


        @Override
        public TabMyFragment build() {
            // Building the subclass ensures the binding lifecycle runs. args is the bundle
            // collected by FragmentBuilder.
            TabMyFragment_ fragment_ = new TabMyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
