package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;
import de.torvatec.connected.lib.login.service.LoginService;
import de.torvatec.connected.lib.login.viewmodel.LoginViewModel;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

/**
 * Builds a LoginViewModel through LoginModule on every get(). Nothing is cached, so each call
 * gives a separate view model.
 */
public final class LoginControllerFactory implements Factory<LoginViewModel> {
  private final LoginModule module;
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<FirstTimeUseCheck> firstTimeUseProvider;
  private final Provider<ConfigurationManager> configurationProvider;
  /**
   * sessionStoreProvider supplies the UserSession, preferencesProvider the SchedulerProvider, and
   * appProvider the AnalyticsTracker. Go by the types, not the names, when rewiring.
   */
  private final Provider<UserSession> sessionStoreProvider;
  private final Provider<SchedulerProvider> preferencesProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<AnalyticsTracker> appProvider;

  public LoginControllerFactory(
      LoginModule module,
      Provider<LoginService> loginServiceProvider,
      Provider<FirstTimeUseCheck> firstTimeUseProvider,
      Provider<ConfigurationManager> configurationProvider,
      Provider<UserSession> sessionStoreProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> appProvider) {
    // These checks run only with assertions enabled. Without them a null provider is stored and
    // fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert firstTimeUseProvider != null;
    this.firstTimeUseProvider = firstTimeUseProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read in the module's parameter order on every call. A null view model throws a
    // NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideLoginController(
            loginServiceProvider.get(),
            firstTimeUseProvider.get(),
            configurationProvider.get(),
            sessionStoreProvider.get(),
            preferencesProvider.get(),
            resourcesProvider.get(),
            appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, with the same argument order.
   */
  public static Factory<LoginViewModel> create(
      LoginModule module,
      Provider<LoginService> loginServiceProvider,
      Provider<FirstTimeUseCheck> firstTimeUseProvider,
      Provider<ConfigurationManager> configurationProvider,
      Provider<UserSession> sessionStoreProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> appProvider) {
    return new LoginControllerFactory(
        module,
        loginServiceProvider,
        firstTimeUseProvider,
        configurationProvider,
        sessionStoreProvider,
        preferencesProvider,
        resourcesProvider,
        appProvider);
  }
}
