package ua.com.wl.cooperspeople.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.managers.SharedPreferencesManager;
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

/**
 * Fills two fields of a MainActivity for Dagger. injectMembers takes viewModelFactory from its
 * provider first, then sharedPreferencesManager, and writes each straight into the activity's
 * field. Each static inject method sets one field from a value the caller supplies, so a field can
 * be set without a provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MainActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is asked on every injectMembers call; whether that yields a new instance
    // depends on how the provider was built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferencesManager(MainActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // This is a direct field assignment, so the field must be visible from this package.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
