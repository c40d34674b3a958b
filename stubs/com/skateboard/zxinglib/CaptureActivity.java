// Stand-in for the QR scanner screen (com.skateboard.zxinglib.CaptureActivity): there is no camera here.
package com.skateboard.zxinglib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * An empty screen that scans nothing: it returns no result (RESULT_CANCELED, no "key_data" extra)
 * and closes on back. A scan's answer would be the string extra {@link #KEY_DATA}.
 */
public class CaptureActivity extends Activity {

    public static final String KEY_DATA = "key_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        setResult(RESULT_CANCELED);
    }
}
