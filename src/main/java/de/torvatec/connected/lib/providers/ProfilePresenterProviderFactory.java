package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.profile.actions.ProfileActions;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;

/**
 * Builds ProfileActions through the static ProfileModule.createProfileModel. Each get() fetches
 * all four inputs again and yields a new presenter.
 */
public final class ProfilePresenterProviderFactory
    implements dagger.internal.Factory<ProfileActions> {
  private final javax.inject.Provider<UserSession> profileRepositoryProvider;
  private final javax.inject.Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> eventBusProvider;
  /**
   * Supplies the AnalyticsTracker that is handed to the presenter.
   */
  private final javax.inject.Provider<AnalyticsTracker> userProvider;
  /**
   * Resources are used only to read the reset-password flag when the presenter is built.
   */
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ProfilePresenterProviderFactory(
      javax.inject.Provider<UserSession> profileRepositoryProvider,
      javax.inject.Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> eventBusProvider,
      javax.inject.Provider<AnalyticsTracker> userProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProfileActions get() {
    return provideProfilePresenter();
  }

  public ProfileActions provideProfilePresenter() {
    // Inputs are fetched in parameter order. createProfileModel always constructs a presenter, so
    // the null check cannot fail.
    return dagger.internal.Preconditions.checkNotNull(
        ProfileModule.createProfileModel(profileRepositoryProvider.get(), eventBusProvider.get(), userProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileActions> createProfilePresenterProvider(
      javax.inject.Provider<UserSession> profileRepositoryProvider,
      javax.inject.Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> eventBusProvider,
      javax.inject.Provider<AnalyticsTracker> userProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new ProfilePresenterProviderFactory(
            profileRepositoryProvider,
            eventBusProvider,
            userProvider,
            resourcesProvider);
  }
}
