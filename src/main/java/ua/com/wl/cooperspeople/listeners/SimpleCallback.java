package ua.com.wl.cooperspeople.listeners;

/**
 * Minimal callback with a single method that takes no arguments and returns nothing.
 */
public interface SimpleCallback {

    void onCalled();
}
