/*
 * Sends a text message and publishes its outcome on a stream.
 */
package de.torvatec.connected.lib.sms;

import rx.Observable;

public interface SmsSender {
    void sendMessage(String receipent, String msg);

    Observable<SmsResult> resultStream();
}
