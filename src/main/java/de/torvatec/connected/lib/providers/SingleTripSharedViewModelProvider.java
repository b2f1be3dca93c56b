/*
 * Builds an IBCOSingleTripSharedViewModel from eighteen injected Providers, among them an Android
 * Context and two RxRelay relays. The constructor stores the module and all Providers without
 * reading them, and create() is a static shortcut to that constructor. Each get() reads the
 * Providers, calls the module's createSingleTripSharedViewModel(), and throws a
 * NullPointerException if the module returns null. No view model is held between calls, so get()
 * calls the module again every time.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.services.IBCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.List;

import javax.inject.Provider;

/**
 * Factory for {@link IBCOSingleTripSharedViewModel} instances
 */

public final class SingleTripSharedViewModelProvider implements Factory<IBCOSingleTripSharedViewModel> {
  /**
   * An Android Context, read first on every get(); it is also the first argument the module
   * receives.
   */
  private final Provider<Context> context;
  private final Provider<ITripProviderService> tripProviderService;
  private final Provider<ITripCreationService> tripCreationService;
  /**
   * Typed by its full rx.subscriptions package name because it is not imported.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<ICdsMetaService> cdsMetaService;
  private final Provider<CommuteSource> commuteSource;
  private final Provider<DateTimeFormatter> dateTimeFormatter;
  private final Provider<TrafficInfoProvider> trafficInfoProvider;
  private final Provider<UserSession> userSession;
  /**
   * Same INavigationHelper type that NavigationHelperProvider hands out. Which binding fills this
   * Provider is up to whoever calls create() or the constructor.
   */
  private final Provider<INavigationHelper> navigationHelper;
  private final Provider<ICdsNavigationService> cdsNavigationService;
  private final Provider<ICdsFuelService> cdsFuelService;
  private final Provider<IBCOOnboardOffboardSyncService> onboardOffboardSyncService;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<AttendeeSource> attendeeSource;
  private final Provider<AnalyticsTracker> analyticsTracker;
  /**
   * An RxRelay Relay whose input and output types are both String. It is passed to the module as
   * is; this class neither sends nor reads a value on it.
   */
  private final Provider<com.jakewharton.rxrelay.Relay<String, String>> stringPair;
  /**
   * Same pattern for lists of AttendeeInfo: the Relay takes and emits List<AttendeeInfo>, and this
   * class only fetches it from the Provider.
   */
  private final Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeePairs;
  /**
   * Final and set once, so every get() on one factory calls the same module.
   */
  private final BcoServicesModule module;

  /**
   * Delegates directly, so calling get() and calling provideSingleTripSharedViewModel() behave the
   * same.
   */
  @Override public IBCOSingleTripSharedViewModel get() {
    return provideSingleTripSharedViewModel();
  }

  /**
   * The parameter order here, in create() and in the field list follows the module's argument
   * order, except that the module receives the CompositeSubscription value twice. Because the
   * Provider type arguments all differ, the compiler rejects swapped arguments.
   */
  public SingleTripSharedViewModelProvider(BcoServicesModule module, Provider<Context> context, Provider<ITripProviderService> tripProviderService, Provider<ITripCreationService> tripCreationService, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<ICdsMetaService> cdsMetaService, Provider<CommuteSource> commuteSource, Provider<DateTimeFormatter> dateTimeFormatter, Provider<TrafficInfoProvider> trafficInfoProvider, Provider<UserSession> userSession, Provider<INavigationHelper> navigationHelper, Provider<ICdsNavigationService> cdsNavigationService, Provider<ICdsFuelService> cdsFuelService, Provider<IBCOOnboardOffboardSyncService> onboardOffboardSyncService, Provider<SchedulerProvider> schedulerProvider, Provider<AttendeeSource> attendeeSource, Provider<AnalyticsTracker> analyticsTracker, Provider<com.jakewharton.rxrelay.Relay<String, String>> stringPair, Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeePairs) {
    // The asserts run only when assertions are enabled. With them off, a null Provider is stored
    // and the failure shows as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert tripProviderService != null;
    this.tripProviderService = tripProviderService;
    assert tripCreationService != null;
    this.tripCreationService = tripCreationService;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert cdsMetaService != null;
    this.cdsMetaService = cdsMetaService;
    assert commuteSource != null;
    this.commuteSource = commuteSource;
    assert dateTimeFormatter != null;
    this.dateTimeFormatter = dateTimeFormatter;
    assert trafficInfoProvider != null;
    this.trafficInfoProvider = trafficInfoProvider;
    assert userSession != null;
    this.userSession = userSession;
    assert navigationHelper != null;
    this.navigationHelper = navigationHelper;
    assert cdsNavigationService != null;
    this.cdsNavigationService = cdsNavigationService;
    assert cdsFuelService != null;
    this.cdsFuelService = cdsFuelService;
    assert onboardOffboardSyncService != null;
    this.onboardOffboardSyncService = onboardOffboardSyncService;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert attendeeSource != null;
    this.attendeeSource = attendeeSource;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert stringPair != null;
    this.stringPair = stringPair;
    assert attendeePairs != null;
    this.attendeePairs = attendeePairs;
  }

  /**
   * Evaluation is left to right, so a Provider that throws stops the call before any later
   * Provider is read and before the module is called. For example, if userSession.get() throws,
   * navigationHelper through attendeePairs are never read.
   */
  public IBCOSingleTripSharedViewModel provideSingleTripSharedViewModel() {
    // Nineteen values go to the module, read in parameter order on each call.
    // compositeSubscriptionProvider.get() is called twice, so the two CompositeSubscription
    // parameters share one object only if that binding is scoped. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createSingleTripSharedViewModel(context.get(), tripProviderService.get(), tripCreationService.get(), compositeSubscriptionProvider.get(), compositeSubscriptionProvider.get(), cdsMetaService.get(), commuteSource.get(), dateTimeFormatter.get(), trafficInfoProvider.get(), userSession.get(), navigationHelper.get(), cdsNavigationService.get(), cdsFuelService.get(), onboardOffboardSyncService.get(), schedulerProvider.get(), attendeeSource.get(), analyticsTracker.get(), stringPair.get(), attendeePairs.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes exactly the constructor's nineteen parameters in the same order and returns the new
   * instance typed as a plain Factory.
   */
  public static Factory<IBCOSingleTripSharedViewModel> create(BcoServicesModule module, Provider<Context> context, Provider<ITripProviderService> tripProviderService, Provider<ITripCreationService> tripCreationService, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<ICdsMetaService> cdsMetaService, Provider<CommuteSource> commuteSource, Provider<DateTimeFormatter> dateTimeFormatter, Provider<TrafficInfoProvider> trafficInfoProvider, Provider<UserSession> userSession, Provider<INavigationHelper> navigationHelper, Provider<ICdsNavigationService> cdsNavigationService, Provider<ICdsFuelService> cdsFuelService, Provider<IBCOOnboardOffboardSyncService> onboardOffboardSyncService, Provider<SchedulerProvider> schedulerProvider, Provider<AttendeeSource> attendeeSource, Provider<AnalyticsTracker> analyticsTracker, Provider<com.jakewharton.rxrelay.Relay<String, String>> stringPair, Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeePairs) {
    return new SingleTripSharedViewModelProvider(module, context, tripProviderService, tripCreationService, compositeSubscriptionProvider, cdsMetaService, commuteSource, dateTimeFormatter, trafficInfoProvider, userSession, navigationHelper, cdsNavigationService, cdsFuelService, onboardOffboardSyncService, schedulerProvider, attendeeSource, analyticsTracker, stringPair, attendeePairs);
  }
}
