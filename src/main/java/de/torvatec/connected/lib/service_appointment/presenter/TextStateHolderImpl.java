package de.torvatec.connected.lib.service_appointment.presenter;

import com.a.b.a_2;

public class TextStateHolderImpl implements TextStateHolder {

    private a_2<String> textRelay;

    public TextStateHolderImpl() {
        this.textRelay = a_2.a();
    }

    @Override
    public a_2<String> getTextRelay() {
        return textRelay;
    }

    @Override
    public void setText(String text) {
        // Each call is forwarded, even when the text has not changed.
        textRelay.call(text);
    }
}
