// Stand-in for xys libzxing's CaptureActivity (outside library, not served here): there is no
// camera to scan with, so each scan ends at once as cancelled, with no code.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static final String EXTRA_RESULT = "result";

    public static Intent getIntent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    /** The scanned text of a RESULT_OK answer. */
    public static String getScanResult(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
