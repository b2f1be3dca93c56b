package de.torvatec.connected.lib.providers;

/**
 * Module without bindings.
 */
public class PlaceholderModule {

}
