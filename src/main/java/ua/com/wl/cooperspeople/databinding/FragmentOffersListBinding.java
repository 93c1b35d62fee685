/*
 * Declares the typed view holder for the fragment_offers_list layout: an error text, a
 * swipe-refresh container and a recycler, plus an OffersListViewModel slot marked @Bindable. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. When no component is passed it uses DataBindingUtil's default component. The
 * subclass supplies the views to the constructor and implements setOffersListViewModel, the
 * declared writer of the view-model slot.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.viewmodel.OffersListViewModel;

public abstract class FragmentOffersListBinding extends ViewDataBinding {
  @NonNull
  public final TextView offersListErrorText;

  @NonNull
  public final SwipeRefreshLayout offersListSwipeRefresh;

  @NonNull
  public final RecyclerView offersRecyclerView;

  /**
   * Held in the base class so getOffersListViewModel needs no subclass code. Null until a view
   * model is set.
   */
  @Bindable
  protected OffersListViewModel mOffersListViewModel;

  /**
   * The parameter order must match what the subclass passes. The three views have distinct types,
   * so a swap fails at the cast instead of binding the wrong view.
   */
  protected FragmentOffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView offersListErrorText, SwipeRefreshLayout offersListSwipeRefresh,
      RecyclerView offersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersListErrorText = offersListErrorText;
    this.offersListSwipeRefresh = offersListSwipeRefresh;
    this.offersRecyclerView = offersRecyclerView;
  }

  public abstract void setOffersListViewModel(@Nullable OffersListViewModel offersListViewModel);

  @Nullable
  public OffersListViewModel getOffersListViewModel() {
    return mOffersListViewModel;
  }

  /**
   * root supplies layout parameters. With attachToRoot false the inflated view is returned without
   * being added to root.
   */
  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersListBinding>inflateInternal(inflater, R.layout.fragment_offers_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent: inflates with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersListBinding>inflateInternal(inflater, R.layout.fragment_offers_list, null, false, component);
  }

  public static FragmentOffersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout. The one-argument bind routes here
   * with the default component.
   */
  @Deprecated
  public static FragmentOffersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOffersListBinding)bind(component, view, R.layout.fragment_offers_list);
  }
}
