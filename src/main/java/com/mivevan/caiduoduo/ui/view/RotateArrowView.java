/*
 * A RelativeLayout that inflates an icon-and-message child and turns the icon between 0 and 180
 * degrees. Calls must come in order: first setType, then initViews, which picks the horizontal or
 * vertical layout, adds it with matching params and builds both animations. startAnimationIn and
 * startAnimationOut do nothing until initViews has run.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.Strings;

/**
 * 旋转箭头界面
 * 
 * 
 */
public class RotateArrowView extends RelativeLayout {

	public static final int ANIMATION_TYPE_HORIZONTAL = 1;

	public static final int ANIMATION_TYPE_VERTICAL = 2;

	/**
	 * Zero unless setType is called, and zero takes the vertical layout and full-height params.
	 */
	private int mType;

	private Context mContext;

	private Animation mAniRotateIn;

	private Animation mAniRotateOut;

	private ImageView mChildImageView;

	private TextView mChildTextView;

	public RotateArrowView(Context context) {
		super(context);
		mContext = context;
	}

	public RotateArrowView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		mContext = context;
	}

	private RotateAnimation createAnimation(float fromDegrees, float toDegrees) {
		// The arrow turns about its own centre. fillAfter
		// keeps it at the end angle after the 300 ms run.
		RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(300L);
		animation.setFillAfter(true);
		return animation;
	}

	private RelativeLayout.LayoutParams getParams() {
		// Horizontal fills the width, any other type fills the height.
		int height = LayoutParams.WRAP_CONTENT;
		int width = LayoutParams.WRAP_CONTENT;
		switch (mType) {
		case ANIMATION_TYPE_HORIZONTAL:
			width = LayoutParams.MATCH_PARENT;
			break;
		default:
			height = LayoutParams.MATCH_PARENT;
			break;
		}
		return new RelativeLayout.LayoutParams(width, height);
	}

	private void initAnimation() {
		// After the switch, both animations are rebuilt the same way for every type: in turns 0 to
		// 180 degrees and out turns 180 to 0.
		switch (mType) {
		case ANIMATION_TYPE_HORIZONTAL:
			mAniRotateIn = createAnimation(0.0F, 180.0F);
			mAniRotateOut = createAnimation(180.0F, 0.0F);
			break;

		}
		mAniRotateIn = createAnimation(0.0F, 180.0F);
		mAniRotateOut = createAnimation(180.0F, 0.0F);
	}

	public int getType() {
		return mType;
	}

	/**
	 * Inflates from the AppContext instance; mContext is only checked for null. Each call adds
	 * another child and repoints the image and text fields at the newest one.
	 */
	public void initViews(int iconResId, String msg) {
		if (mContext != null) {
			LayoutInflater inflater = LayoutInflater.from(AppContext.getInstance());
			View view;
			switch (mType) {
			default:
				view = inflater.inflate(R.layout.rotate_arrow_ver_layout, null);
				break;
			case ANIMATION_TYPE_HORIZONTAL:
				view = inflater.inflate(R.layout.rotate_arrow_hor_layout, null);
				break;
			}
			mChildImageView = ((ImageView) view.findViewById(R.id.img_rotate_arrow_icon));
			mChildImageView.setBackgroundResource(iconResId);
			mChildTextView = ((TextView) view.findViewById(R.id.txt_rotate_arrow_msg));
			setText(msg);
			addView(view, getParams());
			initAnimation();
		}
	}

	/**
	 * A null or empty message shows as an empty string. Before initViews there is no text view, so
	 * the call is ignored.
	 */
	public void setText(String msg) {
		if (mChildTextView != null) {
			String text = msg;
			if (Strings.isNullOrEmpty(text))
				text = "";
			mChildTextView.setText(text);
		}
	}

	public void setTextSize(int size) {
		if (mChildTextView != null)
			mChildTextView.setTextSize(size);
	}

	public void setType(int type) {
		mType = type;
	}

	public void startAnimationIn() {
		// Any running rotation is cleared first, so a new start replaces it. For example, in
		// leaves the icon at 180 degrees until out turns it back to 0.
		if (mChildImageView != null)
			mChildImageView.clearAnimation();
		if (mAniRotateIn != null) {
			mChildImageView.setAnimation(mAniRotateIn);
			mAniRotateIn.startNow();
		}
	}

	public void startAnimationOut() {
		if (mChildImageView != null)
			mChildImageView.clearAnimation();
		if (mAniRotateOut != null) {
			mChildImageView.setAnimation(mAniRotateOut);
			mAniRotateOut.startNow();
		}
	}
}
