/*
 * Fills OffersListFragment's ViewModelFactory and OffersAdapter fields after the fragment is
 * created. injectMembers asks each provider once per call, setting the view model factory first
 * and the offers adapter second. Either static setter can be called alone when only one field
 * needs a value.
 */
package ua.com.wl.cooperspeople.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.view.adapters.recyclerview.OffersAdapter;
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

public final class OffersListFragment_MembersInjector implements MembersInjector<OffersListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<OffersAdapter> offersAdapterProvider;

  public OffersListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OffersAdapter> offersAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.offersAdapterProvider = offersAdapterProvider;
  }

  public static MembersInjector<OffersListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OffersAdapter> offersAdapterProvider) {
    return new OffersListFragment_MembersInjector(viewModelFactoryProvider, offersAdapterProvider);
  }

  @Override
  public void injectMembers(OffersListFragment instance) {
    // If fetching the factory fails, the adapter line is never reached, so neither field receives
    // a new value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // OffersAdapter_Factory, when it backs this provider, constructs a new adapter each time.
    injectOffersAdapter(instance, offersAdapterProvider.get());
  }

  public static void injectViewModelFactory(OffersListFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain assignment, which replaces any factory set by an earlier injection.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOffersAdapter(OffersListFragment instance,
      OffersAdapter offersAdapter) {
    // Field write from another class, so offersAdapter must be accessible from this package.
    instance.offersAdapter = offersAdapter;
  }
}
