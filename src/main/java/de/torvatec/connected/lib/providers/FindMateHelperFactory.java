/*
 * Supplies a FindMateResultView. Each get() reads five providers and passes them to
 * FindMateObjectCreator.newFindMateMap, which builds a BluetoothTagRegistrationPresenter with a
 * registration timeout in milliseconds. The factory stores the creator and providers once and
 * caches nothing, so each get() builds a new presenter. Preconditions.checkNotNull rejects a null
 * presenter.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FindMateHelperFactory implements Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateResultView> {
  private final FindMateObjectCreator creator;
  /**
   * Its CompositeSubscription becomes the first argument of the registration presenter.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider;
  private final Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider;
  /**
   * Source of the int regTimeoutInMs argument. It is read again on every get(), so a provider that
   * changes its answer changes the timeout of later presenters.
   */
  private final Provider<Integer> regTimeoutInMsProvider;

  public FindMateHelperFactory(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider,
      Provider<Integer> regTimeoutInMsProvider) {
    // The asserts reject nulls only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException on the first get().
    assert creator != null;
    this.creator = creator;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tagEventSourceProvider != null;
    this.tagEventSourceProvider = tagEventSourceProvider;
    assert bluetoothStatusProvider != null;
    this.bluetoothStatusProvider = bluetoothStatusProvider;
    assert regTimeoutInMsProvider != null;
    this.regTimeoutInMsProvider = regTimeoutInMsProvider;
  }

  @Override public de.torvatec.connected.lib.find_mate.presenter.FindMateResultView get() {
    // The other four providers are resolved first, left to right. regTimeoutInMsProvider.get()
    // then fills the int regTimeoutInMs and is unboxed there, so a null Integer fails with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        creator.newFindMateMap(compositeSubscriptionProvider.get(), schedulerProvider.get(), tagEventSourceProvider.get(), bluetoothStatusProvider.get(), regTimeoutInMsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that forwards all six arguments to the constructor in the same order and
   * returns a new factory each time.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateResultView> create(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider,
      Provider<Integer> regTimeoutInMsProvider) {
    return new FindMateHelperFactory(creator, compositeSubscriptionProvider, schedulerProvider, tagEventSourceProvider, bluetoothStatusProvider, regTimeoutInMsProvider);
  }
}
