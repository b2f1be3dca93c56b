/*
 * Returns a new Handler on each call, either on the main looper or on the calling thread's Looper,
 * which must exist.
 */
package de.torvatec.connected.lib.common.util.handler;

import android.os.Handler;
import android.os.Looper;

public class SystemHandlerProvider implements HandlerProvider {

    @Override
    public Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public Handler createHandler() {
        return new Handler();
    }

}
