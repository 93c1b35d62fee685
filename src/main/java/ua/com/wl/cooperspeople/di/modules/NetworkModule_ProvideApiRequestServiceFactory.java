/*
 * Builds the ApiRequestService for injection from a Retrofit instance. The constructor and
 * create() only store the module and the provider, so no Retrofit is requested until get() runs.
 * Each get() then pulls a Retrofit from the provider, passes it to the module's
 * provideApiRequestService, and rejects a null result.
 */
package ua.com.wl.cooperspeople.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ua.com.wl.cooperspeople.model.network.ApiRequestService;

public final class NetworkModule_ProvideApiRequestServiceFactory implements Factory<ApiRequestService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiRequestServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiRequestService get() {
    return proxyProvideApiRequestService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiRequestServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiRequestServiceFactory(module, retrofitProvider);
  }

  public static ApiRequestService proxyProvideApiRequestService(NetworkModule instance,
      Retrofit retrofit) {
    // A null service from the module raises NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideApiRequestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
