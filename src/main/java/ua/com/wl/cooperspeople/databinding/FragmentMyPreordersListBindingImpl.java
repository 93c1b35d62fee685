/*
 * Binds a PreOrdersViewModel to the pre-orders list layout. It keeps the swipe-refresh spinner in
 * step with the view model's inProgress LiveData and calls getPreOrders when the user pulls to
 * refresh. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and pushes values to the
 * views. Bit 0x1 marks an inProgress change, 0x2 a new view model and 0x4 a full invalidation,
 * which is the only case that attaches the refresh listener.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

public class FragmentMyPreordersListBindingImpl extends FragmentMyPreordersListBinding implements ua.com.wl.cooperspeople.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the recycler, placeholder and error-text view ids to slots 1 to 3 of the bindings
        // array. Slot 0 is the root, which the constructor casts to SwipeRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preOrdersRV, 1);
        sViewsWithIds.put(R.id.emptyPreOrderPlaceholderLayout, 2);
        sViewsWithIds.put(R.id.preOrdersErrorText, 3);
    }
    /**
     * Built once in the constructor with this binding as its listener and source id 1. It is
     * attached to the swipe layout only on a full invalidation.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback7;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMyPreordersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root plus the three ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyPreordersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the inProgress LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the root swipe layout's tag after mapping. setRootTag then records this binding
        // on the root view.
        this.preOrdersSwipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ua.com.wl.cooperspeople.generated.callback.OnRefreshListener(this, 1);
        // Leaves the flags at 0x4, so the first executeBindings sets the refresh state and
        // attaches mCallback7.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is tested alone and 0x4 & 0x7 is non-zero, so every
                // binding step runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1L held before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ua.com.wl.cooperspeople.viewmodel.PreOrdersViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ua.com.wl.cooperspeople.viewmodel.PreOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with the flags at 0, setting a view model leaves 0x2. executeBindings then
            // sees 0x2 & 0x7 != 0 and re-reads inProgress. Because 0x4 is clear, the listener is
            // not attached again.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's viewModel property hear of the new value before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the inProgress LiveData registered in executeBindings. There is
                // no other slot.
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
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock. Changes that arrive while the views are
            // being updated then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.com.wl.cooperspeople.viewmodel.PreOrdersViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        boolean viewModelInProgressGetValueUnboxViewModelInProgressValue = false;

        // Any of the three bits re-reads inProgress, because a new view model, a new LiveData
        // value or a full invalidation can each change it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // This runs even when the view model is null, passing null. That drops the
                // observer on the previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelInProgress);


                // With no view model or no LiveData value the Boolean stays null. safeUnbox below
                // turns null into false, so the spinner is hidden instead of the unboxing failing.
                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.getValue()
                    viewModelInProgressGetValue = viewModelInProgress.getValue();
                }


                // read safeUnbox(viewModel.inProgress.getValue())
                viewModelInProgressGetValueUnboxViewModelInProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The spinner state is applied through BinderAdaptersKt.setRefreshing on every pass
            // that touched any of the three bits.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setRefreshing(this.preOrdersSwipeRefresh, viewModelInProgressGetValueUnboxViewModelInProgressValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation. A later view-model change
            // still reaches it, because the callback reads mViewModel when it fires.
            this.preOrdersSwipeRefresh.setOnRefreshListener(mCallback7);
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel
        ua.com.wl.cooperspeople.viewmodel.PreOrdersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the refresh happens. A swipe before any view model is set, or
        // after it is set to null, does nothing. sourceId is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The LiveData is not touched here. Any spinner change comes back through
            // onFieldChange if getPreOrders updates inProgress.
            viewModel.getPreOrders();
        }
    }
}
