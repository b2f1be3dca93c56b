package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.find_mate.model.Tag;

/**
 * Maps a stored tag to the tag model of the tag screens.
 */
public class TagMapper {

    private final FindMateSettings settings;

    public TagMapper(FindMateSettings settings) {
        this.settings = settings;
    }

    public FindMateTag map(@NonNull Tag tag) {
        return settings.createTag(tag);
    }
}
