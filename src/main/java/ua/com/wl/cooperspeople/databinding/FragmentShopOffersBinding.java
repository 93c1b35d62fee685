/*
 * Gives typed access to the views of the fragment_shop_offers layout. Every static inflate and
 * bind overload ends in a call to ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_shop_offers, and that call builds the concrete subclass. The subclass finds
 * the views and hands them to the protected constructor, which sets each final field once. The
 * overloads without a component argument pass DataBindingUtil's default component, and the
 * overloads that take one are deprecated.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ua.com.wl.cooperspeople.R;

/**
 * Exposes the rubric tabs, the child fragment container and the error text of
 * fragment_shop_offers. There are no bindable variables: ShopOffersFragment assigns its own
 * shopRubricsEntity, shopId and allowPreOrders inside with(binding), so the binding must not offer
 * properties of those names.
 */
public abstract class FragmentShopOffersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView shopOffersErrorTextView;

  @NonNull
  public final FrameLayout shopOffersFragmentsContainer;

  @NonNull
  public final TabLayout shopOffersTabLayout;

  /**
   * The subclass passes the local field count and the four views it has already found in the
   * inflated tree. Each field keeps whatever is passed here, so the argument order must match the
   * parameter list.
   */
  protected FragmentShopOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView shopOffersErrorTextView,
      FrameLayout shopOffersFragmentsContainer, TabLayout shopOffersTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.shopOffersErrorTextView = shopOffersErrorTextView;
    this.shopOffersFragmentsContainer = shopOffersFragmentsContainer;
    this.shopOffersTabLayout = shopOffersTabLayout;
  }

  @NonNull
  public static FragmentShopOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only serves
    // as the parent the layout is inflated against.
    return ViewDataBinding.<FragmentShopOffersBinding>inflateInternal(inflater, R.layout.fragment_shop_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // It passes no parent and does not attach, so the returned binding's root view is not yet in
    // any hierarchy.
    return ViewDataBinding.<FragmentShopOffersBinding>inflateInternal(inflater, R.layout.fragment_shop_offers, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_shop_offers layout.
   */
  public static FragmentShopOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the layout id, and the cast holds only because that id names
    // this layout.
    return (FragmentShopOffersBinding)bind(component, view, R.layout.fragment_shop_offers);
  }
}
