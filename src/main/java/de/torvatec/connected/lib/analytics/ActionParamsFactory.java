/*
 * Turns one or several key-value pairs into an ActionParamsImpl; the single-pair form wraps the
 * pair in a one-element list and reuses the list form.
 */
package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.constants.ParameterKey;

import java.util.Collections;
import java.util.List;

/**
 * Creates {@link ActionParams} from parameter key-value pairs.
 */
public class ActionParamsFactory implements ActionParamsFactory2 {
    @Override
    public ActionParams createFromPair(Pair<ParameterKey, String> item) {
        return createFromList(Collections.singletonList(item));
    }

    @Override
    public ActionParams createFromList(List<Pair<ParameterKey, String>> items) {
        // The list is stored as given, not copied.
        return new ActionParamsImpl(items);
    }
}
