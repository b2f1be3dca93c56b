// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    private static final String QUOTE = "`";

    public static boolean isQuoted(String name) {
        return name.startsWith(QUOTE) && name.endsWith(QUOTE) && name.length() > 1;
    }

    /**
     * Puts a name in backticks unless it already is.
     */
    public static String quoteIfNeeded(String name) {
        if (name != null && !isQuoted(name)) {
            return QUOTE + name + QUOTE;
        }
        return name;
    }

    public static String stripQuotes(String name) {
        if (name != null && isQuoted(name)) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
