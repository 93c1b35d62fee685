/*
 * Binds the news list fragment's swipe-refresh layout to its view model. The spinner follows the
 * model's inProgress LiveData, and a pull to refresh calls the model's getNews. setNewsViewModel
 * marks bit 0x2 and requests a rebind. executeBindings then re-reads inProgress, registers that
 * LiveData in observed slot 0 and sets the refreshing state. Later changes to the LiveData arrive
 * through onFieldChange, which raises bit 0x1 for the next pass.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.generated.callback.OnRefreshListener;

public class FragmentAllNewsBindingImpl extends FragmentAllNewsBinding implements ua.com.wl.cooperspeople.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 hold the recycler view and the error text; slot 0 is the swipe-refresh
        // root, the only view bound to data.
        sViewsWithIds.put(R.id.newsRecyclerView, 1);
        sViewsWithIds.put(R.id.newsErrorText, 2);
    }
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback8;

    public FragmentAllNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAllNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the inProgress LiveData observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.newsSwipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnRefreshListener(this, 1);
        // The refresh callback is created just before this first pass is requested, so the pass
        // attaches a non-null listener. Its source id 1 comes back to _internalCallbackOnRefresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the initial pass; the 0x7 mask in executeBindings contains it, so the
                // refreshing state is bound on the first pass too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.newsViewModel == variableId) {
            setNewsViewModel((ua.com.wl.cooperspeople.viewmodel.NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsViewModel(@Nullable ua.com.wl.cooperspeople.viewmodel.NewsViewModel NewsViewModel) {
        this.mNewsViewModel = NewsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.newsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the inProgress LiveData; any other id is
                // ignored.
                return onChangeNewsViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewsViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewsViewModelInProgress, int fieldId) {
        // Field id BR._all means the LiveData value itself changed. Raising 0x1 and returning true
        // causes a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.com.wl.cooperspeople.viewmodel.NewsViewModel newsViewModel = mNewsViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewsViewModelInProgressGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newsViewModelInProgress = null;

        // Runs for any of the three bits. A null model makes the LiveData null, and safeUnbox
        // turns a null LiveData or null value into false, so the spinner stops. For example,
        // inProgress holding true shows the spinner, and holding null hides it.
        if ((dirtyFlags & 0x7L) != 0) {
            if (newsViewModel != null) {
                // read newsViewModel.inProgress
                newsViewModelInProgress = newsViewModel.getInProgress();
            }
            // Re-registering when the model changes moves the observation from the previous
            // model's LiveData to the new one, and null drops it. LiveData updates are only
            // delivered once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, newsViewModelInProgress);
            // read newsViewModel.inProgress.getValue()
            androidxDatabindingViewDataBindingSafeUnboxNewsViewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newsViewModelInProgress != null ? newsViewModelInProgress.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setRefreshing(this.newsSwipeRefresh, androidxDatabindingViewDataBindingSafeUnboxNewsViewModelInProgressGetValue);
        }
        // Only the initial pass sets the listener, since mCallback8 is final and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.newsSwipeRefresh.setOnRefreshListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        boolean newsViewModelJavaLangObjectNull = false;

        // Reads the field when the pull happens, so a model set after binding is used, and a null
        // model makes the pull do nothing; sourceId is not consulted.
        newsViewModelJavaLangObjectNull = (mNewsViewModel) != (null);
        if (newsViewModelJavaLangObjectNull) {
            mNewsViewModel.getNews();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsViewModel.inProgress
        flag 1 (0x2L): newsViewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
