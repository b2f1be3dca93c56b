/*
 * Bridges a watch socket and the app: incoming bytes are decoded into requests and dispatched, and
 * messages from three sources are encoded and written back to the same socket. connect must run
 * before anything is sent, because it stores the socket and opens four subscriptions in the shared
 * CompositeSubscription; disconnect clears them. Logged-out users and lookup actions get an
 * immediate reply. Remote commands and refresh actions reply later through the source and handler
 * observables.
 */
package de.torvatec.connected.lib.gear_watch.connection;

import de.torvatec.connected.lib.gear_watch.actions.GearActionHandler;
import de.torvatec.connected.lib.gear_watch.actions.GearActionSource;
import de.torvatec.connected.lib.gear_watch.actions.VehicleFinderStateProvider;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchEventBus;
import de.torvatec.connected.lib.gear_watch.model.GearAction;
import de.torvatec.connected.lib.gear_watch.model.message.GearMessage;
import de.torvatec.connected.lib.gear_watch.model.request.GearRequest;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.gear_watch.sockets.IGearSocket;
import de.torvatec.connected.lib.usersession.UserSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link GearConnection} implementation that dispatches requests received over the socket
 * and sends the resulting messages back.
 */

public class GearSocketController implements GearConnection {

    private static final Logger LOG = LoggerFactory.getLogger("console");
    private GearWatchEventBus dataConverter;
    private UserSession userSession;
    private GearWatchRepository repository;
    private VehicleFinderStateProvider vehicleFinderState;
    private GearActionSource actionSource;
    private GearActionHandler actionHandler;
    private IGearSocket socket;
    /**
     * Injected, so it is shared with whoever created it; clear() empties it but leaves it usable
     * for the next connect.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Constructor.
     *
     * @param dataConverter      converter for sending and receiving bytes over a socket
     * @param userSession        {@link UserSession}
     * @param repository         repository with info about the user's state
     * @param vehicleFinderState provider for the watch state
     * @param actionSource       executor for remote service commands
     * @param actionHandler      handler for send to vehicle, vehicle finder and fuel status requests
     * @param subscriptions      bucket for collecting subscriptions
     */
    public GearSocketController(GearWatchEventBus dataConverter, UserSession userSession,
                                GearWatchRepository repository,
                                VehicleFinderStateProvider vehicleFinderState, GearActionSource
                                        actionSource, GearActionHandler actionHandler,
                                rx.subscriptions.CompositeSubscription subscriptions) {
        this.dataConverter = dataConverter;
        this.userSession = userSession;
        this.repository = repository;
        this.vehicleFinderState = vehicleFinderState;
        this.actionSource = actionSource;
        this.actionHandler = actionHandler;
        this.subscriptions = subscriptions;
    }

    @Override
    public void connect(IGearSocket socket) {
        // Dropping the previous subscriptions first keeps a second connect from leaving the old
        // socket's stream or duplicate forwarders active. Without this step, every result would be
        // written twice to the new socket after reconnecting.
        disconnect();
        // Assigned before subscribing, because subscribeToData reads this field and every
        // forwarder writes through it.
        this.socket = socket;

        subscribeToData();
        subscribeToLockEvents();
        subscribeToVehicleEvents();
        subscribeToFuelEvents();
    }

    @Override
    public void disconnect() {
        subscriptions.clear();
    }

    private void handleRequest(GearRequest request) {
        // Logged-out users only ever get the repository's state for the requested action; no
        // command or handler call is made.
        if (userSession.isLoggedIn()) {
            handleCommand(request);
        } else {
            GearAction action = request.getAction();
            GearMessage state = repository.stateFor(action);
            sendMessage(state);
        }
    }

