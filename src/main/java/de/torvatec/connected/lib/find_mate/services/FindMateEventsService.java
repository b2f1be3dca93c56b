package de.torvatec.connected.lib.find_mate.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a.b.a_2;
import com.a.b.c_2;
import com.bury.findmate.h;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.error.tag.NoTagException;
import de.torvatec.connected.lib.error.tag.TagAccessException;
import de.torvatec.connected.lib.error.tag.TagException;
import de.torvatec.connected.lib.error.tag.TagFailureException;
import de.torvatec.connected.lib.error.tag.TagLookupException;
import de.torvatec.connected.lib.error.tag.TagReadException;
import de.torvatec.connected.lib.error.tag.TagSyncException;
import de.torvatec.connected.lib.error.tag.TagUpdateException;
import de.torvatec.connected.lib.error.tag.TagWriteException;
import de.torvatec.connected.lib.find_mate.model.BatteryState;
import de.torvatec.connected.lib.find_mate.model.FindMateController;
import de.torvatec.connected.lib.find_mate.model.FindMateManager.DeleteReason;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.model.tag.BaseTag;
import de.torvatec.connected.lib.find_mate.model.tag.DeviceTag;
import de.torvatec.connected.lib.find_mate.model.tag.HandleTag;
import de.torvatec.connected.lib.find_mate.model.tag.PositionedTag;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * A started and bound service that turns FindMate listener callbacks into observable streams, with
 * one relay per event type. Each handled callback first hands its tag or error to the tag
 * repository and only then publishes it, so the repository sees an event before subscribers do.
 * Callbacks with empty bodies drop their event.
 */
public class FindMateEventsService extends Service implements h, FindMateEventsSource {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    private IBinder binder;

    private boolean started;

    @Inject
    FindMateController mateRepository;

    @Inject
    TagRepository tagRepository;

    // Source for errors
    private c_2<TagException> eventRelay;

    // Source for start
    private a_2<Boolean> startedRelay;

    // Source for enabled state
    private a_2<Boolean> enabledRelay;

    // Source for battery
    private a_2<HandleTag> batteryRelay;

    // Source for range error
    private a_2<PositionedTag> rangeErrorRelay;

    // Source for state
    private a_2<DeviceTag> stateRelay;

    // Source for tag found
    private c_2<BaseTag> foundRelay;

    // Source for tag lost
    private c_2<BaseTag> lostRelay;

    // Source for tag registered
    private c_2<String> registeredRelay;

    // Source for tag reconnected
    private c_2<String> reconnectedRelay;

    // Source for tag deregistered
    private c_2<String> deregisteredRelay;

    // Source for tag removed
    private c_2<String> removedRelay;

    /**
     * All relays exist from construction on, before injection, so the stream getters never return
     * a view of a null relay.
     */
    public FindMateEventsService() {
        binder = new LocalBinder();
        started = false;
        eventRelay = c_2.a();
        startedRelay = a_2.a();
        enabledRelay = a_2.a();
        batteryRelay = a_2.a();
        rangeErrorRelay = a_2.a();
        stateRelay = a_2.a();
        foundRelay = c_2.a();
        lostRelay = c_2.a();
        registeredRelay = c_2.a();
        reconnectedRelay = c_2.a();
        deregisteredRelay = c_2.a();
        removedRelay = c_2.a();
    }

