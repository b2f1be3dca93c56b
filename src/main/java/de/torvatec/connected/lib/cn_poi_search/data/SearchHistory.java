package de.torvatec.connected.lib.cn_poi_search.data;

import java.util.ArrayList;

/**
 * A history of the keywords searched by the user.
 */
public interface SearchHistory {

    /**
     * Retrieves the most recent keywords searched by the user.
     *
     * @return the most recent keywords
     */
    ArrayList<SearchKeyword> getKeywords();

    /**
     * Adds a keyword to the search history.
     *
     * @param keyword - the keyword to add
     */
    void addKeyword(String keyword);

    /**
     * Clears the searched keywords.
     */
    void clear();
}
