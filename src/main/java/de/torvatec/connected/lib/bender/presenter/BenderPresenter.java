package de.torvatec.connected.lib.bender.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;

/**
 * Presenter of the developer (bender) screen: user data dumps and the debug switches.
 */
public interface BenderPresenter {

    void init();

    void deinit();

    String getUsid();

    String getDestinationsJson();

    String getTripsJson();

    String getShareMessage();

    String getDestinationsHeader();

    String getTripsHeader();

    boolean isLeakCanaryAvailable();

    Relay<Boolean, Boolean> getLeakCanarySubject();

    boolean isLeakCanaryEnabled();

    boolean isSecureFlagEnabled();

    BehaviorRelay<Boolean> getSecureFlagSubject();
}
