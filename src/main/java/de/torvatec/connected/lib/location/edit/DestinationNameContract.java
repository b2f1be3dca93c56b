package de.torvatec.connected.lib.location.edit;

import com.a.b.c_2;

import rx.e_2;
import rx.h.b_2;

/**
 * Contract for editing a destination's name. DestinationNamePresenter implements it.
 */
public interface DestinationNameContract {

    b_2<Void> getApproved();

    void saveDestinationName(String name);

    b_2<Void> getCancelled();

    String getDestinationName();

    c_2<String> getNameInput();

    e_2<Boolean> getSaveEnabled();
}
