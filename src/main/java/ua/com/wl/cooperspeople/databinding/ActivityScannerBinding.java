/*
 * Gives typed access to the four views of the scanner screen: a ZBar scanner view, a text view, a
 * linear layout and a button. It declares no bindable variables, so an instance only exposes these
 * views and nothing is ever rebound. Callers get one by inflating activity_scanner through an
 * inflate method or by wrapping an existing tree with bind; both paths resolve the same layout.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import ua.com.wl.cooperspeople.R;

public abstract class ActivityScannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton completeBtn;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final ZBarScannerView qrCodeScanner;

  @NonNull
  public final TextView qrCodeText;

  /**
   * Each view argument is assigned to the field of the same name, so the parameter order must
   * match what the caller supplies.
   */
  protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton completeBtn, LinearLayout completeLayout, ZBarScannerView qrCodeScanner,
      TextView qrCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeBtn = completeBtn;
    this.completeLayout = completeLayout;
    this.qrCodeScanner = qrCodeScanner;
    this.qrCodeText = qrCodeText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, null, false, component);
  }

  public static ActivityScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the returned binding matches activity_scanner, then casts it to this
    // type.
    return (ActivityScannerBinding)bind(component, view, R.layout.activity_scanner);
  }
}
