/*
 * Builds a bottom-sheet picker with two linked wheels, one for the day and one for a time slot on
 * that day, and reports the chosen slot as start and end dates. The constructor computes the day
 * and slot lists from the current clock and then wires the wheels. Changing the day swaps the slot
 * adapter and clamps the slot index. The OK button turns the two indexes into dates plus a display
 * label for the DeliverTimeWheelListener. selectedDayIndex and selectedTimeIndex are shared by all
 * listeners and index options, dateList and timeList, which are filled in step so position i
 * describes the same day in all three.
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
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *
 * dialog滚动view
 */
public class DeliverTimeWheelDialog extends PushFromBottomDialog {

    private static final int MAX_VISIBLE_ITEMS = 7;
    private WheelView dayWV;
    private WheelView timeWV;
    private Context context;
    private boolean isAbled = true;
    private DeliverTimeWheelListener deliverTimeWheelListener;
    // 当前时间天索引
    private int selectedDayIndex;
    // 当前时间小时索引
    private int selectedTimeIndex;
    /**
     * Entry i is the calendar day behind day label i. Only its date part is used, when OK is
     * pressed.
     */
    private List<Date> dateList = new ArrayList<>();
    private Button btnOk;
    // 天数
    private ArrayList<String> options = new ArrayList<>();
    /**
     * One slot list per day label, in the same order as options.
     */
    private ArrayList<ArrayList<String>> timeList = new ArrayList<>();

