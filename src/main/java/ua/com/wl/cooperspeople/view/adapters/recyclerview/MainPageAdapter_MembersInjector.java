/*
 * Writes MainPageAdapter's newsHorizontalAdapter field after construction. MainPageAdapter_Factory
 * calls the static injectNewsHorizontalAdapter directly, while injectMembers serves instances that
 * were created elsewhere and handed to Dagger.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPageAdapter_MembersInjector implements MembersInjector<MainPageAdapter> {
  private final Provider<NewsHorizontalAdapter> newsHorizontalAdapterProvider;

  public MainPageAdapter_MembersInjector(
      Provider<NewsHorizontalAdapter> newsHorizontalAdapterProvider) {
    this.newsHorizontalAdapterProvider = newsHorizontalAdapterProvider;
  }

  public static MembersInjector<MainPageAdapter> create(
      Provider<NewsHorizontalAdapter> newsHorizontalAdapterProvider) {
    return new MainPageAdapter_MembersInjector(newsHorizontalAdapterProvider);
  }

  @Override
  public void injectMembers(MainPageAdapter instance) {
    // Takes a value from the provider on every call and overwrites whatever the field held before.
    injectNewsHorizontalAdapter(instance, newsHorizontalAdapterProvider.get());
  }

  public static void injectNewsHorizontalAdapter(MainPageAdapter instance,
      NewsHorizontalAdapter newsHorizontalAdapter) {
    // Direct field write, so the field must not be private in MainPageAdapter.
    instance.newsHorizontalAdapter = newsHorizontalAdapter;
  }
}
