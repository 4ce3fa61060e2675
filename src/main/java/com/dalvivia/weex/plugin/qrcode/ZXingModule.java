/*
 * Bridges script calls to a QR-code scanner activity and reports the decoded text back through
 * script callbacks. Each of the three scan entry points stores its success and failure callbacks
 * in the shared fields, replacing any earlier pair, then starts a scanner activity for a result.
 * onActivityResult routes by request code: the integrator's own code is parsed with
 * IntentIntegrator, codes 222 and 111 read a "result" extra, and any other code goes to the
 * superclass. Only the most recently stored callbacks receive a result.
 */
package com.dalvivia.weex.plugin.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.bingoogolapple.qrcode.zbar.ui.ZbarScanActivity;
import cn.bingoogolapple.qrcode.zxing.ui.ZXingScanActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXCompatModule;

public class ZXingModule extends WXCompatModule {

    /**
     * Shared by all scan methods; starting a second scan before the first returns redirects the
     * first scan's result to the second caller's callbacks.
     */
    private JSCallback successCallback, failureCallback;

    @JSMethod
    public void scan(JSCallback success, JSCallback failure) {
        this.successCallback = success;
        this.failureCallback = failure;
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        // Restricts decoding to QR codes only.
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setPrompt("请扫描二维码");
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.setPrompt("请将条码置于取景框内扫描");
        integrator.initiateScan();
    }

    @JSMethod
    public void scanWithZXing(JSCallback success, JSCallback failure) {
        this.successCallback = success;
        this.failureCallback = failure;
        Intent intent = new Intent(getActivity(), ZXingScanActivity.class);
        // Request code 222 must match the branch in onActivityResult that reads the "result"
        // extra.
        getActivity().startActivityForResult(intent, 222);
    }

    @JSMethod
    public void scanWithZbar(JSCallback success, JSCallback failure) {
        this.successCallback = success;
        this.failureCallback = failure;
        Intent intent = new Intent(getActivity(), ZbarScanActivity.class);
        // Request code 111 is handled by the same branch as 222.
        getActivity().startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            try {
                IntentResult rawResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                // A null parse result or null contents, as when the scan is cancelled, goes to the
                // failure callback.
                if (rawResult != null && rawResult.getContents() != null)
                    sendCallBack(rawResult.getContents(), successCallback);
                else
                    sendCallBack("扫描失败", failureCallback);
            } catch (Exception e) {
                sendCallBack("扫描失败", failureCallback);
                Log.e(getClass().getName(), "扫描结果解析错误", e);
            }
        } else if (requestCode == 222 || requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK without a "result" extra, neither callback is invoked.
                if (data.hasExtra("result"))
                    sendCallBack(data.getStringExtra("result"), successCallback);
            } else
                sendCallBack("扫描失败", failureCallback);
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendCallBack(Object data, JSCallback callback) {
        // Uses invoke rather than invokeAndKeepAlive, so each callback serves one result; a null
        // callback is skipped.
        if (callback != null) callback.invoke(data);
    }

    Activity getActivity() {
        // Assumes the instance context is an Activity; any other context throws ClassCastException
        // here.
        return (Activity) mWXSDKInstance.getContext();
    }
}
