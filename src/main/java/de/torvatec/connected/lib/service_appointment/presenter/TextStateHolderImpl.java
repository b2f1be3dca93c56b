/*
 * Keeps the text in a BehaviorRelay, so each new subscriber to getTextRelay first gets the last
 * value set, and gets nothing until setText has been called once.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;

public class TextStateHolderImpl implements TextStateHolder {

    private BehaviorRelay<String> textRelay;

    public TextStateHolderImpl() {
        this.textRelay = BehaviorRelay.create();
    }

    @Override
    public BehaviorRelay<String> getTextRelay() {
        return textRelay;
    }

    @Override
    public void setText(String text) {
        textRelay.call(text);
    }
}
