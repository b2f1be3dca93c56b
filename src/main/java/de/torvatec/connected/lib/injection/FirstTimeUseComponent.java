package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;

/**
 * Component which defines all injection points inside the first time use module.
 *
 */
public interface FirstTimeUseComponent {

    /**
     * Created by createSubcomponent(FirstTimeUseModule). The permissions and tutorial activities
     * share this one component.
     */
    void inject(FirstTimeUsePermissionsActivity target);
    void inject(FirstTimeUseTutorialActivity target);
}
