/*
 * Declares a single injection point that fills the dependencies of the terms fragment passed in.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsFragment;

/**
 * Connected Drive terms component.
 *
 */
public interface ConnectedDriveTermsFragmentComponent {
    void inject(final ConnectedDriveTermsFragment connectedDriveTermsFragment);
}
