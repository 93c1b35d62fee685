/*
 * Builds AuthTokenInterceptor objects for Dagger from two providers, one for
 * SharedPreferencesManager and one for the Android Context. The providers are stored when the
 * factory is built and are only read inside get(), so each get() call asks them again and returns
 * a new interceptor. newAuthTokenInterceptor bypasses the providers and takes values the caller
 * already holds.
 */
package ua.com.wl.cooperspeople.model.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.managers.SharedPreferencesManager;

public final class AuthTokenInterceptor_Factory implements Factory<AuthTokenInterceptor> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<Context> contextProvider;

  public AuthTokenInterceptor_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthTokenInterceptor get() {
    // The preferences manager is resolved first and the context second, matching the order of the
    // interceptor's constructor parameters.
    return new AuthTokenInterceptor(sharedPreferencesManagerProvider.get(), contextProvider.get());
  }

  public static AuthTokenInterceptor_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> contextProvider) {
    return new AuthTokenInterceptor_Factory(sharedPreferencesManagerProvider, contextProvider);
  }

  public static AuthTokenInterceptor newAuthTokenInterceptor(
      SharedPreferencesManager sharedPreferencesManager, Context context) {
    return new AuthTokenInterceptor(sharedPreferencesManager, context);
  }
}
