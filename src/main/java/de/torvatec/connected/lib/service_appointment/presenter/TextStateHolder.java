/*
 * Holds one text value as a relay; setText pushes a new value to it.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;

public interface TextStateHolder {

    BehaviorRelay<String> getTextRelay();

    void setText(String text);
}
