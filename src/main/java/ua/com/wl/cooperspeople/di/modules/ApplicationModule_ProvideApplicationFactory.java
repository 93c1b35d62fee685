/*
 * Supplies the application object to the Dagger graph: get() passes the stored module to the
 * static proxy, which calls provideApplication() and rejects a null result.
 */
package ua.com.wl.cooperspeople.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.com.wl.cooperspeople.application.CoopersApplication;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<CoopersApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoopersApplication get() {
    return proxyProvideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static CoopersApplication proxyProvideApplication(ApplicationModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so callers never receive null here.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
