/*
 * Contract exposing streams of ReconnectionDestination state, a name and string-pair messages,
 * with selectTag taking a non-null identifier plus refresh and release commands.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.routing.ReconnectionDestination;

import rx.Observable;

public interface FindMateTagPresenter {
    Observable<ReconnectionDestination> observeState();

    Observable<String> observeName();

    Observable<Pair<String, String>> observeMessages();

    void refresh();

    void selectTag(@NonNull String tagIdentifier);

    void release();
}
