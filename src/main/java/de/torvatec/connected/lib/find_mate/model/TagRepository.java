/*
 * Declares the app-level tag store. It takes commands addressed by a tag identifier, a Tag or a
 * VIN, and offers RxJava observables that stream the tag list, text messages and single-tag
 * updates paired with a TagEvent.
 */
package de.torvatec.connected.lib.find_mate.model;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.error.tag.TagException;
import de.torvatec.connected.lib.find_mate.model.tag.DeviceTag;
import de.torvatec.connected.lib.find_mate.model.tag.HandleTag;
import de.torvatec.connected.lib.find_mate.settings.TagCollection;

import java.util.List;

public interface TagRepository {

    void startTracking(String vin);

    void registerTag(String identifier);

    void forgetTag(@NonNull Tag tag);

    void ringTagRemote(String identifier);

    void locateTag(String identifier);

    void selectTag(String identifier);

    boolean hasTag(String identifier);

    rx.Observable<String> observeTagMessages();

    /**
     * Emits whole lists of Tag, while observeTagUpdates emits one changed Tag at a time together
     * with what changed.
     */
    rx.Observable<List<Tag>> observeTags();

    TagCollection getTagSettings();

    void deleteTag(String identifier);

    void applyPreference(TagException tag);

    /**
     * Observable of tag updates. Contains an updated tag and the type of update that happened.
     */
    rx.Observable<Pair<Tag, TagEvent>> observeTagUpdates();

    void applySortOrder(HandleTag handleTag);

    void applyFilter(DeviceTag tag);

    boolean isTagAvailable(Tag installedTag);

}
