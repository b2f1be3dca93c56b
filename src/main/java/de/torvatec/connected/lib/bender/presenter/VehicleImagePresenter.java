package de.torvatec.connected.lib.bender.presenter;

import de.torvatec.connected.lib.common.lifecycle.Initializable;

import rx.Observable;

import java.io.File;

/**
 * Simple presenter for vehicle image.
 */
public interface VehicleImagePresenter extends Initializable {

    /**
     * Loads image for given VIN.
     * @param vin a vin.
     */
    void loadImage(String vin);

    /**
     * Gets currently available image.
     *
     * @return an image.
     */
    Observable<File> getImage();
}
