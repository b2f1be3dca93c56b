package de.torvatec.connected.lib.common.util;

import java.util.Collection;

public class CollectionUtils
{

    /**
     * @return true if the collection is not null and has at least one element.
     */
    public static boolean isNotEmpty(Collection<?> collection)
    {
        return collection != null && !collection.isEmpty();
    }
}
