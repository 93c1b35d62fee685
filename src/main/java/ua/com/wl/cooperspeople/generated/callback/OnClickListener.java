/*
 * Adapts Android's View.OnClickListener to one shared Listener. Each instance carries a source id,
 * and onClick forwards that id with the clicked view, so a single Listener can serve many bindings
 * and tell them apart.
 */
package ua.com.wl.cooperspeople.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    // Listener Super Interface
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
