/*
 * Lets Dagger obtain a PictureViewModel from a Remote360Module instance and four providers. Each
 * get() pulls the execution store, bitmap provider, scheduler provider and logger, in that order.
 * It passes them to the module's createRemote360Presenter, which builds a new
 * PictureViewModelImpl. A null result would throw NullPointerException with the fixed message, and
 * the static createRemote360PresenterProvider only wraps the constructor.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.logic.Remote360BitmapProvider;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModel;
import org.slf4j.Logger;

public final class Remote360PresenterProviderFactory
    implements dagger.internal.Factory<PictureViewModel> {
  private final Remote360Module remote360Module;
  private final javax.inject.Provider<ExecutionStore> executionStoreProvider;
  /**
   * Despite its name, this field is a javax.inject.Provider. Its get() yields the
   * Remote360BitmapProvider that is handed to the view model.
   */
  private final javax.inject.Provider<Remote360BitmapProvider> remote360BitmapProvider;
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
  private final javax.inject.Provider<Logger> loggerProvider;

  public Remote360PresenterProviderFactory(Remote360Module remote360Module,
      javax.inject.Provider<ExecutionStore> executionStoreProvider,
      javax.inject.Provider<Remote360BitmapProvider> remote360BitmapProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    // The asserts act only when assertions are enabled. Otherwise a null argument is stored and
    // fails at the first get().
    assert remote360Module != null;
    this.remote360Module = remote360Module;
    assert executionStoreProvider != null;
    this.executionStoreProvider = executionStoreProvider;
    assert remote360BitmapProvider != null;
    this.remote360BitmapProvider = remote360BitmapProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PictureViewModel get() {
    return provideRemote360Presenter();
  }

  /**
   * Remote360Module is a non-final class with non-final methods. A subclass passed to the
   * constructor can therefore change what this returns without any change to the factory.
   */
  public PictureViewModel provideRemote360Presenter() {
    return dagger.internal.Preconditions.checkNotNull(
        remote360Module.createRemote360Presenter(executionStoreProvider.get(),
        remote360BitmapProvider.get(),
        schedulerProvider.get(),
        loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PictureViewModel> createRemote360PresenterProvider(
      Remote360Module remote360Module,
      javax.inject.Provider<ExecutionStore> executionStoreProvider,
      javax.inject.Provider<Remote360BitmapProvider> remote360BitmapProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    return new Remote360PresenterProviderFactory(
            remote360Module,
            executionStoreProvider,
            remote360BitmapProvider,
            schedulerProvider,
            loggerProvider);
  }
}
