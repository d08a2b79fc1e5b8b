/*
 * Supplies the OkHttpClient binding: get() obtains an AuthenticationInterceptor from its provider
 * and hands it to NetworkModule.provideOkHttpClient, failing fast if the module returns null.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.remote.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<AuthenticationInterceptor> authInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, authInterceptorProvider.get());
  }

  /**
   * Static shortcut for the constructor; it stores the module and provider and resolves neither
   * until get() runs.
   */
  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<AuthenticationInterceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      AuthenticationInterceptor authInterceptor) {
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // module returns null, so the client handed out is never null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
