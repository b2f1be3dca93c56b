/*
 * Stores the last navigation Bundle handed to a view model so it can be read back later, with null
 * meaning that none is stored.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Base implementation of IBCOViewModel interface
 */
public abstract class BCOViewModel implements IBCOViewModel {

    @Nullable
    private Bundle lastBundle = null;

    /**
     * Overwrites any earlier bundle, and passing null clears it.
     */
    @Override
    public void setBundle(@Nullable Bundle lastBundle) {
        this.lastBundle = lastBundle;
    }


    @Nullable
    @Override
    public Bundle getLastBundle() {
        return lastBundle;
    }

}
