/*
 * Dialog pinned to the bottom-left of the screen and stretched to the full display width. The two
 * content constructors apply the custom_dialog2 style and run init. The context-only constructor
 * skips init, so it gets neither the placement nor the content.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mivevan.caiduoduo.R;

/**
 * 从底部弹出的对话框
 */
public class PushFromBottomDialog  extends Dialog {


	public PushFromBottomDialog(Context context) {
		super(context);
	}

	/**
	 * The layout's root must be a LinearLayout, or the cast fails.
	 */
	public PushFromBottomDialog(Context context, int layout){
		super(context, R.style.custom_dialog2);
		LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(layout, null);
		init(context, contentView);
	}

	public PushFromBottomDialog(Context context, View contentView){
		super(context, R.style.custom_dialog2);
		init(context, contentView);
	}

	private void init(Context context, View contentView){
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM|Gravity.LEFT; //可根据ｘ，ｙ坐标设置显示的位置
		params.x = 0;//对话框的位置
		params.y = 0;
		// The context must be an Activity, or this cast throws. The minimum width equals the
		// display width so the content spans the screen.
		contentView.setMinimumWidth( ((Activity)context).getWindowManager().getDefaultDisplay().getWidth() + 0 );
		onWindowAttributesChanged( params );

        // The keyboard starts hidden, and the window resizes when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(false);

		setCancelable(true);
		// This later call sets the outside-touch behaviour, so a touch outside the dialog
		// dismisses it, as does the back key.
		setCanceledOnTouchOutside(true);

		setContentView(contentView);
		if(context  instanceof Activity && !((Activity)context).isFinishing()){

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
