/*
 * Declares the typed view holder for the fragment_profile layout: thirty-two non-null view
 * references and four @Bindable slots. The slots hold a ProfileViewModel, a
 * SharedPreferencesManager, a click listener and a checked-change listener. Each slot has an
 * abstract setter for a subclass to implement and a plain getter that may return null. All inflate
 * and bind overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_profile layout id. They use DataBindingUtil's default component when none is passed.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager;
import ua.com.wl.cooperspeople.viewmodel.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a binding keeps the views
   * it was created with.
   */
  @NonNull
  public final ImageView checkedDatabaseImg;

  @NonNull
  public final TextView profileBirthEdit;

  @NonNull
  public final ImageView profileBirthEditImg;

  @NonNull
  public final TextView profileBirthLabel;

  @NonNull
  public final TextView profileBonusSoundLabel;

  @NonNull
  public final TextView profileBonusSoundSubLabel;

  /**
   * One of the two SwitchCompat fields. The other is profileBonusVibroSwitch.
   */
  @NonNull
  public final SwitchCompat profileBonusSoundSwitch;

  @NonNull
  public final TextView profileBonusVibroLabel;

  @NonNull
  public final TextView profileBonusVibroSubLabel;

  @NonNull
  public final SwitchCompat profileBonusVibroSwitch;

  @NonNull
  public final LinearLayout profileCityLayout;

  @NonNull
  public final ImageView profileEditEmailImg;

  @NonNull
  public final ImageView profileEditNameImg;

  @NonNull
  public final TextView profileEmailLabel;

  @NonNull
  public final TextView profileEmailTxt;

  @NonNull
  public final TextView profileGenderEdit;

  @NonNull
  public final ImageView profileGenderImg;

  @NonNull
  public final TextView profileGenderLabel;

  @NonNull
  public final RelativeLayout profileGetInviteLayout;

  @NonNull
  public final FrameLayout profileImgLayout;

  @NonNull
  public final RelativeLayout profileInviteFriendLayout;

  @NonNull
  public final ImageView profileLanguageImg;

  @NonNull
  public final TextView profileLanguageLabel;

  @NonNull
  public final TextView profileLanguageSubLabel;

  /**
   * A FrameLayout, like profileImgLayout. The two share a type, so the constructor order is all
   * that tells them apart.
   */
  @NonNull
  public final FrameLayout profileLayoutProgress;

  @NonNull
  public final LinearLayout profileLogoutLayout;

  @NonNull
  public final TextView profilePhoneEdit;

  @NonNull
  public final ImageView profilePhoneEditImg;

  @NonNull
  public final TextView profilePhoneLabel;

  @NonNull
  public final ScrollView profileScrollLayout;

  @NonNull
  public final ImageView profileUniqueCodeImg;

  @NonNull
  public final ImageView qrImg;

  /**
   * None of the four bindable slots has an initializer, so each getter returns null until its
   * setter stores a value.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The preferences manager is held as a binding variable. The base class only stores and returns
   * it.
   */
  @Bindable
  protected SharedPreferencesManager mSharedPref;

  /**
   * The click listener is a binding variable, not a view's listener. The base class only keeps the
   * reference.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Same as the click listener: stored here and returned by getOnCheckedChangeListener, with no
   * other use in this class.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  /**
   * Many parameters share a type: fourteen TextViews, ten ImageViews and pairs of FrameLayout,
   * RelativeLayout, LinearLayout and SwitchCompat. A subclass that swaps two of the same type
   * still compiles and runs, but binds those fields to the wrong views. The order here must match
   * the subclass exactly.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedDatabaseImg, TextView profileBirthEdit, ImageView profileBirthEditImg,
      TextView profileBirthLabel, TextView profileBonusSoundLabel,
      TextView profileBonusSoundSubLabel, SwitchCompat profileBonusSoundSwitch,
      TextView profileBonusVibroLabel, TextView profileBonusVibroSubLabel,
      SwitchCompat profileBonusVibroSwitch, LinearLayout profileCityLayout,
      ImageView profileEditEmailImg, ImageView profileEditNameImg, TextView profileEmailLabel,
      TextView profileEmailTxt, TextView profileGenderEdit, ImageView profileGenderImg,
      TextView profileGenderLabel, RelativeLayout profileGetInviteLayout,
      FrameLayout profileImgLayout, RelativeLayout profileInviteFriendLayout,
      ImageView profileLanguageImg, TextView profileLanguageLabel, TextView profileLanguageSubLabel,
      FrameLayout profileLayoutProgress, LinearLayout profileLogoutLayout,
      TextView profilePhoneEdit, ImageView profilePhoneEditImg, TextView profilePhoneLabel,
      ScrollView profileScrollLayout, ImageView profileUniqueCodeImg, ImageView qrImg) {
    // The local field count is handed to ViewDataBinding unchanged. The assignments below only
    // copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedDatabaseImg = checkedDatabaseImg;
    this.profileBirthEdit = profileBirthEdit;
    this.profileBirthEditImg = profileBirthEditImg;
    this.profileBirthLabel = profileBirthLabel;
    this.profileBonusSoundLabel = profileBonusSoundLabel;
    this.profileBonusSoundSubLabel = profileBonusSoundSubLabel;
    this.profileBonusSoundSwitch = profileBonusSoundSwitch;
    this.profileBonusVibroLabel = profileBonusVibroLabel;
    this.profileBonusVibroSubLabel = profileBonusVibroSubLabel;
    this.profileBonusVibroSwitch = profileBonusVibroSwitch;
    this.profileCityLayout = profileCityLayout;
    this.profileEditEmailImg = profileEditEmailImg;
    this.profileEditNameImg = profileEditNameImg;
    this.profileEmailLabel = profileEmailLabel;
    this.profileEmailTxt = profileEmailTxt;
    this.profileGenderEdit = profileGenderEdit;
    this.profileGenderImg = profileGenderImg;
    this.profileGenderLabel = profileGenderLabel;
    this.profileGetInviteLayout = profileGetInviteLayout;
    this.profileImgLayout = profileImgLayout;
    this.profileInviteFriendLayout = profileInviteFriendLayout;
    this.profileLanguageImg = profileLanguageImg;
    this.profileLanguageLabel = profileLanguageLabel;
    this.profileLanguageSubLabel = profileLanguageSubLabel;
    this.profileLayoutProgress = profileLayoutProgress;
    this.profileLogoutLayout = profileLogoutLayout;
    this.profilePhoneEdit = profilePhoneEdit;
    this.profilePhoneEditImg = profilePhoneEditImg;
    this.profilePhoneLabel = profilePhoneLabel;
    this.profileScrollLayout = profileScrollLayout;
    this.profileUniqueCodeImg = profileUniqueCodeImg;
    this.qrImg = qrImg;
  }

  /**
   * Abstract: mViewModel is written only by code in the implementing subclass.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    // Null until a ProfileViewModel has been set.
    return mViewModel;
  }

  public abstract void setSharedPref(@Nullable SharedPreferencesManager sharedPref);

  @Nullable
  public SharedPreferencesManager getSharedPref() {
    return mSharedPref;
  }

  /**
   * Declared on the binding, not on a View. It stores a binding variable of type
   * View.OnClickListener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  /**
   * Uses the default component. With attachToRoot false, root only contributes layout parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for fragment_profile. The one-argument bind calls
   * this with the default component.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
