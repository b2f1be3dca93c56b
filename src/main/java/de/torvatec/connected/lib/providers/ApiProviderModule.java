package de.torvatec.connected.lib.providers;

/**
 * Handed to the component builder by the application. The component takes none of its bindings
 * from it, so the builder only checks it for null.
 */
public class ApiProviderModule {
}
