/*
 * Produces the OkHttp Cache for injection: get() takes a Context from its provider and hands it,
 * with the module, to proxyProvideCache, which calls the module's provideCache. The factory keeps
 * no Cache of its own.
 */
package ua.com.wl.cooperspeople.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // The Context is resolved here, on every call, not when the factory is created.
    return proxyProvideCache(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCacheFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCacheFactory(module, contextProvider);
  }

  /**
   * A null cache from the module throws NullPointerException here rather than being returned.
   */
  public static Cache proxyProvideCache(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
