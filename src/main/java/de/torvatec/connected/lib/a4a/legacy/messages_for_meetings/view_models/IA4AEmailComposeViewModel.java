/*
 * Defines what the email compose screen reads: a fixed To text, subject and message streams, and a
 * hook that logs the send click.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models;

import rx.Observable;

public interface IA4AEmailComposeViewModel {

    public String getToFieldValue();

    public Observable<String> getMeetingSubjectObservable();

    public Observable<String> getEmailMessageObservable();

    public void sendEmailButtonClickedAnalytic(String emailMessage);
}
