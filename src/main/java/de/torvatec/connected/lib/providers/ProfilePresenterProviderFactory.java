/*
 * Lets Dagger obtain ProfileActions by pulling a UserSession, a LogoutReason relay, an
 * AnalyticsTracker and Resources from four providers and passing them to the static
 * ProfileModule.createProfileModel. That method returns a new ProfilePresenter, so each get()
 * yields a separate presenter. A null from it would throw NullPointerException with the fixed
 * message.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.profile.actions.ProfileActions;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;

public final class ProfilePresenterProviderFactory
    implements dagger.internal.Factory<ProfileActions> {
  private final javax.inject.Provider<UserSession> userSessionProvider;
  private final javax.inject.Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Needed only so ProfileModule can read the reset-password routing boolean; the presenter itself
   * is never given Resources.
   */
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ProfilePresenterProviderFactory(
      javax.inject.Provider<UserSession> userSessionProvider,
      javax.inject.Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    // The asserts act only with assertions enabled. Otherwise a null provider is kept and fails at
    // get().
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert logoutRelayProvider != null;
    this.logoutRelayProvider = logoutRelayProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProfileActions get() {
    return provideProfilePresenter();
  }

  /**
   * Arguments are fetched in parameter order. A provider that throws, for example the UserSession
   * one, stops construction before the later providers are touched.
   */
  public ProfileActions provideProfilePresenter() {
    return dagger.internal.Preconditions.checkNotNull(
        ProfileModule.createProfileModel(userSessionProvider.get(), logoutRelayProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileActions> createProfilePresenterProvider(
      javax.inject.Provider<UserSession> userSessionProvider,
      javax.inject.Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new ProfilePresenterProviderFactory(
            userSessionProvider,
            logoutRelayProvider,
            analyticsTrackerProvider,
            resourcesProvider);
  }
}
