package de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Base Interface for all IBCOViewModels
 */
public interface IBCOViewModel {

    /**
     * Setter for storing last bundle which has been used to navigate to this activity ( If required )
     *
     * @param bundle the last bundle
     */
    void setBundle(@Nullable Bundle bundle);

    /**
     * Getter for returning last stored bundle ( if previously stored )
     *
     * @return the last bundle or null
     */
    @Nullable
    Bundle getLastBundle();

}
