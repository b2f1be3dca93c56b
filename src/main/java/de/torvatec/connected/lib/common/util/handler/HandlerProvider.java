/*
 * Supplies Android Handlers, one for the main thread and new ones on demand.
 */
package de.torvatec.connected.lib.common.util.handler;

import android.os.Handler;

public interface HandlerProvider {

    Handler getMainHandler();

    Handler createHandler();

}
