package de.torvatec.connected.lib.find_mate.storage;

import de.torvatec.connected.lib.find_mate.model.Tag;

import java.util.List;

/**
 * Saves, loads and deletes the registered tags for the FindMate presenter.
 */
public interface TagPersistence {

    void save(Tag tag);

    List<Tag> loadTags();

    void delete(String tagId);
}
