/*
 * Declares the name-edit surface: approve and cancel event subjects, a relay for typed text, a
 * save-enabled stream, and reading and saving the name.
 */
package de.torvatec.connected.lib.location.edit;

import com.jakewharton.rxrelay.PublishRelay;

import rx.Observable;
import rx.subjects.PublishSubject;

public interface DestinationNameContract {

    PublishSubject<Void> getApproved();

    void saveDestinationName(String name);

    PublishSubject<Void> getCancelled();

    String getDestinationName();

    PublishRelay<String> getNameInput();

    Observable<Boolean> getSaveEnabled();
}
