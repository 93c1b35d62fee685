/*
 * Gives UniqueCodeFragment its ViewModelFactory by writing a single field after the fragment
 * exists. injectMembers and the static setter do the same assignment; the former also fetches the
 * value from the provider.
 */
package ua.com.wl.cooperspeople.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

public final class UniqueCodeFragment_MembersInjector implements MembersInjector<UniqueCodeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UniqueCodeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UniqueCodeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UniqueCodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UniqueCodeFragment instance) {
    // One provider call per injection, so repeated injection may swap the factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UniqueCodeFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain field assignment, so viewModelFactory must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
