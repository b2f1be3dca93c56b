/*
 * Implements tag persistence by passing each call unchanged to the injected TagRepository, with no
 * caching or checks.
 */
package de.torvatec.connected.lib.find_mate.storage;

import de.torvatec.connected.lib.find_mate.model.Tag;

import java.util.List;

/**
 * {@link TagPersistence} over the tag database ({@link TagRepository}).
 */
public class TagStorage implements TagPersistence {

    private final TagRepository repository;

    public TagStorage(TagRepository repository) {
        this.repository = repository;
    }

    @Override
    public void save(Tag tag) {
        repository.saveTag(tag);
    }

    @Override
    public List<Tag> loadTags() {
        return repository.loadTags();
    }

    @Override
    public void delete(String tagId) {
        // The repository's deleted-or-not result is dropped, so deleting an unknown id looks the
        // same to callers.
        repository.deleteTag(tagId);
    }
}
