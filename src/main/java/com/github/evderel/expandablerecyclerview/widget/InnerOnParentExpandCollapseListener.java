package com.github.evderel.expandablerecyclerview.widget;

/**
 * Notified when any ParentViewHolder expands or collapses; each call returns a boolean.
 */
interface InnerOnParentExpandCollapseListener {
    /**
     * 全局级别的 {@link ParentViewHolder} 展开监听
     *
     * @param holder The {@link ParentViewHolder} being clicked to expand
     */
    boolean onParentExpand(ParentViewHolder holder);

    boolean onParentCollapse(ParentViewHolder holder);
}
