package de.torvatec.connected.lib.gear_watch.notification;

import de.torvatec.connected.lib.gear_watch.model.GearAction;

/**
 * Interface used to provide notifications about actions initiated from a
 * Samsung Gear.
 */
public interface GearNotifier {
    /**
     * The success flag picks between the success and failure form of the notification for this
     * action.
     */
    void sendNotification(GearAction action, boolean success);
}
