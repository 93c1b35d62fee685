/*
 * Creates NewsHorizontalAdapter objects for Dagger from a provided Context. These are the objects
 * that MainPageAdapter_Factory passes into MainPageAdapter's newsHorizontalAdapter field.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsHorizontalAdapter_Factory implements Factory<NewsHorizontalAdapter> {
  private final Provider<Context> contextProvider;

  public NewsHorizontalAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsHorizontalAdapter get() {
    // A new adapter is constructed on every call, with the Context fetched afresh from the
    // provider.
    return new NewsHorizontalAdapter(contextProvider.get());
  }

  public static NewsHorizontalAdapter_Factory create(Provider<Context> contextProvider) {
    return new NewsHorizontalAdapter_Factory(contextProvider);
  }

  /**
   * Static construction path for callers that already hold a Context.
   */
  public static NewsHorizontalAdapter newNewsHorizontalAdapter(Context context) {
    return new NewsHorizontalAdapter(context);
  }
}
