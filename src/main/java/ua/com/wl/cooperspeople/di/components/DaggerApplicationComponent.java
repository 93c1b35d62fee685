/*
 * Builds and holds the application-wide object graph: an Android Context from ApplicationModule,
 * the HTTP stack from NetworkModule, and the managers and ViewModelFactory that screens use.
 * initialize wires each provider to the providers it depends on. The Context flows into the auth
 * interceptor, both interceptors go into the OkHttpClient, the client and Gson go into Retrofit,
 * Retrofit yields ApiRequestService, and that service ends in ViewModelFactory. Providers wrapped
 * by DoubleCheck create their object on the first get() and return that same instance afterwards.
 * The SharedPreferencesManager and ConnectionManager providers create a new object on every get().
 */
package ua.com.wl.cooperspeople.di.components;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ua.com.wl.cooperspeople.di.modules.ApplicationModule;
import ua.com.wl.cooperspeople.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import ua.com.wl.cooperspeople.di.modules.NetworkModule;
import ua.com.wl.cooperspeople.di.modules.NetworkModule_ProvideApiRequestServiceFactory;
import ua.com.wl.cooperspeople.di.modules.NetworkModule_ProvideGsonFactory;
import ua.com.wl.cooperspeople.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import ua.com.wl.cooperspeople.di.modules.NetworkModule_ProvideRetrofitFactory;
import ua.com.wl.cooperspeople.managers.ConnectionManager;
import ua.com.wl.cooperspeople.managers.ConnectionManager_Factory;
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager;
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager_Factory;
import ua.com.wl.cooperspeople.model.network.ApiRequestService;
import ua.com.wl.cooperspeople.model.network.AppIdInterceptor;
import ua.com.wl.cooperspeople.model.network.AppIdInterceptor_Factory;
import ua.com.wl.cooperspeople.model.network.AuthTokenInterceptor;
import ua.com.wl.cooperspeople.model.network.AuthTokenInterceptor_Factory;
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory_Factory;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached, and the root dependency: most factories set up in initialize take this provider.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AppIdInterceptor> appIdInterceptorProvider;

  /**
   * Not cached: every get() builds a new SharedPreferencesManager around the one cached Context.
   */
  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiRequestService> provideApiRequestServiceProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked or defaulted
   * both modules.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam) {

    initialize(applicationModuleParam, networkModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures provider fields that are already assigned. Moving
   * a line above a provider it reads would hand that factory null; for example, the OkHttpClient
   * factory needs the Context and both interceptor providers assigned first.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam) {
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    this.appIdInterceptorProvider = DoubleCheck.provider(AppIdInterceptor_Factory.create());
    this.sharedPreferencesManagerProvider = SharedPreferencesManager_Factory.create(provideApplicationContextProvider);
    // The interceptor is cached even though the SharedPreferencesManager provider it receives is
    // not.
    this.authTokenInterceptorProvider = DoubleCheck.provider(AuthTokenInterceptor_Factory.create(sharedPreferencesManagerProvider, provideApplicationContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideApplicationContextProvider, appIdInterceptorProvider, authTokenInterceptorProvider));
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // Retrofit is built from the single cached OkHttpClient and Gson, and is itself cached, so
    // ApiRequestService is created from one Retrofit instance.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideGsonProvider));
    this.provideApiRequestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiRequestServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    this.connectionManagerProvider = ConnectionManager_Factory.create(provideApplicationContextProvider);
    // Cached, so every screen asking for a ViewModelFactory gets the same instance, backed by the
    // cached ApiRequestService.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(provideApiRequestServiceProvider, sharedPreferencesManagerProvider, connectionManagerProvider));
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public ApiRequestService apiRequestService() {
    return provideApiRequestServiceProvider.get();
  }

  @Override
  public SharedPreferencesManager sharedPreferencesManager() {
    // Does not use the provider field: each call constructs a fresh SharedPreferencesManager, and
    // only the Context underneath is shared.
    return new SharedPreferencesManager(provideApplicationContextProvider.get());
  }

  @Override
  public ConnectionManager connectionManager() {
    // Also a new instance per call, over the shared cached Context.
    return new ConnectionManager(provideApplicationContextProvider.get());
  }

  @Override
  public ViewModelFactory viewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  /**
   * Collects the modules before construction. ApplicationModule is mandatory and NetworkModule is
   * optional.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Passing null throws NullPointerException here, at the setter, rather than later in
      // build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Without an explicit NetworkModule, a no-argument instance is used.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerApplicationComponent(applicationModule, networkModule);
    }
  }
}
