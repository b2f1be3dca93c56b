/*
 * Builds the tag list view model by handing seven dependencies to the FMTagListActivityViewModel
 * constructor and returning it as an IFMTagListActivityViewModel. The class holds no fields, so
 * one instance can serve any number of calls. FMTagListViewModelFactory calls it and supplies
 * every argument from its providers.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.findmate.view_models.FMTagListActivityViewModel;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import rx.subscriptions.CompositeSubscription;

public class FMTagListViewModelCreator {

  /**
   * Arguments are passed straight through in the same order. subscription and tagSubscription are
   * both CompositeSubscription, so swapping them compiles but crosses the two.
   */
  public IFMTagListActivityViewModel createTagListViewModel(TagRepository tagRepository,
                                                            TagEventSource tagEventSource,
                                                            CompositeSubscription subscription,
                                                            CompositeSubscription tagSubscription,
                                                            SchedulerProvider schedulerProvider,
                                                            ITripCreationService tripCreationService,
                                                            ICdsMetaService cdsMetaService) {

    // Each call builds a new view model and nothing is cached, so two calls give two distinct
    // objects even with identical arguments.
    return new FMTagListActivityViewModel(tagRepository,
        tagEventSource,
        subscription,
        tagSubscription,
        schedulerProvider,
        tripCreationService,
        cdsMetaService);
  }
}
