package de.torvatec.connected.lib.common.f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * Helps serializing a list whose elements may be of different subtypes.
 */
public class JsonListSerializer {

    /**
     *
     * @param list The list of Objects, which are to be serialized. Objects can be of different types sharing
     *             a common interface or parent class.
     *
     * @param typeToken Defines what type of objects are in the list.
     *
     * @param adapter InterfaceWrapperAdapter, which stores the concrete class of each element together with its data,
     *                so the elements can be reconstructed with their actual types.
     *
     * @param elementType Class object define the type of elements being serialized.
     *
     * @param <T> Type of elements in the list, which are being serialized.
     * @return String-representation of provided list.
     * @throws JsonIOException, if the list or any of its element can not be serialized properly.
     */
    @NonNull
    public static <T> String toJson(@NonNull final List<T> list,
                                    @NonNull final com.google.gson.reflect.TypeToken<List<T>> typeToken,
                                    @NonNull final InterfaceWrapperAdapter<T> adapter,
                                    @NonNull final Class<T> elementType)
            throws JsonIOException {
        // A new GsonBuilder is configured with elementType and adapter on every call, so no setup carries
        // over between calls. The typeToken supplies the full List<T> type, not only the element
        // class. Call fromJson with the same elementType and adapter so that the type and data
        // wrappers written here are read back.
        return new GsonBuilder().registerTypeAdapter(elementType, adapter).create().toJson(list, typeToken.getType());
    }

    /**
     * Deserilizes list of Object-classes from the provided string-representation.
     *
     * @param jsonList String (Json) representation of a list of Objects.
     * @param typeToken Defines what type of objects are in the list.
     *
     * @param adapter InterfaceWrapperAdapter, which restores each element with its concrete class.
     *
     * @param elementType Class object define the type of elements being deserialized.
     * @param <T> Type of elements in the list, which are being deserialized.
     *
     * @return Deserialized list.
     * @throws JsonIOException, if the list or any of its element can not be read properly.
     * @throws JsonSyntaxException, if the list representation is not complete.
     */
    @Nullable
    public static <T> List<T> fromJson(@NonNull final String jsonList,
                                       @NonNull final com.google.gson.reflect.TypeToken<List<T>> typeToken,
                                       @NonNull final InterfaceWrapperAdapter<T> adapter,
                                       @NonNull final Class<T> elementType) throws JsonIOException, JsonSyntaxException {
        // Each element is expected as an object with "type" and "data" members, as written by
        // toJson. An element without either member, or one whose stored class cannot be loaded,
        // fails the whole list.
        return new GsonBuilder().registerTypeAdapter(elementType, adapter).create().fromJson(jsonList, typeToken.getType());
    }
}
