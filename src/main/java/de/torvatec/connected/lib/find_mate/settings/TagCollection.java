package de.torvatec.connected.lib.find_mate.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.find_mate.model.Tag;

import java.util.List;
import java.util.Set;

/**
 * In-memory tags only. Callers write storage themselves, as putTag's contract says.
 */
public interface TagCollection {

    /**
     * Returns the number of tags.
     *
     * @return number of tag settings.
     */
    int size();

    /**
     * Returns the tag for this id.
     *
     * @param tagId id of tag
     * @return returning tag.
     */
    Tag getTag(String tagId);

    /**
     * Updates the internal list for the given tag. Does NOT save the corresponding file.
     *
     * @param tag tag to update.
     */
    void putTag(@NonNull Tag tag);

    /**
     * Sets the tags of the collection.
     *
     * @param tags tags to set.
     */
    void setTags(@NonNull List<Tag> tags);

    /**
     * Stream of the full tag list.
     */
    rx.Observable<List<Tag>> observeTags();

    /**
     * Removes the tag specified by this id.
     *
     * @param tagId id of tag to remove
     */
    void removeTag(String tagId);

    /**
     * Returns the settings of the tag identified by this id. null, if not existing.
     *
     * @param tagId id of the tag
     */
    @Nullable
    Tag findTag(String tagId);

    /**
     * FindMatePresenter seeds its low-battery set from this list at startup.
     */
    @NonNull
    List<Tag> getUnsafeTags();

    /**
     * Returns all connected tags.
     */
    @NonNull
    List<Tag> getConnectedTags();

    /**
     * These ids are handed to the library when the stored tags are loaded.
     */
    Set<String> getTagIds();
}
