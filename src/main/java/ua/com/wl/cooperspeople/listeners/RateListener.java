/*
 * Callback that receives a numeric rate value together with its text description.
 */
package ua.com.wl.cooperspeople.listeners;

public interface RateListener {
    void onRateReadyToAdd(int rateValue, String description);
}
