/*
 * Declares one no-argument callback, invoked when camera permission should be requested.
 */
package ua.com.wl.cooperspeople.listeners;

public interface OnCameraPermissionListener {

    void onCameraPermissionRequest();
}
