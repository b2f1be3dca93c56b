/*
 * Enumerates three service kinds: native, internal and external.
 */
package de.torvatec.connected.lib.discover;

public enum ServiceKind {

    NATIVE,
    INTERNAL,
    EXTERNAL
}
