/*
 * Serializable wrapper for one search keyword string, stored in the search history and shown as
 * keyword rows.
 */
package de.torvatec.connected.lib.cn_poi_search.data;

import java.io.Serializable;

public class SearchKeyword implements Serializable {

    private String keyword;

    public SearchKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
