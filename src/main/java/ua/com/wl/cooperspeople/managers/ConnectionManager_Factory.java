/*
 * Supplies ConnectionManager instances by constructing one from a Context each time get() is
 * called. newConnectionManager performs the same construction directly from a Context, without
 * going through a provider.
 */
package ua.com.wl.cooperspeople.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<Context> contextProvider;

  public ConnectionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    // No instance is kept, so each call returns a new ConnectionManager.
    return new ConnectionManager(contextProvider.get());
  }

  public static ConnectionManager_Factory create(Provider<Context> contextProvider) {
    return new ConnectionManager_Factory(contextProvider);
  }

  public static ConnectionManager newConnectionManager(Context context) {
    return new ConnectionManager(context);
  }
}
