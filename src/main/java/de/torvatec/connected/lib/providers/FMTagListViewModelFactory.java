/*
 * Supplies the tag list view model through Dagger's Factory interface. The constructor stores a
 * creator and six providers. Each get() pulls one value from every provider and passes them to
 * FMTagListViewModelCreator.createTagListViewModel. The composite subscription provider is read
 * twice per get(), once for each subscription parameter. Preconditions.checkNotNull turns a null
 * view model into a NullPointerException. The static create method only wraps the constructor.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FMTagListViewModelFactory implements Factory<IFMTagListActivityViewModel> {
  /**
   * Creator shared by every get() call; it has no fields, so reusing it carries nothing over
   * between view models.
   */
  private final FMTagListViewModelCreator creator;
  private final Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider;
  /**
   * Read twice on each get(), once for each CompositeSubscription parameter of the creator.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider;
  private final Provider<ITripCreationService> tripService;
  private final Provider<ICdsMetaService> cdsMetaService;

  public FMTagListViewModelFactory(
      FMTagListViewModelCreator creator,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<ITripCreationService> tripService,
      Provider<ICdsMetaService> cdsMetaService) {
    // Each assert checks its argument only when Java assertions are enabled. With assertions off,
    // a null is stored and only fails as a NullPointerException at the first get() that uses it.
    assert creator != null;
    this.creator = creator;
    assert findMateData != null;
    this.findMateData = findMateData;
    assert tagEventSourceProvider != null;
    this.tagEventSourceProvider = tagEventSourceProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tripService != null;
    this.tripService = tripService;
    assert cdsMetaService != null;
    this.cdsMetaService = cdsMetaService;
  }

  @Override public IFMTagListActivityViewModel get() {
    // The same CompositeSubscription provider fills both subscription and tagSubscription through
    // two separate get() calls. The two parameters receive one shared object only if that provider
    // returns the same instance each time. Arguments are evaluated left to right, so the first
    // call serves subscription.
    return Preconditions.checkNotNull(
        creator.createTagListViewModel(
            findMateData.get(),
            tagEventSourceProvider.get(),
            compositeSubscriptionProvider.get(),
            compositeSubscriptionProvider.get(),
            schedulerProvider.get(),
            tripService.get(),
            cdsMetaService.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same parameter order as the constructor. It adds no checks of its
   * own and returns a new factory on every call.
   */
  public static Factory<IFMTagListActivityViewModel> create(
      FMTagListViewModelCreator creator,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<ITripCreationService> tripService,
      Provider<ICdsMetaService> cdsMetaService) {
    return new FMTagListViewModelFactory(creator, findMateData, tagEventSourceProvider, compositeSubscriptionProvider, schedulerProvider, tripService, cdsMetaService);
  }
}
