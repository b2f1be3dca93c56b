package com.sysalio.connected.ui.widget;

/**
 * A cell of a {@link CarList} row.
 */
public class CarListItemCell {

    /** What a cell holds: an image id, a text id or a text. */
    public enum ItemCellType {
        CELLTYPE_IMAGE_ID,
        CELLTYPE_TEXT_ID,
        CELLTYPE_TEXT_STRING
    }

    private final ItemCellType mType;
    private final Object mValue;

    public CarListItemCell(ItemCellType type, Object value) {
        mType = type;
        mValue = value;
    }
}
