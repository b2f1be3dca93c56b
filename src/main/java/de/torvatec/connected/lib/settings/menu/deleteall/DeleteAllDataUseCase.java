package de.torvatec.connected.lib.settings.menu.deleteall;

import rx.e_2;

public interface DeleteAllDataUseCase {

    /**
     * Deletes all data of the current user.
     */
    e_2<Void> deleteAllData();

}
