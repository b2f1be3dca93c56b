package de.torvatec.connected.lib.find_mate.storage;

import de.torvatec.connected.lib.find_mate.model.Tag;

import java.util.List;

/**
 * Stores the registered tags.
 */
public interface TagRepository {

    void saveTag(Tag tag);

    List<Tag> loadTags();

    /**
     * @return true if a tag was deleted
     */
    boolean deleteTag(String tagId);
}
