/*
 * Receives a tag with its previous and new range state; applyFilter calls it only when they
 * differ.
 */
package de.torvatec.connected.lib.find_mate.settings;

import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.Tag;

public interface TagStateListener {

    void onTagStateChanged(Tag tagSettings, RangeState oldState, RangeState newState);

}
