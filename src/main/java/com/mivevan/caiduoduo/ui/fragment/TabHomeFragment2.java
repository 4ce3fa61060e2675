package com.mivevan.caiduoduo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivevan.caiduoduo.R;

import org.androidannotations.annotations.EFragment;

/**
 * The home page without the activity tabs, which TabHomeContainer shows when no activity is
 * running: the floors, location, messages and search of TabHomeFragment, with the tab strip and
 * pager hidden and no activity query.
 */
@EFragment
public class TabHomeFragment2 extends TabHomeFragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
            rootView.findViewById(R.id.tabs).setVisibility(View.GONE);
            rootView.findViewById(R.id.pager).setVisibility(View.GONE);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
