/*
 * Shows two coupon lists, platform and store, as MyCouponFragment_ instances stacked in one
 * container, and a segmented control shows one list while hiding the other. A "can_used" extra,
 * which defaults to true, is passed into both fragments and decides whether the link to the
 * unusable list is shown. That link opens another instance of this screen with can_used set to
 * false. The views are bound by AndroidAnnotations, so callers launch MyCouponActivity_ rather
 * than this class.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.fragment.CCPFragment;
import com.mivevan.caiduoduo.ui.fragment.MyCouponFragment_;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_myinfo_coupon)
public class MyCouponActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener {
    @ViewById(R.id.segmented2)
    SegmentedGroup segmentedGroup;
    @ViewById(R.id.tv_unuse)
    TextView tvUnuse;
    @ViewById(R.id.linear_no_use)
    LinearLayout linear_no_use;

    private CCPFragment storeFragment;
    private CCPFragment platformFragment;
    /**
     * Stays false only if getIntent() is null; otherwise it is read from the "can_used" extra with
     * a default of true.
     */
    private boolean isCanUsed; //是否是可用的，可用和不可用客户端区分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        if (getIntent() != null) {
            isCanUsed = getIntent().getBooleanExtra("can_used", true);
        }
        // Only the usable list offers the link, and an instance opened with can_used false hides
        // it, so the chain stops after one level.
        linear_no_use.setVisibility(isCanUsed ? View.VISIBLE : View.GONE);

        segmentedGroup.setOnCheckedChangeListener(this);

        Bundle arguments = new Bundle();
        arguments.putBoolean("can_used", isCanUsed);
        // After recreation the fragment manager already holds fragments under "tab1" and "tab2";
        // reusing them keeps duplicate lists from being added into fl_coupon.
        if(storeFragment == null) {
            storeFragment = (CCPFragment) getSupportFragmentManager().findFragmentByTag("tab2");
        }
        if(platformFragment == null) {
            platformFragment = (CCPFragment) getSupportFragmentManager().findFragmentByTag("tab1");
        }
        if(storeFragment == null) {
            //商家红包
            storeFragment = newStoreFragment();
        }
        if(platformFragment == null) {
            //平台红包
            platformFragment =  newPlatformFragment();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!platformFragment.isAdded()) {
            transaction.add(R.id.fl_coupon, platformFragment, "tab1");
        }
        // The store list starts hidden, so the platform list is the first tab shown, which matches
        // the button21 branch below.
        if (!storeFragment.isAdded()) {
            transaction.add(R.id.fl_coupon, storeFragment, "tab2");
            transaction.hide(storeFragment);
        }
        // commitAllowingStateLoss lets the transaction run even after state has been saved, but
        // the change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // button21 selects the platform tab ("tab1") and any other id selects the store tab.
            // The null checks cover a change that fires before initViews has built the fragments.
            if (checkedId == R.id.button21) {
                if(platformFragment == null) {
                    platformFragment =  newPlatformFragment();
                    transaction.add(R.id.fl_coupon, platformFragment, "tab1");
                }
                transaction.show(platformFragment).hide(storeFragment);
                tvUnuse.setText("查看不可用红包 >>");
            } else {
                if(storeFragment == null) {
                    storeFragment = newStoreFragment();
                    transaction.add(R.id.fl_coupon, storeFragment, "tab2");
                }
                transaction.show(storeFragment).hide(platformFragment);
                tvUnuse.setText("查看不可用优惠券 >>");
            }
        transaction.commitAllowingStateLoss();
    }

    /**
     * This factory and newPlatformFragment differ only in the is_platform argument, false here and
     * true there; both copy isCanUsed, so they must be called after initViews has read the extra.
     */
    private CCPFragment newStoreFragment() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("can_used", isCanUsed);
        CCPFragment frag = new MyCouponFragment_();
        arguments.putBoolean("is_platform", false);
        frag.setArguments(arguments);
        return frag;
    }

    private CCPFragment newPlatformFragment() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("can_used", isCanUsed);
        CCPFragment frag = new MyCouponFragment_();
        //平台红包
        arguments.putBoolean("is_platform", true);
        frag.setArguments(arguments);

        return frag;
    }

    @Click(R.id.linear_no_use)
    void onNoUse() {
        // Starts the generated subclass, and can_used false makes the new instance hide its own
        // link.
        Intent intent = new Intent(this, MyCouponActivity_.class);
        intent.putExtra("can_used", false);
        startActivity(intent);
    }

    @Click(R.id.btn_back)
    void onBack() {
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false; only back has an effect, finishing the screen through onBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }
}
