/*
 * Sorts a tag list in place by registration date, oldest first; Collections.sort is stable, so
 * tags with equal dates keep their relative order.
 */
package de.torvatec.connected.lib.find_mate.sorting;

import de.torvatec.connected.lib.find_mate.model.Tag;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TagSorter {

    public static void sortByDate(List<Tag> tags) {
        Collections.sort(tags, new Comparator<Tag>() {
            @Override
            public int compare(Tag tag1, Tag tag2) {
                return compareByDate(tag1, tag2);
            }

            public int compareByDate(Tag tag1, Tag tag2) {
                // A later registration compares as 1 and an earlier one as -1, so earlier tags
                // come first.
                return tag1.getRegistrationDate().after(tag2.getRegistrationDate()) ? 1 : tag1.getRegistrationDate().before(tag2.getRegistrationDate()) ? -1 : 0;
            }
        });
    }
}
