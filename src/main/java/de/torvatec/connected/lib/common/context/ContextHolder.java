package de.torvatec.connected.lib.common.context;

import android.content.Context;

/**
 * Holds the application context for classes that must not depend on Android directly.
 */
public interface ContextHolder {

    Context getContext();
}
