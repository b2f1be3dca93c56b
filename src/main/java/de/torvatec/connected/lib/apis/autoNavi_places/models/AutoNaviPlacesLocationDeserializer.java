package de.torvatec.connected.lib.apis.autoNavi_places.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * To parse Auto base location json since contents are translated into string object.
 */
public class AutoNaviPlacesLocationDeserializer implements JsonDeserializer<AutoNaviPlacesLocation> {

    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Builds the location field by field, so one unreadable field does not fail the whole place.
     */
    @Override
    public AutoNaviPlacesLocation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        AutoNaviPlacesLocation placesLocation = new AutoNaviPlacesLocation();

        // Gson throws IllegalStateException here if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        placesLocation.setId(parseFields(jsonObject, "id"));
        placesLocation.setName(parseFields(jsonObject, "name"));
        placesLocation.setLocation(parseFields(jsonObject, "location"));
        placesLocation.setAddress(parseFields(jsonObject, "address"));

        return placesLocation;
    }

    /**
     * To parse the value of a specific key as a string.
     *
     * @param jsonObject - jsonObject.
     * @param key        - field name.
     * @return parsed string, or an empty string if the key is missing or not readable as a string
     */
    private String parseFields(JsonObject jsonObject, String key) {
        // Empty string is the fallback for a missing key, an unreadable value or a caught
        // exception, so callers never get null from this method.
        String parsedString = "";
        if (jsonObject.has(key)) {
            JsonElement tempJson = jsonObject.get(key);
            if (tempJson != null) {
                try {
                    // A Gson array with exactly one element yields that element's string; other
                    // arrays throw IllegalStateException, which is caught below.
                    parsedString = tempJson.getAsString();
                } catch (ClassCastException | IllegalStateException | UnsupportedOperationException e) {
                    // Logs and keeps the empty default instead of rethrowing, so parsing
                    // continues.
                    logger.error(e.getMessage());
                }
            }
        }
        return parsedString;
    }
}
