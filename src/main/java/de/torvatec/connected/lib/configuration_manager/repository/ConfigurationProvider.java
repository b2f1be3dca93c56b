package de.torvatec.connected.lib.configuration_manager.repository;

import de.torvatec.connected.lib.configuration_manager.model.AppConfigurations;
import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveConfig;

import java.util.Locale;

import rx.Observable;

/**
 * Provides abstraction on how configurations are loaded from servers.
 */

public interface ConfigurationProvider {

    /**
     * Returns the configuration object from the configured endpoint given the head unit info and locale.
     * 
     * @param headUnitInfo headUnitInfo.
     * @param locale the user's locale.
     * @return the loaded configuration.
     */
    Observable<AppConfigurations> getConfiguration(String headUnitInfo, Locale locale);

    /**
     * Returns the ConnectedDrive configuration from the configured endpoint given the head unit info and locale.
     * 
     * @param headUnitInfo headUnitInfo.
     * @param locale the user's locale.
     * @return the loaded ConnectedDrive configuration.
     */
    Observable<ConnectedDriveConfig> getConnectedDriveConfig(String headUnitInfo, Locale locale);

}
