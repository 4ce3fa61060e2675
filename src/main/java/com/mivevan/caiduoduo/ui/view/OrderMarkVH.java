/*
 * Wraps the order memo input found in the given root view. It shows or hides its container, reads
 * and writes the field's text, hint and selection, and can register itself as a TextWatcher on the
 * field.
 */
package com.mivevan.caiduoduo.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.ToastUtil;

public class OrderMarkVH implements TextWatcher {
    private LinearLayout orderMarkView;
    public EditText editOrderMark;
    /**
     * Holds the trimmed text captured before each edit, but only while this watcher is registered.
     */
    private String strBeforeText;
    private View rootView;
    private final int limitCount = 200;

    public OrderMarkVH(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    private void initView(View rootView) {
        orderMarkView = (LinearLayout) rootView.findViewById(R.id.order_mark_view);
        editOrderMark = (EditText) rootView.findViewById(R.id.edit_order_mark);
    }

    public void show() {
        orderMarkView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        orderMarkView.setVisibility(View.GONE);
    }

    public void setText(String text) {
        editOrderMark.setText(text);
    }

    public void setSelection(int index) {
        editOrderMark.setSelection(index);
    }

    /**
     * The hint changes only for non-empty text, so null or "" keeps the current hint.
     */
    public void setDefaultText(String oderMargText) {
        if (!TextUtils.isEmpty(oderMargText)) {
            editOrderMark.setHint(oderMargText);
        }
    }

    /**
     * Returns the raw text, whereas getOrderMarkText trims it.
     */
    public String getMemo() {
        return editOrderMark.getText().toString();
    }

    /**
     * Callbacks arrive only between this call and removeOrderMarkTextWatch, so calls should be
     * paired.
     */
    public void addOrderMarkTextWatch() {
        editOrderMark.addTextChangedListener(this);
    }

    public void removeOrderMarkTextWatch() {
        editOrderMark.removeTextChangedListener(this);
    }


    public void showToast(String message) {
        ToastUtil.showMessage(message);
    }

    public String getOrderMarkText() {
        return editOrderMark.getText().toString().trim();
    }

    public EditText getOrderMarkEditText() {
        return editOrderMark;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Trimming means text made only of whitespace is stored as "".
        strBeforeText = s.toString().trim();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public View getRootView() {
        return rootView;
    }
}
