package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.eula.views.AcceptEulaActivity;

/**
 * Component for the accept EULA activity.
 */
public interface AcceptEulaComponent {
    /**
     * Created by createSubcomponent(EulaModule2), separate from both connected drive terms
     * components.
     */
    void inject(final AcceptEulaActivity pAcceptEulaActivity);
}
