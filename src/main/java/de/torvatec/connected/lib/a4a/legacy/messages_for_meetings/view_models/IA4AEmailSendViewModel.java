/*
 * Defines how to send the meeting email and emit whether each send succeeded.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models;

import rx.Observable;

public interface IA4AEmailSendViewModel {

    Observable<Boolean> sendEmail();

}
