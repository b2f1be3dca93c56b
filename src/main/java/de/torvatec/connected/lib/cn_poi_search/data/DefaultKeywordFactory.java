/*
 * Creates a SearchKeyword holding the given string unchanged, as SearchHistoryManager's factory.
 */
package de.torvatec.connected.lib.cn_poi_search.data;

/**
 * Implementation of {@link KeywordFactory}
 */
public class DefaultKeywordFactory implements KeywordFactory {

    @Override
    public SearchKeyword create(String keyword) {
        return new SearchKeyword(keyword);
    }
}
