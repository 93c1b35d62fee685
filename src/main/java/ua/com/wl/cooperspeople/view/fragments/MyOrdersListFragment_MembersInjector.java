/*
 * Gives MyOrdersListFragment its ViewModelFactory and OrdersAdapter after the fragment exists by
 * writing its fields directly. injectMembers queries each provider once per call and sets the view
 * model factory before the adapter. The static setters let a caller assign one field without the
 * other.
 */
package ua.com.wl.cooperspeople.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.view.adapters.recyclerview.OrdersAdapter;
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

public final class MyOrdersListFragment_MembersInjector implements MembersInjector<MyOrdersListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<OrdersAdapter> adapterProvider;

  public MyOrdersListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OrdersAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyOrdersListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<OrdersAdapter> adapterProvider) {
    return new MyOrdersListFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyOrdersListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // A second injection hands the fragment whatever the provider returns at that moment,
    // replacing the earlier adapter reference.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(MyOrdersListFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct write, so the field must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(MyOrdersListFragment instance, OrdersAdapter adapter) {
    // The target field is named adapter here, so renaming it in MyOrdersListFragment means
    // changing this assignment too.
    instance.adapter = adapter;
  }
}
