/*
 * Keeps up to ten recently searched keywords, newest first, persisted as one serialized string
 * under a single preference key. The list is read lazily from preferences on first access and then
 * cached. Adds update the cache and write the whole list back, and clear drops both. A shared lock
 * guards the cache and the preference access.
 */
package de.torvatec.connected.lib.cn_poi_search.data;

import android.text.TextUtils;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.SerializationUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link SearchHistory}
 */
public class SearchHistoryManager implements SearchHistory
{

    private static final Logger logger = LoggerFactory.getLogger("console");
    /**
     * Cap on stored keywords; entries beyond it are dropped on add.
     */
    private static final int MAX_KEYWORD_COUNT = 10;
    private final Object lock = new Object();
    private ArrayList<SearchKeyword> keywords;
    private PreferenceStore prefs;
    private KeywordFactory keywordFactory;

    public SearchHistoryManager(PreferenceStore prefs, KeywordFactory keywordFactory)
    {
        this.prefs = prefs;
        this.keywordFactory = keywordFactory;
    }

    @Override
    public ArrayList<SearchKeyword> getKeywords()
    {
        synchronized (lock) {
            if (keywords != null) {
                // The cached list is returned directly, so callers share it and see later adds
                // made in place.
                return keywords;
            }
            String serialized = prefs.getString("destination_search_keyword");
            if (!TextUtils.isEmpty(serialized)) {
                try {
                    //noinspection unchecked
                    keywords = (ArrayList<SearchKeyword>) SerializationUtils.deserialize(serialized);
                } catch (IOException | ClassNotFoundException ex) {
                    // A stored value that fails to deserialize is logged and leaves the result
                    // null, the same as having no history.
                    logger.error("Get search keyword list error", ex);
                }
            }
        }
        return keywords;
    }

    @Override
    public void addKeyword(String keyword)
    {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        synchronized (lock) {
            // getKeywords re-enters the same lock, which Java monitors allow.
            keywords = getKeywords();
            if (keywords == null) {
                keywords = new ArrayList<>();
            }

            // An earlier equal entry is removed before reinserting at the front, so a repeated
            // search moves to the top instead of appearing twice; for example, adding b to [a, b,
            // c] gives [b, a, c].
            for (SearchKeyword searchKeyword : keywords) {
                if (searchKeyword.getKeyword().equals(keyword)) {
                    keywords.remove(searchKeyword);
                    break;
                }
            }

            keywords.add(0, keywordFactory.create(keyword));

            // Drops entries from index 10 on; with 10 stored and a new keyword, the 11th, the
            // oldest, is removed.
            while (keywords.size() > MAX_KEYWORD_COUNT) {
                keywords.remove(MAX_KEYWORD_COUNT);
            }

            try {
                // A failed write is only logged, and the in-memory list keeps the change.
                prefs.putString("destination_search_keyword", SerializationUtils.serialize(keywords));
            } catch (IOException e) {
                logger.error("add search keyword error", e);
            }
        }
    }

    @Override
    public void clear()
    {
        synchronized (lock) {
            keywords = null;
            prefs.remove("destination_search_keyword");
        }
    }
}
