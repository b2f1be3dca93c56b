package de.torvatec.connected.lib.cn_poi_search.data;

/**
 * Keyword factory.
 */
public interface KeywordFactory {

    /**
     * Creates a keyword from the keyword string.
     *
     * @param keyword - the keyword to create from.
     * @return the created keyword.
     */
    SearchKeyword create(String keyword);
}
