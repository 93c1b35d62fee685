/*
 * Concrete binding that ties the orders swipe layout to an OrdersViewModel. setViewModel, a change
 * of the observed inProgress LiveData and invalidateAll each set a bit in mDirtyFlags.
 * executeBindings swaps those bits out under the lock, registers the current model's inProgress as
 * local field 0 and hands its unboxed value to setRefreshing. The refresh listener mCallback6 is
 * installed only on a full rebind. Its _internalCallbackOnRefresh calls getOrders() on whichever
 * view model is current when the user pulls.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

/**
 * Mirrors viewModel.inProgress into the refresh spinner and turns a pull-to-refresh into
 * viewModel.getOrders().
 */
public class FragmentMyOrdersListBindingImpl extends FragmentMyOrdersListBinding implements ua.com.wl.cooperspeople.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root SwipeRefreshLayout, so the id'd views start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ordersRV, 1);
        sViewsWithIds.put(R.id.emptyOrderPlaceholderLayout, 2);
    }
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback6;

    public FragmentMyOrdersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root swipe layout, slot 1 the list and slot 2 the placeholder, hence an
        // array of 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyOrdersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, index 0, is viewModel.inProgress.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Drops the layout marker tag from the root; setRootTag then attaches this binding to it.
        this.ordersSwipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ua.com.wl.cooperspeople.generated.callback.OnRefreshListener(this, 1);
        // Bit 0x4 makes the first pass both sync the spinner and install mCallback6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 means the inProgress value changed, 0x2 means viewModel was
                // replaced, and 0x4 means a full rebind. Only 0x4 reinstalls the refresh listener.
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
        // Any id other than BR.viewModel leaves the model untouched and returns false, telling the
        // caller that the variable is not part of this layout.
        boolean variableSet = true;
        // 16: binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ua.com.wl.cooperspeople.viewmodel.OrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ua.com.wl.cooperspeople.viewmodel.OrdersViewModel ViewModel) {
        // The field is stored before the bit is set, so the pass requested below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding hear of the change under BR.viewModel; requestRebind then
        // schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the inProgress LiveData registered in executeBindings, and no
                // other index is ever registered.
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // 0: change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; a fieldId other than _all
            // returns false and changes nothing.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the same lock that the setters use, so a bit set after
            // this point triggers a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // One read of mViewModel keeps the whole pass consistent if setViewModel runs meanwhile.
        ua.com.wl.cooperspeople.viewmodel.OrdersViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        boolean viewModelInProgressGetValueUnboxViewModelInProgressValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // This runs on every pass, even with null, so the observer moves to the new
                // model's LiveData or is removed. Example: setViewModel(null) sets 0x2,
                // viewModelInProgress stays null, field 0 is unregistered, and safeUnbox(null)
                // yields false.
                updateLiveDataRegistration(0, viewModelInProgress);


                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.getValue()
                    viewModelInProgressGetValue = viewModelInProgress.getValue();
                }


                // read safeUnbox(viewModel.inProgress.getValue())
                viewModelInProgressGetValueUnboxViewModelInProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
        }
        // Example: a pure inProgress change sets only 0x1. 0x1 & 0x7 is nonzero, so the spinner
        // updates, while 0x1 & 0x4 is 0, so the listener is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {

            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setRefreshing(this.ordersSwipeRefresh, viewModelInProgressGetValueUnboxViewModelInProgressValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ordersSwipeRefresh.setOnRefreshListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel
        ua.com.wl.cooperspeople.viewmodel.OrdersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The check happens at gesture time, so a model set since the last pass is still the one
        // that is asked to reload.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no viewModel, the gesture triggers no reload.
        if (viewModelJavaLangObjectNull) {




            // The spinner is left alone here; it changes only once inProgress changes and a pass
            // pushes the new value.
            viewModel.getOrders();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
