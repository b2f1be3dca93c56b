/*
 * Turns the upcoming-trips stream into per-row UI events for a trip list and runs a context widget
 * shown beside it. start reads the car's clock format, subscribes to up to MAX_TRIPS trips and
 * wires up widget requests. Each new, different list is pushed whole, then each row's name,
 * address, arrival time and commute data are subscribed to and pushed as (row index, value) pairs,
 * the index looked up in the data field when the value is emitted. Widget requests are debounced
 * and drive the injected IBCOContextWidgetManager, whose bitmaps come back compressed to bytes.
 * The manager must be injected before start or stop; stop clears subscriptions so start can run
 * again, while deinit ends them for good.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.sysalio.connected.car.data.VehicleUnits;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetConstants;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.trips.model.TripType;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * View model shared by the multiple trips views; propagates trip list, trip details and
 * context widget updates.
 */
public class BCOMultipleTripsSharedViewModel extends BCOViewModel implements IBCOMultipleTripsSharedViewModel
{

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    // The trip amount to be displayed.
    private static final int MAX_TRIPS = 15;

    /**
     * Longest time in milliseconds the CDS hub is asked to wait for the vehicle units value; until
     * it answers, or if it fails, timeFormat keeps its current value.
     */
    private static final int CDS_DATA_MAX_WAIT_MILLIS = 3000;
    /**
     * Widget requests that come less than 250 ms apart collapse into the last one, so moving
     * quickly across rows starts the widget manager once rather than once per row.
     */
    private static final int CONTEXT_WIDGET_UPDATE_DEBOUNCE_MILLIS = 250;

    /**
     * Pushed once per start with the popup flag; like the other PublishRelays here, it delivers
     * only to observers already subscribed and replays nothing.
     */
    private PublishRelay<Boolean> goToAppButtonVisible = PublishRelay.create();
    private PublishRelay<ITripLocationContainer> goToTripDetailsIntent = PublishRelay.create();
    private PublishRelay<List<ITripLocationContainer>> onNextTripsReceived = PublishRelay.create();
    private PublishRelay<Singleton> onNoNextTripsReceived = PublishRelay.create();
    private PublishRelay<Singleton> defaultContextWidget = PublishRelay.create();
    /**
     * Input of the widget pipeline: updateContextWidgetForTripContainer feeds it, and the
     * debounced subscriber in subscribeToContextWidgetUpdateRequests drains it.
     */
    private PublishRelay<ITripLocationContainer> contextWidgetUpdateRequest = PublishRelay.create();
    /**
     * In every row-keyed pair the Integer is the container's position in data at the moment the
     * value is emitted.
     */
    private PublishRelay<Pair<Integer, String>> onEtaUpdateReceived = PublishRelay.create();
    /**
     * Carries (row index, (colour name, colour code)) as built in subscribeToCommuteData.
     */
    private PublishRelay<Pair<Integer, Pair<String, Integer>>> onTrafficLevelUpdateReceived =
            PublishRelay.create();
    private PublishRelay<Pair<Integer, String>> onTripNameUpdateReceived = PublishRelay.create();
    private PublishRelay<Pair<Integer, String>> onTripAddressUpdateReceived = PublishRelay.create();
    /**
     * Unlike its neighbours, a BehaviorRelay hands its latest (row index, clock string) to an
     * observer that subscribes late, so exactly one row's arrival time is replayed.
     */
    private BehaviorRelay<Pair<Integer, String>> onArrivalTimeUpdateReceived = BehaviorRelay.create();
    private PublishRelay<byte[]> onContextWidgetUpdateReceived = PublishRelay.create();

    /**
     * Last list pushed to the view; null means no list since construction or the last stop, which
     * lets the next list through the change check whatever it holds.
     */
    private List<ITripLocationContainer> data = null;

