package com.github.evderel.expandablerecyclerview.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of a parent row that expands and collapses, as named by
 * {@link InnerOnParentExpandCollapseListener}.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {

    public ParentViewHolder(View itemView) {
        super(itemView);
    }
}
