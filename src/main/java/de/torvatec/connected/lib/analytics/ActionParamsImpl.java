/*
 * Holds a list of key-value pairs and joins them into one string, and gives null when there is
 * nothing to join.
 */
package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.constants.ParameterKey;

import java.util.List;

/**
 * Holds the parameter key-value pairs of an analytics action and serializes them
 * as {@code key='value';}.
 */
public class ActionParamsImpl implements ActionParams {
    List<Pair<ParameterKey, String>> params;

    public ActionParamsImpl(List<Pair<ParameterKey, String>> params) {
        this.params = params;
    }

    @Override
    public String serialize() {
        String result = null;
        // A null or empty list yields null rather than an empty string, and
        // AnalyticsRequestFactory passes that null on unchanged.
        if (params != null && params.size() > 0) {
            StringBuilder bldr = new StringBuilder();
            for (Pair<ParameterKey, String> item : params) {
                // Example: a key whose getValue() is "trip" with right value "42" appends
                // trip='42'; and a null right value is written as 'null'.
                String actionValue = "'" + item.getRight() + "'";
                bldr.append(item.getLeft().getValue())
                        .append("=")
                        .append(actionValue).append(";");
            }
            result = bldr.toString();
        }
        return result;
    }
}
