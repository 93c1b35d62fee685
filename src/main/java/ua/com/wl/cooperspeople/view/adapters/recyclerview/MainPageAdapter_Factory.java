/*
 * Builds MainPageAdapter objects for Dagger. get() first constructs the adapter from the provided
 * Context, then sets its news horizontal adapter field through MainPageAdapter_MembersInjector, so
 * the caller receives an adapter with both parts in place.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPageAdapter_Factory implements Factory<MainPageAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<NewsHorizontalAdapter> newsHorizontalAdapterProvider;

  public MainPageAdapter_Factory(Provider<Context> contextProvider,
      Provider<NewsHorizontalAdapter> newsHorizontalAdapterProvider) {
    this.contextProvider = contextProvider;
    this.newsHorizontalAdapterProvider = newsHorizontalAdapterProvider;
  }

  @Override
  public MainPageAdapter get() {
    // The constructor must run first because field injection needs an existing instance. Each
    // get() queries both providers again.
    MainPageAdapter instance = new MainPageAdapter(contextProvider.get());
    MainPageAdapter_MembersInjector.injectNewsHorizontalAdapter(instance, newsHorizontalAdapterProvider.get());
    return instance;
  }

  public static MainPageAdapter_Factory create(Provider<Context> contextProvider,
      Provider<NewsHorizontalAdapter> newsHorizontalAdapterProvider) {
    return new MainPageAdapter_Factory(contextProvider, newsHorizontalAdapterProvider);
  }

  /**
   * Builds the adapter from a given Context only. The newsHorizontalAdapter field stays unset
   * unless injectNewsHorizontalAdapter is called afterwards.
   */
  public static MainPageAdapter newMainPageAdapter(Context context) {
    return new MainPageAdapter(context);
  }
}
