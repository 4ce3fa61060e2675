/*
 * Cart guide overlay shown as a full-width dialog. Tapping its background saves CART_FIRST as true
 * through SharePersistentUtils and closes it. show adds the fragment under the tag
 * "CartDialogFragment" through the activity's FragmentManager, only while the activity is still
 * running and the fragment is not detached.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.SharePersistentUtils;

/**
 * 购物车引导弹窗
 */
public class CartGuideDialogFragment extends DialogFragment{
    private View view;
    private FrameLayout fr_bg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The background and layout set after inflation override these. The window ends up
        // transparent, full width, and only as tall as its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#5f000000")));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        View view = inflater.inflate(R.layout.cart_guide_dialog, container, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00)));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fr_bg = (FrameLayout) view.findViewById(R.id.fr_bg);
        fr_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved only on this tap. Closing the dialog another way, such as the
                // back key, leaves it unset.
                SharePersistentUtils.saveBoolean(getActivity(),"CART_FIRST",true);
                dismiss();
            }
        });
        return view;
    }

    public void show(Activity activity) {
        Bundle args = new Bundle();
        args.putInt("num", 0);
        // Same guard as the ad dialog: a finishing activity or a detached fragment means nothing
        // is shown.
        if(activity!=null&&!activity.isFinishing()&&!isDetached()){
            FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
            setArguments(args);
            ft.add(CartGuideDialogFragment.this, "CartDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    public static CartGuideDialogFragment getInstance() {
        return new CartGuideDialogFragment();
    }
}
