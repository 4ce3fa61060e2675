/* Stand-in for the camera scanner screen ZXingScanActivity (cn.bingoogolapple.qrcode, not served): this device has no camera scanner, so it answers at once with no code (RESULT_CANCELED, no "result" extra). */
package cn.bingoogolapple.qrcode.zxing.ui;

import android.app.Activity;
import android.os.Bundle;

public class ZXingScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
