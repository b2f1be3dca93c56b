package de.torvatec.connected.lib.common.hockeyapp;

import net.hockeyapp.android.n;

/**
 * This class is a wrapper around the hockeyapp listener implementation.
 */

public class HockeyAppListener extends n implements HockeyAppCallbacks {

}