    /**
     * Points at this class explicitly; the boot receiver uses it to start the service.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, FindMateEventsService.class);
    }

    /**
     * Thin pass-through to Context.bindService; the result is that call's result, with no extra
     * checks.
     */
    public static boolean bindService(@NonNull Context context, @NonNull ServiceConnection connection, @NonNull Intent service, int flags) {
        return context.bindService(service, connection, flags);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ConnectedApplication application = ConnectedApplication.getInstance();
        // Injection must come before injectDependencies, because registering the listener reads
        // mateRepository; in the other order addListener would run on null.
        application.getAppComponent().inject(this);

        injectDependencies();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The flag only guards the log line, so repeated start commands do nothing more.
        // START_STICKY asks Android to recreate the service after it has been killed.
        if (!started) {
            started = true;
            LOG.info("[------] FIND MATE SERVICE STARTED [------]");
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mateRepository.stopDiscovery();

        LOG.info("[------] FIND MATE SERVICE GOT KILLED BY ANDROID [------]");
    }

    /**
     * Registers this service as the controller's listener, so mateRepository must already be
     * injected.
     */
    public void injectDependencies() {
        // listen to FindMate events
        mateRepository.addListener(this);
    }

    /**
     * Stays null until onCreate has run the injection.
     */
    @Nullable
    @Override
    public FindMateController getMateRepository() {
        return mateRepository;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public Observable<TagException> getEventStream() {
        return eventRelay.j();
    }

    @Override
    public Observable<Boolean> getStartedStream() {
        return startedRelay.j();
    }

    @Override
    public Observable<BaseTag> getFoundStream() {
        return foundRelay.j();
    }

    @Override
    public Observable<BaseTag> getLostStream() {
        return lostRelay.j();
    }

    @Override
    public Observable<String> getRegisteredStream() {
        return registeredRelay.j();
    }

    @Override
    public Observable<String> getReconnectedStream() {
        return reconnectedRelay.j();
    }

    @Override
    public Observable<String> getDeregisteredStream() {
        return deregisteredRelay.j();
    }

    @Override
    public Observable<String> getRemovedStream() {
        return removedRelay.j();
    }

    @Override
    public void a(String tagId) {

    }

    @Override
    public void b(String tagId) {
        tagRepository.startTracking(tagId);
        removedRelay.call(tagId);
    }

    @Override
    public void c() {
        startedRelay.call(true);
    }

    @Override
    public void a() {
        enabledRelay.call(true);
    }

    @Override
    public void b() {
        enabledRelay.call(false);
    }

    @Override
    public void c(String tagId, int rssi) {

    }

    @Override
    public void a(String tagId, int rssi, int clearance) {

    }

    /**
     * A null device means the callback carries range data, which goes out on the range error
     * stream. Otherwise the device is wrapped in a TagAccessException for the error stream.
     */
    @Override
    public void a(String tagId, int clearance, int errorCode, com.bury.findmate.c_2 device) {
        if (device == null) {
            rangeErrorRelay.call(new PositionedTag(tagId, clearance, errorCode));
            return;
        }

        TagAccessException error = new TagAccessException(device, tagId);
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    /**
     * The int is turned into a BatteryState; the same mapping is used when the device-carrying
     * variant below gets a null device.
     */
    @Override
    public void b(String tagId, int errorCode) {
        HandleTag handleTag = new HandleTag(tagId, BatteryState.fromFindMateBattery(errorCode));
        tagRepository.applySortOrder(handleTag);
        batteryRelay.call(handleTag);
    }

    /**
     * A null device yields a battery update like b(String, int). A non-null device becomes a
     * TagWriteException.
     */
    @Override
    public void c(com.bury.findmate.c_2 device, String tagId, int errorCode) {
        if (device == null) {
            HandleTag handleTag = new HandleTag(tagId, BatteryState.fromFindMateBattery(errorCode));
            tagRepository.applySortOrder(handleTag);
            batteryRelay.call(handleTag);
            return;
        }

        TagWriteException error = new TagWriteException(device, tagId);
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    @Override
    public void d() {
        NoTagException error = new NoTagException();
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    @Override
    public void d(String tagId, int rssi) {

    }

    @Override
    public void a(com.bury.findmate.c_2 iFindMateReason, String tagId, boolean success) {

    }

    @Override
    public void b(com.bury.findmate.c_2 iFindMateReason, String tagId, com.bury.findmate.e_2.a_2 option, int value) {

    }

    @Override
    public void a(com.bury.findmate.c_2 iFindMateReason, String tagId, com.bury.findmate.e_2.a_2 option, int value) {

    }

    @Override
    public void b(com.bury.findmate.c_2 iFindMateReason, String tagId, boolean success) {

    }

    @Override
    public void a(String tagId, int errorCode, com.bury.findmate.c_2 iFindMateReason) {

    }

    /**
     * A null reason is a state read, with clearance kept in the DeviceTag. Any reason becomes a
     * TagUpdateException and no state is published.
     */
    @Override
    public void a(com.bury.findmate.c_2 iFindMateReason, String tagId, com.bury.findmate.e_2.b_2 iFindMateRangeState, int clearance) {
        if (iFindMateReason == null) {
            DeviceTag deviceTag = new DeviceTag(tagId, RangeState.fromFindMateState(iFindMateRangeState), clearance);
            tagRepository.applyFilter(deviceTag);
            stateRelay.call(deviceTag);
            LOG.debug("onStateRead, State " + iFindMateRangeState + ", tagId " + tagId);
            return;
        }

        TagUpdateException error = new TagUpdateException(iFindMateReason, tagId);
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    @Override
    public void b(com.bury.findmate.c_2 iFindMateReason, String tagId, int errorCode) {

    }

    @Override
    public void d(com.bury.findmate.c_2 iFindMateReason, String tagId, int value) {

    }

    @Override
    public void e(com.bury.findmate.c_2 iFindMateReason, String tagId, int value) {

    }

    @Override
    public void f(com.bury.findmate.c_2 iFindMateReason, String tagId, int value) {

    }

    @Override
    public void a(com.bury.findmate.c_2 iFindMateReason, String tagId, double[] coordinates) {

    }

    /**
     * A null reason rings the tag's buzzer through the repository and publishes on the found
     * stream; otherwise a TagFailureException is published.
     */
    @Override
    public void b(com.bury.findmate.c_2 iFindMateReason, String tagId) {
        if (iFindMateReason == null) {
            tagRepository.ringTagBuzz(tagId);
            foundRelay.call(new BaseTag(tagId));
            return;
        }

        TagFailureException error = new TagFailureException(iFindMateReason, tagId);
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    /**
     * A null reason rings remotely and publishes on the lost stream; otherwise a TagReadException
     * is published.
     */
    @Override
    public void c(com.bury.findmate.c_2 iFindMateReason, String tagId) {
        if (iFindMateReason == null) {
            tagRepository.ringTagRemote(tagId);
            lostRelay.call(new BaseTag(tagId));
            return;
        }

        TagReadException error = new TagReadException(iFindMateReason, tagId);
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    @Override
    public void a(com.bury.findmate.c_2 iFindMateReason, String tagId, int duration) {

    }

    @Override
    public void b(String tagId, int errorCode, com.bury.findmate.c_2 iFindMateReason) {

    }

    /**
     * Only the new state goes into the DeviceTag; the old one is only logged. The int fills the
     * slot that a state read fills with clearance.
     */
    @Override
    public void a(String tagId, com.bury.findmate.e_2.b_2 iFindMateRangeState, com.bury.findmate.e_2.b_2 iFindMateRangeState2, int errorCode) {
        DeviceTag deviceTag = new DeviceTag(tagId, RangeState.fromFindMateState(iFindMateRangeState2), errorCode);
        tagRepository.applyFilter(deviceTag);
        stateRelay.call(deviceTag);
        LOG.debug("onStateChanged, oldState " + iFindMateRangeState + ", newState " + iFindMateRangeState2 + ", tagId " + tagId);
    }

    /**
     * Whether the tag is new is read once, before any repository change. That same answer picks
     * both the success path and the error type: a new tag gives TagLookupException, a known one
     * TagSyncException.
     */
    @Override
    public void a(com.bury.findmate.c_2 iFindMateReason, String tagId) {
        // a tag not yet known to the repository is a new registration
        boolean isNewTag = !tagRepository.hasTag(tagId);
        if (iFindMateReason == null) {
            if (isNewTag) {
                tagRepository.addTag(tagId);
                reconnectedRelay.call(tagId);
                LOG.debug("onRegistered, tagId " + tagId);
                return;
            }

            tagRepository.selectTag(tagId);
            deregisteredRelay.call(tagId);
            LOG.debug("onReconnected, tagId " + tagId);
            // Silencing happens after the id has been published and the tag selected.
            mateRepository.silenceTag(tagId);
            return;
        }

        TagException error;
        if (isNewTag) {
            error = new TagLookupException(iFindMateReason, tagId);
        } else {
            error = new TagSyncException(iFindMateReason, tagId);
        }
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    @Override
    public void a(String tagId, int reasonCode) {
        // The decoded reason is used only in the log line.
        DeleteReason reason = DeleteReason.fromIntValue(reasonCode);
        tagRepository.registerTag(tagId);
        registeredRelay.call(tagId);
        LOG.debug ("onDeregistered, reason " + reason + ", tagId " + tagId);
    }

    /**
     * Returns the service itself, so this works only for clients in the same process. Clients see
     * it only through FindMateEventsSource.
     */
    public class LocalBinder extends Binder {
        public FindMateEventsSource getService() {
            return FindMateEventsService.this;
        }
    }
}
