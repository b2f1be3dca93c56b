/*
 * Builds the login view model by forwarding seven dependencies, the login service, a
 * first-time-use check, configuration, the user session, schedulers, Android Resources and
 * analytics, to LoginModule.provideLoginController. Every get() reads each provider once in that
 * order and null-checks the returned LoginViewModel, so callers never receive null.
 */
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

public final class LoginControllerFactory implements Factory<LoginViewModel> {
  private final LoginModule module;
  private final Provider<LoginService> loginServiceProvider;
  /**
   * Supplies the FirstTimeUseCheck; the module receives it as firstTimeUse.
   */
  private final Provider<FirstTimeUseCheck> firstTimeUseProvider;
  private final Provider<ConfigurationManager> configurationProvider;
  private final Provider<UserSession> userSessionProvider;
  /**
   * The SchedulerProvider itself is forwarded, not one scheduler taken from it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * Analytics comes last, matching the final parameter of provideLoginController.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LoginControllerFactory(
      LoginModule module,
      Provider<LoginService> loginServiceProvider,
      Provider<FirstTimeUseCheck> firstTimeUseProvider,
      Provider<ConfigurationManager> configurationProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The asserts run only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert firstTimeUseProvider != null;
    this.firstTimeUseProvider = firstTimeUseProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LoginViewModel get() {
    // All seven provider reads happen before provideLoginController runs, left to right, so a
    // provider that throws aborts get() before any view model exists, and no result is kept for
    // the next call.
    return Preconditions.checkNotNull(
        module.provideLoginController(
            loginServiceProvider.get(),
            firstTimeUseProvider.get(),
            configurationProvider.get(),
            userSessionProvider.get(),
            schedulerProvider.get(),
            resourcesProvider.get(),
            analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory used in place of the constructor; it takes the same eight arguments in the same
   * order and does no extra work.
   */
  public static Factory<LoginViewModel> create(
      LoginModule module,
      Provider<LoginService> loginServiceProvider,
      Provider<FirstTimeUseCheck> firstTimeUseProvider,
      Provider<ConfigurationManager> configurationProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LoginControllerFactory(
        module,
        loginServiceProvider,
        firstTimeUseProvider,
        configurationProvider,
        userSessionProvider,
        schedulerProvider,
        resourcesProvider,
        analyticsTrackerProvider);
  }
}
