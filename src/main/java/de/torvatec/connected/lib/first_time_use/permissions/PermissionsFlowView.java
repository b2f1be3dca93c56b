package de.torvatec.connected.lib.first_time_use.permissions;

import de.torvatec.connected.lib.routing.AccountDestination;
import rx.h.b_2;

/**
 * Contract between the permissions screen and its presenter; completePermissions takes one choice
 * per permission group.
 */
public interface PermissionsFlowView
{
    
    b_2<Void> viewReady();

    void completePermissions(boolean location, boolean calendar, boolean accounts, boolean storage);

    b_2<Void> permissionsGranted();

    b_2<AccountDestination> navigation();

    b_2<String[]> requestedPermissions();

    void navigateToDrawer();

}
