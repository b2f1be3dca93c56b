package de.torvatec.connected.lib.apis.gateway.models.customer.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * POJO used to store error reasons supplied by the server.
 * Only the constraint of the first reason is read.
 */
public class ErrorReasons {

    /**
     * Raw maps give untyped values, so with Gson a numeric constraint such as 5 comes back as
     * "5.0".
     */
    @SerializedName("reasons")
    private List<Map> reasons;

    /**
     * Retrieve the constraint description of the error
     * @return The constraint (if any) or null (if not)
     */
    public String getConstraint(){
        String reason = null;
        // Only the first reason counts. A null or empty list, or a missing constraint, yields
        // null.
        if (reasons != null && !reasons.isEmpty() && reasons.get(0).get("constraint") != null){
             reason = reasons.get(0).get("constraint").toString();
        }
        return reason;
    }
}
