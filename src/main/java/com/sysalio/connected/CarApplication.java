/*
 * Runs one app on the car's head unit over a CarConnection. start creates a private HandlerThread
 * and loads the UI description. Then, on that thread, it creates the RHMI application, sends the
 * description, registers an adapter wrapper and an event handler, and calls onCreate. EventHandler
 * re-posts every car event to the car thread and routes it to the entry button, to the activity of
 * a state, or to the widgets of started activities. terminate, queued on the same thread, tears
 * down the activities, the car data service, the RHMI handle and the connection, then ends the
 * thread. Services and managers are built lazily under the object's lock.
 */
package com.sysalio.connected;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.contacts.ContactsManager;
import com.sysalio.connected.hmi.HmiManager;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.UiDescription;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.navigation.NavigationManager;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarWidget;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A car application: the part of the app that runs on the car's head unit. It owns the connection
 * to the car, the car thread all widget work runs on, the car services and the car activities
 * (one per state). Subclasses override {@link #onCreate()}, {@link #onTerminate()} and
 * {@link #onEntryButtonClicked(CarEntryButton)}.
 */
public abstract class CarApplication implements CarContext {

    private static final Logger sLogger = Logger.getLogger("connected.library.app");

    private final String mApplicationId;
    private final String mName;
    private final Context mAndroidContext;
    private final BMWRemoting.RHMIVersion mRhmiVersion;

    /**
     * The car thread and its handler are set by start; runOnCarThread treats a null handler as not
     * started.
     */
    private HandlerThread mCarThread;
    private Handler mCarHandler;
    private CarConnection mConnection;
    /**
     * Stays -1 until the car thread receives a handle in start; terminate disposes only a handle
     * other than -1.
     */
    private int mRhmiHandle = -1;
    private UiDescription mUiDescription;

    private HmiManager mHmiManager;
    private ContactsManager mContactsManager;
    private NavigationManager mNavigationManager;
    private NotificationCenter mNotificationCenter;
    /**
     * Lazily built services, keyed by the names getService accepts.
     */
    private final Map<String, Object> mServices = new ConcurrentHashMap<String, Object>();

    /** Car activities by state id, in the order they were started. */
    private final Map<Integer, CarActivity> mActivities = new ConcurrentHashMap<Integer, CarActivity>();
    /**
     * Arguments per state id, kept until the state-shown event takes them out.
     */
    private final Map<Integer, Bundle> mPendingArguments = new ConcurrentHashMap<Integer, Bundle>();
    /**
     * One button object, built once and passed to every onEntryButtonClicked call.
     */
    private final CarEntryButton mEntryButton;

    /**
     * Only stores values; nothing reaches the car until start. CarApplicationLauncher finds
     * subclasses through this exact parameter list with getConstructor, so each subclass needs a
     * public constructor with these six parameter types.
     */
    protected CarApplication(String applicationId, String name, String version, String description,
            Context context, BMWRemoting.RHMIVersion rhmiVersion) {
        mApplicationId = applicationId;
        mName = name;
        mAndroidContext = context;
        mRhmiVersion = rhmiVersion;
        mEntryButton = new CarEntryButton(BMWRemoting.ENTRY_BUTTON_COMPONENT, name, null);
    }

    public String getApplicationName() {
        return mName;
    }

    @Override
    public Context getAndroidContext() {
        return mAndroidContext;
    }

    @Override
    public CarConnection getCarConnection() {
        return mConnection;
    }

    public int getRhmiHandle() {
        return mRhmiHandle;
    }

    /**
     * Connects the application to the car and runs {@link #onCreate()} on the car thread.
     */
    public final void start(final CarConnection connection) {
        // The handler must exist before runOnCarThread is called below, or that call throws. The
        // description is loaded on the calling thread, so createWidget can use it once start
        // returns.
        mConnection = connection;
        mCarThread = new HandlerThread("CarThread-" + mName);
        mCarThread.start();
        mCarHandler = new Handler(mCarThread.getLooper());
        mUiDescription = UiDescription.load(mAndroidContext, mApplicationId);
        // The caller is not on the new looper, so this runnable is posted and start returns before
        // onCreate runs.
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                BMWRemoting remoting = connection.getRemoting();
                // If the connection closed before the thread got here, nothing is created and the
                // handle stays -1, so terminate skips the dispose.
                if (remoting == null) {
                    sLogger.w("start(%s): connection already closed", mName);
                    return;
                }
                // The handle names this application in every later RHMI call and in the events
                // sent back.
                mRhmiHandle = remoting.rhmi_create(mName, mRhmiVersion);
                // the car shows the states the widgets of the description link to
                remoting.rhmi_setData(mRhmiHandle, BMWRemoting.ENTRY_BUTTON_COMPONENT, "description",
                        mUiDescription.getData());
                Services.register(mName, "RhmiAdapterWrapper",
                        new RhmiAdapterWrapper(connection, mRhmiHandle));
                // The event handler is set after the description and the wrapper are in place, and
                // onCreate runs last, so subclass code already finds a live handle and event
                // routing.
                connection.setHmiEventHandler(mRhmiHandle, new EventHandler());
                onCreate();
            }
        });
    }

    /**
     * Ends the application: stops and destroys its activities, runs {@link #onTerminate()} and
     * closes the connection.
     */
    public final void terminate() {
        // Queued on the car thread, so it runs after anything posted earlier, including onCreate.
        // It throws if start was never called.
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                // Each activity is stopped and then destroyed before onTerminate runs.
                for (CarActivity activity : mActivities.values()) {
                    activity.performStop();
                    activity.performDestroy();
                }
                mActivities.clear();
                onTerminate();
                // Of the cached services, only the car data service gets a destroy step here.
                Object carData = mServices.remove("CAR_DATA_SERVICE");
                if (carData != null) {
                    ((CarDataManager) carData).destroy();
                }
                BMWRemoting remoting = mConnection == null ? null : mConnection.getRemoting();
                if (remoting != null && mRhmiHandle != -1) {
                    remoting.rhmi_dispose(mRhmiHandle);
                }
                Services.unregister(mName, "RhmiAdapterWrapper");
                if (mConnection != null) {
                    mConnection.close();
                }
                // quitSafely lets messages already due run and then ends the looper. Later posts
                // through the still non-null handler are dropped rather than rejected with an
                // exception.
                mCarThread.quitSafely();
            }
        });
    }

    /** Called on the car thread once the application is connected. */
    protected void onCreate() {
        sLogger.d("onCreate() %s", mName);
    }

    /** Called on the car thread before the application is disconnected. */
    protected void onTerminate() {
        sLogger.d("onTerminate() %s", mName);
    }

    /** Called on the car thread when the user selects the application's entry in the car. */
    public void onEntryButtonClicked(CarEntryButton carEntryButton) {
        sLogger.d("onEntryButtonClicked() %s", mName);
    }

    @Override
    public void runOnCarThread(Runnable runnable) {
        // A null handler means start has not run yet.
        if (mCarHandler == null) {
            throw new IllegalStateException("Car application " + mName + " is not started");
        }
        // On the car thread the runnable runs at once, so nested calls keep their order; from any
        // other thread it is queued behind earlier posts.
        if (Looper.myLooper() == mCarHandler.getLooper()) {
            runnable.run();
        } else {
            mCarHandler.post(runnable);
        }
    }

    @Override
    public synchronized Object getService(String name) {
        Object service = mServices.get(name);
        if (service == null) {
            if ("CAR_DATA_SERVICE".equals(name)) {
                service = new CarDataManager(this);
            } else if ("CAR_CAPABILITIES_SERVICE".equals(name)) {
                service = new CapabilityManager(mConnection);
            } else {
                sLogger.w("getService(%s): unknown service", name);
                return null;
            }
            mServices.put(name, service);
        }
        return service;
    }

    /**
     * The managers below are built on first call. Those built from mConnection keep whatever
     * connection existed then, which is null if they are first requested before start.
     */
    public synchronized HmiManager getHmiManager() {
        if (mHmiManager == null) {
            mHmiManager = new HmiManager(this);
        }
        return mHmiManager;
    }

    public synchronized ContactsManager getContactsManager() {
        if (mContactsManager == null) {
            mContactsManager = new ContactsManager(mConnection);
        }
        return mContactsManager;
    }

    public synchronized NavigationManager getNavigationManager() {
        if (mNavigationManager == null) {
            mNavigationManager = new NavigationManager(mConnection);
        }
        return mNavigationManager;
    }

    public synchronized NotificationCenter getNotificationCenter() {
        if (mNotificationCenter == null) {
            mNotificationCenter = new NotificationCenter(this);
        }
        return mNotificationCenter;
    }

    /**
     * Creates the widget with the id as the application's UI description declares it.
     *
     * @return the widget, or null if the description has no widget with that id
     */
    public CarWidget createWidget(int id) {
        // Null before start has loaded the description.
        return mUiDescription == null ? null : mUiDescription.createWidget(id);
    }

    /**
     * Keeps arguments for the activity of a state until the state is shown.
     */
    public void setPendingArguments(int stateId, Bundle arguments) {
        // A null Bundle clears any arguments held for the state.
        if (arguments == null) {
            mPendingArguments.remove(stateId);
        } else {
            mPendingArguments.put(stateId, arguments);
        }
    }

    /**
     * Starts the activity of the given class: creates it once, hands it the arguments and asks
     * the car to show its state.
     */
    public void startCarActivity(final Class<? extends CarActivity> activityClass,
            final Bundle arguments) {
        // Reuses an activity whose class matches exactly; otherwise it creates one. The arguments
        // are parked under the activity's state id and the car is asked to open that state; the
        // resulting state events hand them to the activity.
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                CarActivity activity = findActivity(activityClass);
                if (activity == null) {
                    activity = createActivity(activityClass);
                }
                // Passing null arguments clears arguments left from an earlier call.
                setPendingArguments(activity.getStateId(), arguments);
                getHmiManager().openState(activity.getStateId());
            }
        });
    }

    /**
     * newInstance needs an accessible no-argument constructor; failing that, an
     * IllegalArgumentException reaches the car thread. The activity is stored under its state id
     * before performCreate, and a second activity with the same id replaces the first in the map.
     */
    private CarActivity createActivity(Class<? extends CarActivity> activityClass) {
        CarActivity activity;
        try {
            activity = activityClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + activityClass, e);
        }
        activity.attach(this);
        mActivities.put(activity.getStateId(), activity);
        activity.performCreate();
        return activity;
    }

    /**
     * @return the activity of the state, created on first use from the UI description; null if
     *         the state has none
     */
    private CarActivity activityForState(int stateId) {
        // Creates the activity on first use from the class name the description gives for this
        // state.
        CarActivity activity = mActivities.get(stateId);
        if (activity == null && mUiDescription != null) {
            String className = mUiDescription.getActivityClassName(stateId);
            if (className != null) {
                try {
                    activity = createActivity(
                            Class.forName(className).asSubclass(CarActivity.class));
                    // createActivity already stored it under its own state id; this also stores it
                    // under the requested id.
                    mActivities.put(stateId, activity);
                } catch (ClassNotFoundException | ClassCastException e) {
                    // Failure is only logged; null is returned, so the caller treats the event as
                    // a widget event.
                    sLogger.e(e, "Cannot create the activity of state %d", stateId);
                }
            }
        }
        return activity;
    }

    /**
     * Linear scan with exact class equality, so a subclass of activityClass does not match.
     */
    private CarActivity findActivity(Class<? extends CarActivity> activityClass) {
        for (CarActivity activity : mActivities.values()) {
            if (activity.getClass() == activityClass) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Dispatches the car's events on the car thread.
     */
    private class EventHandler implements CarConnection.HmiEventHandler {

        @Override
        public void onActionEvent(final int componentId, final int actionId,
                final Map<Integer, Object> args) {
            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    // Entry button actions go only to onEntryButtonClicked. Other actions go to
                    // started activities until one returns true, and an unmatched action is only
                    // logged.
                    if (componentId == BMWRemoting.ENTRY_BUTTON_COMPONENT) {
                        onEntryButtonClicked(mEntryButton);
                        return;
                    }
                    for (CarActivity activity : mActivities.values()) {
                        if (activity.dispatchAction(componentId, actionId, args)) {
                            return;
                        }
                    }
                    sLogger.d("No widget for action %d of component %d", actionId, componentId);
                }
            });
        }

        @Override
        public void onHmiEvent(final int componentId, final int eventId,
                final Map<Integer, Object> args) {
            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    // The component id is first tried as a state id; only when no activity belongs
                    // to it does the event go to the widgets of started activities.
                    CarActivity activity = activityForState(componentId);
                    if (activity != null) {
                        // the arguments are kept for the preview and handed over when shown
                        Bundle arguments = eventId == BMWRemoting.EVENT_STATE_SHOWN
                                ? mPendingArguments.remove(componentId)
                                : mPendingArguments.get(componentId);
                        activity.dispatchStateEvent(eventId,
                                arguments == null ? new Bundle() : arguments);
                        return;
                    }
                    for (CarActivity candidate : mActivities.values()) {
                        if (candidate.dispatchWidgetEvent(componentId, eventId, args)) {
                            return;
                        }
                    }
                }
            });
        }

        @Override
        public void onNotificationClicked(final int notificationId, final int actionId) {
            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    // The notification center is created here on first use if nothing asked for it
                    // earlier.
                    getNotificationCenter().onNotificationClicked(notificationId, actionId);
                }
            });
        }
    }
}
