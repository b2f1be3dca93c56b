/*
 * Produces a composite context widget image by stacking two 540x238 panels into one 540x477
 * bitmap, chosen from traffic (type 10), weather (type 20) and participants (type 30). In
 * continuous mode, start stores the types and subscribes to the renderers' image streams and to
 * vehicle units and location. One single-thread executor per half then fetches data on a schedule
 * and passes it to its renderer's update. Each rendered image replaces its half, and the
 * recomposed image is pushed to a behavior relay read through contextWidget(). In one-shot mode
 * the first images of two renderers are zipped into one bitmap instead. widgetData, the half
 * bitmaps, isStarted and the trip-length trackers are shared by callbacks on several threads;
 * stop() resets all of them and must run before another start.
 */
package de.torvatec.connected.lib.a4a.bco.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.exceptions.BCORendererException;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWeatherIcon;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.IBCOContextWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficInfo;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.BCOWeatherWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.BCOParticipantsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.BCOTrafficWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.BCOWeatherWidgetRenderer;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.route.RouteRequest;
import de.torvatec.connected.lib.apis.gateway.models.routeresult.RouteResult;
import de.torvatec.connected.lib.apis.gateway.models.routeresult.Segment;
import de.torvatec.connected.lib.apis.gateway.models.weather.LocationWeather;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.NumberUtils;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.localization.LocalizedStrings;
import de.torvatec.connected.lib.temperature.TemperatureConverter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Renders the HMI's context widget (traffic / weather / participants) off-screen.
 * Consumes the vehicle location, a {@link LocationRegionProvider} as fallback
 * and event lines from the {@link IMapGatewayApi}.
 * <p/>
 * Make sure to call {@link #stop()} when this manager is no longer used.
 */
public class BCOContextWidgetManager implements IBCOContextWidgetManager
{
    /**
     * The logger is looked up by a fixed name rather than by class, so all output goes to whatever
     * the logging backend binds to that name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("console");
    /**
     * Asset path of the one typeface the constructor loads and hands to all three renderers.
     */
    private static final String FONT_PATH = "fonts/BMWTALG_3_000.ttf";
    /**
     * Upper bound in meters for the event line requested from the gateway, and the trip length at
     * or above which trip progress is not tracked; a 120000 m trip is drawn against a fixed 100000
     * m scale with no progress.
     */
    private static final int EVENT_LINE_MAX_LENGTH_METERS = 100000;
    /**
     * Cap on the rerouting tolerance: a trip may grow by 5 percent of its new length between two
     * traffic responses, but never by more than 5000 m.
     */
    private static final int REROUTING_MAX_THRESHOLD_METERS = 5000;
    /**
     * Fraction of the new trip length tolerated as growth before a response counts as rerouting;
     * 40000 m allows 2000 m, while 200000 m gives 10000 m, which is capped to 5000 m.
     */
    private static final float REROUTING_THRESHOLD_PERCENT = 0.05f;
    /**
     * Sentinel for both trip-length trackers, meaning no traffic response of the current trip has
     * been seen yet.
     */
    private static final int INVALID = -1;

    /**
     * Used for the font asset, the renderers and the cache directory of weather provider icons.
     */
    private Context androidContext;
    /**
     * Handed to the vehicle location provider when it is not ready at start.
     */
    private CarContext carContext;

    /**
     * Fields without a modifier are filled by the dependency component in the constructor; this
     * one provides the IO scheduler that the weather request subscribes on.
     */
    SchedulerProvider schedulerProvider;

    /**
     * Fallback location source: traffic uses its last known location while no vehicle position has
     * arrived.
     */
    LocationRegionProvider userLocationProvider;
    /**
     * Source of vehicle positions, which are stored in widgetData as the current coordinates.
     */
    IVehicleUserLocationProvider vehicleUserLocationProvider;

    /**
     * Answers traffic route requests and weather queries.
     */
    IMapGatewayApi gatewayApi;
    /**
     * Converts kilometers to miles whenever the vehicle distance unit is not kilometers.
     */
    DistanceFormatter distanceConverter;
    IBCOTrafficInfoFactory trafficInfoFactory;
    /**
     * Converts already rounded Celsius values to Fahrenheit for vehicles not set to Celsius.
     */
    TemperatureConverter temperatureConverter;
    /**
     * Creates widgetData whenever it is null, which is the case initially and after stop().
     */
    IBCOContextWidgetDataFactory contextWidgetDataFactory;
    /**
     * Supplies the vehicle language and units, as last known values and, for units, as an update
     * stream.
     */
    ICdsMetaService cdsMetaService;
    IBCOTrafficRequestFactory trafficRequestFactory;
    /**
     * Formats the arrival time for the weather query from a number of remaining minutes.
     */
    DateTimeFormatter stringDateUtils;
    /**
     * Releases half and composite bitmaps before they are replaced, and when stopping.
     */
    IBCOBitmapHelper bitmapHelper;

    /**
     * Renderer for the weather widget.
     */
    private BCOWeatherWidgetRenderer weatherWidgetDrawer;

    /**
     * Renderer for the traffic widget.
     */
    private BCOTrafficWidgetRenderer trafficWidgetDrawer;

    /**
     * Renderer for the participants widget.
     */
    private BCOParticipantsWidgetRenderer participantsWidgetDrawer;
    /**
     * These factories turn fetched data, or an error, into the input that each renderer's update
     * takes.
     */
    IBCOWeatherWidgetDataFactory weatherWidgetDataFactory;
    IBCOTrafficWidgetDataFactory trafficWidgetDataFactory;
    IBCOParticipantsWidgetDataFactory participantsWidgetDataFactory;

    /**
     * Receives each newly composed context widget image.
     * {@link #contextWidget()} only emits non-null, non-recycled bitmaps.
     */
    private BehaviorRelay<Bitmap> contextWidget = BehaviorRelay.create();

    /**
     * Last composed context widget image.
     */
    private Bitmap totalWidgetBitmap;

    /**
     * Data shared by all widgets (trip, units, coordinates, calendar attendees).
     */
    private BCOContextWidgetData widgetData = null;

    /**
     * Subscription container. Cleared in {@link #stop()}.
     */
    CompositeSubscription subscription;

    /**
     * Executor that periodically updates the data of the top widget.
     */
    private ScheduledExecutorService topWidgetExecutor;

    /**
     * Type code of the top half; it decides which executor a type's updates run on and which half
     * its images replace.
     */
    private int topWidgetType;

    /**
     * Executor that periodically updates the data of the bottom widget.
     */
    private ScheduledExecutorService bottomWidgetExecutor;

    /**
     * Type code of the bottom half; start rejects it when it equals the top type, so a type never
     * fills both halves.
     */
    private int bottomWidgetType;

    /**
     * Bitmap of the current top widget.
     */
    private Bitmap topWidgetBitmap;

    /**
     * Bitmap of the current bottom widget.
     */
    private Bitmap bottomWidgetBitmap;

    /**
     * Set in start(int, int) before the renderers are subscribed and the executors start, and
     * while a one-shot result is subscribed.
     * Cleared in stop(). Scheduled work checks it through cleanUpCheck().
     */
    private boolean isStarted = false;

    /**
     * Trip length in meters of the first traffic response of a trip. Only used for trips.
     */
    private int trafficInitialTripLength = INVALID;

    /**
     * Trip length in meters of the last traffic response of a trip, used to detect rerouting.
     * Only used for trips.
     */
    private int trafficLastStoredTripLength = INVALID;


    /* inits */


    public BCOContextWidgetManager(Context androidContext, CarContext carContext)
    {
        // Injection must come first, because the factories and the meta service used below and by
        // initInstanceWidgetDataIfNeeded are null until it runs.
        ConnectedApplication.getInstance().createBCOComponent().inject(this);

        this.androidContext = androidContext;
        this.carContext = carContext;

        // Every renderer draws a 540x238 panel, which is the size the composite expects for each
        // half.
        Typeface font = Typeface.createFromAsset(androidContext.getAssets(), FONT_PATH);
        weatherWidgetDrawer = new BCOWeatherWidgetRenderer(androidContext, 540, 238, font);
        trafficWidgetDrawer = new BCOTrafficWidgetRenderer(androidContext, 540, 238, font);
        participantsWidgetDrawer = new BCOParticipantsWidgetRenderer(androidContext, 540, 238, font);

        // Prepares widgetData with the last known vehicle units so that a start can set the trip
        // at once.
        initInstanceWidgetDataIfNeeded();
    }


    /* public api */


    @Override
    public void start(@NonNull ITripLocationContainer tripInformationPayload)
    {
        LOGGER.trace("Starting with ITripLocationContainer");
        initInstanceWidgetDataIfNeeded();
        // A trip and its location are both required, since traffic has no destination without
        // them; this fails fast instead of drawing error panels.
        if (tripInformationPayload.getTrip() == null || tripInformationPayload.getLocation() == null)
        {
            throw new IllegalStateException("Unable to one-shot traffic / weather widget. No location found for this trip.");
        }
        widgetData.setTrip(tripInformationPayload.getTrip(), tripInformationPayload.getLocation());
        // A trip-only start shows traffic on top and weather at the bottom.
        start(10, 20);
    }

    @Override
    public void start(@NonNull ITripLocationContainer tripInformationPayload, @NonNull List<AttendeeInfo> calendarData)
    {
        LOGGER.trace("Starting with ITripLocationContainer / ICalendarEventAttendee.");
        initInstanceWidgetDataIfNeeded();
        if (tripInformationPayload.getTrip() == null || tripInformationPayload.getLocation() == null)
        {
            throw new IllegalStateException("Unable to one-shot traffic / weather widget. No location found for this trip.");
        }
        widgetData.setTrip(tripInformationPayload.getTrip(), tripInformationPayload.getLocation());
        // Attendees are stored for the participants runnable, which reads them from widgetData
        // each time it runs.
        widgetData.setCalendarEventAttendees(calendarData);
        // With attendees, the bottom half shows participants instead of weather.
        start(10, 30);
    }

    @Override
    public void start(int topWidgetType, int bottomWidgetType)
    {
        LOGGER.trace("Starting with widget types " + topWidgetType + " and " + bottomWidgetType);
        // A second start would add a second set of renderer and vehicle subscriptions, so it is
        // rejected while the flag is set.
        if (isStarted)
        {
            throw new IllegalArgumentException("Manager is already started. Make sure you call .mopUp() before starting it again.");
        }
        // Equal types would route both images to the top slot and schedule both tasks on the top
        // executor, because each check tests the top type first.
        if (topWidgetType == bottomWidgetType)
        {
            throw new IllegalArgumentException("Top and bottom widget must be different");
        }

        // Refreshes both units from the last known vehicle values, also when widgetData already
        // exists.
        initInstanceWidgetDataIfNeeded();
        // The car context is handed to the location provider only while it reports not ready.
        if (!vehicleUserLocationProvider.isReady())
        {
            vehicleUserLocationProvider.highFive(carContext);
        }
        // Unit and location updates are subscribed first; their callbacks restart both executors,
        // which read the type fields set just below.
        subscribeToCdsData();
        this.topWidgetType = topWidgetType;
        this.bottomWidgetType = bottomWidgetType;
        // Must be true before the renderer subscriptions and executors start, because composing
        // and the traffic response handling call cleanUpCheck, which throws while it is false.
        isStarted = true;
        subscribeToWidgetType(topWidgetType);
        subscribeToWidgetType(bottomWidgetType);

        // Each restart creates a fresh executor for its half and runs that half's first data
        // request immediately.
        restartTopWidgetExecutor();
        restartBottomWidgetExecutor();
    }

    @Override
    public void stop()
    {
        // A stop while not started does not return early; it logs and still performs every release
        // below, with null checks only for the executors.
        if (!isStarted)
        {
            LOGGER.trace("Already stopped.");
        }
        LOGGER.trace("Stopping");
        if (topWidgetExecutor != null)
        {
            // shutdownNow cancels the periodic task and tries to interrupt one that is running.
            topWidgetExecutor.shutdownNow();
        }
        if (bottomWidgetExecutor != null)
        {
            bottomWidgetExecutor.shutdownNow();
        }
        // clear() unsubscribes every renderer and vehicle subscription but, unlike unsubscribe(),
        // leaves the container usable for the next start.
        subscription.clear();
        // The relay may still hold the last composite, but contextWidget() filters it out once it
        // is recycled.
        bitmapHelper.cleanUpBitmap(totalWidgetBitmap);
        bitmapHelper.cleanUpBitmap(bottomWidgetBitmap);
        bitmapHelper.cleanUpBitmap(topWidgetBitmap);
        // Resetting the trackers makes the first traffic response of the next trip its new
        // baseline.
        trafficInitialTripLength = INVALID;
        trafficLastStoredTripLength = INVALID;
        // Dropping widgetData makes the next start or one-shot build fresh data, discarding the
        // trip, coordinates and attendees.
        widgetData = null;
        isStarted = false;
    }

    @NonNull
    @Override
    public Observable<Bitmap> oneShotTrafficWeather(@NonNull ITripLocationContainer tripInformationPayload)
    {
        LOGGER.debug("Drawing new one-shot traffic / weather widget...");
        // Validation failures are returned as error observables rather than thrown, unlike the
        // start overloads.
        if (tripInformationPayload.getTrip() == null)
        {
            return Observable.error(new IllegalStateException("Unable to one-shot traffic / weather widget. Given trip is null."));
        }
        if (tripInformationPayload.getLocation() == null)
        {
            return Observable.error(new IllegalStateException("Unable to one-shot traffic / weather widget. No location found for this trip."));
        }

        // stop() first cancels any continuous mode and clears its state, so the one-shot begins
        // with fresh widgetData and released bitmaps.
        stop();
        initInstanceWidgetDataIfNeeded();
        widgetData.setTrip(tripInformationPayload.getTrip(), tripInformationPayload.getLocation());

        final Observable<Bitmap> traffic = trafficWidgetDrawer.trafficWidgetUpdate();
        final Observable<Bitmap> weather = weatherWidgetDrawer.weatherWidgetUpdate();

        // Nothing is requested yet; both runnables run only when the caller subscribes.
        return zipAndEmitBitmap(traffic, weather, trafficUpdateRunnable(), weatherUpdateRunnable());
    }

    @NonNull
    @Override
    public Observable<Bitmap> oneShotTrafficParticipants(@NonNull ITripLocationContainer tripInformationPayload, @NonNull List<AttendeeInfo> calendarEventAttendee)
    {
        LOGGER.debug("Drawing new one-shot traffic / participants widget...");
        // Non-null annotations are not enforced at runtime, so a null attendee list is rejected
        // here explicitly.
        if (calendarEventAttendee == null)
        {
            return Observable.error(new IllegalStateException("Unable to one-shot traffic / calendar widget. Given calendar event is null."));
        }
        if (tripInformationPayload.getTrip() == null)
        {
            return Observable.error(new IllegalStateException("Unable to one-shot traffic / calendar widget. Given trip is null."));
        }
        if (tripInformationPayload.getLocation() == null)
        {
            return Observable.error(new IllegalStateException("Unable to one-shot traffic / calendar widget. No location found for this trip."));
        }

        stop();
        initInstanceWidgetDataIfNeeded();
        widgetData.setTrip(tripInformationPayload.getTrip(), tripInformationPayload.getLocation());
        // Set after the trip, because the participants runnable reads the attendees from
        // widgetData when it runs on subscription.
        widgetData.setCalendarEventAttendees(calendarEventAttendee);

        final Observable<Bitmap> traffic = trafficWidgetDrawer.trafficWidgetUpdate();
        final Observable<Bitmap> participants = participantsWidgetDrawer.participantsWidgetUpdate();

        return zipAndEmitBitmap(traffic, participants, trafficUpdateRunnable(), participantsUpdateRunnable());
    }

    /**
     * Pairs the first traffic image with the first image of the second widget, composes them and
     * emits the result; each further pair of images produces a further composite. Subscribing
     * marks the manager started and runs both data runnables, which drive the renderers to produce
     * those images. Unsubscribing clears the flag.
     */
    @NonNull
    private Observable<Bitmap> zipAndEmitBitmap(@NonNull Observable<Bitmap> trafficWidgetImageObservable,
                                                @NonNull Observable<Bitmap> secondWidgetImageObservable,
                                                @NonNull final Runnable trafficRunnable,
                                                @NonNull final Runnable secondWidgetRunnable)
    {
        return Observable.zip(trafficWidgetImageObservable, secondWidgetImageObservable, new Func2<Bitmap, Bitmap, Bitmap>()
        {
            @Override
            public Bitmap call(Bitmap firstBitmap, Bitmap secondBitmap)
            {
                try
                {
                    // The assignment keeps the composite so that stop() can release it; the result
                    // is null when either input is null or recycled.
                    return totalWidgetBitmap = makeContextWidgetImage(firstBitmap, secondBitmap);
                }
                finally
                {
                    // The inputs are released whether composing succeeds or throws; the composite
                    // was drawn from them onto its own canvas, so it no longer needs them.
                    bitmapHelper.cleanUpBitmap(firstBitmap);
                    bitmapHelper.cleanUpBitmap(secondBitmap);
                }
            }
        }).flatMap(new Func1<Bitmap, Observable<Bitmap>>()
        {
            @Override
            public Observable<Bitmap> call(Bitmap bitmap)
            {
                // A null composite becomes a BCORendererException, so subscribers never receive
                // null.
                return bitmap == null ? Observable.<Bitmap>error(new BCORendererException("Context widget bitmap is null.")) : Observable.just(bitmap);
            }
        }).doOnSubscribe(new Action0()
        {
            @Override
            public void call()
            {
                // Set before the runnables run, because the traffic response handling and
                // composing call cleanUpCheck, which would otherwise throw after the preceding
                // stop().
                isStarted = true;
                trafficRunnable.run();
                secondWidgetRunnable.run();
            }
        }).doOnUnsubscribe(new Action0()
        {
            @Override
            public void call()
            {
                // Once cleared, traffic responses that arrive later fail cleanUpCheck instead of
                // producing more composites.
                isStarted = false;
            }
        });
    }

    private void startTraffic()
    {
        // Traffic refreshes every 30 seconds.
        startTrafficUpdates(30);
    }

    private void startWeather()
    {
        // Weather refreshes every 300 seconds, that is five minutes.
        startWeatherUpdates(300);
    }

    private void startParticipants()
    {
        // Runs once right away; the next run would follow Integer.MAX_VALUE seconds later, so in
        // practice participants are drawn once per executor start.
        startParticipantsUpdates(Integer.MAX_VALUE);
    }

    /**
     * Replacing the executor cancels this half's previous schedule and reschedules it with an
     * immediate first run; unit and location changes use this to force a redraw.
     */
    private void restartTopWidgetExecutor()
    {
        LOGGER.debug("TOP EXECUTOR (RE-)STARTED AT " + System.currentTimeMillis());
        if (topWidgetExecutor != null)
        {
            topWidgetExecutor.shutdownNow();
        }
        topWidgetExecutor = Executors.newSingleThreadScheduledExecutor();
        startWidgetType(topWidgetType);
    }

    private void restartBottomWidgetExecutor()
    {
        LOGGER.debug("BOTTOM EXECUTOR " + "(RE-)STARTED AT " + System.currentTimeMillis());
        if (bottomWidgetExecutor != null)
        {
            bottomWidgetExecutor.shutdownNow();
        }
        bottomWidgetExecutor = Executors.newSingleThreadScheduledExecutor();
        startWidgetType(bottomWidgetType);
    }

    /**
     * Dispatches on the widget type: 10 starts traffic, 20 starts weather, 30 starts participants,
     * and other values start nothing here.
     */
    private void startWidgetType(int widgetType)
    {
        // Dispatches on the widget type: 10 starts traffic, 20 starts weather, 30 starts
        // participants; other values start nothing here.
        switch (widgetType)
        {
            case 10:
                startTraffic();
                break;
            case 20:
                startWeather();
                break;
            case 30:
                startParticipants();
                break;
            default:
                break;
        }
    }

    /**
     * Like startWidgetType, an unknown code does nothing, so that half never gets an image and no
     * composite is ever emitted.
     */
    private void subscribeToWidgetType(int widgetType)
    {
        switch (widgetType)
        {
            case 10:
                subscribeToTrafficUpdates();
                break;
            case 20:
                subscribeToWeatherUpdates();
                break;
            case 30:
                subscribeToParticipantsUpdates();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps existing data, including the trip, coordinates and attendees, and creates it only when
     * absent; both units are refreshed on every call.
     */
    private void initInstanceWidgetDataIfNeeded()
    {
        if (widgetData == null)
        {
            widgetData = contextWidgetDataFactory.make();
        }
        getDefaultVehicleUnits();
    }

    private void getDefaultVehicleUnits()
    {
        // Copies the temperature and distance units from the last vehicle units known to the meta
        // service.
        widgetData.setTemperatureUnit(cdsMetaService.lastVehicleUnits().temperature);
        widgetData.setDistanceUnit(cdsMetaService.lastVehicleUnits().distance);
    }

    /**
     * Throws if the manager has been stopped before a scheduled task could run.
     */
    private void cleanUpCheck()
    {
        // Thrown rather than returned, so the Rx chain or runnable that calls it ends in its error
        // path, where the failure is logged.
        if (!isStarted)
        {
            throw new IllegalThreadStateException("Manager has been cleaned up before the process could execute. This will be catched.");
        }
    }

    /* private draw api */


    /**
     * Combines top and bottom widget to one context widget. Returns null unless both
     * are available and not recycled.
     *
     * @param topWidget bitmap of the top widget, may be null.
     * @param bottomWidget bitmap of the bottom widget, may be null.
     */
    @Nullable
    private Bitmap makeContextWidgetImage(@Nullable Bitmap topWidget, @Nullable Bitmap bottomWidget)
    {
        // Composing after stop() throws here.
        cleanUpCheck();
        final Bitmap b;
        if ((topWidget == null || topWidget.isRecycled()) && (bottomWidget == null || bottomWidget.isRecycled()))
        {
            // Reached when both halves are null or recycled.
            LOGGER.warn("Unable to draw context widget. Both top and bottom bitmaps are null.");
            b = null;
        }
        else if (topWidget == null || topWidget.isRecycled() || bottomWidget == null || bottomWidget.isRecycled())
        {
            // Exactly one half is usable, for example while the other half's first image is still
            // pending; contextWidget() filters out this null result.
            b = null;
            LOGGER.trace("Either top widget or bottom widget is null. Waiting for second half to continue.");
        }
        else
        {
            // Height 477 fits two 238-pixel halves, with the bottom one placed at y 239, which
            // leaves one row between them; alpha is turned off so the composite is opaque.
            b = Bitmap.createBitmap(540, 477, Bitmap.Config.ARGB_8888);
            b.setHasAlpha(false);
            Canvas c = new Canvas(b);
            c.drawBitmap(topWidget, 0, 0, new Paint());
            c.drawBitmap(bottomWidget, 0, 239, new Paint());
            // Stored here as well as by callers, so stop() releases the latest composite.
            totalWidgetBitmap = b;
        }
        return b;
    }

    /**
     * Places one bitmap in the top half of a full-size composite and leaves the bottom half
     * undrawn.
     */
    @Nullable
    private Bitmap makeContextWidgetImage(Bitmap participantsWidgetBitmap)
    {
        final Bitmap b;
        b = Bitmap.createBitmap(540, 477, Bitmap.Config.ARGB_8888);
        b.setHasAlpha(false);
        Canvas c = new Canvas(b);
        c.drawBitmap(participantsWidgetBitmap, 0, 0, new Paint());
        totalWidgetBitmap = b;
        return b;
    }

    @NonNull
    @Override
    public Observable<Bitmap> contextWidget()
    {
        // BehaviorRelay replays its latest value to each new subscriber, so a late subscriber gets
        // the current composite; the filter drops the nulls from incomplete pairs and any recycled
        // bitmaps.
        return contextWidget.asObservable().filter(new Func1<Bitmap, Boolean>()
        {
            @Override
            public Boolean call(Bitmap bitmap)
            {
                return bitmap != null && !bitmap.isRecycled();
            }
        });
    }


    /* cds information (temperature unit, distance unit) and location */


    private void subscribeToCdsData()
    {
        // Each unit is compared with widgetData; only an actual change restarts both executors, so
        // values are fetched again and redrawn in the new unit.
        subscription.add(cdsMetaService.vehicleUnits().subscribe(new Action1<VehicleUnits>()
        {
            @Override
            public void call(VehicleUnits units)
            {
                boolean requiredUpdate = false;
                if (units.temperature != widgetData.getTemperatureUnit())
                {
                    widgetData.setTemperatureUnit(units.temperature);
                    requiredUpdate = true;
                }
                if (units.distance != widgetData.getDistanceUnit())
                {
                    widgetData.setDistanceUnit(units.distance);
                    requiredUpdate = true;
                }
                if (requiredUpdate)
                {
                    LOGGER.debug("Updated temperature / distance unit from the vehicle. Restarting context widget drawer.");
                    restartTopWidgetExecutor();
                    restartBottomWidgetExecutor();
                }
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                LOGGER.warn("Error receiving vehicle meta widgetData information update", throwable);
            }
        }));

        subscription.add(vehicleUserLocationProvider.locationUpdate().subscribe(new Action1<LatLng>()
        {
            @Override
            public void call(LatLng latLng)
            {
                // A restart is needed only for the first non-null position while neither the
                // current nor the destination coordinates are set; later positions are simply used
                // by the next scheduled request.
                boolean restartRequired = widgetData.getCurrentCoordinates() == null && widgetData.getDestinationCoordinates() == null && latLng != null;
                // A null position is stored too, and requestTraffic then falls back to the last
                // known location.
                widgetData.setCurrentCoordinates(latLng);
                LOGGER.debug("0706: BCOCWM updated vehicle location data: " + (latLng != null ? latLng.latitude + "/" + latLng.longitude : "-"));
                if (restartRequired)
                {
                    LOGGER.debug("Restarting context widget drawer.");
                    restartTopWidgetExecutor();
                    restartBottomWidgetExecutor();
                }
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                LOGGER.warn("Error receiving vehicle location widgetData", throwable);
            }
        }));
    }


    /* traffic widget drawing and updating */


    private void subscribeToTrafficUpdates()
    {
        // A traffic image replaces the half whose type is 10, with the top half checked first; the
        // old bitmap of that half is released before its reference is overwritten, then both
        // halves are recomposed and pushed to the relay.
        subscription.add(trafficWidgetDrawer.trafficWidgetUpdate().subscribe(new Action1<Bitmap>()
        {
            @Override
            public void call(Bitmap b)
            {
                LOGGER.debug("Received traffic widget image");
                if (topWidgetType == 10)
                {
                    bitmapHelper.cleanUpBitmap(topWidgetBitmap);
                    topWidgetBitmap = b;
                }
                else if (bottomWidgetType == 10)
                {
                    bitmapHelper.cleanUpBitmap(bottomWidgetBitmap);
                    bottomWidgetBitmap = b;
                }
                contextWidget.call(makeContextWidgetImage(topWidgetBitmap, bottomWidgetBitmap));
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                LOGGER.error("Error handling new traffic widget image", throwable);
            }
        }));
    }

    private void startTrafficUpdates(int sec)
    {
        final Runnable r = trafficUpdateRunnable();
        // Picks the executor of the half that shows traffic; this is reached only when one of the
        // two types is 10, so the bottom executor is used when the top type is not.
        final ScheduledExecutorService executor = topWidgetType == 10 ? topWidgetExecutor : bottomWidgetExecutor;
        // An initial delay of 0 runs the first request at once; at a fixed rate, later runs start
        // every sec seconds, or as soon as a slower run ends.
        executor.scheduleAtFixedRate(r, 0, sec, TimeUnit.SECONDS);
    }

    @NonNull
    private Runnable trafficUpdateRunnable()
    {
        return new Runnable()
        {
            @Override
            public void run()
            {
                // Every failure, including a synchronous throw, is caught, because an uncaught
                // exception would suppress all later runs of the periodic task.
                try
                {
                    requestTraffic().subscribe(new Action1<BCOTrafficWidgetData>()
                    {
                        @Override
                        public void call(BCOTrafficWidgetData d)
                        {
                            LOGGER.debug("Updating traffic widget widgetData");
                            trafficWidgetDrawer.update(d);
                        }
                    }, new Action1<Throwable>()
                    {
                        @Override
                        public void call(Throwable throwable)
                        {
                            LOGGER.warn("Unable to update traffic widget", throwable);
                            // Failures still update the renderer, with error data carrying the
                            // throwable's message, so the panel shows an error instead of keeping
                            // the old image.
                            trafficWidgetDrawer.update(trafficWidgetDataFactory.makeError(throwable.getMessage()));
                        }
                    });
                }
                catch (Throwable throwable)
                {
                    LOGGER.warn("Scheduler has failed internally", throwable);
                }
            }
        };
    }

    @NonNull
    private Observable<BCOTrafficWidgetData> requestTraffic()
    {
        final LatLng currentCoordinates;
        // The vehicle position is used first, and the region provider's last known location
        // otherwise.
        if (widgetData.getCurrentCoordinates() == null)
        {
            currentCoordinates = userLocationProvider.lastKnownLocation();
        }
        else
        {
            currentCoordinates = widgetData.getCurrentCoordinates();
        }

        final LatLng destinationCoordinates = widgetData.getDestinationCoordinates();

        // Missing coordinates produce error data as a normal value, so the renderer draws an error
        // panel without any gateway call.
        if (currentCoordinates == null || destinationCoordinates == null)
        {
            return Observable.just(trafficWidgetDataFactory.makeError("Vehicle location or destination location is null"));
        }

        // Both coordinates are passed on in debugInfo to the widget data factory.
        final String debugInfo = "Me: " + currentCoordinates.latitude + "/" + currentCoordinates.longitude + " Dest: " + destinationCoordinates.latitude + "/" + destinationCoordinates.longitude;
        final RouteRequest routeRequest = trafficRequestFactory.build(EVENT_LINE_MAX_LENGTH_METERS, currentCoordinates.latitude, currentCoordinates.longitude, destinationCoordinates.latitude, destinationCoordinates.longitude);

        return gatewayApi.getTraffic(routeRequest).flatMap(new Func1<RouteResult, Observable<BCOTrafficWidgetData>>()
        {
            @Override
            public Observable<BCOTrafficWidgetData> call(RouteResult routeResult)
            {
                // A response that arrives after stop() throws here and reaches the runnable's
                // error handler.
                cleanUpCheck();
                final Observable<BCOTrafficWidgetData> observable;
                // Any status other than OK becomes an error, which the runnable turns into error
                // data.
                if ("OK".equals(routeResult.getStatus()))
                {
                    // Both texts are localized for the vehicle's last language; the first is shown
                    // when rerouting is detected, the second is the title.
                    final String errorNoConnectionLocalized = LocalizedStrings.getLocalizedString(251, LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
                    final String trafficScreenTitle = LocalizedStrings.getLocalizedString(250, LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
                    // Trips track progress relative to their first response; other targets are
                    // drawn without progress.
                    if (widgetData.isTrip())
                    {
                        final int newInitialTripLength = routeResult.getTripLength();
                        // The first response of a trip becomes the baseline for the completion
                        // ratio.
                        if (trafficInitialTripLength == INVALID)
                        {
                            trafficInitialTripLength = newInitialTripLength;
                        }

                        // Fill in values for last stored trip length just in case.
                        if (trafficLastStoredTripLength == INVALID)
                        {
                            trafficLastStoredTripLength = newInitialTripLength;
                        }
                        else
                        {
                            // Trip got longer than the threshold allows: treat as rerouting and reset.
                            int recalc = (int) (newInitialTripLength * REROUTING_THRESHOLD_PERCENT);
                            int thresh = recalc > REROUTING_MAX_THRESHOLD_METERS ? REROUTING_MAX_THRESHOLD_METERS : recalc;
                            // Example: last stored 40000 m, new length 42500 m; recalc is 2125,
                            // thresh is 2125, and 42500 exceeds 42125, so both trackers reset and
                            // an error panel is shown, and the next response sets a new baseline.
                            if (newInitialTripLength > trafficLastStoredTripLength + thresh)
                            {
                                trafficInitialTripLength = INVALID;
                                trafficLastStoredTripLength = INVALID;
                                observable = Observable.just(trafficWidgetDataFactory.makeError(errorNoConnectionLocalized));
                                return observable;
                            }
                            else
                            {
                                // Within tolerance, which includes any decrease, the new length
                                // becomes the reference for the next comparison.
                                trafficLastStoredTripLength = newInitialTripLength;
                            }
                        }
                        // Trips at least as long as the event line limit are drawn without
                        // progress, and the min call always yields the 100000 m the event line
                        // covers.
                        if (newInitialTripLength >= EVENT_LINE_MAX_LENGTH_METERS)
                        {
                            final int distanceTotalFormatted = convertToHmiDistance(widgetData.getDistanceUnit(), newInitialTripLength);
                            final List<BCOTrafficInfo> trafficInfo = convertToPssTrafficInfo(routeResult.getEventLine().getSegments(), Math.min(newInitialTripLength, EVENT_LINE_MAX_LENGTH_METERS), 0);
                            observable = Observable.just(trafficWidgetDataFactory.make(trafficScreenTitle, 0, trafficInfo, distanceTotalFormatted, widgetData.getDistanceUnit(), true, false, debugInfo));
                        }
                        else
                        {
                            // Example: a baseline of 50000 m and a current 40000 m give ratio 0.2
                            // and pos 8000; a trip grown to 51000 m within tolerance gives -0.02
                            // and pos -1020, which is clamped to 0.
                            final double tripCompletionRatio = 1 - ((double) newInitialTripLength) / trafficInitialTripLength;
                            final int distanceDeltaFormatted;
                            // This offset in meters is added to each segment's start and end in
                            // convertToPssTrafficInfo.
                            final int pos = (int) (newInitialTripLength * tripCompletionRatio);
                            distanceDeltaFormatted = pos >= 0 ? pos : 0;
                            final int distanceTotalFormatted = convertToHmiDistance(widgetData.getDistanceUnit(), newInitialTripLength);
                            final List<BCOTrafficInfo> trafficInfo = convertToPssTrafficInfo(routeResult.getEventLine().getSegments(), newInitialTripLength, distanceDeltaFormatted);
                            observable = Observable.just(trafficWidgetDataFactory.make(trafficScreenTitle, tripCompletionRatio, trafficInfo, distanceTotalFormatted, widgetData.getDistanceUnit(), true, true, debugInfo));
                        }
                    }
                    else
                    {
                        final int distanceTotalFormatted = convertToHmiDistance(widgetData.getDistanceUnit(), routeResult.getTripLength());
                        // A zero length is replaced by 1, so segment positions are never divided
                        // by zero.
                        final List<BCOTrafficInfo> trafficInfo = convertToPssTrafficInfo(routeResult.getEventLine().getSegments(), routeResult.getTripLength() != 0 ? routeResult.getTripLength() : 1, 0);
                        observable = Observable.just(trafficWidgetDataFactory.make(trafficScreenTitle, 0, trafficInfo, distanceTotalFormatted, widgetData.getDistanceUnit(), false, false, debugInfo));
                    }
                }
                else
                {
                    observable = Observable.error(new IllegalStateException("Something went wrong with the widgetData gathering of the event line widget"));
                }
                return observable;
            }
        });
    }

    /**
     * Converts meters to the vehicle unit, kilometers or otherwise miles. Example: 12345 m is
     * 12.345 km; NumberUtils.round is applied at one decimal place, then the int cast drops the
     * fraction, giving 12.
     */
    private int convertToHmiDistance(Unit.Distance distanceUnit, int tripLengthMeters)
    {
        final int distanceTotalFormatted;
        final double tripLengthKilometers = tripLengthMeters / 1000d;
        if (distanceUnit == Unit.Distance.KILOMETERS)
        {
            distanceTotalFormatted = (int) NumberUtils.round(tripLengthKilometers, 1);
        }
        else
        {
            final double tripLengthMiles = distanceConverter.convertKmToMiles(tripLengthKilometers);
            distanceTotalFormatted = (int) NumberUtils.round(tripLengthMiles, 1);
        }
        return distanceTotalFormatted;
    }

    /**
     * Translates {@link Segment}s to {@link BCOTrafficInfo}.
     *
     * @param condition segments of the route's event line
     * @param tripDistance trip length in meters the segment positions are related to
     * @param tripDelta offset in meters added to {@link Segment#getStart()} / {@link Segment#getEnd()}
     */
    @NonNull
    private List<BCOTrafficInfo> convertToPssTrafficInfo(@Nullable List<Segment> condition, int tripDistance, int tripDelta)
    {
        final List<BCOTrafficInfo> trafficInfo;
        if (condition == null || condition.size() == 0)
        {
            trafficInfo = new ArrayList<>();
        }
        else
        {
            trafficInfo = new ArrayList<>();
            for (Segment entry : condition)
            {
                // Segments that lack a condition, start or end are skipped.
                if (entry.getCondition() == null || entry.getStart() == null || entry.getEnd() == null)
                {
                    continue;
                }

                int level;
                // Levels are LOW 0, MEDIUM 10 and HEAVY 50; any other condition string is skipped.
                if ("LOW".equals(entry.getCondition()))
                {
                    level = 0;
                }
                else if ("MEDIUM".equals(entry.getCondition()))
                {
                    level = 10;

                }
                else if ("HEAVY".equals(entry.getCondition()))
                {
                    level = 50;
                }
                else
                {
                    continue;
                }

                // Positions become fractions of tripDistance after the offset is added, capped at
                // 1 but not floored. Example: start 1000, offset 8000, distance 40000 gives 0.225.
                final double from = Math.min((double) 1, (double) (entry.getStart() + tripDelta) / tripDistance);
                final double to = Math.min((double) 1, (double) (entry.getEnd() + tripDelta) / tripDistance);
                trafficInfo.add(trafficInfoFactory.make(level, from, to));
            }
        }

        return trafficInfo;
    }


    /* weather widget drawing and updating */


    private void subscribeToWeatherUpdates()
    {
        // Same handling as traffic, for images of type 20.
        subscription.add(weatherWidgetDrawer.weatherWidgetUpdate().subscribe(new Action1<Bitmap>()
        {
            @Override
            public void call(Bitmap b)
            {
                LOGGER.debug("Received weather widget image");
                if (topWidgetType == 20)
                {
                    bitmapHelper.cleanUpBitmap(topWidgetBitmap);
                    topWidgetBitmap = b;
                }
                else if (bottomWidgetType == 20)
                {
                    bitmapHelper.cleanUpBitmap(bottomWidgetBitmap);
                    bottomWidgetBitmap = b;
                }
                contextWidget.call(makeContextWidgetImage(topWidgetBitmap, bottomWidgetBitmap));
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                LOGGER.warn("Error handling new weather widget image. Ignoring update.", throwable);
            }
        }));
    }

    private void startWeatherUpdates(int sec)
    {
        final Runnable r = weatherUpdateRunnable();
        // The same executor choice as for traffic, keyed on type 20.
        final ScheduledExecutorService executor = topWidgetType == 20 ? topWidgetExecutor : bottomWidgetExecutor;
        executor.scheduleAtFixedRate(r, 0, sec, TimeUnit.SECONDS);
    }

    @NonNull
    private Runnable weatherUpdateRunnable()
    {
        return new Runnable()
        {
            @Override
            public void run()
            {
                // Also catches the cleanUpCheck in requestWeather, which runs on the executor
                // thread before any request is built.
                try
                {
                    requestWeather().subscribe(new Action1<BCOWeatherWidgetData>()
                    {
                        @Override
                        public void call(BCOWeatherWidgetData d)
                        {
                            LOGGER.debug("Updating weather widget widgetData");
                            weatherWidgetDrawer.update(d);
                        }
                    }, new Action1<Throwable>()
                    {
                        @Override
                        public void call(Throwable throwable)
                        {
                            LOGGER.warn("Unable to update weather widget", throwable);
                            // Unlike traffic, the error data here is built without a message.
                            weatherWidgetDrawer.update(weatherWidgetDataFactory.makeError(null));
                        }
                    });
                }
                catch (Throwable throwable)
                {
                    LOGGER.warn("Scheduler has failed internally", throwable);
                }
            }
        };
    }

    @NonNull
    private Observable<BCOWeatherWidgetData> requestWeather()
    {
        // A stopped manager fails here, before the query is built.
        cleanUpCheck();
        // A remaining time of -1 is treated as 0 minutes.
        final int remainingTimeMinutes = widgetData.getDestinationRemainingTimeMinutes() == -1 ? 0 : widgetData.getDestinationRemainingTimeMinutes();
        final String arrivalTimeIsoUtc = stringDateUtils.formatIsoUtc(remainingTimeMinutes);

        // Destination coordinates are sent as decimal strings; the query subscribes on the IO
        // scheduler, the forecast is then mapped to widget data, and the provider icon is
        // attached.
        return gatewayApi.getWeather(String.valueOf(widgetData.getDestinationCoordinates().latitude), String.valueOf(widgetData.getDestinationCoordinates().longitude), arrivalTimeIsoUtc).subscribeOn(schedulerProvider.ioScheduler()).map(new Func1<LocationWeather, BCOWeatherWidgetData>()
        {
            @Override
            public BCOWeatherWidgetData call(LocationWeather weather)
            {
                return weatherForecastToWidgetData(weather);
            }
        }).flatMap(new Func1<BCOWeatherWidgetData, Observable<BCOWeatherWidgetData>>()
        {
            @Override
            public Observable<BCOWeatherWidgetData> call(BCOWeatherWidgetData widgetData)
            {
                LOGGER.debug("Received widgetData for " + widgetData.getCityName());
                return getWeatherProviderIcon(widgetData);
            }
        });
    }

    @Nullable
    private Observable<BCOWeatherWidgetData> getWeatherProviderIcon(BCOWeatherWidgetData widgetData)
    {
        final Observable<BCOWeatherWidgetData> observable;
        if (StringUtils.isEmpty(widgetData.getWeatherProviderIconUrl()))
        {
            observable = Observable.just(widgetData);
        }
        else
        {
            // The file name is the absolute hash of the icon URL, so the same URL always maps to
            // the same file in the weather subdirectory of the app cache.
            final String fileName = String.valueOf(Math.abs(widgetData.getWeatherProviderIconUrl().hashCode()));
            final String cacheDirPath = androidContext.getCacheDir() + "/weather/";
            // decodeFile returns null when the file is missing or cannot be decoded, and that
            // leads to a download.
            final Bitmap decodeFile = BitmapFactory.decodeFile(cacheDirPath + fileName);
            if (decodeFile != null)
            {
                widgetData.setWeatherProviderBitmap(decodeFile);
            }
            else
            {
                Response httpResponse = null;
                try
                {
                    final OkHttpClient wclient = new OkHttpClient();

                    final Request request = new Request.Builder().url(widgetData.getWeatherProviderIconUrl()).build();
                    // A blocking call on whatever thread runs this flatMap.
                    httpResponse = wclient.newCall(request).execute();
                    if (httpResponse.isSuccessful())
                    {
                        File dir = new File(cacheDirPath);
                        // mkdir creates only this last directory level; its result only decides
                        // the log line, and a missing directory makes opening the file fail.
                        if (!dir.exists() && dir.mkdir())
                        {
                            LOGGER.trace("No provider images downloaded. Created directory first.");
                        }

                        File f = new File(cacheDirPath, fileName);
                        BufferedSink d = Okio.buffer(Okio.sink(f));
                        try
                        {
                            // The sink is closed even when copying fails, so the file handle is
                            // never left open.
                            d.writeAll(httpResponse.body().source());
                        }
                        finally
                        {
                            d.close();
                        }

                        final Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                        widgetData.setWeatherProviderBitmap(bmp);
                    }
                }
                catch (Exception e)
                {
                    // Failures are only logged; the data is still emitted, just without a provider
                    // bitmap.
                    LOGGER.warn("Unable to get provider image", e);
                }
                finally
                {
                    if (httpResponse != null)
                    {
                        // Once a call has returned a response, its body is closed, also for
                        // unsuccessful responses.
                        httpResponse.body().close();
                    }
                }
            }
            observable = Observable.just(widgetData);
        }

        return observable;
    }

    @NonNull
    private BCOWeatherWidgetData weatherForecastToWidgetData(LocationWeather weather)
    {
        // Guards against a response that arrives after stop() has cleared widgetData.
        if (widgetData == null)
        {
            throw new IllegalThreadStateException("Manager has been cleaned up before the process could execute. This will be catched.");
        }

        // Only the first forecast entry is used; the temperature is rounded before conversion and
        // again after it, so 21.6 becomes 22 before it is converted.
        int temperature = (int) Math.round(weather.getWeather().get(0).getTemperature());
        if (widgetData.getTemperatureUnit() != Unit.Temperature.CELSIUS)
        {
            temperature = (int) Math.round(temperatureConverter.toFahrenheit(temperature));
        }

        final String defaultCityName = LocalizedStrings.getLocalizedString(254, LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
        // An empty location name falls back to a localized default.
        final String cityName = !StringUtils.isEmpty(weather.getLocationName()) ? weather.getLocationName() : defaultCityName;

        final int weatherId = BCOWeatherIcon.mapFromWeatherApiToDrawableId(weather.getWeather().get(0).getForecastCode());
        // Only the URL is kept here; getWeatherProviderIcon later loads the bitmap from cache or
        // network.
        final String weatherProviderLogoUrl = weather.getProvider().getIcon();

        // The bitmap argument is null here; getWeatherProviderIcon sets the provider bitmap
        // afterwards.
        return weatherWidgetDataFactory.make(cityName, weatherId, weatherProviderLogoUrl, null, temperature, widgetData.getTemperatureUnit());
    }


    /* participants updater */

    private void subscribeToParticipantsUpdates()
    {
        // Same handling as traffic, for images of type 30.
        subscription.add(participantsWidgetDrawer.participantsWidgetUpdate().subscribe(new Action1<Bitmap>()
        {
            @Override
            public void call(Bitmap b)
            {
                LOGGER.debug("Received participants widget image");
                if (topWidgetType == 30)
                {
                    bitmapHelper.cleanUpBitmap(topWidgetBitmap);
                    topWidgetBitmap = b;
                }
                else if (bottomWidgetType == 30)
                {
                    bitmapHelper.cleanUpBitmap(bottomWidgetBitmap);
                    bottomWidgetBitmap = b;
                }

                // The composite is built from both halves.
                contextWidget.call(makeContextWidgetImage(topWidgetBitmap, bottomWidgetBitmap));
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                LOGGER.error("Error handling new participants widget image", throwable);
            }
        }));
    }

    @NonNull
    private Runnable participantsUpdateRunnable()
    {
        return new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Built from widgetData's attendees with no network request; the title is
                    // localized for the vehicle's last language.
                    final String participantsWidgetTitle = LocalizedStrings.getLocalizedString(257, LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
                    participantsWidgetDrawer.update(participantsWidgetDataFactory.make(participantsWidgetTitle, widgetData.getCalendarEventAttendees()));
                }
                catch (Throwable throwable)
                {
                    LOGGER.warn("Scheduler has failed internally", throwable);
                }
            }
        };
    }

    private void startParticipantsUpdates(int sec)
    {
        final Runnable r = participantsUpdateRunnable();
        // The same executor choice, keyed on type 30.
        final ScheduledExecutorService executor = topWidgetType == 30 ? topWidgetExecutor : bottomWidgetExecutor;
        executor.scheduleAtFixedRate(r, 0, sec, TimeUnit.SECONDS);
    }
}
