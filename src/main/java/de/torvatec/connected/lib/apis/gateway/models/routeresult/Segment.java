/*
 * One entry of a route event line, read by Gson, made of a condition string with start and end
 * integers. This class fixes no units for start and end, and either may be null.
 */
package de.torvatec.connected.lib.apis.gateway.models.routeresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Segment {

    @Expose
    @SerializedName("condition")
    private String condition;

    @Expose
    @SerializedName("start")
    private Integer start;

    @Expose
    @SerializedName("end")
    private Integer end;

    public Segment() {
    }

    public String getCondition() {
        return condition;
    }

    public Integer getStart() {
        return start;
    }

    public Integer getEnd() {
        return end;
    }
}
