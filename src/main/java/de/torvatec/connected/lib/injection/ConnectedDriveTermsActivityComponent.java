package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsActivity;

/**
 * Component for the connected drive terms activity.
 */
public interface ConnectedDriveTermsActivityComponent {

    /**
     * Injects dependencies into the Connected drive terms activity.
     *
     * @param connectedDriveTermsActivity The activity, where dependencies must be injected.
     *
     */
    void inject(final ConnectedDriveTermsActivity connectedDriveTermsActivity);
}
