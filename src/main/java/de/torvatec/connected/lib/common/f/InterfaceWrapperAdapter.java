/*
 * Converts values to and from a two-member JSON wrapper, where "type" holds the runtime class name
 * and "data" holds the value as serialized by Gson. On reading, both members are required, the
 * class is loaded by that name, and the data is decoded as that class.
 */
package de.torvatec.connected.lib.common.f;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Wraps each value together with its concrete class name, so that values declared by an
 * interface or base type can be deserialized to their actual class.
 */
public final class InterfaceWrapperAdapter<T> implements JsonDeserializer<T>, JsonSerializer<T> {

    @Override
    public JsonElement serialize(T value, Type type, JsonSerializationContext context) {
        JsonObject wrapper = new JsonObject();
        // getClass gives the runtime class, so a subtype stored under an interface type is
        // recorded by its own class name.
        wrapper.addProperty("type", value.getClass().getName());
        wrapper.add("data", context.serialize(value));
        return wrapper;
    }

    @Override
    public T deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject wrapper = (JsonObject) json;
        // A wrapper missing either member fails with a JsonParseException that names the member; a
        // class name that cannot be loaded fails the same way, wrapping the
        // ClassNotFoundException.
        final JsonElement typeName = memberOrThrow(wrapper, "type");
        final JsonElement data = memberOrThrow(wrapper, "data");
        final Type actualType = classFromJson(typeName);
        return context.deserialize(data, actualType);
    }

    private Type classFromJson(final JsonElement typeElem) {
        try {
            return Class.forName(typeElem.getAsString());
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
    }

    private JsonElement memberOrThrow(final JsonObject wrapper, final String memberName) {
        final JsonElement member = wrapper.get(memberName);
        if (member == null) {
            throw new JsonParseException("no '" + memberName + "' member found in what was expected to be an interface wrapper");
        }
        return member;
    }
}
