package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.ui.ActionReceiver;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarWidget;

import de.torvatec.idrive.BMWRemoting;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One state (screen) of a car application. The car application creates it once, calls
 * {@link #onCreate()}, and then follows the car: {@link #onPreview(Bundle)} before the state is
 * shown, {@link #onStart(Bundle)} when shown, {@link #onResume()} / {@link #onPause()} when it
 * gets or loses the focus, {@link #onStop()} when hidden and {@link #onDestroy()} when the
 * application ends. All callbacks run on the car thread.
 */
public abstract class CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    private CarApplication mCarApplication;
    private final Map<Integer, CarWidget> mWidgets = new ConcurrentHashMap<Integer, CarWidget>();
    private boolean mIsStarted;
    private boolean mIsResumed;

    /**
     * @return the id of the state this activity shows
     */
    public abstract int getStateId();

    public void attach(CarApplication carApplication) {
        mCarApplication = carApplication;
    }

    public CarApplication getCarApplication() {
        return mCarApplication;
    }

    public void onCreate() {
    }

    public void onPreview(Bundle arguments) {
    }

    public void onStart(Bundle arguments) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * @return the widget with the id, created on first use from the application's UI description;
     *         null if the application has no widget with that id
     */
    public CarWidget findWidgetById(int id) {
        CarWidget widget = mWidgets.get(id);
        if (widget == null && mCarApplication != null) {
            widget = mCarApplication.createWidget(id);
            if (widget != null) {
                widget.setParent(this);
                mWidgets.put(id, widget);
            }
        }
        return widget;
    }

    /**
     * Moves the car's focus to the widget.
     */
    public void selectWidget(int id) {
        BMWRemoting remoting = mCarApplication.getCarConnection().getRemoting();
        if (remoting == null) {
            throw new ConnectionException("Not connected to the car");
        }
        remoting.rhmi_triggerEvent(mCarApplication.getRhmiHandle(), BMWRemoting.EVENT_FOCUS,
                Collections.<Integer, Object>singletonMap(0, id));
    }

    /**
     * Starts the activity of the class with the arguments, see
     * {@link CarApplication#startCarActivity}.
     */
    public void startCarActivity(Class<? extends CarActivity> activityClass, Bundle arguments) {
        mCarApplication.startCarActivity(activityClass, arguments);
    }

    public void performCreate() {
        onCreate();
    }

    public void performStop() {
        if (mIsResumed) {
            mIsResumed = false;
            onPause();
        }
        if (mIsStarted) {
            mIsStarted = false;
            onStop();
        }
    }

    public void performDestroy() {
        onDestroy();
        mWidgets.clear();
    }

    /**
     * Follows a state event of the car.
     */
    public void dispatchStateEvent(int eventId, Bundle arguments) {
        switch (eventId) {
            case BMWRemoting.EVENT_STATE_PREVIEW:
                onPreview(arguments);
                break;
            case BMWRemoting.EVENT_STATE_SHOWN:
                if (!mIsStarted) {
                    mIsStarted = true;
                    onStart(arguments);
                }
                break;
            case BMWRemoting.EVENT_FOCUS:
                if (mIsStarted && !mIsResumed) {
                    mIsResumed = true;
                    onResume();
                }
                break;
            case BMWRemoting.EVENT_FOCUS_LOST:
                if (mIsResumed) {
                    mIsResumed = false;
                    onPause();
                }
                break;
            case BMWRemoting.EVENT_STATE_HIDDEN:
                performStop();
                break;
            default:
                sLogger.d("Unhandled state event %d for state %d", eventId, getStateId());
                break;
        }
    }

    /**
     * Hands an action to the widget it belongs to.
     *
     * @return true if a widget of this activity handled it
     */
    public boolean dispatchAction(int componentId, int actionId, Map<Integer, Object> args) {
        CarWidget widget = mWidgets.get(componentId);
        return widget instanceof ActionReceiver
                && ((ActionReceiver) widget).onAction(actionId, args);
    }

    /**
     * Hands an HMI event (e.g. selection) to the widget it belongs to.
     *
     * @return true if a widget of this activity handled it
     */
    public boolean dispatchWidgetEvent(int componentId, int eventId, Map<Integer, Object> args) {
        CarWidget widget = mWidgets.get(componentId);
        return widget instanceof ActionReceiver && ((ActionReceiver) widget).onHmiEvent(eventId, args);
    }
}