    private void handleCommand(GearRequest request) {
        GearAction action = request.getAction();
        // Lookups (INITIAL_SETUP, VEHICLE_FINDER, FUEL_STATUS) reply synchronously here. Remote
        // commands, SEND_TO_VEHICLE and the refresh actions reply later through the observables
        // subscribed in connect. An action with no case, such as MODEL_CHANGE, sends nothing.
        switch (action) {
            case INITIAL_SETUP:
                // state is declared in this case but is scoped to the whole switch, so later cases
                // reuse it, each assigning it before sending.
                GearMessage state = vehicleFinderState.getVehicleFinder();
                sendMessage(state);
                break;
            case REMOTE_LOCK:
                actionSource.sendDestination(request);
                break;
            case REMOTE_UNLOCK:
                actionSource.requestVehicleFinder(request);
                break;
            case REMOTE_HORN:
                actionSource.refreshVehicleFinder(request);
                break;
            case REMOTE_CLIMATE_CONTROL:
                actionSource.refreshFuelStatus(request);
                break;
            case REMOTE_HEADLIGHTS:
                actionSource.requestFuelStatus(request);
                break;
            case SEND_TO_VEHICLE:
                actionHandler.sendDestination(request);
                break;
            case VEHICLE_FINDER:
                state = actionHandler.getVehicleFinder(request);
                sendMessage(state);
                break;
            case VEHICLE_FINDER_REFRESH:
                actionHandler.refreshVehicleFinder(request);
                break;
            case FUEL_STATUS:
                state = actionHandler.getFuelStatus(request);
                sendMessage(state);
                break;
            case FUEL_STATUS_REFRESH:
                actionHandler.refreshFuelStatus(request);
                break;
        }

    }

    private void sendMessage(GearMessage state) {
        // Only skips messages before the first connect; disconnect does not reset the field.
        if (socket == null) {
            return;
        }
        byte[] data = dataConverter.encode(state);
        socket.sendData(data);
    }

    private void subscribeToData() {
        rx.Observable<byte[]> data = socket.onDataReceived();
        // Decoding runs inside map on the socket's emission thread. An exception from decode
        // reaches onError, which only logs it, and the stream then ends, so later data is ignored
        // until connect is called again.
        subscriptions.add(data
                .map(new rx.functions.Func1<byte[], GearRequest>() {
                    @Override
                    public GearRequest call(byte[] bytes) {
                        return dataConverter.decode(bytes);
                    }
                })
                .subscribe(new rx.Observer<GearRequest>() {
                    @Override
                    public void onCompleted() {
                        LOG.debug("Socket completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LOG.error("Socket error", e);
                    }

                    @Override
                    public void onNext(GearRequest request) {
                        dispatch(request);
                    }

                    private void dispatch(GearRequest request) {
                        handleRequest(request);
                    }
                }));
    }

    private void subscribeToLockEvents() {
        // Forwards the action source's result messages to the socket as they arrive, on whatever
        // thread the source emits them.
        subscriptions.add(actionSource.observeVehicleFinder().subscribe(new rx.functions.Action1<GearMessage>() {
            @Override
            public void call(GearMessage state) {
                dispatchMessage(state);
            }

            private void dispatchMessage(GearMessage state) {
                sendMessage(state);
            }
        }));
    }

    private void subscribeToVehicleEvents() {
        // Forwards the action handler's messages; this is the reply path for the handler calls
        // that do not call sendMessage themselves.
        subscriptions.add(actionHandler.observeVehicleFinder().subscribe(new rx.functions.Action1<GearMessage>() {
            @Override
            public void call(GearMessage state) {
                dispatchMessage(state);
            }

            private void dispatchMessage(GearMessage state) {
                sendMessage(state);
            }
        }));
    }

    private void subscribeToFuelEvents() {
        // Forwards the state provider's pushes, so app-side changes reach the watch without the
        // watch asking.
        subscriptions.add(vehicleFinderState.observeVehicleFinder().subscribe(new rx.functions.Action1<GearMessage>() {
            @Override
            public void call(GearMessage state) {
                dispatchMessage(state);
            }

            private void dispatchMessage(GearMessage state) {
                sendMessage(state);
            }
        }));
    }
}
