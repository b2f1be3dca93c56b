package de.torvatec.connected.lib.sms;

import rx.e_2;

public interface SmsSender {
    void sendMessage(String receipent, String msg);

    /**
     * Each sendMessage outcome arrives here as an SmsResult value.
     */
    e_2<SmsResult> resultStream();
}
