/*
 * Keeps the offer detail screen in step with an OfferFinalViewModel and an allow-pre-orders flag,
 * tracking what changed in a bitmask and redrawing only the views that depend on it. Setting
 * either variable, or a change in one of the view model's four LiveData sources (profile, error,
 * in-progress state and detailed offer), sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the mask under a lock, reads the current values and pushes text,
 * visibility, images and refresh state to the views. A full rebind also does one-time setup,
 * including the pull-to-refresh listener, whose callback asks the view model to reload the offer
 * content.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.viewmodel.OfferFinalViewModel;

public class ActivityOfferFinalBindingImpl extends ActivityOfferFinalBinding implements ua.com.wl.cooperspeople.generated.callback.OnRefreshListener.Listener {

    /**
     * This layout includes no other layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 23 of the bindings array; these views have an id but receive no
     * bound values. Slots 0 to 16 hold the views that the layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayoutOfferFinal, 17);
        sViewsWithIds.put(R.id.toolbarOfferFinal, 18);
        sViewsWithIds.put(R.id.offerFinalDatabaseImg, 19);
        sViewsWithIds.put(R.id.buttonOfferFinalFavourite, 20);
        sViewsWithIds.put(R.id.offerFinalButtonMinus, 21);
        sViewsWithIds.put(R.id.offerFinalButtonPlus, 22);
        sViewsWithIds.put(R.id.offerFinalShadow, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Hidden and shown together with compositionOfferFinal, both driven by whether the offer has
     * ingredients.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the old promo price. Strike-through is applied to it only on a full rebind, not on
     * every offer change.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows the actual promo price, which is filled from the whole offer entity.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shown only when allowPreOrders unboxes to true, so a null flag hides it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Card shown only for promo offers; its colour comes from the offer's promo settings.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView6;
    /**
     * Its image is set from the promo settings, which are null until an offer is loaded.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Created in the constructor with this binding and id 1, and attached to
     * swipeRefreshOfferFinal on every full rebind.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    /**
     * mapBindings walks the inflated root and returns a 24-slot array, covering slots 0 to 23,
     * that the private constructor unpacks into fields.
     */
    public ActivityOfferFinalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of LiveData sources this binding can observe, matching slots 0 to 3 in
     * onFieldChange. The casts must line up with the parent constructor's parameter order: for
     * example, slot 12 becomes compositionOfferFinal and slot 1 becomes toolbarTitleOfferFinal.
     */
    private ActivityOfferFinalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate the bound views; this is done for every bound
        // view, including the private ones assigned below.
        this.compositionOfferFinal.setTag(null);
        this.coordinatorLayoutOfferFinal.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.offerFinalBonusesCountTxt.setTag(null);
        this.offerFinalErrorText.setTag(null);
        this.offerOutComeFinal.setTag(null);
        this.promoDescriptionFinal.setTag(null);
        this.swipeRefreshOfferFinal.setTag(null);
        this.titleOfferFinal.setTag(null);
        this.toolbarTitleOfferFinal.setTag(null);
        this.imageOfferFinal.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ua.com.wl.cooperspeople.generated.callback.OnRefreshListener(this, 1);
        // Must run after every field, including mCallback1, is assigned, because the rebind it
        // requests reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 6 alone rather than OR-ing it in. Every mask tested
                // in executeBindings includes 0x40, so this one bit forces every value to be
                // recomputed and the one-time setup to run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the writers use; the result is true while any
        // variable, LiveData or full-rebind bit is still waiting to be bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for any id this layout doesn't declare, so a
        // generic caller can tell the variable was ignored. A value of the wrong runtime type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.offerFinalViewModel == variableId) {
            setOfferFinalViewModel((OfferFinalViewModel) variable);
        }
        else if (BR.allowPreOrders == variableId) {
            setAllowPreOrders((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOfferFinalViewModel(@Nullable OfferFinalViewModel OfferFinalViewModel) {
        // Stored before the dirty bit is set, so executeBindings, which reads the field after
        // taking the mask, sees the new value. Bit 4 is included in 0x51, 0x52, 0x54 and 0x58, so
        // a new view model makes all four LiveData blocks re-read and re-register against it.
        this.mOfferFinalViewModel = OfferFinalViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own property, then schedules the rebind.
        notifyPropertyChanged(BR.offerFinalViewModel);
        super.requestRebind();
    }
    public void setAllowPreOrders(@Nullable Boolean AllowPreOrders) {
        // Bit 5 reaches only the 0x60 blocks, so a new flag recomputes just mboundView15's
        // visibility and leaves the other views untouched.
        this.mAllowPreOrders = AllowPreOrders;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.allowPreOrders);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each slot maps to one handler below. An unknown slot returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeOfferFinalViewModelProfileEntity((androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile>) object, fieldId);
            case 1 :
                return onChangeOfferFinalViewModelError((androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.errors.RequestError>) object, fieldId);
            case 2 :
                return onChangeOfferFinalViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeOfferFinalViewModelOfferDetailed((androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.offerdetailed.OfferDetailedEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfferFinalViewModelProfileEntity(androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile> OfferFinalViewModelProfileEntity, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0; returning true tells the base class the
        // binding is dirty. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferFinalViewModelError(androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.errors.RequestError> OfferFinalViewModelError, int fieldId) {
        // Same rule as the profile handler, for the error source on bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferFinalViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OfferFinalViewModelInProgress, int fieldId) {
        // Same rule, for the in-progress source on bit 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferFinalViewModelOfferDetailed(androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.offerdetailed.OfferDetailedEntity> OfferFinalViewModelOfferDetailed, int fieldId) {
        // Same rule, for the detailed-offer source on bit 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the mask and clears it under the lock. A change that arrives while the views
        // are being updated then sets a fresh bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. Each one is computed and used under the same
        // mask, so a block that its mask skips never writes a stale default to a view.
        androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile> offerFinalViewModelProfileEntity = null;
        java.lang.String offerFinalViewModelOfferDetailedIngredients = null;
        int androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelOfferDetailedPromoOfferViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAllowPreOrders = false;
        java.lang.Boolean offerFinalViewModelOfferDetailedPromoOffer = null;
        androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.errors.RequestError> offerFinalViewModelError = null;
        int offerFinalViewModelErrorValueNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> offerFinalViewModelInProgress = null;
        androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.offerdetailed.OfferDetailedEntity> offerFinalViewModelOfferDetailed = null;
        boolean offerFinalViewModelOfferDetailedOutcomeIsEmpty = false;
        // Reads the view model field once, so all blocks work with the same instance even if the
        // setter runs during binding.
        ua.com.wl.cooperspeople.viewmodel.OfferFinalViewModel offerFinalViewModel = mOfferFinalViewModel;
        java.lang.String offerFinalViewModelProfileEntityBalance = null;
        boolean offerFinalViewModelProfileEntityValueNull = false;
        java.lang.String offerFinalViewModelProfileEntityBalanceOfferFinalViewModelProfileEntityNull10 = null;
        ua.com.wl.cooperspeople.model.entities.errors.RequestError offerFinalViewModelErrorValue = null;
        boolean offerFinalViewModelErrorValueNull = false;
        java.lang.String offerFinalViewModelOfferDetailedOutcome = null;
        int androidxDatabindingViewDataBindingSafeUnboxAllowPreOrdersViewVISIBLEViewGONE = 0;
        java.lang.String offerFinalViewModelOfferDetailedThumbImage = null;
        int offerFinalViewModelErrorValueNullViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelOfferDetailedPromoOffer = false;
        ua.com.wl.cooperspeople.model.entities.offerdetailed.OfferDetailedEntity offerFinalViewModelOfferDetailedValue = null;
        int offerFinalViewModelOfferDetailedIngredientsIsEmptyViewGONEViewVISIBLE = 0;
        int offerFinalViewModelOfferDetailedOutcomeIsEmptyViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelInProgressValue = false;
        java.lang.Boolean offerFinalViewModelInProgressValue = null;
        java.lang.String offerFinalViewModelOfferDetailedName = null;
        ua.com.wl.cooperspeople.model.entities.promo.PromoSettingsEntity offerFinalViewModelOfferDetailedPromoSettings = null;
        boolean offerFinalViewModelOfferDetailedIngredientsIsEmpty = false;
        ua.com.wl.cooperspeople.model.entities.profile.Profile offerFinalViewModelProfileEntityValue = null;

        // 0x5f covers bits 0 to 4 and 6, which is everything except allowPreOrders. When only the
        // flag changed, every view model read is skipped.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 is bits 0, 4 and 6: the profile changed, the view model was replaced, or a full
            // rebind was requested.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (offerFinalViewModel != null) {
                        // read OfferFinalViewModel.profileEntity
                        offerFinalViewModelProfileEntity = offerFinalViewModel.getProfileEntity();
                    }
                    // Registers the profile LiveData in slot 0, replacing any earlier source for
                    // that slot; with no view model, null is registered in its place.
                    updateLiveDataRegistration(0, offerFinalViewModelProfileEntity);


                    if (offerFinalViewModelProfileEntity != null) {
                        // read OfferFinalViewModel.profileEntity.getValue()
                        offerFinalViewModelProfileEntityValue = offerFinalViewModelProfileEntity.getValue();
                    }


                    // read OfferFinalViewModel.profileEntity.getValue() == null
                    offerFinalViewModelProfileEntityValueNull = (offerFinalViewModelProfileEntityValue) == (null);
                if((dirtyFlags & 0x51L) != 0) {
                    if(offerFinalViewModelProfileEntityValueNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // safeUnbox turns a null balance into 0, so a profile without a balance still
                // shows a number.
                if(!offerFinalViewModelProfileEntityValueNull) {
                    // read String.valueOf(safeUnbox(OfferFinalViewModel.profileEntity.getValue().getBalance()))
                    offerFinalViewModelProfileEntityBalance = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(offerFinalViewModelProfileEntityValue.getBalance()));
                }


                if((dirtyFlags & 0x51L) != 0) {
                    // read OfferFinalViewModel.profileEntity.getValue() == null ? "0" : String.valueOf(safeUnbox(OfferFinalViewModel.profileEntity.getValue().getBalance()))
                    offerFinalViewModelProfileEntityBalanceOfferFinalViewModelProfileEntityNull10 = ((offerFinalViewModelProfileEntityValueNull) ? (java.lang.String.valueOf(0)) : (offerFinalViewModelProfileEntityBalance));
                }
            }

            // 0x52 is bits 1, 4 and 6, for a change in the error value, a new view model, or a
            // full rebind.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (offerFinalViewModel != null) {
                        // read OfferFinalViewModel.error
                        offerFinalViewModelError = offerFinalViewModel.getError();
                    }
                    // Slot 1 is the error source, and its changes reach
                    // onChangeOfferFinalViewModelError.
                    updateLiveDataRegistration(1, offerFinalViewModelError);


                    if (offerFinalViewModelError != null) {
                        // read OfferFinalViewModel.error.getValue()
                        offerFinalViewModelErrorValue = offerFinalViewModelError.getValue();
                    }


                    // read OfferFinalViewModel.error.getValue() == null
                    offerFinalViewModelErrorValueNull = (offerFinalViewModelErrorValue) == (null);
                if((dirtyFlags & 0x52L) != 0) {
                    if(offerFinalViewModelErrorValueNull) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                if((dirtyFlags & 0x52L) != 0) {
                    // read OfferFinalViewModel.error.getValue() == null ? View.GONE : View.VISIBLE
                    offerFinalViewModelErrorValueNullViewGONEViewVISIBLE = ((offerFinalViewModelErrorValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read OfferFinalViewModel.error.getValue() == null ? View.VISIBLE : View.GONE
                    offerFinalViewModelErrorValueNullViewVISIBLEViewGONE = ((offerFinalViewModelErrorValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            // 0x54 is bits 2, 4 and 6.
            if ((dirtyFlags & 0x54L) != 0) {
                    if (offerFinalViewModel != null) {
                        // read OfferFinalViewModel.inProgress
                        offerFinalViewModelInProgress = offerFinalViewModel.getInProgress();
                    }
                    updateLiveDataRegistration(2, offerFinalViewModelInProgress);


                    if (offerFinalViewModelInProgress != null) {
                        // read OfferFinalViewModel.inProgress.getValue()
                        offerFinalViewModelInProgressValue = offerFinalViewModelInProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(OfferFinalViewModel.inProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelInProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(offerFinalViewModelInProgressValue);
            }

            // 0x58 is bits 3, 4 and 6.
            if ((dirtyFlags & 0x58L) != 0) {
                    if (offerFinalViewModel != null) {
                        // read OfferFinalViewModel.offerDetailed
                        offerFinalViewModelOfferDetailed = offerFinalViewModel.getOfferDetailed();
                    }
                    updateLiveDataRegistration(3, offerFinalViewModelOfferDetailed);


                    if (offerFinalViewModelOfferDetailed != null) {
                        // read OfferFinalViewModel.offerDetailed.getValue()
                        offerFinalViewModelOfferDetailedValue = offerFinalViewModelOfferDetailed.getValue();
                    }


                // Until an offer has been loaded, all six fields stay null, and the checks below
                // hide the views that depend on them.
                if (offerFinalViewModelOfferDetailedValue != null) {
                    // read OfferFinalViewModel.offerDetailed.getValue().getIngredients()
                    offerFinalViewModelOfferDetailedIngredients = offerFinalViewModelOfferDetailedValue.getIngredients();
                    // read OfferFinalViewModel.offerDetailed.getValue().getName()
                    offerFinalViewModelOfferDetailedName = offerFinalViewModelOfferDetailedValue.getName();
                    // read OfferFinalViewModel.offerDetailed.getValue().getPromoSettings()
                    offerFinalViewModelOfferDetailedPromoSettings = offerFinalViewModelOfferDetailedValue.getPromoSettings();
                    // read OfferFinalViewModel.offerDetailed.getValue().isPromoOffer()
                    offerFinalViewModelOfferDetailedPromoOffer = offerFinalViewModelOfferDetailedValue.isPromoOffer();
                    // read OfferFinalViewModel.offerDetailed.getValue().getOutcome()
                    offerFinalViewModelOfferDetailedOutcome = offerFinalViewModelOfferDetailedValue.getOutcome();
                    // read OfferFinalViewModel.offerDetailed.getValue().getThumbImage()
                    offerFinalViewModelOfferDetailedThumbImage = offerFinalViewModelOfferDetailedValue.getThumbImage();
                }


                    // read TextUtils.isEmpty(OfferFinalViewModel.offerDetailed.getValue().getIngredients())
                    offerFinalViewModelOfferDetailedIngredientsIsEmpty = android.text.TextUtils.isEmpty(offerFinalViewModelOfferDetailedIngredients);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(OfferFinalViewModel.offerDetailed.getValue().isPromoOffer())
                    androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelOfferDetailedPromoOffer = androidx.databinding.ViewDataBinding.safeUnbox(offerFinalViewModelOfferDetailedPromoOffer);
                    // read TextUtils.isEmpty(OfferFinalViewModel.offerDetailed.getValue().getOutcome())
                    offerFinalViewModelOfferDetailedOutcomeIsEmpty = android.text.TextUtils.isEmpty(offerFinalViewModelOfferDetailedOutcome);
                if((dirtyFlags & 0x58L) != 0) {
                    if(offerFinalViewModelOfferDetailedIngredientsIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x58L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelOfferDetailedPromoOffer) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x58L) != 0) {
                    if(offerFinalViewModelOfferDetailedOutcomeIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                if((dirtyFlags & 0x58L) != 0) {
                    // read TextUtils.isEmpty(OfferFinalViewModel.offerDetailed.getValue().getIngredients()) ? View.GONE : View.VISIBLE
                    offerFinalViewModelOfferDetailedIngredientsIsEmptyViewGONEViewVISIBLE = ((offerFinalViewModelOfferDetailedIngredientsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(OfferFinalViewModel.offerDetailed.getValue().isPromoOffer()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelOfferDetailedPromoOfferViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelOfferDetailedPromoOffer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read TextUtils.isEmpty(OfferFinalViewModel.offerDetailed.getValue().getOutcome()) ? View.GONE : View.VISIBLE
                    offerFinalViewModelOfferDetailedOutcomeIsEmptyViewGONEViewVISIBLE = ((offerFinalViewModelOfferDetailedOutcomeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }

        // 0x60 is bits 5 and 6: the allowPreOrders flag changed or a full rebind was requested.
        if ((dirtyFlags & 0x60L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(AllowPreOrders)
                androidxDatabindingViewDataBindingSafeUnboxAllowPreOrders = androidx.databinding.ViewDataBinding.safeUnbox(mAllowPreOrders);
                // read androidx.databinding.ViewDataBinding.safeUnbox(AllowPreOrders) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAllowPreOrdersViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAllowPreOrders) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x60L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAllowPreOrders) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

        }

        // Each view-writing block uses the same mask as the block that computed its values, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x51L) != 0) {

            // Receives either "0" or the balance text, never null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerFinalBonusesCountTxt, offerFinalViewModelProfileEntityBalanceOfferFinalViewModelProfileEntityNull10);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // This pair is the mirrored visibility computed above: the content layout and the
            // error text are never shown together.
            this.mboundView4.setVisibility(offerFinalViewModelErrorValueNullViewVISIBLEViewGONE);
            this.offerFinalErrorText.setVisibility(offerFinalViewModelErrorValueNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The unboxed in-progress value drives the swipe-refresh indicator through a custom
            // adapter.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setRefreshing(this.swipeRefreshOfferFinal, androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelInProgressValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The composition text and its visibility come from the same ingredients value, so the
            // view is never visible with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compositionOfferFinal, offerFinalViewModelOfferDetailedIngredients);
            this.compositionOfferFinal.setVisibility(offerFinalViewModelOfferDetailedIngredientsIsEmptyViewGONEViewVISIBLE);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setImageUrlNoCrop(this.imageOfferFinal, offerFinalViewModelOfferDetailedThumbImage);
            this.mboundView11.setVisibility(offerFinalViewModelOfferDetailedIngredientsIsEmptyViewGONEViewVISIBLE);
            // These price adapters and the description adapter receive the whole offer entity,
            // which is null before it loads.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setPromoOldPrice(this.mboundView13, offerFinalViewModelOfferDetailedValue);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setPromoActualPrice(this.mboundView14, offerFinalViewModelOfferDetailedValue);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxOfferFinalViewModelOfferDetailedPromoOfferViewVISIBLEViewGONE);
            // Colour and image both come from the promo settings, while the card's visibility
            // depends only on the promo flag.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setColorPromo(this.mboundView6, offerFinalViewModelOfferDetailedPromoSettings);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setImagePromo(this.mboundView7, offerFinalViewModelOfferDetailedPromoSettings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerOutComeFinal, offerFinalViewModelOfferDetailedOutcome);
            this.offerOutComeFinal.setVisibility(offerFinalViewModelOfferDetailedOutcomeIsEmptyViewGONEViewVISIBLE);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setPromoDescription(this.promoDescriptionFinal, offerFinalViewModelOfferDetailedValue);
            // The offer name fills both the body title and the toolbar title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleOfferFinal, offerFinalViewModelOfferDetailedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitleOfferFinal, offerFinalViewModelOfferDetailedName);
        }
        // Bit 6 alone: this block runs on the first bind after construction and after any
        // invalidateAll, never on ordinary variable or LiveData changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setWithStrikeThrough(this.mboundView13, true);
            // Since the listener is attached only here, pull-to-refresh has no effect until the
            // first pending bind has executed.
            this.swipeRefreshOfferFinal.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null or false flag gives GONE.
            this.mboundView15.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAllowPreOrdersViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        ua.com.wl.cooperspeople.viewmodel.OfferFinalViewModel offerFinalViewModel = mOfferFinalViewModel;
        boolean offerFinalViewModelJavaLangObjectNull = false;

        offerFinalViewModelJavaLangObjectNull = (offerFinalViewModel) != (null);
        if (offerFinalViewModelJavaLangObjectNull) {

            offerFinalViewModel.getOfferFinalContent();
        }
    }
    // dirty flag: bits 0-3 track the view model's live data, bit 4 the view model, bit 5 AllowPreOrders, bit 6 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
