/*
 * An interface with no members, so it offers no injection methods.
 */
package de.torvatec.connected.lib.injection;

public interface EmptyInjector {
}
