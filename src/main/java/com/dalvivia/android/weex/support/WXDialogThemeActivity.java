/*
 * Shows a Weex page as a centered, transparent, fullscreen dialog-like activity. onCreate sets
 * window flags, centers the content container inside its FrameLayout parent and stretches that
 * parent to the display size. parseUrlParams reads isCanOutSide from the page URL and, unless it
 * is false, lets taps on the parent frame finish the activity, while taps on the content are
 * swallowed. A render exception closes the page, and every finish plays a slide-down exit
 * animation.
 */
package com.dalvivia.android.weex.support;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;

public class WXDialogThemeActivity extends WXPageActivity {

    private boolean canOutSide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before the window's content is set, so these calls come
        // ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.getWindowManager();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Alpha 1.0 leaves the window fully opaque; the see-through look comes from the
        // transparent container background below.
        params.alpha = 1.0F;
        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Context.getColor exists only from API 23, so older devices use Resources.getColor.
            mContainer.setBackgroundColor(getColor(android.R.color.transparent));
        } else {
            mContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        mContainer.setEnabled(false);
        mContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // consume clicks on the content so they don't reach the outer frame
            }
        });
        // The cast requires mContainer's parent to be a FrameLayout; with any other parent it
        // throws ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContainer.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        mContainer.setLayoutParams(lp);

        FrameLayout frameLayout = (FrameLayout) mContainer.getParent();

        if (frameLayout != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            lp2.gravity = Gravity.CENTER;
            // The frame is stretched to the full display in pixels so that every tap outside the
            // centered content lands on it.
            lp2.width = dm.widthPixels;
            lp2.height = dm.heightPixels;
            frameLayout.setLayoutParams(lp2);
        }

        // Three device names only hide the support action bar, one device and manufacturer pair
        // gets neither change, and all other devices go fullscreen with fixed system UI visibility
        // flags.
        if (Build.DEVICE.equalsIgnoreCase("mx5") || Build.DEVICE.equalsIgnoreCase("Redmi Note2") || Build.DEVICE.equalsIgnoreCase("Z00A_1")) {
            this.getSupportActionBar().hide();
        } else if (!(Build.DEVICE.equalsIgnoreCase("V4") && Build.MANUFACTURER.equalsIgnoreCase("Meitu"))) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mContainer.setSystemUiVisibility(5894);
        }

        setStatusBar();
    }

    @Override
    protected String parseUrlParams() {
        String pageUrl = super.parseUrlParams();
        Uri pageUri = Uri.parse(pageUrl);
        // "" + null gives "null", so a missing parameter counts as allowed. E.g.
        // isCanOutSide=FALSE, in any case and trimmed, gives false, while an absent or any other
        // value gives true.
        canOutSide = !"false".equalsIgnoreCase(("" + pageUri.getQueryParameter("isCanOutSide")).trim());
        if (canOutSide) {
            FrameLayout frameLayout = (FrameLayout) mContainer.getParent();
            // If mContainer has no parent frame, no outside-tap listener is set.
            if (frameLayout != null) {
                frameLayout.setClickable(true);
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WXDialogThemeActivity.this.finish();
                    }
                });
            }
        }
        return pageUrl;
    }

    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // tintManager may be null, so the KitKat tint is turned off only when it exists.
            if (tintManager != null) {
                tintManager.setStatusBarTintEnabled(false);
                tintManager.setStatusBarTintResource(Color.TRANSPARENT);//通知栏所需颜色
            }
        }

    }


    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        super.onException(instance, errCode, msg);
        //如果初始化页面失败直接退出页面
        canBack = true;
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Every BACK event is consumed here whether or not the page finishes, so back does nothing
        // while canBack() is false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (canBack()) {
                finish();
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && canBack()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the slide-down animation instead of the
        // default transition.
        overridePendingTransition(R.anim.weex_push_up_in, R.anim.weex_pop_down_out);
    }
}
