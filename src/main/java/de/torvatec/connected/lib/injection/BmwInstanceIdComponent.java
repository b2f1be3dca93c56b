/*
 * Declares one injection point that fills the dependencies of a push-notification listener
 * service.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.push_notifications.services.BmwInstanceIdListenerService;

public interface BmwInstanceIdComponent {

    void inject(BmwInstanceIdListenerService target);
}
