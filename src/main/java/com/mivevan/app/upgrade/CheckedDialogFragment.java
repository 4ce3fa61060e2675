/*
 * Shows a confirm dialog configured by setters before it is shown; onCreateView reads those fields
 * to fill the layout. The texts, gravity and outside-touch setting are written to the saved state
 * and read back in onCreate, so they survive recreation. The listener is not saved and is null
 * afterwards, so clicks then only dismiss. A null button text hides that button.
 */
package com.mivevan.app.upgrade;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * The update library's dialog: title, message and up to two buttons; the listener hears 1 for the
 * positive button and 2 for the negative one, and the dialog closes on either.
 */
public class CheckedDialogFragment extends DialogFragment implements View.OnClickListener {

    public interface OnClickBtnListener {
        /**
         * index is 1 for btn_ok and 2 for any other bound button.
         */
        void clicked(CheckedDialogFragment dialog, int index);
    }

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_MESSAGE_GRAVITY = "message_gravity";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";
    private static final String KEY_CANCELED_ON_TOUCH_OUTSIDE = "canceled_on_touch_outside";

    private String mTitle;
    private String mMessage;
    private int mMessageGravity;
    private String mPositive;
    private String mNegative;
    /**
     * Defaults to true, and onCreate restores true when the saved state lacks the key.
     */
    private boolean mCanceledOnTouchOutside = true;
    private OnClickBtnListener mListener;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setMessageGravity(int gravity) {
        mMessageGravity = gravity;
    }

    public void setPositiveButton(String text) {
        mPositive = text;
    }

    public void setNegativeButton(String text) {
        mNegative = text;
    }

    public void setOnButtonClickListener(OnClickBtnListener listener) {
        mListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, when the values from the setters are kept.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(KEY_TITLE);
            mMessage = savedInstanceState.getString(KEY_MESSAGE);
            mMessageGravity = savedInstanceState.getInt(KEY_MESSAGE_GRAVITY);
            mPositive = savedInstanceState.getString(KEY_POSITIVE);
            mNegative = savedInstanceState.getString(KEY_NEGATIVE);
            mCanceledOnTouchOutside = savedInstanceState.getBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, mTitle);
        outState.putString(KEY_MESSAGE, mMessage);
        outState.putInt(KEY_MESSAGE_GRAVITY, mMessageGravity);
        outState.putString(KEY_POSITIVE, mPositive);
        outState.putString(KEY_NEGATIVE, mNegative);
        outState.putBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE, mCanceledOnTouchOutside);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before the dialog's content is set, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        View view = inflater.inflate(R.layout.fragment_dialog_checkedmsg, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mTitle);
        TextView msg = (TextView) view.findViewById(R.id.tv_msg);
        msg.setText(mMessage);
        // 0 is the unset value and keeps the layout's own gravity.
        if (mMessageGravity != 0) {
            msg.setGravity(mMessageGravity);
        }
        bind((TextView) view.findViewById(R.id.btn_ok), mPositive);
        bind((TextView) view.findViewById(R.id.btn_cancel), mNegative);
        return view;
    }

    private void bind(TextView button, String text) {
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog closes even if the listener throws.
        dismiss();
        if (mListener != null) {
            mListener.clicked(this, v.getId() == R.id.btn_ok ? 1 : 2);
        }
    }
}
