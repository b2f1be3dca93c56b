package de.torvatec.connected.lib.common.f;

import com.google.b.j;
import com.google.b.k;
import com.google.b.l;
import com.google.b.o;
import com.google.b.p;
import com.google.b.r;
import com.google.b.s;

import java.lang.reflect.Type;

/**
 * Wraps each value together with its concrete class name, so that values declared by an
 * interface or base type can be deserialized to their actual class.
 */
public final class InterfaceWrapperAdapter<T> implements k<T>, s<T> {

    /**
     * Records the runtime class, not the declared type. For example, a value created as ArrayList
     * is stored with "type" set to "java.util.ArrayList".
     */
    @Override
    public l serialize(T value, Type type, r context) {
        o wrapper = new o();
        wrapper.a("type", value.getClass().getName());
        wrapper.a("data", context.a(value));
        return wrapper;
    }

    @Override
    public T deserialize(l json, Type type, j context) throws p {
        o wrapper = (o) json;
        final l typeName = memberOrThrow(wrapper, "type");
        final l data = memberOrThrow(wrapper, "data");
        final Type actualType = classFromJson(typeName);
        return context.a(data, actualType);
    }

    private Type classFromJson(final l typeElem) {
        try {
            // The stored name must still load in the reading process. A renamed or moved class
            // fails here as p wrapping ClassNotFoundException.
            return Class.forName(typeElem.b());
        } catch (ClassNotFoundException e) {
            throw new p(e);
        }
    }

    private l memberOrThrow(final o wrapper, final String memberName) {
        final l member = wrapper.b(memberName);
        // A missing "type" or "data" member is reported as p that names the member.
        if (member == null) {
            throw new p("no '" + memberName + "' member found in what was expected to be an interface wrapper");
        }
        return member;
    }
}
