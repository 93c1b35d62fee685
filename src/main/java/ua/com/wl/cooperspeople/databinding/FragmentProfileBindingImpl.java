/*
 * Binds the profile screen's views to three inputs: the profile LiveData of a ProfileViewModel,
 * the language from a SharedPreferencesManager, and one click listener shared by many views. Each
 * setter stores its variable, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and recomputes only the view
 * groups whose mask matches. The profile LiveData is watched as local field 0, so a new value
 * comes back through onFieldChange, sets bit 0x1 and triggers another pass. Clicks go through one
 * reused OnClickListenerImpl that forwards to the current listener.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slots in the 38-entry bindings
     * array. These take slots 21 to 37 and must not collide with the slots of the bound views,
     * which run from 0 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileScrollLayout, 21);
        sViewsWithIds.put(R.id.profileImgLayout, 22);
        sViewsWithIds.put(R.id.profileEmailLabel, 23);
        sViewsWithIds.put(R.id.profileGenderLabel, 24);
        sViewsWithIds.put(R.id.profileBirthLabel, 25);
        sViewsWithIds.put(R.id.profilePhoneLabel, 26);
        sViewsWithIds.put(R.id.profilePhoneEditImg, 27);
        sViewsWithIds.put(R.id.qrImg, 28);
        sViewsWithIds.put(R.id.checkedDatabaseImg, 29);
        sViewsWithIds.put(R.id.profileLanguageLabel, 30);
        sViewsWithIds.put(R.id.profileBonusSoundLabel, 31);
        sViewsWithIds.put(R.id.profileBonusSoundSubLabel, 32);
        sViewsWithIds.put(R.id.profileBonusSoundSwitch, 33);
        sViewsWithIds.put(R.id.profileBonusVibroLabel, 34);
        sViewsWithIds.put(R.id.profileBonusVibroSubLabel, 35);
        sViewsWithIds.put(R.id.profileBonusVibroSwitch, 36);
        sViewsWithIds.put(R.id.profileLangValue, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 38-slot array; sViewsWithIds tells it
     * where views found by id belong.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is only the profile LiveData in
        // slot 0. Each cast picks a fixed slot, and the order must match the base constructor's
        // parameters, so a reordered layout needs these indices to change together.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[28]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tag
        // free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (com.google.android.material.card.MaterialCardView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.profileBirthEdit.setTag(null);
        this.profileBirthEditImg.setTag(null);
        this.profileCityLayout.setTag(null);
        this.profileEditEmailImg.setTag(null);
        this.profileEditNameImg.setTag(null);
        this.profileEmailTxt.setTag(null);
        this.profileGenderEdit.setTag(null);
        this.profileGenderImg.setTag(null);
        this.profileGetInviteLayout.setTag(null);
        this.profileInviteFriendLayout.setTag(null);
        this.profileLanguageImg.setTag(null);
        this.profileLanguageSubLabel.setTag(null);
        this.profileLogoutLayout.setTag(null);
        this.profilePhoneEdit.setTag(null);
        this.profileUniqueCodeImg.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Forces the first pass to fill every view before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x20 lies inside all three masks (0x24, 0x29 and
                // 0x30), so every group still runs. For example, 0x20 & 0x29 = 0x20, which is not
                // 0.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and executeBindings use, so a bit
            // set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare, so a
        // caller can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.onCheckedChangeListener == variableId) {
            setOnCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ua.com.wl.cooperspeople.viewmodel.ProfileViewModel) variable);
        }
        else if (BR.sharedPref == variableId) {
            setSharedPref((ua.com.wl.cooperspeople.managers.SharedPreferencesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x24, so a new listener rewires the click targets without
            // touching the profile or language views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ua.com.wl.cooperspeople.viewmodel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x29, so the profile group reruns. That pass fetches the new view
            // model's LiveData and registers it in place of the old one.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSharedPref(@Nullable ua.com.wl.cooperspeople.managers.SharedPreferencesManager SharedPref) {
        this.mSharedPref = SharedPref;
        synchronized(this) {
            // Bit 0x10 is in mask 0x30, which refreshes only the language label.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sharedPref);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the slot that executeBindings passes to updateLiveDataRegistration for
            // viewModel.profile.
            case 0 :
                return onChangeViewModelProfile((androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId BR._all means the LiveData's value changed. Returning true after setting 0x1 lets the base
     * class schedule a rebind.
     */
    private boolean onChangeViewModelProfile(androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile> ViewModelProfile, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileMobilePhone = null;
        java.lang.String viewModelProfileBirthDate = null;
        java.lang.String sharedPrefLanguage = null;
        java.lang.String profilePhoneText = null;
        java.lang.String profileBirthText = null;
        java.lang.String viewModelProfileFormattedBirthDate = null;
        // The fields are read once into locals so the whole pass works from one consistent set of
        // inputs.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String viewModelProfileEmail = null;
        OnClickListenerImpl myOnClickListener = null;
        ua.com.wl.cooperspeople.viewmodel.ProfileViewModel viewModel = mViewModel;
        boolean profileInvited = false;
        androidx.lifecycle.MutableLiveData<ua.com.wl.cooperspeople.model.entities.profile.Profile> viewModelProfile = null;
        ua.com.wl.cooperspeople.model.entities.profile.Profile viewModelProfileValue = null;
        ua.com.wl.cooperspeople.managers.SharedPreferencesManager sharedPref = mSharedPref;
        boolean viewModelProfileMobilePhoneEmpty = false;
        boolean viewModelProfileBirthDateEmpty = false;

        // 0x24 means the listener changed (0x4) or everything was invalidated (0x20).
        if ((dirtyFlags & 0x24L) != 0) {
                // When the listener is null, myOnClickListener stays null and the click targets
                // below get a null listener, which removes their old one.
                if (onClickListener != null) {
                    // read onClickListener::onClick
                    myOnClickListener = mOnClickListenerOnClickAndroidViewViewOnClickListener;
                    if (myOnClickListener == null) {
                        myOnClickListener = new OnClickListenerImpl();
                        mOnClickListenerOnClickAndroidViewViewOnClickListener = myOnClickListener;
                    }
                    // The same wrapper object is reused across passes; only its delegate is
                    // swapped.
                    myOnClickListener = myOnClickListener.setValue(onClickListener);
                }
        }
        // 0x29 covers a new LiveData value (0x1), a new view model (0x8) and invalidateAll (0x20).
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }

            // Runs even when viewModelProfile is null, so slot 0 always tracks the current view
            // model's LiveData and no longer follows an earlier one.
            updateLiveDataRegistration(0, viewModelProfile);

                if (viewModelProfile != null) {
                    // read viewModel.profile.getValue()
                    viewModelProfileValue = viewModelProfile.getValue();
                }

                // With no profile value, every string stays null and profileInvited stays false,
                // and the adapters below receive null.
                if (viewModelProfileValue != null) {
                    viewModelProfileEmail = viewModelProfileValue.getEmail();
                    viewModelProfileMobilePhone = viewModelProfileValue.getMobilePhone();
                    profileInvited = viewModelProfileValue.isInvited();
                    viewModelProfileBirthDate = viewModelProfileValue.getBirthDate();
                }

                // A null phone counts as not empty and so takes bit 0x100. For example, null gives
                // false, then 0x100, and the text becomes null. A phone of "" gives true, then
                // 0x200, and the text becomes the p_add_phone resource.
                if (viewModelProfileMobilePhone != null) {
                    // read viewModel.profile.mobilePhone.empty
                    viewModelProfileMobilePhoneEmpty = viewModelProfileMobilePhone.isEmpty();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelProfileMobilePhoneEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // The same rule applies to the birth date. Only a non-empty or null date sets
                // 0x40, and 0x40 is the bit that lets the formatted date be read further down.
                if (viewModelProfileBirthDate != null) {
                    // read viewModel.profile.birthDate.empty
                    viewModelProfileBirthDateEmpty = viewModelProfileBirthDate.isEmpty();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelProfileBirthDateEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // 0x30 means a new SharedPreferencesManager (0x10) or invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {
                if (sharedPref != null) {
                    // read sharedPref.language
                    sharedPrefLanguage = sharedPref.getLanguage();
                }
        }

        // The formatted date is fetched only when it will be shown. An empty birth date shows the
        // p_add_birth_date resource instead.
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModelProfileValue != null) {
                    // read viewModel.profile.formattedBirthDate
                    viewModelProfileFormattedBirthDate = viewModelProfileValue.getFormattedBirthDate();
                }
        }

        // Each resource string is resolved through the view it will appear in.
        if ((dirtyFlags & 0x29L) != 0) {
        // read viewModel.profile.mobilePhone.empty ? @string/p_add_phone : viewModel.profile.mobilePhone
        profilePhoneText = ((viewModelProfileMobilePhoneEmpty) ? (this.profilePhoneEdit.getResources().getString(R.string.p_add_phone)) : (viewModelProfileMobilePhone));
        // read viewModel.profile.birthDate.empty ? @string/p_add_birth_date : viewModel.profile.formattedBirthDate
        profileBirthText = ((viewModelProfileBirthDateEmpty) ? (this.profileBirthEdit.getResources().getString(R.string.p_add_birth_date)) : (viewModelProfileFormattedBirthDate));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // All ten targets share one wrapper, so the listener tells them apart by the View
            // passed to onClick.
            this.profileBirthEditImg.setOnClickListener(myOnClickListener);
            this.profileCityLayout.setOnClickListener(myOnClickListener);
            this.profileEditEmailImg.setOnClickListener(myOnClickListener);
            this.profileEditNameImg.setOnClickListener(myOnClickListener);
            this.profileGenderImg.setOnClickListener(myOnClickListener);
            this.profileGetInviteLayout.setOnClickListener(myOnClickListener);
            this.profileInviteFriendLayout.setOnClickListener(myOnClickListener);
            this.profileLanguageImg.setOnClickListener(myOnClickListener);
            this.profileLogoutLayout.setOnClickListener(myOnClickListener);
            this.profileUniqueCodeImg.setOnClickListener(myOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Several adapters receive the whole Profile, which may be null, rather than single
            // fields.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setProfileFullInfo(this.mboundView1, viewModelProfileValue);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setInvitedBackground(this.mboundView14, profileInvited);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setInvitedStatus(this.mboundView16, viewModelProfileValue);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setInvitedStatusSubTitle(this.mboundView17, viewModelProfileValue);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setCityName(this.mboundView3, viewModelProfileValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileBirthEdit, profileBirthText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmailTxt, viewModelProfileEmail);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setGender(this.profileGenderEdit, viewModelProfileValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profilePhoneEdit, profilePhoneText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs on its own mask, so a change in the language preference does not recompute the
            // profile views.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setSelectedLang(this.profileLanguageSubLabel, sharedPrefLanguage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that every click is forwarded to.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null delegate lets the caller attach no listener at all. This
         * avoids attaching a wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this class setValue is called only with a non-null listener, so value is set
            // whenever this wrapper is attached to a view.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profile
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): sharedPref
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.profile.birthDate.empty is false
        flag 7 (0x80L): viewModel.profile.birthDate.empty is true
        flag 8 (0x100L): viewModel.profile.mobilePhone.empty is false
        flag 9 (0x200L): viewModel.profile.mobilePhone.empty is true
    flag mapping end*/
}
