package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.routing.ReconnectionDestination;

import rx.e_2;

/**
 * Contract for a presenter bound to one tag chosen through selectTag, exposing its state as
 * streams.
 */
public interface FindMateTagPresenter {
    e_2<ReconnectionDestination> observeState();

    e_2<String> observeName();

    e_2<Pair<String, String>> observeMessages();

    void refresh();

    void selectTag(@NonNull String tagIdentifier);

    void release();
}
