package de.torvatec.connected.lib.apis.gateway.models.upgrade;

/**
 * The JSON implementation returns null instead of throwing on bad input.
 */
public interface ForcedUpgradeParser {

    /**
     * <p>Return the forced upgrade info object parsed from the json string.</p>
     * @param jsonString Json string to be parsed
     * @return ForcedUpgradeInfo parsed
     */
    ForcedUpgradeInfo parse(String jsonString);
}
