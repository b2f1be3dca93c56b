/*
 * Bridges FindMate SDK callbacks into Rx streams for the rest of the app. onCreate injects the
 * controller and the tag repository, then registers this service as the controller's listener;
 * onDestroy stops discovery and unregisters it. Each handled callback updates the tag repository
 * and then emits on one relay. A callback carrying a non-null FMError is instead wrapped in a
 * TagException subclass, passed to applyPreference and sent to the error relay. Clients bind,
 * receive this instance through LocalBinder as a FindMateEventsSource, and subscribe to its
 * read-only observables.
 */
package de.torvatec.connected.lib.find_mate.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.bury.findmate.FindMateListener;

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

public class FindMateEventsService extends Service implements FindMateListener, FindMateEventsSource {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    /**
     * Every onBind call returns this binder, so all clients share the same LocalBinder.
     */
    private IBinder binder;

    /**
     * Only guards the start log line. It belongs to the instance, so a service recreated after
     * START_STICKY logs the line again.
     */
    private boolean started;

    /**
     * Filled by the injector during onCreate and null before that, which is why getMateRepository
     * is marked Nullable.
     */
    @Inject
    FindMateController mateRepository;

    /**
     * Also injected in onCreate. Every handled callback uses it before emitting, so it must be set
     * before the listener is added.
     */
    @Inject
    TagRepository tagRepository;

    // Source for errors
    private PublishRelay<TagException> eventRelay;

    // Source for start
    private BehaviorRelay<Boolean> startedRelay;

    // Source for enabled state
    private BehaviorRelay<Boolean> enabledRelay;

    // Source for battery
    private BehaviorRelay<HandleTag> batteryRelay;

    // Source for range error
    private BehaviorRelay<PositionedTag> rangeErrorRelay;

    // Source for state
    private BehaviorRelay<DeviceTag> stateRelay;

    // Source for tag found
    private PublishRelay<BaseTag> foundRelay;

    // Source for tag lost
    private PublishRelay<BaseTag> lostRelay;

    // Source for tag registered
    private PublishRelay<String> registeredRelay;

    // Source for tag reconnected
    private PublishRelay<String> reconnectedRelay;

    // Source for tag deregistered
    private PublishRelay<String> deregisteredRelay;

    // Source for tag removed
    private PublishRelay<String> removedRelay;

