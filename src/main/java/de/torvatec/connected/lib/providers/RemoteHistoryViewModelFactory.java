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

/**
 * Every get() builds a new DeleteAllDataViewModel and pulls a fresh value from all five providers.
 * A use case is only shared if its provider shares it.
 */
public final class RemoteHistoryViewModelFactory implements Factory<DeleteAllDataViewModel> {
  private final SettingsModule module;
  private final Provider<DeleteAllDataUseCase> repositoryProvider;
  private final Provider<HistoryHider> historyProvider;
  private final Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> mapperProvider;
  private final Provider<AnalyticsTracker> userProvider;
  private final Provider<Resources> resourcesProvider;

  @Override
  public DeleteAllDataViewModel get() {
    return createRemoteHistoryViewModel();
  }

  public RemoteHistoryViewModelFactory(SettingsModule module,
      Provider<DeleteAllDataUseCase> repositoryProvider,
      Provider<HistoryHider> historyProvider,
      Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> mapperProvider,
      Provider<AnalyticsTracker> userProvider,
      Provider<Resources> resourcesProvider) {
    // The asserts fire only when assertions are enabled. Otherwise null providers are kept and
    // fail at get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert historyProvider != null;
    this.historyProvider = historyProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public DeleteAllDataViewModel createRemoteHistoryViewModel() {
    // The order here is use case, hider, callback, tracker, resources, which matches
    // provideRemoteHistoryViewModel. mapperProvider feeds the callback and userProvider feeds the
    // AnalyticsTracker. The module then reorders them for the constructor.
    return checkNotNull(module.provideRemoteHistoryViewModel(
        repositoryProvider.get(),
        historyProvider.get(),
        mapperProvider.get(),
        userProvider.get(),
        resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeleteAllDataViewModel> create(
      SettingsModule module,
      Provider<DeleteAllDataUseCase> repositoryProvider,
      Provider<HistoryHider> historyProvider,
      Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> mapperProvider,
      Provider<AnalyticsTracker> userProvider,
      Provider<Resources> resourcesProvider) {
    return new RemoteHistoryViewModelFactory(
        module,
        repositoryProvider,
        historyProvider,
        mapperProvider,
        userProvider,
        resourcesProvider);
  }
}
