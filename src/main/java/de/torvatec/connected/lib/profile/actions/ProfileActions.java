/*
 * Profile screen contract: the user name, navigation and logout commands, and a stream of
 * SecurityDestination events for the view to observe.
 */
package de.torvatec.connected.lib.profile.actions;

import de.torvatec.connected.lib.routing.SecurityDestination;

import rx.Observable;

/**
 * Actions of the profile screen.
 */
public interface ProfileActions
{
    String getUserName();

    void openConnectedDrive();

    void requestLogout();

    void confirmLogout();

    void cancelLogout();

    void openChangePin();

    void openResetPassword();

    Observable<SecurityDestination> getEvents();
}
