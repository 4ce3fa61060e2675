/*
 * Title bar that, once inflated, looks up its back button, menu icon and title text by id and
 * routes back clicks to itself. A back click runs the optional listener first and then finishes
 * the host Activity when the context is one. The visibility helpers and the menu and title setters
 * act on those looked-up views. They therefore need the layout to contain those views, or
 * replacements supplied through setMenu and setText.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;

public class TitleLinearLayout extends LinearLayout implements View.OnClickListener {

	public TitleLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TitleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TitleLinearLayout(Context context) {
		super(context);
	}
	
	/**
	 * Extra action run before the Activity is finished; the finish happens whether or not a
	 * listener is set.
	 */
	private View.OnClickListener backListener;

	private View back;

	private ImageView menu;

	private TextView text;

	private RelativeLayout operate;

	private TextView webBack;
	private TextView webClose;
	
	/**
	 * 获取Back View对象
	 * @return
	 */
	public View getBack() {
		return back;
	}

	/**
	 * 获取Menu
	 * @return
	 */
	public ImageView getMenu() {
		return menu;
	}

	/**
	 * 获取文本Text
	 * @return
	 */
	public TextView getText() {
		return text;
	}

	@Override
	public void onClick(View v) {
		// Only the back view is given this listener, so only its clicks arrive here.
		if (v == back) {
			if (backListener != null)
				backListener.onClick(v);
			// The finish step is skipped when this view's context is not an Activity.
			if (getContext() instanceof Activity)
				((Activity) getContext()).finish();
		}
		
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * 只显示文本
	 */
	public void onlyShowText() {
		// INVISIBLE keeps the space of both views, so the surrounding layout does not shift.
		menu.setVisibility(INVISIBLE);
		back.setVisibility(INVISIBLE);
	}

	/**
	 * 设置返回按扭图标
	 * @param iconId
	 */
	public void setBackIcon(int iconId) {
		((ImageView) back).setImageResource(iconId);
	}

	/**
	 * 设置返回按钮事件
	 * @param listener
	 */
	public void setBackListener(View.OnClickListener listener) {
		this.backListener = listener;
	}

	/**
	 * 设置菜单View
	 * @param menu
	 */
	public void setMenu(ImageView menu) {
		// Replaces only the reference; later calls to setMenuIcon, setMenuOnClickListener and the
		// show methods act on the supplied view.
		this.menu = menu;
	}

	/**
	 * 设置菜单图标
	 * @param iconId 
	 */
	public void setMenuIcon(int iconId) {
		menu.setImageResource(iconId);
	}

	/**
	 * 设置菜单点击事件
	 * @param listener
	 */
	public void setMenuOnClickListener(View.OnClickListener listener) {
		menu.setOnClickListener(listener);
	}

	/**
	 * 设置标题Text
	 * @param text
	 */
	public void setText(TextView text) {
		// Replaces only the reference, so setTextcontent and getText then use the supplied view.
		this.text = text;
	}

	/**
	 * 设置标题内容
	 * @param text
	 */
	public void setTextcontent(String text) {
		this.text.setText(text);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children exist only once inflation finishes, so the lookups run here; an id missing from
		// the layout leaves its field null.
		back = findViewById(R.id.back);
		menu = (ImageView) findViewById(R.id.menu);
		text = (TextView) findViewById(R.id.txtTitle);
		operate = (RelativeLayout) findViewById(R.id.rl_webview_operate);
		webBack = (TextView) findViewById(R.id.tv_webview_back);
		webClose = (TextView) findViewById(R.id.tv_webview_close);
		// The back listener is attached only when a back view was found.
		if (back != null)
			back.setOnClickListener(this);
	}

	/**
	 * 显示标题和返回按钮
	 */
	public void showBackAndText() {
		menu.setVisibility(View.INVISIBLE);
		back.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示标题和菜单
	 */
	public void showMenuAndText() {
		menu.setVisibility(View.VISIBLE);
		back.setVisibility(View.INVISIBLE);
	}
}
