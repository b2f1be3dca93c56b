/*
 * Declares one injection point for the find-mate tag list activity.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.a4a.findmate.views.FMTagListActivity;

public interface FmTagListComponent {

    void inject(FMTagListActivity target);
}
