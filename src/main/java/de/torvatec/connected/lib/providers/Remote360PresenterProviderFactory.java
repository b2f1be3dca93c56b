package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.logic.Remote360BitmapProvider;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModel;
import org.slf4j.Logger;

/**
 * Builds a new Remote360ViewModel on each get() from the held module and four providers that are
 * fetched every call.
 */
public final class Remote360PresenterProviderFactory
    implements dagger.internal.Factory<PictureViewModel> {
  private final Remote360Module remote360Module;
  private final javax.inject.Provider<ExecutionStore> remote360ServiceProvider;
  private final javax.inject.Provider<Remote360BitmapProvider> remote360LogicProvider;
  /**
   * Supplies the SchedulerProvider, which is passed third to the view model.
   */
  private final javax.inject.Provider<SchedulerProvider> remote360ConfigProvider;
  private final javax.inject.Provider<Logger> loggerProvider;

  public Remote360PresenterProviderFactory(Remote360Module remote360Module,
      javax.inject.Provider<ExecutionStore> remote360ServiceProvider,
      javax.inject.Provider<Remote360BitmapProvider> remote360LogicProvider,
      javax.inject.Provider<SchedulerProvider> remote360ConfigProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    // Runs only when assertions are enabled. Otherwise a null argument fails at the first get().
    assert remote360Module != null;
    this.remote360Module = remote360Module;
    assert remote360ServiceProvider != null;
    this.remote360ServiceProvider = remote360ServiceProvider;
    assert remote360LogicProvider != null;
    this.remote360LogicProvider = remote360LogicProvider;
    assert remote360ConfigProvider != null;
    this.remote360ConfigProvider = remote360ConfigProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PictureViewModel get() {
    return provideRemote360Presenter();
  }

  public PictureViewModel provideRemote360Presenter() {
    // Inputs are fetched left to right: execution store, bitmap provider, scheduler provider, then
    // logger. A null from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        remote360Module.createRemote360Presenter(remote360ServiceProvider.get(),
        remote360LogicProvider.get(),
        remote360ConfigProvider.get(),
        loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PictureViewModel> createRemote360PresenterProvider(
      Remote360Module remote360Module,
      javax.inject.Provider<ExecutionStore> remote360ServiceProvider,
      javax.inject.Provider<Remote360BitmapProvider> remote360LogicProvider,
      javax.inject.Provider<SchedulerProvider> remote360ConfigProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    return new Remote360PresenterProviderFactory(
            remote360Module,
            remote360ServiceProvider,
            remote360LogicProvider,
            remote360ConfigProvider,
            loggerProvider);
  }
}
