package de.torvatec.connected.lib.settings.adapters;

/**
 * The adapter of the settings option list, as injected into the settings screen.
 */
public interface SettingsAdapterContract {
}
