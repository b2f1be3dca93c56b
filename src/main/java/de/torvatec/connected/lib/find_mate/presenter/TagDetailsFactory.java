/*
 * Builds tag detail objects from a stored Tag, either as a plain TagDetailsModel or wrapped in
 * ObservableTagDetails.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.find_mate.model.Tag;

/**
 * Factory to create tag details based on a given tag.
 */
public class TagDetailsFactory implements FindMateSettings {
    @Override
    public FindMateTag createTag(@NonNull Tag tag) {
        // Arguments are positional to TagDetailsModel's constructor. The image URL fills its file
        // path slot, and the four notification and finder flags fill its paired, connected, nearby
        // and ringing slots.
        return new TagDetailsModel(tag.getIdentifier(), tag.getTagName(), tag.getRangeState(),
                tag.getTagIconType(), tag.getTagImageUrl(), tag.getRegistrationDate(),
                tag.getBatteryState(), tag.isHmiNotificationEnabled(),
                tag.isPhoneNotificationEnabled(), tag.isPhoneNotificationSoundEnabled(),
                tag.isSmartphoneFinderEnabled(), tag.getLastSeenDate(),
                tag.getLastAvailableLocation(), tag.isReconnecting());
    }

    @Override
    public ObservableTagDetails createObservableTag(@NonNull Tag tag) {
        // Each call builds a new model, so separate calls yield independent relays and state even
        // for the same tag.
        return new ObservableTagDetails(createTag(tag));
    }
}
