/*
 * Stamps tags in a connection state with the phone's location and the current time. Three triggers
 * feed updatePosition. Every emission of the tag list uses the last known location. A location
 * update uses the new point, but only once the phone has moved more than radius metres from
 * lastPosition. A tag entering a connection state uses the last known location. lastPosition is
 * shared by all three paths and changes only when some tag is actually updated.
 */
package de.torvatec.connected.lib.find_mate.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.VelmeToUtil;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

/**
 * Keeps the positions of the tags up to date with the phone's location.
 */
public class TagPositionUpdater implements TagStateListener {
    private static final Logger log = LoggerFactory.getLogger("app");

    /**
     * This is null until the first successful tag update. While it is null, every location update
     * triggers an update attempt.
     */
    private LatLng lastPosition;
    private TagCollection tagRepository;
    private LocationRegionProvider positionProvider;
    private int radius;

    /**
     * Constructor for TagPositionUpdater.
     * @param positionProvider The interface used to get the last known location.
     * @param tagRepository Where the location will get assigned to the tags.
     * @param radius The distance the phone has to move before the tags are updated.
     */
    public TagPositionUpdater(final LocationRegionProvider positionProvider,
                              final TagCollection tagRepository,
                              final int radius) {

        this.positionProvider = positionProvider;
        this.tagRepository = tagRepository;
        this.radius = radius;

        // Both subscriptions start in the constructor and are not stored, so they keep receiving
        // for as long as their sources emit.
        observeTagList();
        observePosition();
    }

    /**
     * Observe the list of tags and update their positions.
     */
    private void observeTagList() {
        tagRepository.observeTags().subscribe(new Action1<List<Tag>>() {
            @Override
            public void call(List<Tag> tags) {
                handle(tags);
            }

            public void handle(List<Tag> tags) {
                // Each list emission updates every tag in it with the last known location, without
                // any radius check.
                updatePositions(tags, positionProvider.lastKnownLocation());
            }
        });
    }

    /**
     * Observe if the phone moved into another location to update the positions of the tags.
     */
    private void observePosition() {
        positionProvider.locationUpdates().subscribe(new Action1<LatLng>() {
            @Override
            public void call(LatLng location) {
                handle(location);
            }

            public void handle(LatLng location) {
                // Example with radius 50: a move of 50.0 m only logs, while 50.1 m updates all
                // connected tags. A null location never counts as a move.
                if (lastPosition == null || isMovedBeyondRadius(lastPosition, location)) {
                   updatePositions(tagRepository.getConnectedTags(), location);
                } else {
                    log.trace("New Position is within a " + radius + "m radius. " +
                            "No need to update the position on the BluetoothTags.");
                }
            }
        });
    }

    @Override
    public void onTagStateChanged(Tag tag, RangeState oldState, RangeState newState) {
        // Fires only for a change from a non-connection state to a connection state with all three
        // arguments non-null. Other transitions leave positions unchanged.
        if (tag != null && newState != null && oldState != null && !oldState.isInConnectionState() && newState.isInConnectionState()) {
            log.info("BluetoothTag \"" + tag.getTagName() + "\" (" + tag.getIdentifier() + ") went from connection state "
                    + oldState.name() + " to " + newState.name() + ".");
            updatePosition(tag, positionProvider.lastKnownLocation());
        }
    }

    private void updatePositions(List<Tag> tags, LatLng position) {
        for (Tag tag : tags) {
            updatePosition(tag, position);
        }
    }

    private void updatePosition(final Tag tag, LatLng position) {
        if (position == null) {
            log.info("Cannot set new Position to tag " + "\"" + tag.getTagName() + "\" (" + tag.getIdentifier() + ")" + " because the new position is null");
            return;
        }

        // The check uses the tag's own current range state, not the newState passed to
        // onTagStateChanged.
        if (!tag.getRangeState().isInConnectionState()) {
            log.info("Won't set new Position to tag " + "\"" + tag.getTagName() + "\" (" + tag.getIdentifier() + ")"
                    + " because the connection state is: " + ((Tag) tag).getRangeState().name());
            return;
        }

        // Setting it here means a location that reached no tag does not become the reference point
        // for the radius check.
        lastPosition = position;
        Date now = new Date();

        tag.setLastAvailableLocation(position);
        tag.setLastSeenDate(now);

        log.info("Setting new position (" + position.latitude + ", " + position.longitude + ") to tag \""
                    + tag.getTagName() + "\" (" + tag.getIdentifier() + ")");
    }

    private boolean isMovedBeyondRadius(@NonNull LatLng lastPosition, @Nullable LatLng newPosition) {
        boolean hasMoved = false;
        if (newPosition != null) {
            float distance = VelmeToUtil.distanceBetween(lastPosition.latitude, lastPosition.longitude,
                    newPosition.latitude, newPosition.longitude);
            log.trace("New position is " + distance + "m away from the last position.");
            // The comparison is strict: a distance exactly equal to radius does not count as
            // moved.
            hasMoved = distance > radius;
        }
        return hasMoved;
    }
}
