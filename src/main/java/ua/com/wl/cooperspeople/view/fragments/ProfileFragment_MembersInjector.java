/*
 * Gives ProfileFragment its SharedPreferencesManager and ViewModelFactory by writing fields on an
 * existing instance. Unlike the list fragments, injectMembers sets the preferences manager first
 * and the view model factory second, each from one provider call. The static setters allow either
 * field to be assigned independently.
 */
package ua.com.wl.cooperspeople.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.managers.SharedPreferencesManager;
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ProfileFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ProfileFragment_MembersInjector(sharedPreferencesManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The preferences manager is fetched before the view model factory. If this provider throws,
    // the factory field is left untouched.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSharedPreferencesManager(ProfileFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Direct field write, so sharedPreferencesManager must not be private in ProfileFragment.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelFactory viewModelFactory) {
    // Overwrites any factory the fragment held, so a repeated injection replaces it with the
    // provider's current value.
    instance.viewModelFactory = viewModelFactory;
  }
}
