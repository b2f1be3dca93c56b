package de.torvatec.connected.lib.vehicle_mapping.support;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * The UserRoleSerializer converts a UserRole to a JSON element.
 */
public class UserRoleSerializer implements JsonSerializer<UserRole> {

    @Override
    public JsonElement serialize(UserRole src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeRole(src, typeOfSrc, context);
    }

    /**
     * Converts given serializable to a JSON element - if is UNKNOWN then the
     * property just shouldn't be included.
     *
     * @param serializable    - UserRole; what we want to serialize to JSON
     * @param typeOfSrc       - the type of the source -- ignored
     * @param context         - the context for serializing -- ignored
     * @return                - the JsonElement equivalent or null if no element
     */
    public JsonElement serializeRole(UserRole serializable, Type typeOfSrc, JsonSerializationContext context) {
        // A fresh Gson is used rather than the context, so this serializer is not applied again to
        // its own output. src must be non-null because equals is called on it. The null returned
        // for UNKNOWN leaves the property out.
        return serializable.equals(UserRole.UNKNOWN) ? null : new Gson().toJsonTree(serializable);
    }

}
