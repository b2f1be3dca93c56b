/*
 * Builds the starting Tag for a new identifier from fixed defaults. Callers can then change any of
 * these values through the Tag setters.
 */
package de.torvatec.connected.lib.find_mate.model;

import android.support.annotation.NonNull;

import java.util.Date;

public class DefaultTagFactory implements TagFactory {

    @Override
    @NonNull
    public Tag createTag(@NonNull String identifier) {
        Date now = new Date();
        // Epoch zero makes the tag read as never seen, while the registration date and the update
        // date share the same current moment.
        Date defaultDate = new Date(0L);
        return new Tag(identifier,
                BatteryState.UNKNOWN,
                now,
                defaultDate,
                now,
                "",
                TagIconType.BACKPACK, // default icon
                null,
                null,
                true,
                false,  // phone notification sound
                true,
                true,
                RangeState.UNKNOWN);
    }

}
