package de.torvatec.connected.lib.a4a.legacy.notify_others.view_models;

import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageData;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.sms.SmsResult;

import rx.Observable;

/**
 * Call init before notifyOthers so delivery results reach the returned observable. Each
 * notifyOthers call replaces the subject used by any earlier call.
 */
public interface IA4ANotifyOthersViewModel extends Initializable
{


    /**
     * Sends a message with the current trip and its eta to the recipient.
     * <br/><br/>
     * Expects the phone number in the full international format and will not do any normalisation logic.
     *
     * @param recipientPhoneNumber The phone number in the full international format, e.g. +15550100000
     * @return An observable which will emit the result as {@link SmsResult}
     */
    Observable<Pair<SmsResult, IMessageData>> notifyOthers(String recipientPhoneNumber);

    /**
     * Gets image resource for label "Sent by twilio".
     *
     * @return 68 or 69
     */
    int getSentByTwilioLabel();

}
