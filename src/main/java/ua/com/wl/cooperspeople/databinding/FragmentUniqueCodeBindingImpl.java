/*
 * Binds a fragment layout to a UniqueCodeViewModel and a click listener. The view model's profile
 * LiveData drives an invited background and two invited-status texts, and the listener is wired to
 * the two invite layouts. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes those bits and updates only the views whose masks they hit.
 * The profile LiveData is observed as local field 0, so a change to it comes back through
 * onFieldChange and sets its own bit.
 */
package ua.com.wl.cooperspeople.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

public class FragmentUniqueCodeBindingImpl extends FragmentUniqueCodeBinding  {

    /**
     * No layouts are included; sViewsWithIds maps the views that carry no binding expression to
     * fixed slots 6 to 12 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileScrollLayout, 6);
        sViewsWithIds.put(R.id.unique_logo_layout, 7);
        sViewsWithIds.put(R.id.qr_code, 8);
        sViewsWithIds.put(R.id.qr_code_image, 9);
        sViewsWithIds.put(R.id.qrImg, 10);
        sViewsWithIds.put(R.id.uniqueCheckedDatabaseImg, 11);
        sViewsWithIds.put(R.id.invitedCaption, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public FragmentUniqueCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 13 slots: slots 6 to 12 are filled by view id through
        // sViewsWithIds, and the constructor reads slots 0 to 5 as the expression-bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUniqueCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single profile LiveData
        // registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.uniqueGetInviteLayout.setTag(null);
        this.uniqueInviteFriendLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-refresh bit, and both masks in
                // executeBindings (0xa and 0xd) include it, so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two ids must stay equal to those passed to notifyPropertyChanged. Any other id
        // returns false and leaves state untouched.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ua.com.wl.cooperspeople.viewmodel.UniqueCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x2 only hits mask 0xa, so a new listener rewires the two invite layouts without
        // re-reading the profile.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ua.com.wl.cooperspeople.viewmodel.UniqueCodeViewModel ViewModel) {
        // Bit 0x4 only hits mask 0xd, so a new view model has its profile LiveData re-read and
        // re-registered while the click listeners stay as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile LiveData registered in executeBindings; no other local
        // field exists, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile> ViewModelProfile, int fieldId) {
        // Only fieldId BR._all marks the profile dirty. Any other id is ignored and returns false.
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
            // Flags are copied and zeroed under the lock, so a setter that runs during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        ua.com.wl.cooperspeople.viewmodel.UniqueCodeViewModel viewModel = mViewModel;
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;
        ua.com.wl.cooperspeople.model.entities.profile.Profile viewModelProfileValue = null;
        androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile> viewModelProfile = null;
        boolean viewModelProfileIsInvited = false;

        // Mask 0xa is the listener bit 0x2 plus the full-refresh bit 0x8. If the listener is null
        // the wrapper stays null, and both layouts receive a null click listener.
        if ((dirtyFlags & 0xaL) != 0) {

                // One OnClickListenerImpl is created on first use and reused afterwards; setValue
                // only swaps its delegate.
                if (onClickListener != null) {
                    // read onClickListener::onClick, reusing the cached wrapper
                    onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        // Mask 0xd covers the profile bit 0x1, the view model bit 0x4 and full refresh 0x8.
        // Example: a profile change sets 0x1; 0x1 & 0xd is non-zero but 0x1 & 0xa is zero, so only
        // the three invited views update.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }
                // Registering the current LiveData in slot 0, even when it is null, moves
                // observation away from any previous view model's profile.
                updateLiveDataRegistration(0, viewModelProfile);


                if (viewModelProfile != null) {
                    // read viewModel.profile.getValue()
                    viewModelProfileValue = viewModelProfile.getValue();
                }


                // A null view model, LiveData or value leaves isInvited false and the profile
                // value null, and the adapters below receive those defaults.
                if (viewModelProfileValue != null) {
                    // read viewModel.profile.getValue().isInvited()
                    viewModelProfileIsInvited = viewModelProfileValue.isInvited();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The three adapters share one mask because each depends on the profile value read
            // above.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setInvitedBackground(this.mboundView2, viewModelProfileIsInvited);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setInvitedStatus(this.mboundView4, viewModelProfileValue);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setInvitedStatusSubTitle(this.mboundView5, viewModelProfileValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.uniqueGetInviteLayout.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.uniqueInviteFriendLayout.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate, so the result can go straight to setOnClickListener
         * and clear the listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the delegate last set through setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profile
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
