/*
 * Declares the typed view holder for the fragment_my_preorders_list layout. It has four non-null
 * view fields and one PreOrdersViewModel slot marked @Bindable. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * and uses DataBindingUtil's default component when none is given. A subclass passes the views to
 * the constructor and implements setViewModel, the declared way to change the view-model slot.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.viewmodel.PreOrdersViewModel;

public abstract class FragmentMyPreordersListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyPreOrderPlaceholderLayout;

  @NonNull
  public final TextView preOrdersErrorText;

  @NonNull
  public final RecyclerView preOrdersRV;

  @NonNull
  public final SwipeRefreshLayout preOrdersSwipeRefresh;

  @Bindable
  protected PreOrdersViewModel mViewModel;

  /**
   * The subclass must pass the views in this parameter order. The four view types all differ, so
   * a swap fails at the cast instead of binding the wrong view.
   */
  protected FragmentMyPreordersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyPreOrderPlaceholderLayout, TextView preOrdersErrorText,
      RecyclerView preOrdersRV, SwipeRefreshLayout preOrdersSwipeRefresh) {
    // The local field count goes straight to ViewDataBinding, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyPreOrderPlaceholderLayout = emptyPreOrderPlaceholderLayout;
    this.preOrdersErrorText = preOrdersErrorText;
    this.preOrdersRV = preOrdersRV;
    this.preOrdersSwipeRefresh = preOrdersSwipeRefresh;
  }

  public abstract void setViewModel(@Nullable PreOrdersViewModel viewModel);

  @Nullable
  public PreOrdersViewModel getViewModel() {
    // Returns null until setViewModel is called with a value, and again after it is called with
    // null.
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is returned unattached.
   */
  @NonNull
  public static FragmentMyPreordersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPreordersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPreordersListBinding>inflateInternal(inflater, R.layout.fragment_my_preorders_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPreordersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with root null and attachToRoot false, so the new view takes no layout parameters
   * from a container.
   */
  @Deprecated
  @NonNull
  public static FragmentMyPreordersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPreordersListBinding>inflateInternal(inflater, R.layout.fragment_my_preorders_list, null, false, component);
  }

  public static FragmentMyPreordersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id. The one-argument bind routes
   * here with the default component.
   */
  @Deprecated
  public static FragmentMyPreordersListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyPreordersListBinding)bind(component, view, R.layout.fragment_my_preorders_list);
  }
}
