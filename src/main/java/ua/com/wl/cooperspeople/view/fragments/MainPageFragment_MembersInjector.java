/*
 * Fills three fields of an already created MainPageFragment from providers: the view model
 * factory, the shared preferences manager and the main page adapter. injectMembers runs the three
 * static setters in that fixed order, and each setter can also be called alone. Nothing arrives
 * through the fragment's constructor, so its fields keep Java's default null until injection has
 * run; code in the fragment that reads them earlier sees null.
 */
package ua.com.wl.cooperspeople.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.managers.SharedPreferencesManager;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.MainPageAdapter;
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

public final class MainPageFragment_MembersInjector implements MembersInjector<MainPageFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * A MainPageAdapter built through MainPageAdapter_Factory.get() already has its news horizontal
   * adapter set when it reaches the fragment.
   */
  private final Provider<MainPageAdapter> mainPageAdapterProvider;

  public MainPageFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<MainPageAdapter> mainPageAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.mainPageAdapterProvider = mainPageAdapterProvider;
  }

  public static MembersInjector<MainPageFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<MainPageAdapter> mainPageAdapterProvider) {
    return new MainPageFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesManagerProvider, mainPageAdapterProvider);
  }

  @Override
  public void injectMembers(MainPageFragment instance) {
    // Fields are assigned one after another. If a provider throws, the fields after it stay unset,
    // while earlier ones keep their new values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    // The adapter is fetched per injection, so injecting the same fragment twice can replace the
    // adapter it already holds.
    injectMainPageAdapter(instance, mainPageAdapterProvider.get());
  }

  public static void injectViewModelFactory(MainPageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferencesManager(MainPageFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectMainPageAdapter(MainPageFragment instance,
      MainPageAdapter mainPageAdapter) {
    // Plain field assignment, which overwrites any adapter the fragment already held.
    instance.mainPageAdapter = mainPageAdapter;
  }
}
