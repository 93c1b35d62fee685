/*
 * Creates PreOrdersAdapter objects for Dagger from a provided Context. It is constructor-only,
 * with no field injection afterwards.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreOrdersAdapter_Factory implements Factory<PreOrdersAdapter> {
  private final Provider<Context> contextProvider;

  public PreOrdersAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreOrdersAdapter get() {
    // Each call yields a new adapter, with the Context requested from the provider again.
    return new PreOrdersAdapter(contextProvider.get());
  }

  public static PreOrdersAdapter_Factory create(Provider<Context> contextProvider) {
    return new PreOrdersAdapter_Factory(contextProvider);
  }

  /**
   * Static construction path for callers that already hold a Context, skipping the provider.
   */
  public static PreOrdersAdapter newPreOrdersAdapter(Context context) {
    return new PreOrdersAdapter(context);
  }
}
