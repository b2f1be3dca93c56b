/*
 * Contract for the permissions flow presenter. The view fires viewReady, receives permissions to
 * request, reports the user's four choices, and listens for grant completion and navigation
 * events.
 */
package de.torvatec.connected.lib.first_time_use.permissions;

import de.torvatec.connected.lib.routing.AccountDestination;
import rx.subjects.PublishSubject;

public interface PermissionsFlowView
{
    
    PublishSubject<Void> viewReady();

    void completePermissions(boolean location, boolean calendar, boolean accounts, boolean storage);

    PublishSubject<Void> permissionsGranted();

    PublishSubject<AccountDestination> navigation();

    PublishSubject<String[]> requestedPermissions();

    void navigateToDrawer();

}
