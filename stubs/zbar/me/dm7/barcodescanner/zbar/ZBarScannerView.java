// Stand-in for the ZBar camera scanner view (the camera and its native decoder are a device that
// cannot run here). It shows an empty frame; while the camera is "started" and a handler is set,
// a code handed to scan() is passed to the handler once, as the real view does, and then the
// preview stops until resumeCameraPreview() is called.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private ResultHandler resultHandler;
    private boolean cameraStarted;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A device setting: there is no lens to focus here. */
    public void setAutoFocus(boolean autoFocus) {
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** What the camera would report on decoding a code; ignored unless the camera is running. */
    public void scan(String contents) {
        ResultHandler handler = resultHandler;
        if (!cameraStarted || handler == null) return;
        resultHandler = null;
        handler.handleResult(new Result(contents));
    }
}
