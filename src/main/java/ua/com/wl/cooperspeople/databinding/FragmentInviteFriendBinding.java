/*
 * Gives typed access to the three views of the fragment_invite_friend layout: the referral code
 * text, the share button and the QR button. The inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a root view that was already
 * inflated. Each overload without a component passes DataBindingUtil.getDefaultComponent() on to
 * the overload that takes one. The constructor only stores the views that its subclass hands in.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.cooperspeople.R;

/**
 * Exposes the referral code text and the share and QR buttons of fragment_invite_friend. There
 * are no bindable variables; InviteFriendsFragment fills the views itself.
 */
public abstract class FragmentInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView referralCodeText;

  @NonNull
  public final MaterialButton shareCodeBtn;

  @NonNull
  public final MaterialButton showQrBtn;

  /**
   * _localFieldCount is the number of observables that the subclass watches; its Impl passes 0
   * because nothing is observed.
   */
  protected FragmentInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView referralCodeText, MaterialButton shareCodeBtn, MaterialButton showQrBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referralCodeText = referralCodeText;
    this.shareCodeBtn = shareCodeBtn;
    this.showQrBtn = showQrBtn;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the new view is not
   * added to it.
   */
  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root view is created detached and
    // without parent layout parameters.
    return ViewDataBinding.<FragmentInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_invite_friend, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_invite_friend layout.
   */
  public static FragmentInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over the views already under this root instead of inflating new ones; the
    // result is cast back to this type.
    return (FragmentInviteFriendBinding)bind(component, view, R.layout.fragment_invite_friend);
  }
}
