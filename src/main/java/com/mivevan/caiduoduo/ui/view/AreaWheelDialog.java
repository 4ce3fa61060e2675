/*
 * Shows a bottom-sliding dialog with one wheel of area names and reports the confirmed choice
 * through AreaWheelListener. The layout's second and third wheels are hidden, and the text size is
 * scaled from screen height. setPickerData must supply the AreaInfo list before confirming,
 * because the OK handler indexes that list with the wheel's last selected position.
 * selectedAreaIndex is updated both by wheel scrolling and by setCurrentItem, and it is the value
 * handed back with the chosen AreaInfo.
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
import com.mivevan.jiannong.service.provide.system.info.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class AreaWheelDialog extends PushFromBottomDialog {
    private static final int MAX_VISIBLE_ITEMS = 7;
    private AreaWheelListener areaWheelListener;

    private WheelView areaWV;
    private ArrayList<String> options = new ArrayList<>();
    private List<AreaInfo> areaList;
    private int selectedAreaIndex;
    private Button btnOk;
    private Context context;

    public interface AreaWheelListener {
        void onAreaSelected(AreaInfo selectedArea, int selectedIndex);
    }

    public AreaWheelDialog(Context cxt, String title, final AreaWheelListener areaWheelListener) {
        super(cxt, R.layout.pickview_options);
        this.context = cxt;
        this.areaWheelListener = areaWheelListener;

        areaWV = (WheelView) findViewById(R.id.options1);

        // Casting the context to Activity means the dialog must be built with an Activity context.
        int screenHei = DeviceUtil.getScreenHeight((Activity) context);
        // screenHei / 100 uses integer division before scaling: a height of 1920 gives 19 * 3.3 =
        // 62.7, truncated to 62.
        int textSize = (int) (screenHei / 100 * 3.3);
        areaWV.TEXT_SIZE = textSize;
        findViewById(R.id.options2).setVisibility(View.GONE);
        findViewById(R.id.options3).setVisibility(View.GONE);

        TextView txtTitle = (TextView) findViewById(R.id.title);
        txtTitle.setText(title);
        areaWV.setVisibleItems(MAX_VISIBLE_ITEMS);
        areaWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the wheel's current item, not newValue, to keep selectedAreaIndex in step
                // with the wheel's own position.
                selectedAreaIndex = areaWV.getCurrentItem();
            }
        });

        btnOk = (Button) findViewById(R.id.btnSubmit);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AreaWheelDialog.this.areaWheelListener != null) {
                    // The callback receives both the AreaInfo at the selected position and that
                    // position. The dialog is dismissed whether or not a listener exists.
                    AreaWheelDialog.this.areaWheelListener.onAreaSelected(areaList.get(selectedAreaIndex), selectedAreaIndex);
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
        // selectedAreaIndex is still its default 0 at this point.
        areaWV.setCurrentItem(selectedAreaIndex);
    }

    public void setPickerData(List<AreaInfo> areaList) {
        this.areaList = areaList;

        // The names list is rebuilt in the same order as areaList, so wheel positions map
        // one-to-one onto AreaInfo indexes.
        options.clear();
        for (AreaInfo area : areaList) {
            options.add(area.getName());
        }

        areaWV.setAdapter(new ArrayWheelAdapter<String>(options));
    }

    public void setCurrentItem(int selIndex) {
        // The field is set alongside the wheel so a confirm with no scrolling still reports this
        // index.
        selectedAreaIndex = selIndex;
        areaWV.setCurrentItem(selIndex);
    }

    public void setBtnOkDisabled() {
        btnOk.setEnabled(false);
        // A disabled OK gets a fixed muted color, and setBtnOkAbled restores the white resource
        // color.
        btnOk.setTextColor(Color.parseColor("#3b6c3f"));
    }

    public void setBtnOkAbled() {
        btnOk.setEnabled(true);
        btnOk.setTextColor(btnOk.getResources().getColor(R.color.white));
    }
}
