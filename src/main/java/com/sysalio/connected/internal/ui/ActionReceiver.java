package com.sysalio.connected.internal.ui;

import java.util.Map;

/**
 * A widget that reacts to actions and HMI events the car reports for it.
 */
public interface ActionReceiver {

    /**
     * @return true if the widget handled the action
     */
    boolean onAction(int actionId, Map<Integer, Object> args);

    /**
     * @return true if the widget handled the event
     */
    boolean onHmiEvent(int eventId, Map<Integer, Object> args);
}
