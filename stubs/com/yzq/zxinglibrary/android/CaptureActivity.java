// Stand-in for the QR scanner zxing-lite (com.yzq.zxinglibrary), not served by any registry; a
// device stand-in, not a rebuilt scanner: instead of decoding the camera picture it takes the text
// of the starting intent's extra "scanContent", or else of the system property "zxing.scan.content",
// and returns it with RESULT_OK under "codedContent", as the scanner returns a decoded code. With
// neither set it closes with RESULT_CANCELED, as when the user backs out of the scanner.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("scanContent");
        if (content == null) {
            content = System.getProperty("zxing.scan.content");
        }
        if (content != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
        }
        finish();
    }
}