    public DeliverTimeWheelDialog(Context context, boolean isAbled, String title, int selectedDayIndex, int selectedTimeIndex, DeliverTimeWheelListener deliverTimeWheelListener) {
        super(context, R.layout.settlement_delivertime_wheel_view);
        this.context = context;
        this.selectedDayIndex = selectedDayIndex;
        this.selectedTimeIndex = selectedTimeIndex;
        this.deliverTimeWheelListener = deliverTimeWheelListener;
        this.isAbled = isAbled;
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int nowHour = c.get(Calendar.HOUR_OF_DAY);
        // Today is offered only when the hour is 10 through 18. At 9 or earlier, or at 19 or
        // later, the list starts with tomorrow.
        if (!(nowHour >= 19 || nowHour <= 9)) {

            options.add("今天");
            dateList.add(new Date());
            ArrayList<String> times = new ArrayList<>();

            // Slots start at the current hour and step by two while below 20, each labelled as a
            // one-hour span. At hour 14 this gives 14:00-15:00, 16:00-17:00 and 18:00-19:00.
            for (int i = nowHour; i < 20; i += 2) {
                times.add(i + ":00-" + (i + 1) + ":00");
            }
            timeList.add(times);
        }

        // Adds one to the day of month. Calendar is lenient by default, so the last day of a month
        // rolls over to the 1st of the next month.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) + 1);
        options.add("明天");
        dateList.add(c.getTime());
        ArrayList<String> times = new ArrayList<>();

        // Tomorrow always gets the six slots starting at 9, 11, 13, 15, 17 and 19.
        for (int i = 9; i < 20; i += 2) {
            times.add(i + ":00-" + (i + 1) + ":00");
        }
        timeList.add(times);

        dayWV = (WheelView) findViewById(R.id.day);
        timeWV = (WheelView) findViewById(R.id.time);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(title);
        // The context must be an Activity, because it is cast here for the screen height lookup.
        int height = DeviceUtil.getScreenHeight((Activity) context);
        // Integer division runs first, so a 1920-pixel screen gives 19 * 3.3 = 62.7, which is cut
        // to 62.
        int textSize = (int) (height / 100 * 3.3);

        dayWV.TEXT_SIZE = textSize;
        timeWV.TEXT_SIZE = textSize;
        dayWV.setVisibleItems(MAX_VISIBLE_ITEMS);
        timeWV.setVisibleItems(MAX_VISIBLE_ITEMS);

        ArrayWheelAdapter<String> sourceAdapter = new ArrayWheelAdapter<String>(options);
        dayWV.setAdapter(sourceAdapter);

        dayWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The index must be updated before updateTime, which reads it to choose the slot
                // list.
                DeliverTimeWheelDialog.this.selectedDayIndex = dayWV.getCurrentItem();
                updateTime();
                // Clamps the kept slot to the new day's range. Moving from tomorrow's sixth slot
                // (index 5) to a today with three slots lands on index 2.
                DeliverTimeWheelDialog.this.selectedTimeIndex = Math.min(DeliverTimeWheelDialog.this.selectedTimeIndex, timeList.get(DeliverTimeWheelDialog.this.selectedDayIndex).size() - 1);
                timeWV.setCurrentItem(DeliverTimeWheelDialog.this.selectedTimeIndex);
            }
        });

        timeWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                DeliverTimeWheelDialog.this.selectedTimeIndex = timeWV.getCurrentItem();
            }
        });

        btnOk = (Button) findViewById(R.id.btn_myinfo_edit_sel_city_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeliverTimeWheelDialog.this.deliverTimeWheelListener != null) {
                    Date date = dateList.get(DeliverTimeWheelDialog.this.selectedDayIndex);
                    String time = 	timeList.get(DeliverTimeWheelDialog.this.selectedDayIndex).get(DeliverTimeWheelDialog.this.selectedTimeIndex);
                    // A label such as 9:00-10:00 splits into 9:00 and 10:00. Appending :00 adds
                    // the seconds field that the parse pattern expects.
                    String[] times = time.split("-");
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = format.format(date);
                    Date bDate = DateUtil.getDate(dateStr+" "+times[0]+":00", "yyyy-MM-dd HH:mm:ss");
                    Date eDate = DateUtil.getDate(dateStr+" "+times[1]+":00", "yyyy-MM-dd HH:mm:ss");
                    // The label passed on joins the day name and the slot, for example the
                    // tomorrow label followed by 9:00-10:00. Both indexes are passed too, so the
                    // caller can reopen the picker at the same place.
                    DeliverTimeWheelDialog.this.deliverTimeWheelListener.deliverTime(bDate, eDate, options.get(DeliverTimeWheelDialog.this.selectedDayIndex) + " " + time, DeliverTimeWheelDialog.this.selectedDayIndex, DeliverTimeWheelDialog.this.selectedTimeIndex);
                }
                dismiss();
            }
        });

        Button btnCancel = (Button) findViewById(R.id.btn_myinfo_edit_sel_city_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Incoming indexes may come from a time when today was still listed. Clamping keeps them
        // in range when only tomorrow remains, so day 1 becomes 0.
        this.selectedDayIndex = Math.min(selectedDayIndex, options.size() - 1);
        this.selectedTimeIndex = Math.min(selectedTimeIndex, timeList.get(this.selectedDayIndex).size() - 1);
        updateTime();
        dayWV.setCurrentItem(this.selectedDayIndex);
        timeWV.setCurrentItem(this.selectedTimeIndex);
        // This call must come after btnOk is bound, because both enable paths change the button.
        setIsAbled(isAbled);
    }

    /**
     * Unlike the constructor, this neither clamps the indexes nor reloads the slot adapter.
     * Callers must pass positions that are valid for the current lists.
     */
    public void setCurrentItem(int dayIndex, int timeIndex){
        this.selectedDayIndex = dayIndex;
        this.selectedTimeIndex = timeIndex;
        dayWV.setCurrentItem(selectedDayIndex);
        timeWV.setCurrentItem(selectedTimeIndex);
    }

    public void setIsAbled(boolean isAbled) {
        this.isAbled = isAbled;
        if(isAbled){
            setBtnOkAbled();
        }else{
            setBtnOkDisabled();
        }
    }

    public void setBtnOkDisabled() {
        this.isAbled = false;
        btnOk.setEnabled(false);
        btnOk.setTextColor(Color.parseColor("#3b6c3f"));
    }

    public void setBtnOkAbled(){
        this.isAbled = true;
        btnOk.setEnabled(true);
        btnOk.setTextColor(btnOk.getResources().getColor(R.color.white));
    }

    /**
     *更新小时
     */
    private void updateTime() {
        // Reads selectedDayIndex, so that index must be set before this is called.
        ArrayList<String> time = timeList.get(selectedDayIndex);
        ArrayWheelAdapter<String> timeAdapter = new ArrayWheelAdapter<String>(time, 15);
        timeWV.setAdapter(timeAdapter);
    }

    public interface DeliverTimeWheelListener{
        void deliverTime(Date startDate, Date endDate, String timeStr, int selectDayIndex, int selectTimeIndex);
    }
}
