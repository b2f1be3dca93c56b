/*
 * Turns a JSON string into ForcedUpgradeInfo with Gson and returns null unless the result carries
 * a non-empty upgrade URL. Syntax errors and missing parameters are logged as warnings and also
 * end in null, so callers only need a null check.
 */
package de.torvatec.connected.lib.apis.gateway.models.upgrade;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import de.torvatec.connected.lib.common.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForcedUpgradeJsonParser implements ForcedUpgradeParser {

    private static final Logger log = LoggerFactory.getLogger("console");

    @Override
    public ForcedUpgradeInfo parse(String jsonString) {
        ForcedUpgradeInfo forcedUpgradeInfo = null;

        try {
            Gson jsonParser = new Gson();
            forcedUpgradeInfo = jsonParser.fromJson(jsonString, ForcedUpgradeInfo.class);

            // Gson returns null for null input, so this guard skips the URL check in that case.
            if (forcedUpgradeInfo != null) {
                if (StringUtils.isEmpty(forcedUpgradeInfo.getUpgradeUrl())) {
                    forcedUpgradeInfo = null;
                }
            }
        } catch (JsonSyntaxException jsonParseException) {
            log.warn("Failed to create forced upgrade from json string", jsonParseException);
        } catch (NullPointerException nullPointerException) {
            // Reached when the JSON has no parameters object, because getUpgradeUrl dereferences
            // it.
            log.warn("Failed to create forced upgrade from json string: null string", nullPointerException);
            forcedUpgradeInfo = null;
        }

        return forcedUpgradeInfo;
    }
}
