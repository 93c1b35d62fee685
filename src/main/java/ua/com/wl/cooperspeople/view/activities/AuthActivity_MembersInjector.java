package ua.com.wl.cooperspeople.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

/**
 * Fills the viewModelFactory field of an AuthActivity for Dagger. injectMembers takes a factory
 * from the provider on each call and writes it straight into the field, so the field cannot be
 * private. The static injector sets that field from a value the caller supplies.
 */
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuthActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AuthActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
