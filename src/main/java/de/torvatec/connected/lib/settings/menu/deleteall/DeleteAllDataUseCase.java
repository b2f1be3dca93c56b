/*
 * Starts deletion of all personal data, reported as an Observable.
 */
package de.torvatec.connected.lib.settings.menu.deleteall;

import rx.Observable;

public interface DeleteAllDataUseCase {

    Observable<Void> deleteAllData();

}
