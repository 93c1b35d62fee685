/*
 * Supplies AppIdInterceptor objects to Dagger through one shared, stateless factory instance;
 * get() and newAppIdInterceptor each build a fresh interceptor per call.
 */
package ua.com.wl.cooperspeople.model.network;

import dagger.internal.Factory;

public final class AppIdInterceptor_Factory implements Factory<AppIdInterceptor> {
  private static final AppIdInterceptor_Factory INSTANCE = new AppIdInterceptor_Factory();

  @Override
  public AppIdInterceptor get() {
    return new AppIdInterceptor();
  }

  public static AppIdInterceptor_Factory create() {
    return INSTANCE;
  }

  public static AppIdInterceptor newAppIdInterceptor() {
    return new AppIdInterceptor();
  }
}