    /**
     * Holds the long-lived trip-list and widget subscriptions made by start.
     */
    private CompositeSubscription subscription;
    /**
     * Holds the per-row subscriptions of the current list; cleared whenever a new, different
     * non-empty list arrives, so the rows of the old list stop emitting.
     */
    private CompositeSubscription tripRelatedSubscription;
    private SchedulerProvider schedulerProvider;
    private CommuteSource commuteDataService;
    private AttendeeSource calendarEventQueryService;
    private DateTimeFormatter stringDateUtils;
    private TrafficInfoProvider trafficInfoProvider;
    /**
     * Not set by the constructor: injectContextWidgetManager must run before start and stop, both
     * of which call into it.
     */
    private IBCOContextWidgetManager contextWidgetManager;
    private ITripProviderService tripProviderService;
    private ICdsDataHub cdsDataHub;
    private boolean isPopup = false;

    /**
     * Clock format for every formatted arrival time and ETA; overwritten asynchronously by
     * setupDateUnits.
     */
    private VehicleUnits.TimeUnit timeFormat = VehicleUnits.TimeUnit.FORMAT_24h;

    public BCOMultipleTripsSharedViewModel(ITripProviderService tripProviderService,
            CompositeSubscription subscription,
            CompositeSubscription tripRelatedSubscription,
            CommuteSource commuteSource,
            DateTimeFormatter dateUtils,
            TrafficInfoProvider trafficInfoProvider,
            ICdsDataHub cdsDataHub,
            SchedulerProvider schedulerProvider,
            AttendeeSource calendarEventQueryService)
    {
        this.tripProviderService = tripProviderService;
        this.subscription = subscription;
        this.commuteDataService = commuteSource;
        this.stringDateUtils = dateUtils;
        this.trafficInfoProvider = trafficInfoProvider;
        this.tripRelatedSubscription = tripRelatedSubscription;
        this.schedulerProvider = schedulerProvider;
        this.cdsDataHub = cdsDataHub;
        this.calendarEventQueryService = calendarEventQueryService;
    }


    @Override
    public void init()
    {
        LOGGER.debug("Initialized");
    }


    @Override
    public void start(boolean isPopup)
    {
        LOGGER.debug("Started as popup (" + isPopup + ")");
        this.isPopup = isPopup;
        // The units request is asynchronous, so arrival times formatted before the car answers use
        // whatever timeFormat holds then.
        setupDateUnits();
        subscribeToUpcomingTripUpdates();
        // Subscribing here makes doOnSubscribe emit defaultContextWidget at once, so view
        // observers must be subscribed before start to receive it.
        subscribeToContextWidgetUpdateRequests();
    }


    /**
     * Unlike deinit, this also stops the context widget manager. data is reset, so after a
     * later start the first list is pushed again, even when equal.
     */
    @Override
    public void stop()
    {
        LOGGER.debug("Stopped");
        // clear() unsubscribes the current entries but keeps the composites usable, which a later
        // start depends on.
        subscription.clear();
        tripRelatedSubscription.clear();
        data = null;
        contextWidgetManager.stop();
    }


    @Override
    public void deinit()
    {
        LOGGER.debug("Uninitialized");
        // In RxJava 1 unsubscribe is final: anything added to these composites afterwards is
        // unsubscribed immediately, so start does nothing lasting after deinit.
        subscription.unsubscribe();
        tripRelatedSubscription.unsubscribe();
    }


