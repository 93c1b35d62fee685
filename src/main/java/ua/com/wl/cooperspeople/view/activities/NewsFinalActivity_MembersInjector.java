package ua.com.wl.cooperspeople.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

/**
 * Fills the viewModelFactory field of a NewsFinalActivity for Dagger. injectMembers asks the
 * provider for a factory on each call and hands it to the static injector, which assigns the field
 * directly. That static method can also be called with a factory the caller already holds.
 */
public final class NewsFinalActivity_MembersInjector implements MembersInjector<NewsFinalActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NewsFinalActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsFinalActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NewsFinalActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsFinalActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewsFinalActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
