package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;

import java.io.File;

import rx.Observable;

/**
 * The two getExportFile overloads differ only in the reload flag. The first leaves the reload
 * choice to the implementation.
 */
public interface VehicleFileProvider {

    /**
     * Returns the export file for the target vehicle.
     *
     * @param vin
     *            target vehicle id
     * @return {@link File}
     */
    @NonNull
    Observable<File> loadImage(@NonNull String vin);

    /**
     * Returns the export file for the target vehicle.
     *
     * @param vin
     *            target vehicle id
     * @param reload
     *            is reload allowed
     * @return {@link File}
     */
    @NonNull
    Observable<File> loadImage(@NonNull String vin, boolean reload);

}
