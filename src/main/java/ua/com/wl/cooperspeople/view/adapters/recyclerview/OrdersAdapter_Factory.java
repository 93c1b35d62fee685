/*
 * Creates OrdersAdapter objects for Dagger by passing a provided Context to the constructor. No
 * fields are set afterwards.
 */
package ua.com.wl.cooperspeople.view.adapters.recyclerview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersAdapter_Factory implements Factory<OrdersAdapter> {
  private final Provider<Context> contextProvider;

  public OrdersAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrdersAdapter get() {
    // Every call builds a separate adapter, with the Context fetched from the provider each time.
    return new OrdersAdapter(contextProvider.get());
  }

  public static OrdersAdapter_Factory create(Provider<Context> contextProvider) {
    return new OrdersAdapter_Factory(contextProvider);
  }

  /**
   * Static path that builds the adapter from a Context the caller already holds.
   */
  public static OrdersAdapter newOrdersAdapter(Context context) {
    return new OrdersAdapter(context);
  }
}
