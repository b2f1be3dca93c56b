package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.find_mate.model.Tag;

/**
 * Turns stored tags into the tag models of the tag screens.
 */
public interface FindMateSettings {

    FindMateTag createTag(@NonNull Tag tag);

    ObservableTagDetails createObservableTag(@NonNull Tag tag);

    /**
     * @return the tag model of the tag for the tag list
     */
    default FindMateTag toModel(@NonNull Tag tag) {
        return createTag(tag);
    }
}
