/*
 * Supplies ViewModelFactory instances to Dagger by pulling an ApiRequestService, a
 * SharedPreferencesManager and a ConnectionManager from three injected providers and passing them
 * to the ViewModelFactory constructor in that order.
 */
package ua.com.wl.cooperspeople.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.managers.ConnectionManager;
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager;
import ua.com.wl.cooperspeople.model.network.ApiRequestService;

/**
 * Holds only the providers, not resolved dependencies, so building this factory resolves nothing.
 */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<ApiRequestService> apiRequestServiceProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public ViewModelFactory_Factory(Provider<ApiRequestService> apiRequestServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.apiRequestServiceProvider = apiRequestServiceProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call queries all three providers again and caches nothing here, so whether the
    // dependencies are shared or new per call depends on how each provider is scoped.
    return new ViewModelFactory(apiRequestServiceProvider.get(), sharedPreferencesManagerProvider.get(), connectionManagerProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<ApiRequestService> apiRequestServiceProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Only wraps the providers; no dependency is requested until get runs.
    return new ViewModelFactory_Factory(apiRequestServiceProvider, sharedPreferencesManagerProvider, connectionManagerProvider);
  }

  public static ViewModelFactory newViewModelFactory(ApiRequestService apiRequestService,
      SharedPreferencesManager sharedPreferencesManager, ConnectionManager connectionManager) {
    // Skips the providers and takes ready-made instances, for callers that already hold the three
    // dependencies.
    return new ViewModelFactory(apiRequestService, sharedPreferencesManager, connectionManager);
  }
}
