/*
 * Supplies the TagRepository. Each get() reads ten providers and passes their values, Context
 * first, to FindMateModule.provideFindMateController, and a null result ends in a
 * NullPointerException. Among the inputs are a FindMateController and a TagCollection, the types
 * FindMateContextFactory and FindMateRepositoryFactory produce, and a boxed Integer timeout. The
 * module holds the construction logic. This class only maps providers to the module's parameters
 * in a fixed order and keeps no state beyond the references it stores once.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FindMateDataFactory implements Factory<de.torvatec.connected.lib.find_mate.model.TagRepository> {
  private final FindMateModule module;
  private final Provider<Context> context;
  /**
   * Provides the controller passed second to the module. It is asked again on each get(), so
   * whether repositories share one controller depends on how this provider is bound, not on this
   * class.
   */
  private final Provider<de.torvatec.connected.lib.find_mate.model.FindMateController> findMateControllerProvider;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> tagCollectionProvider;
  private final Provider<de.torvatec.connected.lib.find_mate.storage.TagStorage> mateSource;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagNotifier2> tagNotifierProvider;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagStateListener> tagStateListenerProvider;
  private final Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider;
  /**
   * Boxed timeout value passed to the module in ninth position; this class neither reads nor
   * unboxes it.
   */
  private final Provider<Integer> tagRegistrationTimeoutProvider;
  private final Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> analyticsTrackerProvider;

  public FindMateDataFactory(
      FindMateModule module,
      Provider<Context> context,
      Provider<de.torvatec.connected.lib.find_mate.model.FindMateController> findMateControllerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> tagCollectionProvider,
      Provider<de.torvatec.connected.lib.find_mate.storage.TagStorage> mateSource,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagNotifier2> tagNotifierProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagStateListener> tagStateListenerProvider,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<Integer> tagRegistrationTimeoutProvider,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> analyticsTrackerProvider) {
    // The constructor only stores its arguments. The asserts reject nulls only when Java
    // assertions are enabled; with them off, a null provider first shows up as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert findMateControllerProvider != null;
    this.findMateControllerProvider = findMateControllerProvider;
    assert tagCollectionProvider != null;
    this.tagCollectionProvider = tagCollectionProvider;
    assert mateSource != null;
    this.mateSource = mateSource;
    assert tagNotifierProvider != null;
    this.tagNotifierProvider = tagNotifierProvider;
    assert tagStateListenerProvider != null;
    this.tagStateListenerProvider = tagStateListenerProvider;
    assert bluetoothStatusProvider != null;
    this.bluetoothStatusProvider = bluetoothStatusProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tagRegistrationTimeoutProvider != null;
    this.tagRegistrationTimeoutProvider = tagRegistrationTimeoutProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * All ten providers are resolved left to right before the module runs, so a provider that throws
   * stops the work before provideFindMateController is entered. The argument order here must track
   * that method's parameter list. A null TagRepository from the module is turned into a
   * NullPointerException rather than returned.
   */
  @Override public de.torvatec.connected.lib.find_mate.model.TagRepository get() {
    return Preconditions.checkNotNull(
        module.provideFindMateController(context.get(), findMateControllerProvider.get(), tagCollectionProvider.get(), mateSource.get(), tagNotifierProvider.get(), tagStateListenerProvider.get(), bluetoothStatusProvider.get(), schedulerProvider.get(), tagRegistrationTimeoutProvider.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that forwards all eleven arguments to the constructor in the same order and
   * returns a new factory on every call, with no checks of its own.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.model.TagRepository> create(
      FindMateModule module,
      Provider<Context> context,
      Provider<de.torvatec.connected.lib.find_mate.model.FindMateController> findMateControllerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> tagCollectionProvider,
      Provider<de.torvatec.connected.lib.find_mate.storage.TagStorage> mateSource,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagNotifier2> tagNotifierProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagStateListener> tagStateListenerProvider,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<Integer> tagRegistrationTimeoutProvider,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> analyticsTrackerProvider) {
    return new FindMateDataFactory(module, context, findMateControllerProvider, tagCollectionProvider, mateSource, tagNotifierProvider, tagStateListenerProvider, bluetoothStatusProvider, schedulerProvider, tagRegistrationTimeoutProvider, analyticsTrackerProvider);
  }
}
