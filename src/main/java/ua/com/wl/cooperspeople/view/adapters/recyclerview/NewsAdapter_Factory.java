/*
 * Creates NewsAdapter objects for Dagger by passing a provided Context to the constructor. No
 * fields are injected afterwards, so get() is one construction per call.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAdapter_Factory implements Factory<NewsAdapter> {
  private final Provider<Context> contextProvider;

  public NewsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsAdapter get() {
    // The Context is fetched from the provider on each call, not cached here.
    return new NewsAdapter(contextProvider.get());
  }

  public static NewsAdapter_Factory create(Provider<Context> contextProvider) {
    return new NewsAdapter_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context, bypassing the provider.
   */
  public static NewsAdapter newNewsAdapter(Context context) {
    return new NewsAdapter(context);
  }
}
