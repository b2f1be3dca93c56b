package com.sysalio.connected.core;

/**
 * Implemented by the hosting application: car apps start only after the user has accepted the
 * legal disclaimer on the phone.
 */
public interface DisclaimerCheck {

    boolean isLegalDisclaimerAccepted();
}
