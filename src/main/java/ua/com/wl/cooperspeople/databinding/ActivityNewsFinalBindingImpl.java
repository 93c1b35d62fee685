/*
 * Keeps the news detail screen's views in step with NewsFinalViewModel and four LiveData values it
 * exposes: profile, news item, in-progress flag and error. Changes are tracked as bits in
 * mDirtyFlags. The setter and the LiveData callbacks OR bits in and request a rebind.
 * executeBindings then takes and clears the mask under the lock, reads only the sources whose bits
 * are set, and writes the results to the views. A pull-to-refresh gesture goes through mCallback1
 * to _internalCallbackOnRefresh, which asks the view model to load the content again.
 */
package ua.com.wl.cooperspeople.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.model.entities.errors.RequestError;
import ua.com.wl.cooperspeople.model.entities.news.NewFullEntity;
import ua.com.wl.cooperspeople.model.entities.profile.Profile;
import ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt;
import ua.com.wl.cooperspeople.viewmodel.NewsFinalViewModel;

public class ActivityNewsFinalBindingImpl extends ActivityNewsFinalBinding implements ua.com.wl.cooperspeople.generated.callback.OnRefreshListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 13 to 16 in the bindings
        // array. Slots 0 to 12 hold the views that receive values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayoutNewsFinal, 13);
        sViewsWithIds.put(R.id.toolbarNewsFinal, 14);
        sViewsWithIds.put(R.id.newsFinalDatabaseImg, 15);
        sViewsWithIds.put(R.id.newsFinalShadow, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Card whose visibility follows the news item's bonusesPerView: shown when true, GONE when
     * false or when there is no item.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView8;
    /**
     * Layout whose background turns red when the news item is payedPerView, and real_white
     * otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // variables
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;

    /**
     * mapBindings walks the root view and fills a 17-slot array, one slot per mapped view, which
     * the private constructor unpacks by index.
     */
    public ActivityNewsFinalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNewsFinalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, matching local ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Index 0 is the root CoordinatorLayout.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            , (android.webkit.WebView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are mapped, and setRootTag then associates the root view
        // with this binding.
        this.bonusesImageFinal.setTag(null);
        this.bonusesTextFinal.setTag(null);
        this.coordinatorLayoutNewsFinal.setTag(null);
        this.imageNewsFinal.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.google.android.material.card.MaterialCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.newsFinalBonusesCountTxt.setTag(null);
        this.newsFinalErrorText.setTag(null);
        this.newsFinalWebView.setTag(null);
        this.swipeRefreshNewsFinal.setTag(null);
        this.titleNewsFinal.setTag(null);
        this.toolbarTitleNewsFinal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ua.com.wl.cooperspeople.generated.callback.OnRefreshListener(this, 1);
        // mCallback1 must exist before this call, because the full rebind it schedules is the pass
        // that attaches the callback to the swipe layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone triggers every block. Each section
                // mask includes it: 0x31, 0x32, 0x34 and 0x38 all contain 0x20. So one full pass
                // re-reads all four LiveData values and also sets the refresh listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including bits that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.newsFinalViewModel is recognised. Any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // The id is the same value passed to notifyPropertyChanged in the setter.
        if (BR.newsFinalViewModel == variableId) {
            setNewsFinalViewModel((ua.com.wl.cooperspeople.viewmodel.NewsFinalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsFinalViewModel(@Nullable ua.com.wl.cooperspeople.viewmodel.NewsFinalViewModel NewsFinalViewModel) {
        // Bit 0x10 appears in every section mask except the listener one. A new view model, even
        // null, makes executeBindings re-read all four LiveData values and re-register observers
        // on the new instances, but does not reattach the refresh listener.
        this.mNewsFinalViewModel = NewsFinalViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.newsFinalViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings.
        // Returning true marks the binding as needing a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewsFinalViewModelProfileEntity((androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile>) object, fieldId);
            case 1 :
                return onChangeNewsFinalViewModelNewsFinal((androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.news.NewFullEntity>) object, fieldId);
            case 2 :
                return onChangeNewsFinalViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNewsFinalViewModelError((androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.errors.RequestError>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts; any other field id is ignored. Bit 0x1 makes the
     * next pass recompute just the bonus balance text.
     */
    private boolean onChangeNewsFinalViewModelProfileEntity(androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile> NewsFinalViewModelProfileEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 recomputes everything derived from the news item: image, title texts, colours, bonus
     * card and web view content.
     */
    private boolean onChangeNewsFinalViewModelNewsFinal(androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.news.NewFullEntity> NewsFinalViewModelNewsFinal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only re-evaluates the refresh indicator on the swipe layout.
     */
    private boolean onChangeNewsFinalViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewsFinalViewModelInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only re-evaluates which of the content layout and the error text is visible.
     */
    private boolean onChangeNewsFinalViewModelError(androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.errors.RequestError> NewsFinalViewModelError, int fieldId) {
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
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass, instead of being wiped out by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a concurrent setter call affects only the
        // next pass. The defaults below (null, false, 0) are what the views receive when the view
        // model or a LiveData is missing.
        NewsFinalViewModel newsFinalViewModel = mNewsFinalViewModel;
        MutableLiveData<Profile> newsFinalViewModelProfileEntity = null;
        Profile newsFinalViewModelProfileEntityGetValue = null;
        boolean newsFinalViewModelProfileEntityJavaLangObjectNull = false;
        MutableLiveData<NewFullEntity> newsFinalViewModelNewsFinal = null;
        NewFullEntity newsFinalViewModelNewsFinalGetValue = null;
        boolean newsFinalViewModelNewsFinalBonusesPerView = false;
        boolean newsFinalViewModelNewsFinalPayedPerView = false;
        java.lang.String newsFinalViewModelNewsFinalName = null;
        java.lang.String newsFinalViewModelNewsFinalThumbImage = null;
        java.lang.String newsFinalViewModelNewsFinalDescription = null;
        java.lang.String newsFinalViewModelNewsFinalShortDescription = null;
        java.lang.String newsFinalViewModelNewsFinalPerViewAmount = null;
        boolean newsFinalViewModelNewsFinalPerViewAmountJavaLangObjectNull = false;
        int newsFinalViewModelNewsFinalBonusesPerViewViewVISIBLEViewGONE = 0;
        int mboundView9BackgroundColor = 0;
        Drawable bonusesImageFinalDrawable = null;
        int bonusesTextFinalTextColor = 0;
        MutableLiveData<java.lang.Boolean> newsFinalViewModelInProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewsFinalViewModelInProgressGetValue = false;
        MutableLiveData<RequestError> newsFinalViewModelError = null;
        boolean newsFinalViewModelErrorJavaLangObjectNull = false;
        int newsFinalViewModelErrorViewVISIBLEViewGONE = 0;
        int newsFinalViewModelErrorViewGONEViewVISIBLE = 0;
        java.lang.String bonusesTextFinalText = null;
        java.lang.String newsFinalViewModelProfileEntityBalanceString = null;
        java.lang.String newsFinalBonusesCountTxtText = null;

        // 0x3f covers flags 0 to 5. Higher bits such as 0x2000 are only set during this pass, as
        // local markers for branches taken.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (newsFinalViewModel != null) {
                        // read newsFinalViewModel.profileEntity
                        newsFinalViewModelProfileEntity = newsFinalViewModel.getProfileEntity();
                    }
                    // Moves observation to the current LiveData, or drops it when null, so later
                    // changes to this value reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, newsFinalViewModelProfileEntity);


                    if (newsFinalViewModelProfileEntity != null) {
                        // read newsFinalViewModel.profileEntity.getValue()
                        newsFinalViewModelProfileEntityGetValue = newsFinalViewModelProfileEntity.getValue();
                    }
                    // read newsFinalViewModel.profileEntity.getValue() != null
                    newsFinalViewModelProfileEntityJavaLangObjectNull = (newsFinalViewModelProfileEntityGetValue) != (null);
                // 0x2000 records that a profile exists. Only that bit is tested later, to decide
                // whether getBalance may be called.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (newsFinalViewModelProfileEntityJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (newsFinalViewModel != null) {
                        // read newsFinalViewModel.newsFinal
                        newsFinalViewModelNewsFinal = newsFinalViewModel.getNewsFinal();
                    }
                    // Registers the news LiveData under id 1, replacing any earlier instance from
                    // a previous view model.
                    updateLiveDataRegistration(1, newsFinalViewModelNewsFinal);


                    if (newsFinalViewModelNewsFinal != null) {
                        // read newsFinalViewModel.newsFinal.getValue()
                        newsFinalViewModelNewsFinalGetValue = newsFinalViewModelNewsFinal.getValue();
                    }


                    // With no news item every field keeps its default. The bonus card is GONE, the
                    // background white, the icon and text gray, the amount shown as "0", and the
                    // titles and web view get null.
                    if (newsFinalViewModelNewsFinalGetValue != null) {
                        newsFinalViewModelNewsFinalBonusesPerView = newsFinalViewModelNewsFinalGetValue.getBonusesPerView();
                        newsFinalViewModelNewsFinalName = newsFinalViewModelNewsFinalGetValue.getName();
                        newsFinalViewModelNewsFinalThumbImage = newsFinalViewModelNewsFinalGetValue.getThumbImage();
                        newsFinalViewModelNewsFinalPayedPerView = newsFinalViewModelNewsFinalGetValue.getPayedPerView();
                        newsFinalViewModelNewsFinalDescription = newsFinalViewModelNewsFinalGetValue.getDescription();
                        newsFinalViewModelNewsFinalShortDescription = newsFinalViewModelNewsFinalGetValue.getShortDescription();
                        newsFinalViewModelNewsFinalPerViewAmount = newsFinalViewModelNewsFinalGetValue.getPerViewAmount();
                    }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (newsFinalViewModelNewsFinalBonusesPerView) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (newsFinalViewModelNewsFinalPayedPerView) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read newsFinalViewModel.newsFinal.getValue().bonusesPerView ? View.VISIBLE : View.GONE
                    newsFinalViewModelNewsFinalBonusesPerViewViewVISIBLEViewGONE = ((newsFinalViewModelNewsFinalBonusesPerView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read newsFinalViewModel.newsFinal.getValue().payedPerView ? @color/red : @color/real_white
                    mboundView9BackgroundColor = ((newsFinalViewModelNewsFinalPayedPerView) ? (getColorFromResource(mboundView9, R.color.red)) : (getColorFromResource(mboundView9, R.color.real_white)));
                    // read newsFinalViewModel.newsFinal.getValue().payedPerView ? @drawable/ic_bonuses_white : @drawable/ic_bonuses_gray
                    bonusesImageFinalDrawable = ((newsFinalViewModelNewsFinalPayedPerView) ? (getDrawableFromResource(bonusesImageFinal, R.drawable.ic_bonuses_white)) : (getDrawableFromResource(bonusesImageFinal, R.drawable.ic_bonuses_gray)));
                    // read newsFinalViewModel.newsFinal.getValue().payedPerView ? @color/white : @color/gray
                    bonusesTextFinalTextColor = ((newsFinalViewModelNewsFinalPayedPerView) ? (getColorFromResource(bonusesTextFinal, R.color.white)) : (getColorFromResource(bonusesTextFinal, R.color.gray)));
                    // read newsFinalViewModel.newsFinal.getValue().perViewAmount == null
                    newsFinalViewModelNewsFinalPerViewAmountJavaLangObjectNull = (newsFinalViewModelNewsFinalPerViewAmount) == (null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (newsFinalViewModelNewsFinalPerViewAmountJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // safeUnbox turns a null Boolean into false, so a missing LiveData or value stops the
            // refresh spinner.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (newsFinalViewModel != null) {
                        // read newsFinalViewModel.inProgress
                        newsFinalViewModelInProgress = newsFinalViewModel.getInProgress();
                    }
                    updateLiveDataRegistration(2, newsFinalViewModelInProgress);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(newsFinalViewModel.inProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNewsFinalViewModelInProgressGetValue = ViewDataBinding.safeUnbox(newsFinalViewModelInProgress != null ? newsFinalViewModelInProgress.getValue() : null);
            }
            // The error block yields two opposite visibilities. With an error set, the error text
            // is VISIBLE and the mboundView4 layout is GONE; with none, the reverse.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (newsFinalViewModel != null) {
                        // read newsFinalViewModel.error
                        newsFinalViewModelError = newsFinalViewModel.getError();
                    }
                    updateLiveDataRegistration(3, newsFinalViewModelError);


                    // read newsFinalViewModel.error.getValue() != null
                    newsFinalViewModelErrorJavaLangObjectNull = (newsFinalViewModelError != null ? newsFinalViewModelError.getValue() : null) != (null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (newsFinalViewModelErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read newsFinalViewModel.error.getValue() != null ? View.VISIBLE : View.GONE
                    newsFinalViewModelErrorViewVISIBLEViewGONE = ((newsFinalViewModelErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read newsFinalViewModel.error.getValue() != null ? View.GONE : View.VISIBLE
                    newsFinalViewModelErrorViewGONEViewVISIBLE = ((newsFinalViewModelErrorJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x32L) != 0) {
                // a missing per-view amount is shown as "0"
                bonusesTextFinalText = ((newsFinalViewModelNewsFinalPerViewAmountJavaLangObjectNull) ? ("0") : (newsFinalViewModelNewsFinalPerViewAmount));
        }
        // Entered only when a profile was present in this pass, so getBalance is never called on
        // null. A null balance is unboxed to zero before String.valueOf.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read String.valueOf(safeUnbox(newsFinalViewModel.profileEntity.getValue().balance))
                newsFinalViewModelProfileEntityBalanceString = String.valueOf(ViewDataBinding.safeUnbox(newsFinalViewModelProfileEntityGetValue != null ? newsFinalViewModelProfileEntityGetValue.getBalance() : null));
        }
        // For example, a profile with balance 150 shows "150", while no profile, or no view model,
        // shows "0".
        if ((dirtyFlags & 0x31L) != 0) {
                // without a profile the balance is shown as 0
                newsFinalBonusesCountTxtText = ((newsFinalViewModelProfileEntityJavaLangObjectNull) ? (newsFinalViewModelProfileEntityBalanceString) : (String.valueOf(0)));
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.bonusesImageFinal, bonusesImageFinalDrawable);
            // Each news-derived value is written whenever bit 0x32 matched, even if only the view
            // model changed. titleNewsFinal gets the short description and the toolbar title gets
            // the name.
            this.bonusesTextFinal.setTextColor(bonusesTextFinalTextColor);
            TextViewBindingAdapter.setText(this.bonusesTextFinal, bonusesTextFinalText);
            // The thumbnail URL and, two lines below, the HTML description are passed to the
            // project's BinderAdaptersKt helpers; null reaches them when there is no news item.
            BinderAdaptersKt.setImageUrlNoCrop(this.imageNewsFinal, newsFinalViewModelNewsFinalThumbImage);
            this.mboundView8.setVisibility(newsFinalViewModelNewsFinalBonusesPerViewViewVISIBLEViewGONE);
            // The colour int is wrapped in a drawable, because setBackground takes a drawable
            // rather than a colour.
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mboundView9BackgroundColor));
            BinderAdaptersKt.loadLocalHtml(this.newsFinalWebView, newsFinalViewModelNewsFinalDescription);
            TextViewBindingAdapter.setText(this.titleNewsFinal, newsFinalViewModelNewsFinalShortDescription);
            TextViewBindingAdapter.setText(this.toolbarTitleNewsFinal, newsFinalViewModelNewsFinalName);
        }
        // Both visibilities are always written together, so exactly one of the content layout and
        // the error text is shown.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(newsFinalViewModelErrorViewGONEViewVISIBLE);
            this.newsFinalErrorText.setVisibility(newsFinalViewModelErrorViewVISIBLEViewGONE);
        }
        // Balance text is updated only on the profile, view model or full-rebind bits.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.newsFinalBonusesCountTxt, newsFinalBonusesCountTxtText);
        }
        // Drives the spinner from inProgress. Refreshing that the user starts is therefore reset
        // only when that LiveData changes.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            BinderAdaptersKt.setRefreshing(this.swipeRefreshNewsFinal, androidxDatabindingViewDataBindingSafeUnboxNewsFinalViewModelInProgressGetValue);
        }
        // Runs only on a full rebind (bit 0x20). That is enough, because the callback reads
        // mNewsFinalViewModel at the moment it fires rather than capturing it.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.swipeRefreshNewsFinal.setOnRefreshListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked, because mCallback1, with id 1, is the only callback that reaches
     * here.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // newsFinalViewModel != null
        boolean newsFinalViewModelJavaLangObjectNull2 = false;
        // newsFinalViewModel
        ua.com.wl.cooperspeople.viewmodel.NewsFinalViewModel newsFinalViewModel = mNewsFinalViewModel;



        // With no view model the gesture does nothing, and the spinner keeps whatever state
        // inProgress last set.
        newsFinalViewModelJavaLangObjectNull2 = (newsFinalViewModel) != (null);
        if (newsFinalViewModelJavaLangObjectNull2) {



            // Delegates the reload to the view model; any resulting progress, news or error
            // updates come back through the observed LiveData.
            newsFinalViewModel.getNewFinalContent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsFinalViewModel.profileEntity
        flag 1 (0x2L): newsFinalViewModel.newsFinal
        flag 2 (0x4L): newsFinalViewModel.inProgress
        flag 3 (0x8L): newsFinalViewModel.error
        flag 4 (0x10L): newsFinalViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
