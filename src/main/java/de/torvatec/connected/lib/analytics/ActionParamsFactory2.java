package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.constants.ParameterKey;

import java.util.List;

/**
 * Factory for {@link ActionParams}.
 */
public interface ActionParamsFactory2 {
    /**
     * Creates a ActionParam with api-specific key-value pair.
     *
     * @param item a single key-value pair.
     * @return Action params with single key-value pair.
     */
    public ActionParams createFromPair(Pair<ParameterKey, String> item);

    /**
     * Creates a ActionParam with api-specific key-value pairs.
     *
     * @param items list of key-value pairs.
     * @return Action params with multiple key-value pair.
     */
    public ActionParams createFromList(List<Pair<ParameterKey, String>> items);
}
