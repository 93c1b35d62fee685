/*
 * Wraps SwipeRefreshLayout's refresh callback so one Listener can handle many layouts. Each
 * instance stores a source id and passes it to _internalCallbackOnRefresh when a refresh fires.
 */
package ua.com.wl.cooperspeople.generated.callback;

public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;

    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }
    // Listener Super Interface
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId );
    }
}
