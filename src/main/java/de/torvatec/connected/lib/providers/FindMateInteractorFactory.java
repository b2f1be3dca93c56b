/*
 * Supplies a FindMateTagPresenter. Each get() reads five providers and hands them to
 * FindMateObjectCreator.newFindMateHelper, which builds a ReconnectPresenter and reorders the
 * arguments for its constructor. The factory keeps only the creator and providers and caches
 * nothing, so each get() builds a new presenter.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FindMateInteractorFactory implements Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter> {
  private final FindMateObjectCreator creator;
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider;
  /**
   * TagCollection provider; its value reaches ReconnectPresenter as the fourth argument.
   */
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> tagCollectionProvider;
  private final Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider;

  public FindMateInteractorFactory(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> tagCollectionProvider,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider) {
    // The asserts reject nulls only when Java assertions are enabled. With them off, a null
    // provider is kept and fails on the first get().
    assert creator != null;
    this.creator = creator;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tagEventSourceProvider != null;
    this.tagEventSourceProvider = tagEventSourceProvider;
    assert tagCollectionProvider != null;
    this.tagCollectionProvider = tagCollectionProvider;
    assert bluetoothStatusProvider != null;
    this.bluetoothStatusProvider = bluetoothStatusProvider;
  }

  /**
   * Arguments follow newFindMateHelper's order (subscription, scheduler, event source, collection,
   * Bluetooth status), not ReconnectPresenter's. The creator does the reordering, so this call
   * only has to match the creator's signature. A null result throws a NullPointerException.
   */
  @Override public de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter get() {
    return Preconditions.checkNotNull(
        creator.newFindMateHelper(compositeSubscriptionProvider.get(), schedulerProvider.get(), tagEventSourceProvider.get(), tagCollectionProvider.get(), bluetoothStatusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that forwards the six arguments in constructor order and returns a new factory
   * each call.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter> create(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> tagCollectionProvider,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider) {
    return new FindMateInteractorFactory(creator, compositeSubscriptionProvider, schedulerProvider, tagEventSourceProvider, tagCollectionProvider, bluetoothStatusProvider);
  }
}
