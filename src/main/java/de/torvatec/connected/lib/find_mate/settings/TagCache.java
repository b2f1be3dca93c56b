package de.torvatec.connected.lib.find_mate.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.find_mate.model.BatteryState;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.model.TagFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

/**
 * {@link TagCollection} implementation, performing as cache of loaded tags.
 */
public class TagCache implements TagCollection {
    private BehaviorRelay<List<Tag>> tagsSubject = BehaviorRelay.create();
    private TagFactory tagStorage;
    private final Map<String, Tag> tagsById;

    /**
     * Constructor for TagCache.
     * @param tagStorage The factory which creates the tag objects.
     */
    public TagCache(TagFactory tagStorage) {
        this.tagStorage = tagStorage;
        // ConcurrentHashMap rejects null keys. A tag with a null identifier, or a null lookup
        // address, throws NullPointerException.
        this.tagsById = new ConcurrentHashMap<>();
    }

    /**
     * Attempts to cache a list of BluetoothTag objects.
     *
     * @param tags List of tags to be cached
     */
    @Override
    public void setTags(@NonNull List<Tag> tags) {
        for (Tag tag : tags) {
            // Already cached ids keep their existing tag. Observers get one emission for the whole
            // list, even when nothing new was added.
            cacheTag(tag, true);
        }
        notifyTagsChanged();
    }

    /**
     * Creates a BluetoothTag for the given id and caches it, if no tag with that id is cached yet.
     *
     * @param tagId TagControllerIdentifier of the BluetoothTag to be cached.
     * @return The created BluetoothTag
     */
    @Override
    public Tag getTag(String tagId) {
        // If the id is already cached, the cached tag is returned and no new instance is created.
        Tag cached = findTag(tagId);
        if (cached != null) {
            return cached;
        }
        Tag tag = tagStorage.createTag(tagId);
        cacheTag(tag, false);
        return tag;
    }

    /**
     * Replaces an tag in the cache.
     * @param tag The new tag.
     */
    @Override
    public void putTag(@NonNull Tag tag) {
        // Unlike setTags and getTag, replacing a tag here does not notify observers.
        tagsById.put(tag.getIdentifier(), tag);
    }

    /**
     * Removes a given BluetoothTag from cache.
     *
     * @param tagAddress Address of the BluetoothTag to be removed from cache.
     */
    @Override
    public void removeTag(String tagAddress) {
        Tag removed = tagsById.remove(tagAddress);
        if (removed != null) {
            notifyTagsChanged();
        }
    }

    /**
     * Returns the current tag cache size.
     *
     * @return current tag cache size
     */
    @Override

    public int size() {
        return tagsById.size();
    }

    /**
     * Looks for an tag in the cache.
     * @param tagAddress The identifier of the tag.
     * @return The cached tag, if in cache
     */
    @Override
    @Nullable
    public Tag findTag(String tagAddress) {
        return tagsById.get(tagAddress);
    }


    /**
     * Returns an observable, that fetches tags from this collection.
     *
     * @return observable, that lists the tags
     */
    @Override
    public Observable<List<Tag>> observeTags() {
       return tagsSubject.asObservable();
    }


    /**
     * Returns a list of Tags whose battery state is NOT_OK.
     *
     * @return List of tags with a battery state of NOT_OK.
     */
    @NonNull
    @Override
    public List<Tag> getUnsafeTags() {
        List<Tag> unsafeTags = new ArrayList<>();
        for (Tag tag : tagsById.values()) {
            if (tag.getBatteryState() == BatteryState.NOT_OK) {
                unsafeTags.add(tag);
            }
        }

        return unsafeTags;
    }

    /**
     * Returns a list of all cached tags.
     *
     * @return List of cached tags
     */
    @NonNull
    @Override
    public List<Tag> getConnectedTags() {
        return new ArrayList<>(tagsById.values());
    }

    /**
     * Returns all tag ids of this list.
     *
     * @return tag address ids of this model
     */
    @Override
    public Set<String> getTagIds() {
        // This is a live view of the keys. It reflects later changes, and removing through it
        // removes from the cache without notifying.
        return tagsById.keySet();
    }

    private void cacheTag(Tag tag, boolean batched) {
        if (findTag(tag.getIdentifier()) == null) {
            tagsById.put(tag.getIdentifier(), tag);
            if (!batched) {
                notifyTagsChanged();
            }
        }
    }

    private void notifyTagsChanged() {
       // A copy, so later cache changes do not alter an emitted list. Its order follows the map's
       // iteration, not insertion order.
       ArrayList<Tag> list = new ArrayList<>(tagsById.values());
        tagsSubject.call(list);
    }
}
