/*
 * Supplies ResetPasswordApi objects behind Dagger's Factory interface. On each get() it resolves
 * six providers and passes their values to GcdmModule.createGcdmRepository, which wraps them in a
 * new ResetPasswordRepository. The constructor only stores the module and the providers; all
 * resolution happens in provideGcdmRepository.
 */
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
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
  /**
   * Yields the String the module passes to the repository as its applicationLanguage argument.
   */
  private final javax.inject.Provider<String> languageProvider;
  private final javax.inject.Provider<ResponseMapper> responseMapperProvider;
  private final javax.inject.Provider<RequestBodyFactory> requestFactoryProvider;
  /**
   * The module uses these Resources only to look up the brand string; the Resources object itself
   * is not handed to the repository.
   */
  private final javax.inject.Provider<Resources> resourcesProvider;

  /**
   * Stores the references without resolving them. The asserts run only when assertions are
   * enabled. Otherwise a null provider is kept and shows up as a NullPointerException on the first
   * get().
   */
  public GcdmRepositoryProvider(GcdmModule module,
      javax.inject.Provider<IGcdmApi> gcdmApiProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<String> languageProvider,
      javax.inject.Provider<ResponseMapper> responseMapperProvider,
      javax.inject.Provider<RequestBodyFactory> requestFactoryProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert gcdmApiProvider != null;
    this.gcdmApiProvider = gcdmApiProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert languageProvider != null;
    this.languageProvider = languageProvider;
    assert responseMapperProvider != null;
    this.responseMapperProvider = responseMapperProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override public ResetPasswordApi get() {
    return provideGcdmRepository();
  }

  public ResetPasswordApi provideGcdmRepository() {
    // Each get() resolves all six providers in the module's parameter order. checkNotNull then
    // throws a NullPointerException with this message if the module returned null.
    return Preconditions.checkNotNull(
        module.createGcdmRepository(gcdmApiProvider.get(), schedulerProvider.get(), languageProvider.get(), responseMapperProvider.get(), requestFactoryProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as Factory, so callers only see get().
   */
  public static Factory<ResetPasswordApi> create(GcdmModule module,
      javax.inject.Provider<IGcdmApi> gcdmApiProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<String> languageProvider,
      javax.inject.Provider<ResponseMapper> responseMapperProvider,
      javax.inject.Provider<RequestBodyFactory> requestFactoryProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new GcdmRepositoryProvider(module, gcdmApiProvider, schedulerProvider, languageProvider, responseMapperProvider, requestFactoryProvider, resourcesProvider);
  }
}