    private void subscribeToUpcomingTripUpdates()
    {
        // Each emission from the service is a full replacement list of at most MAX_TRIPS trips.
        subscription.add(tripProviderService.subscribeToScheduledAndNonScheduledTrips(MAX_TRIPS)
                .subscribe(new Action1<List<ITripLocationContainer>>()
                {
                    @Override
                    public void call(List<ITripLocationContainer> tripLocationContainers)
                    {
                        // Only push when the list changed; two empty lists count as unchanged.
                        if (data == null ||
                                (!tripLocationContainers.equals(data) &&
                                        !(data.isEmpty() && tripLocationContainers.isEmpty())))
                        {
                            // Stored before the relays fire so that per-row callbacks index into
                            // this list. Example: [A,B] followed by an equal [A,B] is ignored; []
                            // then emits onNoNextTripsReceived; a second [] is ignored; after
                            // stop, [] is pushed again because data is null.
                            data = tripLocationContainers;

                            if (tripLocationContainers.isEmpty())
                            {
                                onNoNextTripsReceived.call(Singleton.INSTANCE);
                            }
                            else
                            {
                                onNextTripsReceived.call(tripLocationContainers);

                                // Per-row subscriptions are rebuilt only for a list that has rows.
                                subscribeToTripRelatedData(tripLocationContainers);
                            }
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        // An error ends this subscription, so no further lists arrive until stop
                        // and start subscribe again.
                        LOGGER.warn("Unable to display trips list", throwable);
                    }
                }));
        // Emitted right after the trip subscription is set up; observers that subscribe later miss
        // it.
        goToAppButtonVisible.call(isPopup);
    }


    /**
     * Reads the car's units once per start and keeps only their time unit.
     */
    private void setupDateUnits()
    {
        // Get time setting from the car.
        cdsDataHub.get(86, CDS_DATA_MAX_WAIT_MILLIS)

                .map(new Func1<Object, VehicleUnits.TimeUnit>()
                {
                    @Override
                    public VehicleUnits.TimeUnit call(Object units)
                    {
                        // A value that is not VehicleUnits fails this cast, and the error handler
                        // below receives it, leaving timeFormat unchanged.
                        return ((VehicleUnits) units).timeUnit;
                    }
                })

                .subscribe(new Action1<VehicleUnits.TimeUnit>()
                {
                    @Override
                    public void call(VehicleUnits.TimeUnit timeUnit)
                    {
                        // Applies to times formatted from now on; strings already pushed are not
                        // reformatted.
                        timeFormat = timeUnit;
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        // Use the initialized field.
                        LOGGER.warn("Unable to get vehicle time format, defaulting to 24H");
                    }
                });
    }


    private void subscribeToContextWidgetUpdateRequests()
    {
        // Bitmaps are compressed on the io scheduler, so the byte arrays reach observers on an io
        // thread, not the thread the manager emits on.
        subscription.add(
                contextWidgetManager.contextWidget()
                        .observeOn(schedulerProvider.ioScheduler())
                        .subscribe(new Action1<Bitmap>()
                        {
                            @Override
                            public void call(Bitmap bitmap)
                            {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // Quality 90 on Android's 0–100 scale; the format comes from
                                // BCOWidgetConstants.
                                bitmap.compress(BCOWidgetConstants.COMPRESS_FORMAT, 90, stream);
                                onContextWidgetUpdateReceived.call(stream.toByteArray());
                            }
                        }, new Action1<Throwable>()
                        {
                            @Override
                            public void call(Throwable throwable)
                            {
                                LOGGER.debug("Issue with context widget update", throwable);
                            }
                        }));

        // Each subscription first shows the default widget, then starts the manager only for the
        // last container requested within each 250 ms quiet period.
        subscription.add(
                contextWidgetUpdateRequest.asObservable()
                        .doOnSubscribe(new rx.functions.Action0()
                        {
                            @Override
                            public void call()
                            {
                                defaultContextWidget.call(Singleton.INSTANCE);
                            }
                        })

                        .debounce(CONTEXT_WIDGET_UPDATE_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<ITripLocationContainer>()
                        {
                            // debounce without an explicit scheduler emits on RxJava's computation
                            // scheduler, so the manager is stopped and started from there.
                            @Override
                            public void call(ITripLocationContainer container)
                            {
                                // Stopping first means only one trip's widget runs at a time
                                // before start is called with the new container.
                                contextWidgetManager.stop();
                                // Calendar trips also pass their attendees, fetched inside this
                                // callback; every other trip type starts without them.
                                if(container.getTrip().getType() == TripType.CALENDAR)
                                {
                                    contextWidgetManager.start(
                                            container,
                                            calendarEventQueryService.getAttendees(container.getTrip()));
                                }
                                else
                                {
                                    contextWidgetManager.start(container);
                                }
                            }
                        }));

    }


    private void subscribeToTripRelatedData(@NonNull final List<ITripLocationContainer> data)
    {
        // Dropping the previous list's subscriptions first keeps rows of a replaced list from
        // pushing updates.
        tripRelatedSubscription.clear();

        for (final ITripLocationContainer container : data)
        {
            tripRelatedSubscription.add(
                    container.getTrip().observeName()
                            .subscribe(new Action1<String>()
                            {
                                @Override
                                public void call(String name)
                                {
                                    // The parameter named data shadows the field, so the index is
                                    // read from the outer field at emission time, keeping it in
                                    // step with the latest stored list.
                                    onTripNameUpdateReceived.call(new Pair<>(
                                            BCOMultipleTripsSharedViewModel.this.data.indexOf(
                                                    container),
                                            name));
                                }
                            }));

            tripRelatedSubscription.add(
                    container.getTrip().observeAddress()
                            .subscribe(new Action1<String>()
                            {
                                @Override
                                public void call(String address)
                                {
                                    onTripAddressUpdateReceived.call(new Pair<>(
                                            BCOMultipleTripsSharedViewModel.this.data.indexOf(
                                                    container),
                                            address));
                                }
                            }));

            tripRelatedSubscription.add(
                    container.getTrip().observeArrivalTime()
                            .filter(new Func1<Date, Boolean>()
                            {
                                @Override
                                public Boolean call(Date date)
                                {
                                    // Null arrival times are dropped, so for such a row nothing is
                                    // pushed and the view keeps what it last showed.
                                    return date != null;
                                }
                            })
                            .subscribe(new Action1<Date>()
                            {
                                @Override
                                public void call(Date date)
                                {
                                    onArrivalTimeUpdateReceived.call(new Pair<>(
                                            BCOMultipleTripsSharedViewModel.this.data
                                                    .indexOf(container),
                                            stringDateUtils
                                                    .formatClock(date, timeFormat)));
                                }
                            }));

            // Commute data is keyed by the container's location, so it goes through a separate
            // subscription.
            subscribeToCommuteData(container);
        }
    }


    /**
     * Turns the location's commute entry into an ETA string and a traffic colour for the
     * container's row.
     */
    private void subscribeToCommuteData(final ITripLocationContainer container)
    {
        // Subscribed and observed on io, so both relays below emit from an io thread.
        tripRelatedSubscription.add(
                commuteDataService.getCommute(container.getLocation().getId())
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.ioScheduler())
                        .filter(new Func1<TravelTimeEntry, Boolean>()
                        {
                            @Override
                            public Boolean call(TravelTimeEntry travelTimeEntry)
                            {
                                return travelTimeEntry != null;
                            }
                        })
                        .subscribe(new Action1<TravelTimeEntry>()
                        {
                            @Override
                            public void call(TravelTimeEntry travelTimeEntry)
                            {
                                // Arrival time.
                                Integer seconds = travelTimeEntry.getTime();
                                // The ETA is the current time plus the travel time: 900 seconds at
                                // 08:00 gives 08:15, formatted with timeFormat.
                                String arrivalTime = stringDateUtils.formatClock(
                                        new Date(System.currentTimeMillis() +
                                                TimeUnit.SECONDS.toMillis(seconds.intValue())),
                                        timeFormat);
                                // Traffic level.
                                Pair<TrafficLevel, String> trafficInfo =
                                        trafficInfoProvider.getTrafficInfo(travelTimeEntry);
                                // Without traffic info neither the ETA nor the traffic level is
                                // pushed, even though arrivalTime was already computed.
                                if (trafficInfo != null)
                                {
                                    String trafficColorString;
                                    int trafficColor;

                                    // Each TrafficLevel maps to a colour name plus a numeric code
                                    // passed to the view; any other level falls back to the
                                    // default pair.
                                    switch (trafficInfo.getLeft())
                                    {
                                        case LOW:
                                            trafficColorString = "green";
                                            trafficColor = 160;
                                            break;
                                        case MEDIUM:
                                            trafficColorString = "yellow";
                                            trafficColor = 164;
                                            break;
                                        case HIGH:
                                            trafficColorString = "red";
                                            trafficColor = 163;
                                            break;
                                        default:
                                            trafficColorString = "default";
                                            trafficColor = 161;
                                            break;

                                    }

                                    // Push updates since we have everything we need.
                                    onEtaUpdateReceived.call(new Pair<>(
                                            BCOMultipleTripsSharedViewModel.this.data
                                                    .indexOf(container),
                                            arrivalTime));

                                    // Sent straight after the ETA, with the same row index.
                                    onTrafficLevelUpdateReceived.call(new Pair<>(
                                            BCOMultipleTripsSharedViewModel.this.data
                                                    .indexOf(container),
                                            new Pair<>(trafficColorString, trafficColor)));
                                }
                            }
                        }, new Action1<Throwable>()
                        {
                            @Override
                            public void call(Throwable throwable)
                            {
                                LOGGER.warn("Unable to get trip arrival time.", throwable);
                            }
                        }));
    }


