/*
 * Gives callers the placeholder layout, the list and the swipe layout of fragment_my_orders_list
 * as final fields. It also carries the OrdersViewModel variable that the subclass's bindings read.
 * Instances come from inflate, which creates the layout through ViewDataBinding.inflateInternal,
 * or from bind, which wraps a root that was already inflated. Each overload without a component
 * forwards DataBindingUtil.getDefaultComponent(). The constructor only stores the views that the
 * subclass passes in, so all wiring of the view model happens in setViewModel and in the
 * subclass's binding pass.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.viewmodel.OrdersViewModel;

/**
 * Binding for fragment_my_orders_list. It holds the views that have ids as final fields, plus the
 * viewModel variable, whose setter the subclass implements.
 */
public abstract class FragmentMyOrdersListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyOrderPlaceholderLayout;

  @NonNull
  public final RecyclerView ordersRV;

  @NonNull
  public final SwipeRefreshLayout ordersSwipeRefresh;

  /**
   * Read each time bindings run. Assign it through setViewModel so that a rebind is scheduled.
   */
  @Bindable
  protected OrdersViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables that the subclass tracks; its Impl passes 1, for
   * viewModel.inProgress.
   */
  protected FragmentMyOrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyOrderPlaceholderLayout, RecyclerView ordersRV,
      SwipeRefreshLayout ordersSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyOrderPlaceholderLayout = emptyOrderPlaceholderLayout;
    this.ordersRV = ordersRV;
    this.ordersSwipeRefresh = ordersSwipeRefresh;
  }

  /**
   * The subclass assigns mViewModel, marks its bit dirty, notifies BR.viewModel and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable OrdersViewModel viewModel);

  @Nullable
  public OrdersViewModel getViewModel() {
    // Returns null until setViewModel is first called, and again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static FragmentMyOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only contributes layout parameters and the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrdersListBinding>inflateInternal(inflater, R.layout.fragment_my_orders_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the new root is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentMyOrdersListBinding>inflateInternal(inflater, R.layout.fragment_my_orders_list, null, false, component);
  }

  public static FragmentMyOrdersListBinding bind(@NonNull View view) {
    // Takes an inflated root and builds the binding over its existing views instead of inflating
    // new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrdersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_my_orders_list layout.
    return (FragmentMyOrdersListBinding)bind(component, view, R.layout.fragment_my_orders_list);
  }
}
