/*
 * Page activity that differs from its parent only by answering false from canBack().
 */
package com.dalvivia.android.weex.support;

public class MainActivity extends WXPageActivity {


    @Override
    protected boolean canBack() {
        return false;
    }
}
