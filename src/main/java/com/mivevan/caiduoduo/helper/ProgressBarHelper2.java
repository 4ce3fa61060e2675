/*
 * Shows a small loading indicator over a view by wrapping that view, in place, inside a new
 * RelativeLayout that also holds the indicator. init must run before the other public methods. It
 * records the target, creates the indicator and does the wrapping with the indicator hidden.
 * showProgressBar, hideProgressBar and isShow then only switch visibility and, in blocking mode,
 * the clickability of the layer holding the indicator. removeProgressBar reverses the wrapping,
 * using the wrapper's tag to recognize it.
 */
package com.mivevan.caiduoduo.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;

/**
 * 进度条辅助类
 */
public class ProgressBarHelper2 {
    /**
     * The wrapped target; hideProgressBar always makes it visible again.
     */
    private View content;
    /**
     * Tag set on each wrapper and compared in removeProgressBar to recognize one. Because the
     * field is public and mutable, it must hold the same value at wrap and unwrap time.
     */
    public int ERRO_PARENT_ID = 10000;// 包裹布局的标签
    private ProgressBar progressBar;
    /**
     * When true, the indicator sits in a full-size clickable layer above the content, so the layer
     * takes touches instead of the content.
     */
    private boolean isBlock = false;// 是否阻塞操作

    /**
     * 使用进度条替换控件
     * @param viewController 被替换的控件
     * @param hideProgress 是否隐藏进度条
     * @param hideContent 是否隐藏内容控件
     * @param progressBar 进度条控件
     * @param blockOpr 是否阻塞用户操作
     */
    private void addProgressBar(View viewController, boolean hideProgress, boolean hideContent, ProgressBar progressBar, boolean blockOpr) {
        // If the target has no parent yet, nothing is wrapped.
        ViewGroup viewGroup = (ViewGroup) viewController.getParent();
        if (viewGroup != null) {
            // The wrapper takes the target's slot and layout params. For example, a target at
            // index 2 leaves the parent and a wrapper is inserted at index 2, so sibling order and
            // size are kept.
            int index = viewGroup.indexOfChild(viewController);
            viewGroup.removeView(viewController);
            RelativeLayout relativeLayout = new RelativeLayout(viewController.getContext());
            relativeLayout.setTag(ERRO_PARENT_ID);
            viewGroup.addView(relativeLayout, index, viewController.getLayoutParams());
            //设置居中
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(viewController.getLayoutParams().width,
                    viewController.getLayoutParams().height);
            // Inside the wrapper the target keeps its own width and height, centered.
            rp.addRule(RelativeLayout.CENTER_IN_PARENT);
            //添加内容控件
            relativeLayout.setEnabled(true);
            relativeLayout.addView(viewController, rp);
            if(blockOpr) {
                // 设置为阻塞
                RelativeLayout.LayoutParams rp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // Extra layer matching the wrapper's size, added after the content so it draws on
                // top and receives touches first.
                RelativeLayout r = new RelativeLayout(viewController.getContext());
                r.addView(progressBar);
                r.setClickable(true);// 设置为阻塞的，防止进度条显示期间用户操作
                relativeLayout.addView(r, rp2);
            } else {
                //可以在上面添加view
                relativeLayout.addView(progressBar);
            }
            //隐藏进度条
            if (hideProgress) {
                // init passes true here, so the indicator starts out GONE.
                progressBar.setVisibility(View.GONE);
            }
            //隐藏展示内容
            if (hideContent) {
                // INVISIBLE rather than GONE keeps the content's space, so the wrapper does not
                // shrink while loading.
                viewController.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 定义一个进度条
     */
    private ProgressBar getLoadingProgressBar() {
        // Built on the application context, not the target's context.
        return new ProgressSmallLoading(AppContext.getInstance().getApplicationContext());
    }

    /**
     * 将替换的控件还原回去
     */
    private void removeProgressBar(View errorView) {
        //先删控件，再还原
        ViewGroup relativeLayout = (ViewGroup) errorView.getParent();
        // Only a parent tagged ERRO_PARENT_ID is unwrapped; any other parent leaves the view where
        // it is.
        int id = (int) relativeLayout.getTag();
        if (id == ERRO_PARENT_ID) {
            relativeLayout.removeView(errorView);
            ViewGroup parentView = (ViewGroup) relativeLayout.getParent();
            if (parentView != null) {
                int index = parentView.indexOfChild(relativeLayout);
                parentView.removeView(relativeLayout);
                // The wrapper's layout params are the target's original ones, and the index is the
                // wrapper's slot, so the view returns to its old position and size.
                parentView.addView(errorView, index, relativeLayout.getLayoutParams());
            }
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示进度条
     *
     * @param handleClick 是否隐藏内容控件
     */
    private void showProgressBar(boolean handleClick) {
        // The bar's parent is the blocking layer in blocking mode and the wrapper otherwise.
        progressBar.setVisibility(View.VISIBLE);

        // Making the layer clickable makes it take touches over the content.
        if(isBlock) {
            // 设置为阻塞的
            ((ViewGroup)progressBar.getParent()).setClickable(true);
        }

        // The public overload passes false, so the content stays visible.
        if (handleClick) {
            content.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏进度条
     */
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        // The content is shown even if the matching show call never hid it.
        content.setVisibility(View.VISIBLE);

        if(isBlock) {
            // 取消阻塞
            ((ViewGroup)progressBar.getParent()).setClickable(false);
        }
    }

    /**
     * 进度条的初始化
     */
    public void init(View target) {
        // Non-blocking by default.
        init(target, false);
    }

    /**
     * 进度条的初始化
     */
    public void init(View target, boolean block) {
        this.content = target;
        this.isBlock = block;
        // Each init creates a new indicator and wraps the given target again.
        progressBar = getLoadingProgressBar();
        //初始化时候不可见
        addProgressBar(target, true, false, progressBar, block);
    }

    /**
     * 显示进度条，内容控件保持可见
     */
    public void showProgressBar() {
        // Shows the indicator while the content stays visible; in blocking mode its layer also
        // becomes clickable.
        showProgressBar(false);
    }

    /**
     * 进度条是否在显示过程中
     */
    public boolean isShow() {
        // Reports only the indicator's visibility, not whether the content is hidden.
        return progressBar.getVisibility() == View.VISIBLE;
    }

}
