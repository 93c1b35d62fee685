/*
 * Creates OffersAdapter objects for Dagger by handing a provided Context to the constructor. No
 * field injection follows.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersAdapter_Factory implements Factory<OffersAdapter> {
  private final Provider<Context> contextProvider;

  public OffersAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OffersAdapter get() {
    // Every call constructs a new adapter and asks the provider for the Context again.
    return new OffersAdapter(contextProvider.get());
  }

  public static OffersAdapter_Factory create(Provider<Context> contextProvider) {
    return new OffersAdapter_Factory(contextProvider);
  }

  /**
   * Static path that builds the adapter from a Context the caller already has.
   */
  public static OffersAdapter newOffersAdapter(Context context) {
    return new OffersAdapter(context);
  }
}
