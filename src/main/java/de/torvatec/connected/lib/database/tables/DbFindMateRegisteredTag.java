/*
 * Stores a registered Tag as two strings: its identifier and its JSON form.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.torvatec.connected.lib.find_mate.model.Tag;

public class DbFindMateRegisteredTag extends BaseModel {

    String tagId;

    String tagSerialized;

    /**
     * The empty constructor lets the database layer create an instance before filling it from a
     * row.
     */
    public DbFindMateRegisteredTag(){
        super();
    }

    /**
     * Copies the tag's identifier and JSON form when the object is built, so later changes to the
     * tag do not reach this object.
     */
    public DbFindMateRegisteredTag(Tag tag){
        tagId = tag.getIdentifier();
        tagSerialized = tag.toJson();
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagSerialized() {
        return tagSerialized;
    }

    public void setTagSerialized(String tagSerialized) {
        this.tagSerialized = tagSerialized;
    }
}
