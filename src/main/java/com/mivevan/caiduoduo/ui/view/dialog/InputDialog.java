/*
 * Dialog assembled by its Builder. The Builder records a layout, the id of an EditText inside it,
 * optional button texts with their listeners, and a starting text. show() stacks the inflated
 * layout over a row of buttons, sets that column as the dialog's content and shows it. The
 * constructor is private, so dialogs come only from Builder.show(), and each button reads the
 * EditText at the moment it is clicked.
 */
package com.mivevan.caiduoduo.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A dialog showing a given layout with a text field, and a cancel and a confirm button under it.
 * Each button hands the dialog and the typed text to its listener.
 */
public class InputDialog extends Dialog {

    public interface ButtonActionListener {
        void onClick(Dialog dialog, CharSequence input);
    }

    /**
     * The title bar is removed before any content is set, as requestWindowFeature requires.
     */
    private InputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private int editTextId;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private ButtonActionListener positiveListener;
        private ButtonActionListener negativeListener;
        private String defaultText;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * show() needs both values: the layout is inflated, and the id must name an EditText
         * inside it.
         */
        public Builder setView(int layoutRes, int editTextId) {
            this.layoutRes = layoutRes;
            this.editTextId = editTextId;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, ButtonActionListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, ButtonActionListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setInputDefaultText(String text) {
            this.defaultText = text;
            return this;
        }

        public InputDialog show() {
            final InputDialog dialog = new InputDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // Inflating against root without attaching gives the layout params fitting a
            // LinearLayout before it is added.
            root.addView(LayoutInflater.from(context).inflate(layoutRes, root, false));
            final EditText editText = (EditText) root.findViewById(editTextId);
            if (defaultText != null) {
                editText.setText(defaultText);
                // The cursor goes to the end of the default text.
                editText.setSelection(defaultText.length());
            }
            LinearLayout buttons = new LinearLayout(context);
            // The negative button is added first, so cancel comes before confirm in the row.
            addButton(buttons, dialog, editText, negativeText, negativeListener);
            addButton(buttons, dialog, editText, positiveText, positiveListener);
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }

        private void addButton(LinearLayout buttons, final InputDialog dialog, final EditText editText,
                               CharSequence text, final ButtonActionListener listener) {
            // A button whose text was never set is not created.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener the dialog stays open unless the listener dismisses it;
                    // without one the click only dismisses. The text handed over is the field's
                    // live Editable.
                    if (listener != null) {
                        listener.onClick(dialog, editText.getText());
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Width 0 with weight 1 gives each shown button an equal share of the row.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
