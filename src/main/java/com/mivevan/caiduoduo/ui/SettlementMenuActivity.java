/*
 * Hosts one fragment in fragment_container, chosen by the integer "type" extra: 1 selects
 * CouVouMenuFragment and 2 selects CouVouChooseMenuFragment. The "title" extra is shown in the
 * title bar. All intent extras are handed to the fragment as its arguments, and activity results
 * are forwarded to it. Any touch-down anywhere hides the soft keyboard. The back image and the
 * back key both simply finish the activity.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.fragment.CouVouChooseMenuFragment;
import com.mivevan.caiduoduo.ui.fragment.CouVouMenuFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_settlement_menu)
public class SettlementMenuActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView titleView;
    @ViewById(R.id.fragment_container)
    FrameLayout frameLayout;

    private Fragment mFrament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        if(getIntent() != null){
            Bundle bundle = getIntent().getExtras();
            titleView.setText(bundle.getString("title"));
            int type = bundle.getInt("type", 0);
            if(type == 1){
                mFrament = new CouVouMenuFragment();
            }else if(type == 2){
                mFrament = new CouVouChooseMenuFragment();
            }else{
                // finish() does not end this method, so execution continues below with mFrament
                // still null, and no fragment is added.
                finish();
            }
            // After recreation the fragment manager has already restored the previous fragment
            // into the container. It is reused so that a second copy is not stacked on top, and
            // the instance created above is dropped.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if(restored != null){
                mFrament = restored;
            }else if(mFrament != null){
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // The full extras bundle, including "title" and "type", becomes the fragment's
                // arguments.
                mFrament.setArguments(bundle);
                ft.add(R.id.fragment_container, mFrament);
                ft.commit();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers hiding the keyboard, and every event is still dispatched
        // normally through super.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = this.getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//获取软键盘管理
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the hosted fragment as well, so a fragment that launched another
        // screen through this activity sees the reply.
        mFrament.onActivityResult(requestCode, resultCode, data);
    }

    @Click(R.id.imgBack)
    void onBack(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBack() so it behaves like the back image, and other
        // keys are not passed to super.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }
}
