package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.response.ResponseMapper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.resetpassword.api.RequestBodyFactory;
import de.torvatec.connected.lib.resetpassword.api.ResetPasswordApi;

/**
 * Provider class for the GcdmRepository instance.
 */
public final class GcdmRepositoryProvider implements Factory<ResetPasswordApi> {
  private final GcdmModule module;
  private final javax.inject.Provider<IGcdmApi> gcdmApiProvider;
  private final javax.inject.Provider<SchedulerProvider> sessionProvider;
  private final javax.inject.Provider<String> languageProvider;
  private final javax.inject.Provider<ResponseMapper> requestBuilderProvider;
  private final javax.inject.Provider<RequestBodyFactory> requestFactoryProvider;
  private final javax.inject.Provider<Resources> resourcesProvider;

  /**
   * The asserts only run with assertions enabled. Otherwise a null provider is kept and fails when
   * get() first resolves it.
   */
  public GcdmRepositoryProvider(GcdmModule module,
      javax.inject.Provider<IGcdmApi> provider,
      javax.inject.Provider<SchedulerProvider> provider1,
      javax.inject.Provider<String> provider2,
      javax.inject.Provider<ResponseMapper> provider3,
      javax.inject.Provider<RequestBodyFactory> provider4,
      javax.inject.Provider<Resources> provider5) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.gcdmApiProvider = provider;
    assert provider1 != null;
    this.sessionProvider = provider1;
    assert provider2 != null;
    // The String from this provider is passed as applicationLanguage, unchanged.
    this.languageProvider = provider2;
    assert provider3 != null;
    this.requestBuilderProvider = provider3;
    assert provider4 != null;
    this.requestFactoryProvider = provider4;
    assert provider5 != null;
    this.resourcesProvider = provider5;
  }

  /**
   * Delegates without caching. Each call builds a new ResetPasswordRepository and reads the brand
   * string from resources again.
   */
  @Override public ResetPasswordApi get() {
    return provideGcdmRepository();
  }

  /**
   * checkNotNull throws a NullPointerException with this message if the module returns null. The
   * module constructs a new repository every time, so the check passes.
   */
  public ResetPasswordApi provideGcdmRepository() {
    return Preconditions.checkNotNull(
        module.createGcdmRepository(gcdmApiProvider.get(), sessionProvider.get(), languageProvider.get(), requestBuilderProvider.get(), requestFactoryProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. The six providers must keep this order, because each is stored by
   * position.
   */
  public static Factory<ResetPasswordApi> create(GcdmModule module,
      javax.inject.Provider<IGcdmApi> provider,
      javax.inject.Provider<SchedulerProvider> provider1,
      javax.inject.Provider<String> provider2,
      javax.inject.Provider<ResponseMapper> provider3,
      javax.inject.Provider<RequestBodyFactory> provider4,
      javax.inject.Provider<Resources> provider5) {
    return new GcdmRepositoryProvider(module, provider, provider1, provider2, provider3, provider4, provider5);
  }
}
