/*
 * Builds an error or empty-state panel in code, lays it over a container and marks it with a tag
 * so it can be found and removed later. addErrorView first removes any earlier panel, so a
 * container holds at most one of them. removeErrorView looks the panel up by tag and does nothing
 * when there is none. A button click reaches the caller's callback with the button's view id.
 */
package com.mivevan.caiduoduo.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.util.Strings;

/**
 * Puts an empty-state or error view over a container: image, title, subtitle and an action
 * button (shown when it has a text), and takes it away again.
 */
public class ErrorViewHelper {
    private static final String TAG = "ErrorViewHelper";

    public interface ActionCallBack {
        void clickEventByViewId(int viewId);
    }

    /**
     * The sixth argument is accepted for the callers' sake; no call gives it a text.
     */
    public static void addErrorView(ViewGroup container, int imgRes, String title, String subTitle,
                                    String buttonText, String extra, final ActionCallBack callBack) {
        removeErrorView(container);
        Context context = container.getContext();
        LinearLayout layout = new LinearLayout(context);
        // The tag is how removeErrorView finds this panel; without it, repeated calls would stack
        // panels.
        layout.setTag(TAG);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Clickable, so touches on the panel are consumed and do not reach the views beneath it.
        layout.setClickable(true);
        ImageView image = new ImageView(context);
        image.setImageResource(imgRes);
        layout.addView(image);
        // Titles use 16sp and subtitles 13sp; a null or empty text adds no view at all.
        addText(layout, title, 16);
        addText(layout, subTitle, 13);
        if (!Strings.isNullOrEmpty(buttonText)) {
            Button button = new Button(context);
            // This fixed id is the viewId the callback receives.
            button.setId(android.R.id.button1);
            button.setText(buttonText);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.clickEventByViewId(v.getId());
                    }
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container is made visible in case it was hidden; otherwise the panel would not show.
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a centred TextView of size sp, but only when text has content.
     */
    private static void addText(LinearLayout layout, String text, int sp) {
        if (!Strings.isNullOrEmpty(text)) {
            TextView view = new TextView(layout.getContext());
            view.setText(text);
            view.setTextSize(sp);
            view.setGravity(Gravity.CENTER);
            layout.addView(view);
        }
    }

    public static void removeErrorView(ViewGroup container) {
        // findViewWithTag searches the whole subtree, the container itself included.
        View old = container.findViewWithTag(TAG);
        if (old != null) {
            container.removeView(old);
        }
    }
}
