/*
 * Declares the binding type for an invite-code dialog layout, exposing its code text field and
 * scan button as final fields set once by the constructor. Every inflate overload ends in
 * inflateInternal with the dialog_invite_code layout, and bind attaches to a view that is already
 * inflated. The overloads without a component argument pass the library's default component.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.cooperspeople.R;

public abstract class DialogInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inviteCodeText;

  @NonNull
  public final AppCompatImageButton scanCodeBtn;

  protected DialogInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inviteCodeText, AppCompatImageButton scanCodeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteCodeText = inviteCodeText;
    this.scanCodeBtn = scanCodeBtn;
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; the component is passed
    // through unchanged.
    return ViewDataBinding.<DialogInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent supplies layout parameters to
    // the returned root.
    return ViewDataBinding.<DialogInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_invite_code, null, false, component);
  }

  public static DialogInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for the view to this type; the view is expected to come from the
    // dialog_invite_code layout.
    return (DialogInviteCodeBinding)bind(component, view, R.layout.dialog_invite_code);
  }
}