    /**
     * All relays exist from construction on, so clients may subscribe before any callback arrives.
     * Behavior relays replay their latest value to each new subscriber, while publish relays
     * deliver only to the subscribers present at the moment of emission.
     */
    public FindMateEventsService() {
        binder = new LocalBinder();
        started = false;
        eventRelay = PublishRelay.create();
        startedRelay = BehaviorRelay.create();
        enabledRelay = BehaviorRelay.create();
        batteryRelay = BehaviorRelay.create();
        rangeErrorRelay = BehaviorRelay.create();
        stateRelay = BehaviorRelay.create();
        foundRelay = PublishRelay.create();
        lostRelay = PublishRelay.create();
        registeredRelay = PublishRelay.create();
        reconnectedRelay = PublishRelay.create();
        deregisteredRelay = PublishRelay.create();
        removedRelay = PublishRelay.create();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FindMateEventsService.class);
    }

    /**
     * This is a thin wrapper over Context.bindService. Here the connection comes before the
     * intent, the reverse of the platform method's argument order.
     */
    public static boolean bindService(@NonNull Context context, @NonNull ServiceConnection connection, @NonNull Intent service, int flags) {
        return context.bindService(service, connection, flags);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ConnectedApplication application = ConnectedApplication.getInstance();
        // Injection must run before injectDependencies, because adding the listener dereferences
        // mateRepository.
        application.getAppComponent().inject(this);

        injectDependencies();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            started = true;
            LOG.info("[------] FIND MATE SERVICE STARTED [------]");
        }
        // START_STICKY asks the system to recreate the service after it is killed. In that case
        // the intent may be null, and this method never reads it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping discovery ends the scan, and removing the listener keeps the controller from
        // calling back into this destroyed instance.
        mateRepository.stopDiscovery();
        mateRepository.removeListener(this);

        LOG.info("[------] FIND MATE SERVICE GOT KILLED BY ANDROID [------]");
    }

    public void injectDependencies() {
        // listen to FindMate events
        mateRepository.addListener(this);
    }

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
        // asObservable hides the relay, so subscribers can read the stream but cannot push values
        // into it.
        return eventRelay.asObservable();
    }

    @Override
    public Observable<Boolean> getStartedStream() {
        // Backed by a behavior relay, so a client that subscribes after discovery has begun still
        // receives true at once.
        return startedRelay.asObservable();
    }

    @Override
    public Observable<BaseTag> getFoundStream() {
        return foundRelay.asObservable();
    }

    @Override
    public Observable<BaseTag> getLostStream() {
        return lostRelay.asObservable();
    }

    @Override
    public Observable<String> getRegisteredStream() {
        return registeredRelay.asObservable();
    }

    @Override
    public Observable<String> getReconnectedStream() {
        return reconnectedRelay.asObservable();
    }

    @Override
    public Observable<String> getDeregisteredStream() {
        return deregisteredRelay.asObservable();
    }

    @Override
    public Observable<String> getRemovedStream() {
        return removedRelay.asObservable();
    }

    /**
     * Empty callbacks like this one drop the event; nothing is logged, stored or emitted.
     */
    @Override
    public void onMessage(String tagId) {

    }

    @Override
    public void onTagDiscovered(String tagId) {
        tagRepository.startTracking(tagId);
        removedRelay.call(tagId);
    }

    @Override
    public void onDiscoveryStarted() {
        // Only true is ever pushed onto this relay; nothing in this class emits false on it.
        startedRelay.call(true);
    }

    @Override
    public void onConnected() {
        // Connection state lives in a behavior relay, so the latest value is kept for later
        // subscribers.
        enabledRelay.call(true);
    }

    @Override
    public void onDisconnected() {
        enabledRelay.call(false);
    }

    @Override
    public void onDeviceInform(String tagId, int rssi) {

    }

    @Override
    public void onTagStatus(String tagId, int rssi, int clearance) {

    }

    @Override
    public void onWaveStatus(String tagId, int clearance, int errorCode, com.bury.findmate.FMError device) {
        // A null FMError marks success: the clearance and error code are packed into a
        // PositionedTag for the range-error relay. A non-null FMError becomes a TagAccessException
        // on the error stream.
        if (device == null) {
            rangeErrorRelay.call(new PositionedTag(tagId, clearance, errorCode));
            return;
        }

        TagAccessException error = new TagAccessException(device, tagId);
        // applyPreference runs before the emission, so subscribers see the error only after the
        // repository has handled it.
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    @Override
    public void onTagInform(String tagId, int errorCode) {
        // The raw int is converted by BatteryState.fromFindMateBattery, and the HandleTag passes
        // through applySortOrder before it is emitted.
        HandleTag handleTag = new HandleTag(tagId, BatteryState.fromFindMateBattery(errorCode));
        tagRepository.applySortOrder(handleTag);
        batteryRelay.call(handleTag);
    }

    @Override
    public void onRingResult(com.bury.findmate.FMError device, String tagId, int errorCode) {
        // Success is handled exactly like onTagInform, with the code reused as a battery value.
        // Failure becomes a TagWriteException.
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
    public void onDiscoveryFinished() {
        // Every finished discovery is reported on the error stream as a NoTagException, since this
        // branch has no condition.
        NoTagException error = new NoTagException();
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    @Override
    public void onConnectionInform(String tagId, int rssi) {

    }

    @Override
    public void onAlarmStateChanged(com.bury.findmate.FMError iFindMateReason, String tagId, boolean success) {

    }

    @Override
    public void onSettingChanged(com.bury.findmate.FMError iFindMateReason, String tagId, com.bury.findmate.FindMate.SettingKey option, int value) {

    }

    @Override
    public void onSettingReceived(com.bury.findmate.FMError iFindMateReason, String tagId, com.bury.findmate.FindMate.SettingKey option, int value) {

    }

    @Override
    public void onNotificationStateChanged(com.bury.findmate.FMError iFindMateReason, String tagId, boolean success) {

    }

    @Override
    public void onWave(String tagId, int errorCode, com.bury.findmate.FMError iFindMateReason) {

    }

    @Override
    public void onProximityStateReceived(com.bury.findmate.FMError iFindMateReason, String tagId, com.bury.findmate.FindMate.ProximityState iFindMateRangeState, int clearance) {
        // On success the ProximityState is mapped to a RangeState and, together with its
        // clearance, goes through applyFilter to the state relay. On failure a TagUpdateException
        // goes to the error stream.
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
    public void onOperationResult(com.bury.findmate.FMError iFindMateReason, String tagId, int errorCode) {

    }

    @Override
    public void onSilenceResult(com.bury.findmate.FMError iFindMateReason, String tagId, int value) {

    }

    @Override
    public void onLocateResult(com.bury.findmate.FMError iFindMateReason, String tagId, int value) {

    }

    @Override
    public void onBeepResult(com.bury.findmate.FMError iFindMateReason, String tagId, int value) {

    }

    @Override
    public void onLocationReceived(com.bury.findmate.FMError iFindMateReason, String tagId, double[] coordinates) {

    }

    @Override
    public void onTagConnected(com.bury.findmate.FMError iFindMateReason, String tagId) {
        // On success the repository is asked to locate the tag before a BaseTag is emitted on the
        // found stream. Failure becomes a TagFailureException.
        if (iFindMateReason == null) {
            tagRepository.locateTag(tagId);
            foundRelay.call(new BaseTag(tagId));
            return;
        }

        TagFailureException error = new TagFailureException(iFindMateReason, tagId);
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    @Override
    public void onTagDisconnected(com.bury.findmate.FMError iFindMateReason, String tagId) {
        // On success the repository rings the tag remotely and a BaseTag goes to the lost stream.
        // Failure becomes a TagReadException.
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
    public void onStatusCode(com.bury.findmate.FMError iFindMateReason, String tagId, int duration) {

    }

    @Override
    public void onCallerInform(String tagId, int errorCode, com.bury.findmate.FMError iFindMateReason) {

    }

    @Override
    public void onRssiStateChanged(String tagId, com.bury.findmate.FindMate.ProximityState iFindMateRangeState, com.bury.findmate.FindMate.ProximityState iFindMateRangeState2, int errorCode) {
        // Only the new state is stored and emitted; the old state appears only in the log line.
        DeviceTag deviceTag = new DeviceTag(tagId, RangeState.fromFindMateState(iFindMateRangeState2), errorCode);
        tagRepository.applyFilter(deviceTag);
        stateRelay.call(deviceTag);
        LOG.debug("onStateChanged, oldState " + iFindMateRangeState + ", newState " + iFindMateRangeState2 + ", tagId " + tagId);
    }

    @Override
    public void onTagRegistered(com.bury.findmate.FMError iFindMateReason, String tagId) {
        // a tag not yet known to the repository is a new registration
        boolean isNewTag = !tagRepository.hasTag(tagId);
        if (iFindMateReason == null) {
            if (isNewTag) {
                tagRepository.deleteTag(tagId);
                reconnectedRelay.call(tagId);
                LOG.debug("onRegistered, tagId " + tagId);
                return;
            }

            tagRepository.selectTag(tagId);
            deregisteredRelay.call(tagId);
            LOG.debug("onReconnected, tagId " + tagId);
            // The controller call comes after the emission, so subscribers hear of the tag before
            // the silence request is sent.
            mateRepository.silenceTag(tagId);
            return;
        }

        TagException error;
        // The failure type follows the same lookup: TagLookupException for a tag the repository
        // does not hold, TagSyncException for one it does.
        if (isNewTag) {
            error = new TagLookupException(iFindMateReason, tagId);
        } else {
            error = new TagSyncException(iFindMateReason, tagId);
        }
        tagRepository.applyPreference(error);
        eventRelay.call(error);
    }

    @Override
    public void onTagRemoved(String tagId, int reasonCode) {
        // The decoded reason is used only in the log line.
        DeleteReason reason = DeleteReason.fromIntValue(reasonCode);
        tagRepository.registerTag(tagId);
        registeredRelay.call(tagId);
        LOG.debug ("onDeregistered, reason " + reason + ", tagId " + tagId);
    }

    /**
     * Hands out the outer service instance itself, so it serves only clients in the same process.
     * Those clients see it only through the FindMateEventsSource interface.
     */
    public class LocalBinder extends Binder {
        public FindMateEventsSource getService() {
            return FindMateEventsService.this;
        }
    }
}
