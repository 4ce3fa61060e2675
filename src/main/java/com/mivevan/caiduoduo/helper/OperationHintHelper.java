/*
 * Shows an AlertView built from an OperationHints object and passes the button press on to an
 * OperationEvent. A cancel button appears only when the hint's confirm flag is true, while the
 * confirm button is always shown. Empty button texts fall back to fixed default labels. The dialog
 * is made non-cancelable and returned after it is shown.
 */
package com.mivevan.caiduoduo.helper;

import android.app.Activity;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.common.model.OperationHints;

public class OperationHintHelper {

    private static OperationHintHelper instance;

    private OperationHintHelper() {
    }

    public static OperationHintHelper getInstance() {

        if (instance == null) {

            instance = new OperationHintHelper();

        }

        return instance;

    }

    public interface OperationEvent {

        void onCancel();

        void onSure();
    }

    public AlertView confirmDialog(Activity activity, final OperationHints operationHints, final OperationEvent callBack) {

        AlertView.Builder builder = new AlertView.Builder()
                .setContext(activity)
                .setStyle(AlertView.Style.Alert)
                .setTitle(operationHints.getTitle())
                .setMessage(operationHints.getContent());

        // getConfirm is a Boolean, and null counts as false, which gives a dialog with only the
        // confirm button.
        if (operationHints.getConfirm() != null && operationHints.getConfirm()) {

            builder.setCancelText(Strings.isNullOrEmpty(operationHints.getCancelBtnText()) ? "取消" : operationHints.getCancelBtnText());

        }

        // setOthers(null) adds no extra buttons, so the destructive button is the only one besides
        // cancel.
        builder.setDestructive(Strings.isNullOrEmpty(operationHints.getConfirmBtnText()) ? "确定" : operationHints.getConfirmBtnText())
                .setOthers(null)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (callBack != null) {
                            // Position -1 is treated as cancel. With no other buttons, any other
                            // position is the confirm button.
                            if (position == -1) {
                                callBack.onCancel();
                            } else {
                                callBack.onSure();
                            }
                        }
                    }
                });

        AlertView alertView = builder.build();

        alertView.setCancelable(false);

        alertView.show();

        // The dialog is returned so the caller can dismiss it, since it is non-cancelable.
        return alertView;

    }
}
