/*
 * Connects an OffersListViewModel to the offers list layout. The swipe-refresh spinner follows the
 * view model's inProgress LiveData, and a pull to refresh calls getShopOffersList. Setters and the
 * LiveData callback only OR bits into mDirtyFlags and request a rebind. executeBindings then swaps
 * the flags for zero under the lock and applies the views the bits select. 0x1 means inProgress
 * changed, 0x2 a new view model and 0x4 a full invalidation, the one case that also attaches the
 * refresh listener.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

public class FragmentOffersListBindingImpl extends FragmentOffersListBinding implements ua.com.wl.cooperspeople.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids go to slots 1 and 2 of the bindings array. Slot 0 is the root, which the
        // constructor casts to SwipeRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offersRecyclerView, 1);
        sViewsWithIds.put(R.id.offersListErrorText, 2);
    }
    /**
     * Built once with this binding as listener and source id 1. It is attached to the swipe layout
     * only when bit 0x4 is set.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentOffersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root and the two ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOffersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, used for the inProgress LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root's tag is cleared once mapping is done. setRootTag then stores this binding on
        // it.
        this.offersListSwipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ua.com.wl.cooperspeople.generated.callback.OnRefreshListener(this, 1);
        // Leaves the flags at exactly 0x4, so the first executeBindings sets the spinner and
        // attaches mCallback5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. This is harmless because 0x4 alone selects every
                // step in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is still owed, including the initial -1L before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: binding id of the offersListViewModel variable
        if (BR.offersListViewModel == variableId) {
            setOffersListViewModel((ua.com.wl.cooperspeople.viewmodel.OffersListViewModel) variable);
        }
        else {
            // Ids for other variables are refused and nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffersListViewModel(@Nullable ua.com.wl.cooperspeople.viewmodel.OffersListViewModel OffersListViewModel) {
        this.mOffersListViewModel = OffersListViewModel;
        synchronized(this) {
            // Example: with the flags at 0, this leaves 0x2. The next pass re-reads inProgress
            // because 0x2 & 0x7 != 0, but skips the listener because 0x4 is clear.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the offersListViewModel property are told before the rebind is queued.
        notifyPropertyChanged(BR.offersListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the inProgress LiveData registered in
                // executeBindings.
                return onChangeOffersListViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffersListViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OffersListViewModelInProgress, int fieldId) {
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
            // Copying and zeroing inside the lock keeps a change made during the update for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.com.wl.cooperspeople.viewmodel.OffersListViewModel offersListViewModel = mOffersListViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> offersListViewModelInProgress = null;
        java.lang.Boolean offersListViewModelInProgressGetValue = null;
        boolean offersListViewModelInProgressGetValueUnboxOffersListViewModelInProgressValue = false;

        // A new view model, a new LiveData value or a full invalidation each re-read inProgress.
        if ((dirtyFlags & 0x7L) != 0) {



                if (offersListViewModel != null) {
                    // read offersListViewModel.inProgress
                    offersListViewModelInProgress = offersListViewModel.getInProgress();
                }
                // Called even with null, so switching to no view model unregisters the old
                // LiveData observer.
                updateLiveDataRegistration(0, offersListViewModelInProgress);


                // A missing LiveData or an unset value leaves the Boolean null. safeUnbox then
                // gives false, which hides the spinner.
                if (offersListViewModelInProgress != null) {
                    // read offersListViewModel.inProgress.getValue()
                    offersListViewModelInProgressGetValue = offersListViewModelInProgress.getValue();
                }


                // read safeUnbox(offersListViewModel.inProgress.getValue())
                offersListViewModelInProgressGetValueUnboxOffersListViewModelInProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(offersListViewModelInProgressGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The spinner is set through BinderAdaptersKt.setRefreshing whenever any of the three
            // bits was set.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setRefreshing(this.offersListSwipeRefresh, offersListViewModelInProgressGetValueUnboxOffersListViewModelInProgressValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation. Later view-model swaps need no re-attachment,
            // because the callback reads the field when it runs.
            this.offersListSwipeRefresh.setOnRefreshListener(mCallback5);
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // offersListViewModel
        ua.com.wl.cooperspeople.viewmodel.OffersListViewModel offersListViewModel = mOffersListViewModel;
        // offersListViewModel != null
        boolean offersListViewModelJavaLangObjectNull = false;



        // The view model is read at swipe time. Before one is set, or after null is set, a refresh
        // does nothing. sourceId is not examined.
        offersListViewModelJavaLangObjectNull = (offersListViewModel) != (null);
        if (offersListViewModelJavaLangObjectNull) {




            // The spinner is not stopped here. It only changes if inProgress changes and the
            // observer on slot 0 fires.
            offersListViewModel.getShopOffersList();
        }
    }
}
