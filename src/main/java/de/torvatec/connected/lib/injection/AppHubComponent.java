package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.app_hub.views.A4APartnerAppDetailsActivity;
import de.torvatec.connected.lib.app_hub.views.AppHubFragment;

/**
 * Component which defines all injection points inside the app hub views.
 */
public interface AppHubComponent {

    /**
     * Both overloads share one name. The target's declared type decides which applies.
     */
    void inject(AppHubFragment target);

    void inject(A4APartnerAppDetailsActivity target);
}
