/*
 * Drives the shop screen's views from three LiveData fields of ShopFinalViewModel: a progress
 * flag, an error and a profile whose balance is shown as text. Setting the view model, or a change
 * in any observed value, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then
 * takes and clears the bits under the lock and reads only the values whose masks match. It
 * re-registers the LiveData observers in slots 0 to 2 and writes visibility and text. The reload
 * button's click goes through callback id 1 to _internalCallbackOnClick, which calls the view
 * model.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.generated.callback.OnClickListener;
import ua.com.wl.cooperspeople.model.entities.errors.RequestError;
import ua.com.wl.cooperspeople.model.entities.profile.Profile;
import ua.com.wl.cooperspeople.viewmodel.ShopFinalViewModel;

public class ActivityShopFinalBindingImpl extends ActivityShopFinalBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 13 hold views found by id; slots 0 to 6 are the views the bindings write to,
        // found in the tree without an id entry.
        sViewsWithIds.put(R.id.app_bar_layout_shop_final, 7);
        sViewsWithIds.put(R.id.toolbar_shop_final, 8);
        sViewsWithIds.put(R.id.toolbar_title_shop_final, 9);
        sViewsWithIds.put(R.id.shop_final_search_img, 10);
        sViewsWithIds.put(R.id.shop_final_database_img, 11);
        sViewsWithIds.put(R.id.bottom_navigation_view_shop, 12);
        sViewsWithIds.put(R.id.shop_final_shadow, 13);
    }

    /**
     * One listener object serves every pass; its id 1 is the sourceId that reaches
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopFinalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: indices 0 to 6 for bound views plus 7 to 13 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityShopFinalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[13]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.coordinatorLayoutShopFinal.setTag(null);
        this.shopFinalBonusesCountTxt.setTag(null);
        this.shopFinalErrorTextView.setTag(null);
        this.shopFinalProgressBar.setTag(null);
        this.shopFinalProgressErrorContainer.setTag(null);
        this.shopFinalReloadButton.setTag(null);
        this.shopFinalViewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The 0x10 pass it schedules is the only pass that attaches mCallback2 to the reload
        // button, so the listener must already exist here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit; every mask in executeBindings includes it, so all
            // values are recomputed and the click listener is attached.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id matches notifyPropertyChanged in the setter. Any other id returns false.
        if (BR.shopFinalViewModel == variableId) {
            setShopFinalViewModel((ShopFinalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShopFinalViewModel(@Nullable ShopFinalViewModel ShopFinalViewModel) {
        this.mShopFinalViewModel = ShopFinalViewModel;
        synchronized (this) {
            // Bit 0x8 is in every data mask. A new view model therefore recomputes all three
            // LiveData reads and moves their observer registrations to the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.shopFinalViewModel);
        // Schedules executeBindings instead of writing the views at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 inProgress, 1 error, 2
        // profileEntity. Any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeShopFinalViewModelInProgress((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeShopFinalViewModelError((MutableLiveData<RequestError>) object, fieldId);
            case 2:
                return onChangeShopFinalViewModelProfileEntity((MutableLiveData<Profile>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShopFinalViewModelInProgress(MutableLiveData<Boolean> ShopFinalViewModelInProgress, int fieldId) {
        // fieldId BR._all means the LiveData value itself changed. Any other id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShopFinalViewModelError(MutableLiveData<RequestError> ShopFinalViewModelError, int fieldId) {
        // Same pattern as the progress handler, marking bit 0x2 for the error LiveData.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShopFinalViewModelProfileEntity(MutableLiveData<Profile> ShopFinalViewModelProfileEntity, int fieldId) {
        // Same pattern, marking bit 0x4 for the profile LiveData.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the bits and clears them under the lock, so a change that arrives during
        // this pass sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile> shopFinalViewModelProfileEntity = null;
        boolean shopFinalViewModelError1 = false;
        boolean shopFinalViewModelErrorShopFinalErrorTextViewAndroidVis = false;
        int shopFinalViewModelErrorShopFinalErrorTextViewAndroidVisIntView8 = 0;
        androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.errors.RequestError> shopFinalViewModelError = null;
        ua.com.wl.cooperspeople.model.entities.profile.Profile shopFinalViewModelProfileEntityValue = null;
        ua.com.wl.cooperspeople.viewmodel.ShopFinalViewModel shopFinalViewModel = mShopFinalViewModel;
        java.lang.String stringValueOfShopFinalViewModelProfileEntityValueGetBalance = null;
        boolean shopFinalViewModelInProgressGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> shopFinalViewModelInProgress = null;
        int shopFinalViewModelErrorShopFinalReloadButtonAndroidVis = 0;
        int shopFinalViewModelInProgressShopFinalProgressErrorContainerAndroidVis = 0;
        int shopFinalViewModelInProgressShopFinalProgressBarAndroidVisi = android.view.View.VISIBLE;
        boolean shopFinalViewModelProfileEntity1 = false;
        java.lang.Boolean shopFinalViewModelInProgressGetValue = null;
        boolean shopFinalViewModelInProgressShopFinalProgressErrorContainerAndroidVi1 = false;
        int shopFinalViewModelInProgressShopFinalViewPagerAndroidVisib = 0;
        boolean shopFinalViewModelErrorShopFinalErrorTextViewAndroidVis1 = false;
        ua.com.wl.cooperspeople.model.entities.errors.RequestError shopFinalViewModelErrorGetValue = null;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b covers progress, error, view model and full refresh. It includes the error bit
            // because the container and pager below depend on both values, so inProgress is read
            // even when only the error changed.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (shopFinalViewModel != null) {
                    // read ShopFinalViewModel.inProgress
                    shopFinalViewModelInProgress = shopFinalViewModel.getInProgress();
                }
                // Points observer slot 0 at the current LiveData, replacing any earlier one; with
                // a null view model, null is passed and the old observer is dropped.
                updateLiveDataRegistration(0, shopFinalViewModelInProgress);


                if (shopFinalViewModelInProgress != null) {
                    // read ShopFinalViewModel.inProgress.getValue()
                    shopFinalViewModelInProgressGetValue = shopFinalViewModelInProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ShopFinalViewModel.inProgress.getValue())
                shopFinalViewModelInProgressGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(shopFinalViewModelInProgressGetValue);
                // 0x19 leaves out the error bit, so an error change alone does not touch the
                // progress bar. safeUnbox maps a null value to false, giving View.GONE.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (shopFinalViewModelInProgressGetValue1) {
                        // read (safeUnbox(ShopFinalViewModel.inProgress.getValue())) ? (View.VISIBLE) : (View.GONE)
                        shopFinalViewModelInProgressShopFinalProgressBarAndroidVisi = android.view.View.VISIBLE;
                    } else {
                        // read (safeUnbox(ShopFinalViewModel.inProgress.getValue())) ? (View.VISIBLE) : (View.GONE)
                        shopFinalViewModelInProgressShopFinalProgressBarAndroidVisi = android.view.View.GONE;
                    }
                }
            }

            // 0x1a covers error, view model and full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (shopFinalViewModel != null) {
                    // read ShopFinalViewModel.error
                    shopFinalViewModelError = shopFinalViewModel.getError();
                }
                // Points observer slot 1 at the current error LiveData.
                updateLiveDataRegistration(1, shopFinalViewModelError);


                if (shopFinalViewModelError != null) {
                    // read ShopFinalViewModel.error.getValue()
                    shopFinalViewModelErrorGetValue = shopFinalViewModelError.getValue();
                }


                // read (ShopFinalViewModel.error.getValue()) != (null)
                shopFinalViewModelError1 = (shopFinalViewModelErrorGetValue) != (null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (shopFinalViewModelError1) {
                        // read (ShopFinalViewModel.error.getValue()) != (null)
                        shopFinalViewModelErrorShopFinalErrorTextViewAndroidVis = true;
                    } else {
                        // read (ShopFinalViewModel.error.getValue()) != (null)
                        shopFinalViewModelErrorShopFinalErrorTextViewAndroidVis = false;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (shopFinalViewModelError1) {
                        // read (ShopFinalViewModel.error.getValue()) != (null)
                        shopFinalViewModelErrorShopFinalErrorTextViewAndroidVis1 = true;
                    } else {
                        // read (ShopFinalViewModel.error.getValue()) != (null)
                        shopFinalViewModelErrorShopFinalErrorTextViewAndroidVis1 = false;
                    }
                }

                // read ((ShopFinalViewModel.error.getValue()) != (null)) ? (View.VISIBLE) : (View.GONE)
                shopFinalViewModelErrorShopFinalErrorTextViewAndroidVisIntView8 = (shopFinalViewModelErrorShopFinalErrorTextViewAndroidVis) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read ((ShopFinalViewModel.error.getValue()) != (null)) ? (View.VISIBLE) : (View.GONE)
                shopFinalViewModelErrorShopFinalReloadButtonAndroidVis = (shopFinalViewModelErrorShopFinalErrorTextViewAndroidVis1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // 0x1c covers profile, view model and full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (shopFinalViewModel != null) {
                    // read ShopFinalViewModel.profileEntity
                    shopFinalViewModelProfileEntity = shopFinalViewModel.getProfileEntity();
                }
                // Points observer slot 2 at the current profile LiveData.
                updateLiveDataRegistration(2, shopFinalViewModelProfileEntity);


                if (shopFinalViewModelProfileEntity != null) {
                    // read ShopFinalViewModel.profileEntity.getValue()
                    shopFinalViewModelProfileEntityValue = shopFinalViewModelProfileEntity.getValue();
                }


                // read (ShopFinalViewModel.profileEntity.getValue()) != (null)
                shopFinalViewModelProfileEntity1 = (shopFinalViewModelProfileEntityValue) != (null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    // A null view model, LiveData or profile shows "0". For a profile whose
                    // balance is null, safeUnbox also yields zero, so the text is the string of
                    // that zero rather than "null".
                    if (shopFinalViewModelProfileEntity1) {
                        // read ((ShopFinalViewModel.profileEntity.getValue()) != (null)) ? (String.valueOf(safeUnbox(ShopFinalViewModel.profileEntity.getValue().getBalance()))) : (String.valueOf(0))
                        stringValueOfShopFinalViewModelProfileEntityValueGetBalance = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(shopFinalViewModelProfileEntityValue != null ? shopFinalViewModelProfileEntityValue.getBalance() : null));
                    } else {
                        // read ((ShopFinalViewModel.profileEntity.getValue()) != (null)) ? (String.valueOf(safeUnbox(ShopFinalViewModel.profileEntity.getValue().getBalance()))) : (String.valueOf(0))
                        stringValueOfShopFinalViewModelProfileEntityValueGetBalance = String.valueOf(0);
                    }
                }
            }
        }

        // The container and pager depend on both values. When progress is true the error is not
        // read, since the OR is already true. Otherwise the error is read here, so a progress-only
        // change (bit 0x1, which skips the 0x1a block) still has it. Example: progress true gives
        // container VISIBLE and pager GONE; progress false with a null error gives container GONE
        // and pager VISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {

            if (!shopFinalViewModelInProgressGetValue1) {
                // the error is only needed when not in progress
                if (shopFinalViewModel != null) {
                    // read ShopFinalViewModel.error
                    shopFinalViewModelError = shopFinalViewModel.getError();
                }
                updateLiveDataRegistration(1, shopFinalViewModelError);


                if (shopFinalViewModelError != null) {
                    // read ShopFinalViewModel.error.getValue()
                    shopFinalViewModelErrorGetValue = shopFinalViewModelError.getValue();
                }


                // read (ShopFinalViewModel.error.getValue()) != (null)
                shopFinalViewModelError1 = (shopFinalViewModelErrorGetValue) != (null);
            }

            // read (safeUnbox(ShopFinalViewModel.inProgress.getValue())) || ((ShopFinalViewModel.error.getValue()) != (null))
            shopFinalViewModelInProgressShopFinalProgressErrorContainerAndroidVi1 = shopFinalViewModelInProgressGetValue1 || shopFinalViewModelError1;
            // read (inProgress || error != null) ? (View.VISIBLE) : (View.GONE)
            shopFinalViewModelInProgressShopFinalProgressErrorContainerAndroidVis = (shopFinalViewModelInProgressShopFinalProgressErrorContainerAndroidVi1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read (inProgress || error != null) ? (View.GONE) : (View.VISIBLE)
            shopFinalViewModelInProgressShopFinalViewPagerAndroidVisib = (shopFinalViewModelInProgressShopFinalProgressErrorContainerAndroidVi1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // Written only when the error, view model or full-refresh bit is set; the values come from
        // the 0x1a block above.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.shopFinalErrorTextView.setVisibility(shopFinalViewModelErrorShopFinalErrorTextViewAndroidVisIntView8);
            this.shopFinalReloadButton.setVisibility(shopFinalViewModelErrorShopFinalReloadButtonAndroidVis);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Bound as a String, so the text view always gets a string, never a raw number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopFinalBonusesCountTxt, stringValueOfShopFinalViewModelProfileEntityValueGetBalance);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.shopFinalProgressBar.setVisibility(shopFinalViewModelInProgressShopFinalProgressBarAndroidVisi);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The container and the pager always get opposite visibilities, so exactly one of them
            // is shown.
            this.shopFinalProgressErrorContainer.setVisibility(shopFinalViewModelInProgressShopFinalProgressErrorContainerAndroidVis);
            this.shopFinalViewPager.setVisibility(shopFinalViewModelInProgressShopFinalViewPagerAndroidVisib);
        }
        // Only the full-refresh bit attaches the listener, so it is set once per invalidateAll
        // rather than on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.shopFinalReloadButton.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // shopFinalViewModel != null
        boolean shopFinalViewModelJavaLangObjectNull = false;
        // shopFinalViewModel
        ua.com.wl.cooperspeople.viewmodel.ShopFinalViewModel shopFinalViewModel = mShopFinalViewModel;


        // The view model is copied into a local before the null check. A click with no view model
        // set does nothing, and sourceId is not checked because this binding has one callback.
        shopFinalViewModelJavaLangObjectNull = (shopFinalViewModel) != (null);
        if (shopFinalViewModelJavaLangObjectNull) {


            // Runs the reload action on the view model; any new values reach the screen only
            // through the LiveData fields observed above.
            shopFinalViewModel.getShopInfoAndRubricsFull();
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): shopFinalViewModel.inProgress
        flag 1 (0x2L): shopFinalViewModel.error
        flag 2 (0x4L): shopFinalViewModel.profileEntity
        flag 3 (0x8L): shopFinalViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
