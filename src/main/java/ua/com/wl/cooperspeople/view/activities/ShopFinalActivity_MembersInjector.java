package ua.com.wl.cooperspeople.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

/**
 * Injects a ShopFinalActivity's viewModelFactory for Dagger. Nothing is cached: every
 * injectMembers call reads the provider again and writes the result directly into the activity's
 * field. injectViewModelFactory lets a caller set that field from a value it already holds.
 */
public final class ShopFinalActivity_MembersInjector implements MembersInjector<ShopFinalActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ShopFinalActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShopFinalActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ShopFinalActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShopFinalActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ShopFinalActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
