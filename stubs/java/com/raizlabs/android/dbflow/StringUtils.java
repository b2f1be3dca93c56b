// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow;

public class StringUtils {

    public static boolean isNotNullOrEmpty(String inString) {
        return inString != null && !inString.isEmpty();
    }
}
