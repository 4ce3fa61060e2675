/*
 * Package-private callback through which a RecyclerView owner handles item clicks and long clicks,
 * and returns int arrays registering those events.
 */
package com.github.evderel.expandablerecyclerview.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

interface ExpandableViewHolderCallback {
    void onItemClick(RecyclerView owner, View view);
    boolean onItemLongClick(RecyclerView owner, View view);
    int[] onRegisterClickEvent(RecyclerView owner);
    int[] onRegisterLongClickEvent(RecyclerView owner);
}
