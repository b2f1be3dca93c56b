/*
 * Produces DeleteAllDataViewModel objects for Dagger. Each get() resolves five providers
 * (delete-all use case, history hider, logout relay, analytics tracker, resources) and passes them
 * to SettingsModule.provideRemoteHistoryViewModel, which builds a DeleteAllDataViewModelImpl. The
 * use case has the same type that GatewaySettingsRepositoryFactory produces. Nothing is cached
 * between calls.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.settings.menu.deleteall.DeleteAllDataUseCase;
import de.torvatec.connected.lib.settings.view_models.deletedata.DeleteAllDataViewModel;
import javax.inject.Provider;

public final class RemoteHistoryViewModelFactory implements Factory<DeleteAllDataViewModel> {
  private final SettingsModule module;
  private final Provider<DeleteAllDataUseCase> deleteAllDataUseCaseProvider;
  private final Provider<HistoryHider> historyHiderProvider;
  /**
   * A Relay with LogoutReason as both input and output type. SettingsModule takes it as its
   * resultCallback parameter and passes it into the view model's constructor.
   */
  private final Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<Resources> resourcesProvider;

  @Override
  public DeleteAllDataViewModel get() {
    return createRemoteHistoryViewModel();
  }

  public RemoteHistoryViewModelFactory(SettingsModule module,
      Provider<DeleteAllDataUseCase> deleteAllDataUseCaseProvider,
      Provider<HistoryHider> historyHiderProvider,
      Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider) {
    // These are checked only under enabled assertions. Otherwise nulls are accepted here and break
    // at get().
    assert module != null;
    this.module = module;
    assert deleteAllDataUseCaseProvider != null;
    this.deleteAllDataUseCaseProvider = deleteAllDataUseCaseProvider;
    assert historyHiderProvider != null;
    this.historyHiderProvider = historyHiderProvider;
    assert logoutRelayProvider != null;
    this.logoutRelayProvider = logoutRelayProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The hider and the relay have distinct types, so swapping them by mistake here fails to
   * compile, unlike two arguments of one type.
   */
  public DeleteAllDataViewModel createRemoteHistoryViewModel() {
    // The order here is use case, hider, callback, tracker, resources, which matches
    // provideRemoteHistoryViewModel. The module then reorders them for the constructor.
    return checkNotNull(module.provideRemoteHistoryViewModel(
        deleteAllDataUseCaseProvider.get(),
        historyHiderProvider.get(),
        logoutRelayProvider.get(),
        analyticsTrackerProvider.get(),
        resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, kept in the same six-argument order.
   */
  public static Factory<DeleteAllDataViewModel> create(
      SettingsModule module,
      Provider<DeleteAllDataUseCase> deleteAllDataUseCaseProvider,
      Provider<HistoryHider> historyHiderProvider,
      Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider) {
    return new RemoteHistoryViewModelFactory(
        module,
        deleteAllDataUseCaseProvider,
        historyHiderProvider,
        logoutRelayProvider,
        analyticsTrackerProvider,
        resourcesProvider);
  }
}
