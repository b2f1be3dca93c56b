package de.torvatec.connected.lib.common.hockeyapp;

import net.hockeyapp.android.UpdateManagerListener;

/**
 * This class is a wrapper around the hockeyapp listener implementation.
 */

public class HockeyAppListener extends UpdateManagerListener implements HockeyAppCallbacks {

}
