package ua.com.wl.cooperspeople.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

/**
 * Sets an OffersFinalActivity's viewModelFactory field for Dagger. create wraps a provider in a
 * new injector. injectMembers takes one value from that provider per call and assigns it straight
 * to the field, so the field cannot be private to the activity.
 */
public final class OffersFinalActivity_MembersInjector implements MembersInjector<OffersFinalActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OffersFinalActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OffersFinalActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OffersFinalActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OffersFinalActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OffersFinalActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
