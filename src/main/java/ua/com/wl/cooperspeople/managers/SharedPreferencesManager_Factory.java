/*
 * Supplies SharedPreferencesManager to Dagger. Each get builds a new instance from the Context the
 * provider gives at that moment.
 */
package ua.com.wl.cooperspeople.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesManager_Factory implements Factory<SharedPreferencesManager> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return new SharedPreferencesManager(contextProvider.get());
  }

  public static SharedPreferencesManager_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferencesManager_Factory(contextProvider);
  }

  public static SharedPreferencesManager newSharedPreferencesManager(Context context) {
    // Does the same construction as get, but for a Context the caller already holds, without going
    // through a provider.
    return new SharedPreferencesManager(context);
  }
}
