/*
 * Supplies MyPreOrdersListFragment with its ViewModelFactory and PreOrdersAdapter by assigning its
 * fields after construction. injectMembers takes one value from each provider per call, in a fixed
 * order with the view model factory first. Each static setter can also be used alone to set a
 * single field.
 */
package ua.com.wl.cooperspeople.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.view.adapters.recyclerview.PreOrdersAdapter;
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

public final class MyPreOrdersListFragment_MembersInjector implements MembersInjector<MyPreOrdersListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PreOrdersAdapter> adapterProvider;

  public MyPreOrdersListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PreOrdersAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyPreOrdersListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PreOrdersAdapter> adapterProvider) {
    return new MyPreOrdersListFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyPreOrdersListFragment instance) {
    // If this provider throws, the adapter below is never fetched and its field stays at its
    // previous value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(MyPreOrdersListFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain assignment that overwrites any factory the fragment held before.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(MyPreOrdersListFragment instance, PreOrdersAdapter adapter) {
    // Field is named adapter here, so renaming it in MyPreOrdersListFragment means changing this
    // line too.
    instance.adapter = adapter;
  }
}
