/*
 * A bottom-pushed dialog with one wheel picker over a list of strings. The caller constructs it,
 * supplies entries through setPickerData and may preset an index; pressing OK reports the chosen
 * value and index through OptionWheelListener. selectedIndex is the state shared by the wheel
 * listener, setCurrentItem and the OK button.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.view.wheel.lib.ArrayWheelAdapter;
import com.mivevan.caiduoduo.ui.view.wheel.lib.OnWheelChangedListener;
import com.mivevan.caiduoduo.ui.view.wheel.lib.WheelView;
import com.mivevan.caiduoduo.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionsWheelDialog extends PushFromBottomDialog {
    private Context context;
    private WheelView optionsWV;
    private static final int MAX_VISIBLE_ITEMS = 7;
    private ArrayList<String> options = new ArrayList<String>();
    private OptionWheelListener optionWheelListener;
    private int selectedIndex;
    private Button btnOk;

    public OptionsWheelDialog(Context context, String title, OptionWheelListener listener) {
        super(context, R.layout.pickview_options);

        this.context = context;
        this.optionWheelListener = listener;
        optionsWV = (WheelView) findViewById(R.id.options1);
        // The text size is about 3.3% of the screen height, truncated to int; for a height of 2000
        // it is 2000 / 100 * 3.3 = 66.
        int textSize = (int) (DeviceUtil.getScreenHeight((Activity) context) / 100 * 3.3);
        optionsWV.TEXT_SIZE = textSize;

        // The layout holds three wheels, and only the first is used here.
        findViewById(R.id.options2).setVisibility(View.GONE);
        findViewById(R.id.options3).setVisibility(View.GONE);

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        optionsWV.setVisibleItems(MAX_VISIBLE_ITEMS);

        optionsWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // The index is read from the wheel on every change, so OK always reports the last
                // settled item.
                selectedIndex = optionsWV.getCurrentItem();
            }
        });

        btnOk = (Button) findViewById(R.id.btnSubmit);

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != optionWheelListener) {
                    // The value is looked up in options by the same index, and the dialog closes
                    // whether or not a listener was given.
                    optionWheelListener.onSelected(options.get(selectedIndex), selectedIndex);
                }
                dismiss();
            }
        });

        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        optionsWV.setCurrentItem(selectedIndex);
    }

    public void setPickerData(List<String> list) {
        // Entries are appended, so repeated calls accumulate; the adapter is rebuilt over the
        // whole list each time.
        options.addAll(list);

        optionsWV.setAdapter(new ArrayWheelAdapter<String>(options));
    }

    public void setCurrentItem(int selIndex) {
        // Both the field and the wheel are set, so OK reports this index even if the wheel is
        // never scrolled.
        this.selectedIndex = selIndex;

        optionsWV.setCurrentItem(selIndex);
    }

    public void setBtnOkDisabled() {
        btnOk.setEnabled(false);
        // Disabled state uses a fixed color; setBtnOkAbled restores white text.
        btnOk.setTextColor(Color.parseColor("#3b6c3f"));
    }

    public void setBtnOkAbled() {
        btnOk.setEnabled(true);
        btnOk.setTextColor(btnOk.getResources().getColor(R.color.white));
    }

    public interface OptionWheelListener {

        public void onSelected(String value, int index);
    }
}
