/*
 * Collects the destructive and then the other texts into one item list, builds a platform
 * AlertDialog from it, and passes every tap to the listener as one position. Positive and neutral
 * buttons answer 0 and 1, list rows their index, and the negative button answers -1.
 */
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the AlertView dialog (com.bigkoo:alertview, not served), drawn with the platform
 * AlertDialog. Items are the destructive texts then the others, numbered from 0; the cancel
 * button answers {@link #CANCELPOSITION}. Alert style shows up to two items as buttons beside the
 * message, an action sheet shows them as a list.
 */
public class AlertView {
    public enum Style { ActionSheet, Alert }

    public static final int CANCELPOSITION = -1;

    private final AlertDialog.Builder mBuilder;
    private AlertDialog mDialog;
    private boolean mCancelable = true;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        final List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        mBuilder = new AlertDialog.Builder(context).setTitle(title);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int position = which == DialogInterface.BUTTON_NEGATIVE ? CANCELPOSITION
                        : which == DialogInterface.BUTTON_POSITIVE ? 0 : which == DialogInterface.BUTTON_NEUTRAL ? 1 : which;
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
            }
        };
        if (style == Style.Alert && items.size() <= 2) {
            mBuilder.setMessage(msg);
            if (items.size() > 0) {
                mBuilder.setPositiveButton(items.get(0), click);
            }
            if (items.size() > 1) {
                mBuilder.setNeutralButton(items.get(1), click);
            }
        } else {
            mBuilder.setItems(items.toArray(new String[0]), click);
        }
        if (cancel != null) {
            mBuilder.setNegativeButton(cancel, click);
        }
    }

    public AlertView setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public void show() {
        mDialog = mBuilder.setCancelable(mCancelable).create();
        mDialog.setCanceledOnTouchOutside(mCancelable);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public static class Builder {
        private Context context;
        private Style style = Style.Alert;
        private String title;
        private String message;
        private String cancel;
        private String[] destructive;
        private String[] others;
        private OnItemClickListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertView build() {
            return new AlertView(title, message, cancel, destructive, others, context, style, listener);
        }
    }
}
