package de.torvatec.connected.lib.service_appointment.presenter;

import com.a.b.a_2;

public interface TextStateHolder {

    a_2<String> getTextRelay();

    /**
     * Pushes the text to the object returned by getTextRelay.
     */
    void setText(String text);
}