    @Override
    public void injectContextWidgetManager(@NonNull IBCOContextWidgetManager contextWidgetManager)
    {
        this.contextWidgetManager = contextWidgetManager;
    }


    @Override
    public void updateContextWidgetForTripContainer(ITripLocationContainer container)
    {
        // Only queued: the manager starts after the 250 ms debounce, and only while the pipeline
        // set up by start is subscribed.
        contextWidgetUpdateRequest.call(container);
    }


    @Override
    public void onClickListItem(ITripLocationContainer iTripLocationContainer)
    {
        // Forwarded unchanged to goToTripDetailsIntent observers.
        goToTripDetailsIntent.call(iTripLocationContainer);
    }


    @Override
    @NonNull
    public Observable<List<ITripLocationContainer>> onNextTripReceived()
    {
        // The getters expose their relays through asObservable, so views can observe them but
        // cannot push into them.
        return onNextTripsReceived.asObservable();
    }


    @Override
    @NonNull
    public Observable<byte[]> onContextWidgetUpdateReceived()
    {
        return onContextWidgetUpdateReceived.asObservable();
    }


    @Override
    @NonNull
    public Observable<Singleton> defaultContextWidget()
    {
        return defaultContextWidget.asObservable();
    }


    @Override
    @NonNull
    public Observable<ITripLocationContainer> goToTripDetailsIntent()
    {
        return goToTripDetailsIntent.asObservable();
    }


    @Override
    @NonNull
    public Observable<Singleton> onNoNextTripsReceived()
    {
        return onNoNextTripsReceived.asObservable();
    }


    @Override
    @NonNull
    public Observable<Pair<Integer, String>> onEtaUpdateReceived()
    {
        return onEtaUpdateReceived.asObservable();
    }


    @Override
    @NonNull
    public Observable<Pair<Integer, Pair<String, Integer>>> onTrafficLevelUpdateReceived()
    {
        return onTrafficLevelUpdateReceived.asObservable();
    }


    @Override
    @NonNull
    public Observable<Pair<Integer, String>> onTripNameUpdateReceived()
    {
        return onTripNameUpdateReceived.asObservable();
    }


    @Override
    @NonNull
    public Observable<Pair<Integer, String>> onTripAddressUpdateReceived()
    {
        return onTripAddressUpdateReceived.asObservable();
    }


    @Override
    @NonNull
    public Observable<Pair<Integer, String>> onTripArrivalTimeUpdateReceived()
    {
        // Backed by the BehaviorRelay, so a new observer at once gets the latest arrival-time
        // pair.
        return onArrivalTimeUpdateReceived.asObservable();
    }

}
