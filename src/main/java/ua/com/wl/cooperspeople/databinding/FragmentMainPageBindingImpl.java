/*
 * Concrete binding for fragment_main_page. Three inputs set bits in mDirtyFlags:
 * setMainPageViewModel sets 0x2, a change of the observed inProgress LiveData reported through
 * onFieldChange sets 0x1, and invalidateAll sets 0x4. executeBindings takes a snapshot of those
 * bits and clears them. It then registers the current view model's inProgress as local field 0 and
 * pushes its unboxed value into setRefreshing on the swipe layout. Only a full rebind installs the
 * refresh listener, whose gestures come back through _internalCallbackOnRefresh.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

/**
 * Mirrors mainPageViewModel.inProgress into the refresh spinner and turns a pull-to-refresh into
 * mainPageViewModel.getMainPageContent().
 */
public class FragmentMainPageBindingImpl extends FragmentMainPageBinding implements ua.com.wl.cooperspeople.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root SwipeRefreshLayout, so the id'd views start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainRecyclerView, 1);
        sViewsWithIds.put(R.id.mainErrorText, 2);
    }
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback3;

    public FragmentMainPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root swipe layout at 0, the list at 1 and the error text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMainPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, index 0, is mainPageViewModel.inProgress.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the layout marker tag on the root before setRootTag attaches this binding to it.
        this.mainSwipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ua.com.wl.cooperspeople.generated.callback.OnRefreshListener(this, 1);
        // Sets the full-rebind bit, so the first pass both pushes the spinner state and installs
        // mCallback3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. 0x4 alone lies inside the 0x7 mask, so one full
                // pass also covers what the other two bits would do.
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
        // Any id other than BR.mainPageViewModel leaves the model untouched and returns false,
        // which tells the caller that this layout has no such variable.
        boolean variableSet = true;
        // 6: binding id of the mainPageViewModel variable
        if (BR.mainPageViewModel == variableId) {
            setMainPageViewModel((ua.com.wl.cooperspeople.viewmodel.MainPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainPageViewModel(@Nullable ua.com.wl.cooperspeople.viewmodel.MainPageViewModel MainPageViewModel) {
        // The field is stored before the bit is set, so the pass requested below reads the new
        // model.
        this.mMainPageViewModel = MainPageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding by BR id hear that the model changed; requestRebind
        // then schedules the pass.
        notifyPropertyChanged(BR.mainPageViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, through updateLiveDataRegistration(0,
                // ...) in executeBindings, so the cast matches that LiveData.
                return onChangeMainPageViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainPageViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainPageViewModelInProgress, int fieldId) {
        // 0: change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the binding changed and needs a rebind; any
            // other fieldId returns false and is ignored.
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
        // The field is read once, so the whole pass uses a single view model even if the setter
        // runs meanwhile.
        ua.com.wl.cooperspeople.viewmodel.MainPageViewModel mainPageViewModel = mMainPageViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainPageViewModelInProgress = null;
        java.lang.Boolean mainPageViewModelInProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainPageViewModelInProgressGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mainPageViewModel != null) {
                    // read mainPageViewModel.inProgress
                    mainPageViewModelInProgress = mainPageViewModel.getInProgress();
                }
                // Runs on any dirty bit, so a replaced view model's old LiveData stops driving the
                // spinner.
                updateLiveDataRegistration(0, mainPageViewModelInProgress);


                // A null view model, a null LiveData or a LiveData with no value each leave the
                // Boolean null, and safeUnbox turns null into false, which stops the spinner.
                if (mainPageViewModelInProgress != null) {
                    // read mainPageViewModel.inProgress.getValue()
                    mainPageViewModelInProgressGetValue = mainPageViewModelInProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mainPageViewModel.inProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMainPageViewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainPageViewModelInProgressGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: when inProgress becomes true, only 0x1 is set. This call then runs with
            // true, and the listener block below is skipped because 0x1 & 0x4 is 0.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setRefreshing(this.mainSwipeRefresh, androidxDatabindingViewDataBindingSafeUnboxMainPageViewModelInProgressGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is set only on a full rebind.
            this.mainSwipeRefresh.setOnRefreshListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // mainPageViewModel
        ua.com.wl.cooperspeople.viewmodel.MainPageViewModel mainPageViewModel = mMainPageViewModel;
        // mainPageViewModel != null
        boolean mainPageViewModelJavaLangObjectNull = false;



        // The check happens at gesture time, not bind time, so a model set after the last pass
        // still receives the refresh.
        mainPageViewModelJavaLangObjectNull = (mainPageViewModel) != (null);
        // With no view model, the gesture triggers no reload.
        if (mainPageViewModelJavaLangObjectNull) {




            // The spinner is not touched here; it changes only when inProgress changes and a pass
            // pushes the new value.
            mainPageViewModel.getMainPageContent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainPageViewModel.inProgress
        flag 1 (0x2L): mainPageViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
