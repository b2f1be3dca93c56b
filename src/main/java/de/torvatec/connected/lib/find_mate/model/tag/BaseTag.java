package de.torvatec.connected.lib.find_mate.model.tag;

/**
 * A tag event that carries only the id of the tag it is about. Subclasses add the event's data.
 */
public class BaseTag {

    private final String tagId;

    public BaseTag(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }

    /**
     * The tag in the form it is keyed by in the tag stores: its id.
     */
    public String toJson() {
        return tagId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + tagId + "]";
    }
}
