/*
 * Robolectric tests check the app's pickers and input dialogs. Each test gets a fresh set-up
 * activity, because JUnit makes a new instance of the class for every test. A WheelView is driven
 * by setting items in code and by a synthetic drag, and its change listener records each change as
 * "old>new". OptionsWheelDialog and InputDialog are shown, and their buttons are clicked to check
 * what their listeners receive and that the dialog is closed afterwards.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.view.dialog.InputDialog;
import com.mivevan.caiduoduo.ui.view.wheel.lib.ArrayWheelAdapter;
import com.mivevan.caiduoduo.ui.view.wheel.lib.OnWheelChangedListener;
import com.mivevan.caiduoduo.ui.view.wheel.lib.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void wheelKeepsItsCurrentItemInRangeAndReportsEachChange() {
        WheelView wheel = new WheelView(activity);
        // The wheel is given a parent before it is measured and laid out.
        new FrameLayout(activity).addView(wheel);
        // TEXT_SIZE is set before the adapter, and the drag below counts on an item height of 40
        // px from it.
        wheel.TEXT_SIZE = 20;
        wheel.setVisibleItems(3);
        wheel.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>(Arrays.asList("今天", "明天", "后天"))));
        final List<String> changes = new ArrayList<>();
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        });

        // Going from 0 to 2 reports "0>2", and setting 2 again reports nothing, so only real
        // changes reach the listener.
        wheel.setCurrentItem(2);
        wheel.setCurrentItem(2);
        // These two out-of-range values together add one change, "2>0", and leave item 0 current.
        wheel.setCurrentItem(9);
        wheel.setCurrentItem(-1);
        assertEquals(0, wheel.getCurrentItem());

        // Dragging up by more than one item height (2 * TEXT_SIZE) moves to the next item.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        // The 120 px height is three visible items of 40 px each.
        wheel.layout(0, 0, 300, 120);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 100, 0));
        // The finger moves 45 px up, from y 100 to 55, which is more than the 40 px item height.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 150, 55, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 150, 55, 0));

        assertEquals(1, wheel.getCurrentItem());
        // The listener saw exactly three changes, in order.
        assertEquals(Arrays.asList("0>2", "2>0", "0>1"), changes);
    }

    @Test
    public void optionsDialogHandsOnThePickedOption() {
        final List<String> picked = new ArrayList<>();
        OptionsWheelDialog dialog = new OptionsWheelDialog(activity, "取消原因", new OptionsWheelDialog.OptionWheelListener() {
            @Override
            public void onSelected(String value, int index) {
                picked.add(index + " " + value);
            }
        });
        dialog.setPickerData(Arrays.asList("不想要了", "地址填错了", "其他"));
        // Item 1 is chosen before show, and without any touch it is what the submit button hands
        // on.
        dialog.setCurrentItem(1);
        dialog.show();
        dialog.findViewById(R.id.btnSubmit).performClick();

        // The listener gets the index and the value of the chosen option, and submit closes the
        // dialog.
        assertEquals(Arrays.asList("1 地址填错了"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputDialogHandsTheTypedTextToTheButtonPressed() {
        final List<String> answers = new ArrayList<>();
        InputDialog.ButtonActionListener record = new InputDialog.ButtonActionListener() {
            @Override
            public void onClick(Dialog dialog, CharSequence input) {
                answers.add(input.toString());
                dialog.dismiss();
            }
        };
        // The builder is given the layout and the id of its input field; the default text fills
        // that field, and the negative button has no listener.
        InputDialog dialog = new InputDialog.Builder(activity)
                .setView(R.layout.settlement_input_deposit_money_dialog, R.id.edit_coupon_code)
                .setPositiveButton("确定", record)
                .setNegativeButton("取消", null)
                .setInputDefaultText("12.5")
                .show();
        EditText input = (EditText) dialog.findViewById(R.id.edit_coupon_code);
        assertEquals("12.5", input.getText().toString());
        input.setText("8");
        View positive = null;
        // The positive button is found by its text among the touchable views; contentEquals is
        // used because getText returns a CharSequence.
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                positive = v;
            }
        }
        positive.performClick();

        // The listener receives the text typed into the field, not the default, and it dismisses
        // the dialog itself, so the dialog is closed afterwards.
        assertEquals(Arrays.asList("8"), answers);
        assertFalse(dialog.isShowing());
    }
}
