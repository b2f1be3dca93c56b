/*
 * Contract for the popup decision: determinePopupRoute starts the check for a car context, and
 * bcoRoute delivers any resulting route data.
 */
package de.torvatec.connected.lib.a4a.bco.managers;

import android.support.annotation.NonNull;

import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.bco.managers.models.IBCORouteData;

import rx.Observable;

public interface IBCOPopupRouteHelper {
    void determinePopupRoute(@NonNull final CarContext context);

    @NonNull
    Observable<IBCORouteData> bcoRoute();
}
