package de.torvatec.connected.lib.app_hub.repository;

import de.torvatec.connected.lib.app_hub.data.HubData;

import rx.Observable;

/** Source of the app hub data. */
public interface AppHubDataSource {
    /** Fetch the AppHub data. */
    Observable<HubData> fetchAppHub();
}
