// Stand-in for the QR scanner zxing-lite (com.yzq.zxinglibrary), not served by any registry: only the members this app calls.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Scanner settings, passed to CaptureActivity as the "zxingConfig" extra. The stand-in scanner has
 * no camera screen, so it keeps them without drawing anything from them.
 */
public class ZxingConfig implements Serializable {
    private boolean decodeBarCode;
    private int frameLineColor;
    private boolean fullScreenScan;
    private boolean playBeep;
    private int reactColor;
    private int scanLineColor;
    private boolean shake;
    private boolean showAlbum;
    private boolean showFlashLight;

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }

    public void setShowFlashLight(boolean showFlashLight) {
        this.showFlashLight = showFlashLight;
    }
}
