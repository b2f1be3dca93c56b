/*
 * Identifies a connector by type and label as Gson reads them; only the label has a getter.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Model class for connectors.
 */
public class Connector {
    @SerializedName("type")
    String type;
    @SerializedName("label")
    String label;

    public String getLabel() {
        return label;
    }

    /**
     * Two connectors are equal when both type and label match, compared null-safely; hashCode uses
     * the same two fields, so equal connectors collide in sets and maps.
     */
    @Override
    public boolean equals (Object object) {
        return (object instanceof Connector)
                && Objects.equals(((Connector)object).type, type)
                && Objects.equals(((Connector)object).label, label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, label);
    }
}
