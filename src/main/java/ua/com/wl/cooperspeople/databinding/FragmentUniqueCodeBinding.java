/*
 * Gives typed access to the nine views of fragment_unique_code that have ids, and carries the
 * layout's two variables, onClickListener and viewModel. Each variable lives in a protected field
 * that its getter reads back. Each setter is abstract, so the concrete subclass decides how
 * storing a value marks the binding dirty. The views are fixed in the constructor, while the
 * variables may change at any time afterwards. The inflate and bind overloads follow the same path
 * as the other layouts' bindings, with R.layout.fragment_unique_code.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.viewmodel.UniqueCodeViewModel;

/**
 * Holds the views of fragment_unique_code that have ids, plus the onClickListener and viewModel
 * variables, whose setters the subclass implements.
 */
public abstract class FragmentUniqueCodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout profileLayoutProgress;

  @NonNull
  public final ScrollView profileScrollLayout;

  @NonNull
  public final TextView qrCode;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView qrImg;

  @NonNull
  public final ImageView uniqueCheckedDatabaseImg;

  @NonNull
  public final RelativeLayout uniqueGetInviteLayout;

  @NonNull
  public final RelativeLayout uniqueInviteFriendLayout;

  @NonNull
  public final LinearLayout uniqueLogoLayout;

  /**
   * Put on both invite layouts. Assign it through setOnClickListener so that a rebind is
   * scheduled.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Its profile LiveData drives the invite card and texts.
   */
  @Bindable
  protected UniqueCodeViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their field names. Three ImageViews share a type,
   * and so do two RelativeLayouts, so swapping two of those arguments would still compile and
   * leave fields pointing at the wrong views.
   */
  protected FragmentUniqueCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout profileLayoutProgress, ScrollView profileScrollLayout, TextView qrCode,
      ImageView qrCodeImage, ImageView qrImg, ImageView uniqueCheckedDatabaseImg,
      RelativeLayout uniqueGetInviteLayout, RelativeLayout uniqueInviteFriendLayout,
      LinearLayout uniqueLogoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLayoutProgress = profileLayoutProgress;
    this.profileScrollLayout = profileScrollLayout;
    this.qrCode = qrCode;
    this.qrCodeImage = qrCodeImage;
    this.qrImg = qrImg;
    this.uniqueCheckedDatabaseImg = uniqueCheckedDatabaseImg;
    this.uniqueGetInviteLayout = uniqueGetInviteLayout;
    this.uniqueInviteFriendLayout = uniqueInviteFriendLayout;
    this.uniqueLogoLayout = uniqueLogoLayout;
  }

  /**
   * Passing null is allowed, and the getter then returns null.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last value stored in the field, or null before any setter call.
    return mOnClickListener;
  }

  /**
   * This accepts null like the listener, and the field it fills is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable UniqueCodeViewModel viewModel);

  @Nullable
  public UniqueCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUniqueCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUniqueCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_unique_code and returns the binding built for it. With
    // attachToRoot false, root is used only as the parent to inflate against.
    return ViewDataBinding.<FragmentUniqueCodeBinding>inflateInternal(inflater, R.layout.fragment_unique_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUniqueCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUniqueCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // It passes no parent, so the root view comes back detached.
    return ViewDataBinding.<FragmentUniqueCodeBinding>inflateInternal(inflater, R.layout.fragment_unique_code, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_unique_code layout.
   */
  public static FragmentUniqueCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUniqueCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout, as the bind(View) comment requires.
    return (FragmentUniqueCodeBinding)bind(component, view, R.layout.fragment_unique_code);
  }
}
