/*
 * Declares the reactive contract that a remote status screen reads: lists of condition based
 * service and check control messages, a formatted text, trip statistics and a set of boolean
 * visibility flags, each exposed as an RxJava observable. Extending LifecycleAware means the
 * caller drives init, onResume, onPause and deinit around subscribing to these streams.
 */
package de.torvatec.connected.lib.remote_status.status;

import java.util.List;

import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;
import com.torvatec.remote.remoteCommunication.b.c.e.CbsMessage;
import com.torvatec.remote.remoteCommunication.b.c.e.CcmMessage;

import de.torvatec.connected.lib.common.lifecycle.LifecycleAware;

import rx.Observable;

/**
 * Every getter returns a stream rather than a value, so views bind once and receive updates as
 * data arrives.
 */
public interface RemoteStatusViewModel extends LifecycleAware {
    Observable<List<CbsMessage>> getConditionBasedServices();

    Observable<List<CcmMessage>> getCheckControlMessages();

    Observable<String> getLastUpdateText();

    Observable<String> getEmptyStateSubtitle();

    Observable<TripStatistics> getEfficiencyData();

    Observable<Boolean> isElectricDistanceVisible();

    Observable<Boolean> isCombustionConsumptionVisible();

    Observable<Boolean> isElectricConsumptionVisible();

    Observable<Boolean> isRecuperationVisible();

    Observable<Boolean> isLoading();

    Observable<Boolean> isEmptyState();

    Observable<Boolean> isCbsVisible();

    Observable<Boolean> isCcmVisible();

    Observable<Boolean> isMileageVisible();

    Observable<Boolean> isEfficiencyVisible();

}
