// Stand-in for the QR scanner zxing-lite (com.yzq.zxinglibrary), not served by any registry: only the members this app calls.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Scanner settings, passed to CaptureActivity as the "zxingConfig" extra. The stand-in scanner has
 * no camera screen, so it keeps none of them.
 */
public class ZxingConfig implements Serializable {

    public void setDecodeBarCode(boolean decodeBarCode) {
    }

    public void setFrameLineColor(int frameLineColor) {
    }

    public void setFullScreenScan(boolean fullScreenScan) {
    }

    public void setPlayBeep(boolean playBeep) {
    }

    public void setReactColor(int reactColor) {
    }

    public void setScanLineColor(int scanLineColor) {
    }

    public void setShake(boolean shake) {
    }

    public void setShowAlbum(boolean showAlbum) {
    }

    public void setShowFlashLight(boolean showFlashLight) {
    }
}
