/*
 * Assembles the OkHttpClient for injection from three inputs held as Providers: a Context, an
 * AppIdInterceptor and an AuthTokenInterceptor. get() resolves all three and passes them, with the
 * module, to proxyProvideOkHttpClient, which calls the module's provideOkHttpClient and rejects a
 * null client. The factory holds no client itself, so every get() calls the module again.
 */
package ua.com.wl.cooperspeople.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ua.com.wl.cooperspeople.model.network.AppIdInterceptor;
import ua.com.wl.cooperspeople.model.network.AuthTokenInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppIdInterceptor> appIdInterceptorProvider;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<AppIdInterceptor> appIdInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appIdInterceptorProvider = appIdInterceptorProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are resolved in argument order (context, then the app-id interceptor, then the
    // auth-token interceptor) on each call. If any of them throws, the call stops before the
    // module is reached.
    return proxyProvideOkHttpClient(module, contextProvider.get(), appIdInterceptorProvider.get(), authTokenInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<AppIdInterceptor> appIdInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, appIdInterceptorProvider, authTokenInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, Context context,
      AppIdInterceptor appIdInterceptor, AuthTokenInterceptor authTokenInterceptor) {
    // The arguments are forwarded unchanged, in the order the module method declares them.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context, appIdInterceptor, authTokenInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
